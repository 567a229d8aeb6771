package com.galvotro.wallpaper.lib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galvotro.wallpaper.lib.changer.WallpaperChangerManager

/**
 * Receives the wallpaper changer alarm and sets the next wallpaper. After a device restart or an
 * app update the alarm is gone while the changer data stays, so those broadcasts restore it.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            // A boot or update only re-registers the alarm. Any other action, including a null
            // intent, moves on to the next wallpaper.
            Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED ->
                WallpaperChangerManager.getInstance(context.applicationContext).reboot()
            else -> WallpaperChangerManager.getInstance(context.applicationContext).next()
        }
    }
}
