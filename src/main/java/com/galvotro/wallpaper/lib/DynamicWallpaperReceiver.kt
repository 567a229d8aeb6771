package com.galvotro.wallpaper.lib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galvotro.wallpaper.feature.daily.manager.DailyWallpaperManager

/**
 * Receives the hourly alarm of the daily wallpaper and sets the wallpaper of the screen the alarm
 * belongs to. After a device restart or an app update the alarms are gone while the data stays,
 * so those broadcasts restore them.
 */
class DynamicWallpaperReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            // A boot or update only re-registers the alarms.
            Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED ->
                DailyWallpaperManager.getInstance(context.applicationContext).reboot()
            else -> intent?.let { DailyWallpaperManager.getInstance(context.applicationContext).next(it) }
        }
    }
}
