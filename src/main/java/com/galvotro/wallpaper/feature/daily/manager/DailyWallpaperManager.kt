/*
 * Rotates daily wallpapers for the home and lock screens. Each screen's saved data holds images
 * tagged with an hour and the index of the image now shown. setInitialWallpaperForScreen picks the
 * image whose slot covers the current hour, saves that index and applies the image.
 * setTimerForScreen then sets an exact wake-up alarm for the next image's hour, delivered to
 * DynamicWallpaperReceiver. Data must be saved through updateData before the initial set, and one
 * lazily created instance is reused.
 */
package com.galvotro.wallpaper.feature.daily.manager

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.galvotro.wallpaper.lib.DynamicWallpaperReceiver
import com.galvotro.wallpaper.lib.NotifyManager
import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpaperManager
import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpaperManagerScreen
import com.galvotro.wallpaper.model.WallpaperScreen
import com.lorvivia.core.utils.Helpers
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
class DailyWallpaperManager private constructor(context: Context) : DynamicWallpaperManager<DailyWallpaperManagerScreenData>(context) {

    companion object {
        /**
         * Created on the first getInstance call and kept; contexts passed later are ignored.
         */
        private var instance: DailyWallpaperManager? = null

        val NOTIFICATION_ID = DailyWallpaperManager::class.java.hashCode()

        fun getInstance(context: Context): DailyWallpaperManager {
            if (instance == null) {
                instance = DailyWallpaperManager(context)
            }
            return instance!!
        }
    }

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    override val prefs: DailyWallpaperPreferences = DailyWallpaperPreferences(context)

    /**
     * Distinct request codes keep the home and lock PendingIntents, and so their alarms, apart.
     */
    override val ALARM_REQUEST_CODE_HOME: Int = 1001
    override val ALARM_REQUEST_CODE_LOCK: Int = 1002

    override fun clearDataForScreen(screen: DynamicWallpaperManagerScreen) {
        when (screen) {
            DynamicWallpaperManagerScreen.HOME -> prefs.homeData = null
            DynamicWallpaperManagerScreen.LOCK -> prefs.lockData = null
        }
    }

    @Throws(IOException::class)
    override fun setInitialWallpaperForScreen(screen: DynamicWallpaperManagerScreen) {
        val screenData = when (screen) {
            // Throws if this screen's data was never saved or could not be read.
            DynamicWallpaperManagerScreen.HOME -> prefs.homeData!!
            else -> prefs.lockData!!
        }

        val images = screenData.images
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        var indexOfImageToSet = images.indexOfFirst { image -> image.hour > hour }

        // Assumes images are sorted by ascending hour. With hours [6, 12, 18], at 10 the first
        // later slot is 12 (index 1), so index 0 is shown; at 20 none is later (-1) and at 3 it is
        // index 0, and both wrap to the last image, 18.
        if (indexOfImageToSet == -1 || indexOfImageToSet == 0) {
            indexOfImageToSet = images.size - 1
        } else {
            indexOfImageToSet -= 1
        }

        // Saved before the wallpaper is set so setTimerForScreen schedules the image after this
        // one.
        screenData.index = indexOfImageToSet

        when (screen) {
            DynamicWallpaperManagerScreen.HOME -> prefs.homeData = screenData
            else -> prefs.lockData = screenData
        }

        setWallpaper(DynamicWallpaperManager.fromDynamicScreenToScreen(screen).flag, images[screenData.index].path)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun setTimerForScreen(screen: DynamicWallpaperManagerScreen) {
        val intent = Intent(context, DynamicWallpaperReceiver::class.java)
        val screenData = getScreenData(screen)!!
        val alarmRequestCode = toRequestCode(screen)
        val pendingIntentFlag = Helpers.addImmutableFlag(0)

        // Wraps past the last image: with 3 images and index 2, the next is 0.
        val indexOfImageToSet = if (screenData.index + 1 >= screenData.images.size) 0 else screenData.index + 1
        val nextHourToSet = screenData.images[indexOfImageToSet].hour
        // Today at the next image's hour, exactly on the hour.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, nextHourToSet)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // A time that has already passed moves to tomorrow: at 18:30, a wrap to an hour-0 image
        // fires at 00:00 the next day.
        if (calendar.timeInMillis < System.currentTimeMillis()) {
            calendar.timeInMillis += TimeUnit.HOURS.toMillis(24)
        }

        // Tags the broadcast with this screen's request code.
        intent.putExtra("INTENT_EXTRA_REQUEST_CODE", alarmRequestCode)
        val pendingIntent = PendingIntent.getBroadcast(context, alarmRequestCode, intent, pendingIntentFlag)

        // Fires exactly, even while idle; a matching PendingIntent replaces any earlier alarm for
        // this screen.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }

    override fun getScreenData(screen: DynamicWallpaperManagerScreen) = when(screen) {
        DynamicWallpaperManagerScreen.HOME -> prefs.homeData
        DynamicWallpaperManagerScreen.LOCK -> prefs.lockData
    }

    /**
     * Any WallpaperScreen other than HOME or LOCK writes the same data to both screens.
     */
    override fun updateData(screen: WallpaperScreen, screenData: DailyWallpaperManagerScreenData) {
        when (screen) {
            WallpaperScreen.HOME -> prefs.homeData = screenData
            WallpaperScreen.LOCK -> prefs.lockData = screenData
            else -> {
                prefs.homeData = screenData
                prefs.lockData = screenData
            }
        }
    }

    override fun showStoppedNotification() {
        NotifyManager.showDailyWallpapersStoppedNotification(context)
    }
}
