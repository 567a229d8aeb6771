/*
 * Runs a slideshow of one category's images as wallpaper, keeping all session state in
 * ChangerPreferences: category, image paths, current index, period, screen and last change time.
 * start stores the paths with index 0, shows the first image and arms one exact alarm; each later
 * next call moves the stored index on, sets that image and arms the following alarm. Whether an
 * alarm exists is found by looking up its PendingIntent with FLAG_NO_CREATE, not kept in memory.
 * syncDataAndTimer matches stored data and alarm to each other, stop clears both, and
 * applySettings redoes only what a settings change needs.
 */
package com.galvotro.wallpaper.lib.changer

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import com.galvotro.wallpaper.lib.AlarmReceiver
import com.galvotro.wallpaper.lib.NotifyManager
import com.galvotro.wallpaper.lib.preference.ChangerPreferences
import com.galvotro.wallpaper.model.ChangerPeriod
import com.galvotro.wallpaper.model.ChangerScreen
import com.galvotro.wallpaper.model.ChangerSettings
import com.lorvivia.core.utils.Helpers
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so instances come from getInstance.
 */
class WallpaperChangerManager private constructor(val context: Context) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * Each method reads and writes the changer state through this object when it runs, so this
     * class holds no copy of it.
     */
    private val preferences = ChangerPreferences(context)

    companion object {
        /** code for getting alarm in getBroadcast */
        const val ALARM_REQUEST_CODE = 999

        // Sentinels written by cleanData when there is no session; hasWorkingData treats a
        // sentinel category or index, or an empty image list, as no session.
        const val NO_CATEGORY = 0
        const val NO_INDEX = -1
        const val NO_CHANGE_TIME = 0L

        const val LOCK_ERROR = "LOCK_ERROR"

        /** default wallpaper changing period */
        val DEFAULT_PERIOD = ChangerPeriod.periods[0]

        /** default wallpaper screen */
        val DEFAULT_SCREEN = ChangerScreen.HOME

        /** array if no images are currently working */
        val NO_IMAGES = arrayOf<String>()

        /** notification id of the changer */
        val NOTIFICATION_ID = WallpaperChangerManager::class.java.hashCode()

        private var instance: WallpaperChangerManager? = null

        // Keeps the first instance created, so the Context passed to later calls is ignored.
        fun getInstance(context: Context)
            = instance ?: WallpaperChangerManager(context).also { instance = it }

        @Suppress("UNUSED_PARAMETER")
        fun sendAnalyticsError(errorMessage: String?) {
        }
    }

    /**
     * Active needs both the stored data and a pending alarm; having only one of them is the state
     * that syncDataAndTimer repairs.
     */
    fun isActive() = hasWorkingData() && isAlarmScheduled()
    fun hasWorkingData() = preferences.changerCategory != NO_CATEGORY
        && !preferences.changerImages.isNullOrEmpty()
        && preferences.changerIndex != NO_INDEX

    /**
     * Returns null instead of the NO_CATEGORY sentinel.
     */
    fun getWorkingCategory() = if (preferences.changerCategory == NO_CATEGORY) null else preferences.changerCategory
    fun isWorkingCategory(category: Int) = preferences.changerCategory != NO_CATEGORY
        && preferences.changerCategory == category

    fun reboot() = syncDataAndTimer()

    /** ensures that the application and timer session settings match each other */
    fun syncDataAndTimer() {
        when {
            // Data and alarm both present: nothing to repair.
            hasWorkingData() && isAlarmScheduled() -> {}
            hasWorkingData() -> {
                // has data without alarm, setting new alarm
                val time = preferences.changerLastChangeTime + TimeUnit.MINUTES.toMillis(preferences.changerPeriodMinutes)
                // The next change is due one period after the last one. With the last change at T
                // and a 30-minute period it is due at T+1,800,000 ms, so at T+1,200,000 the alarm
                // is armed 600,000 ms ahead. If the due time has already passed, next changes the
                // image at once.
                val delay = time - System.currentTimeMillis()
                if (delay > 0) {
                    scheduleAlarm(delay)
                } else {
                    next()
                }
            }
            else -> {
                // no working data aka no app session, cleaning timer
                cleanData()
                // Reached when any one of the three stored values is a sentinel, so partial
                // leftovers are reset as well, and an alarm still pending for the cleared session
                // is dropped.
                cancelAlarm()
            }
        }
    }

    /**
     * Stops the running session without a notification, so the new category replaces it. Returns
     * null on success, or the error after the session has been stopped again.
     */
    fun start(categoryId: Int, imagesPaths: Array<String>): Throwable? {
        stop()
        saveCategoryImages(categoryId, imagesPaths)
        return startChanging()
    }

    /**
     * Keeps the stored images and index: it shows the image at the current index again and starts
     * a full period from now.
     */
    fun restartChanger(): Throwable? {
        cancelAlarm()
        return startChanging()
    }

    /**
     * Advances the index cyclically: with 3 images the index goes 0, 1, 2, 0. Failures are
     * reported, and the next alarm is still scheduled.
     */
    fun next() {
        val images = preferences.changerImages
        val screen = preferences.changerScreen
        // With a null or empty list nothing changes and no alarm is armed, so the cycle ends.
        if (!images.isNullOrEmpty()) {
            // Incrementing the stored property writes the new index back, so a NO_INDEX of -1
            // becomes 0.
            preferences.changerIndex++
            if (preferences.changerIndex >= images.size) {
                preferences.changerIndex = 0
            }
            val image = images[preferences.changerIndex]
            // An empty path skips both the change and the next alarm.
            if (image.isNotEmpty()) {
                try {
                    setWallpaperFromFile(screen, image)
                    // Only a successful change updates the time that syncDataAndTimer counts the
                    // remaining delay from.
                    updateLastChangeTime()
                    scheduleAlarm()
                } catch (error: Throwable) {
                    sendAnalyticsError(error.message)
                    scheduleAlarm()
                }
            }
        }
    }

    fun stopCategory(categoryId: Int, showNotification: Boolean = false) {
        if (isWorkingCategory(categoryId)) {
            stop(showNotification)
        }
    }

    /**
     * saves the new settings and applies the changed ones to a running changer
     */
    fun applySettings(settings: ChangerSettings): Throwable? {
        // Both comparisons must run before saveSettings overwrites the stored values.
        val isNewPeriod = preferences.changerPeriodMinutes != settings.period.durationMinutes
        val isNewScreen = preferences.changerScreen != settings.screen.flag
        saveSettings(settings)
        // When the changer is not active, the settings are only stored and take effect on the next
        // start.
        if (isActive()) {
            // Both changed: the image is applied to the new screen and a full period starts now.
            // Only the screen changed: the image is applied again and the alarm is left alone.
            // Only the period changed: the alarm is re-armed with the new period counted from now,
            // not from the last change.
            if (isNewScreen && isNewPeriod) {
                return restartChanger()
            } else if (isNewScreen) {
                try {
                    applyCurrentImage()
                } catch (error: Throwable) {
                    sendAnalyticsError(error.message)
                    stop()
                    return error
                }
            } else if (isNewPeriod) {
                rescheduleAlarm()
            }
        }
        return null
    }

    fun getSettings(): ChangerSettings {
        // Stored values that match no known period or screen fall back to the defaults.
        val period = ChangerPeriod.findPeriod(preferences.changerPeriodMinutes) ?: DEFAULT_PERIOD
        val screen = ChangerScreen.findScreen(preferences.changerScreen) ?: DEFAULT_SCREEN
        return ChangerSettings(period, screen)
    }

    fun resetSettings() = saveSettings(ChangerSettings(DEFAULT_PERIOD, DEFAULT_SCREEN))

    fun stop(showNotification: Boolean = false) {
        // Must be read before cancelAlarm and cleanData, because after them isActive returns
        // false.
        val needUpdateNotification = isActive()
        cancelAlarm()
        cleanData()
        if (needUpdateNotification && showNotification) {
            NotifyManager.showChangerStoppedNotification(context)
        }
    }

    /**
     * The alarm is armed before the image is set. If setting it throws, stop cancels that alarm
     * and clears the data, so no half-started session is left.
     */
    private fun startChanging(): Throwable? {
        try {
            scheduleAlarm()
            applyCurrentImage()
            updateLastChangeTime()
            return null
        } catch (error: Throwable) {
            sendAnalyticsError(error.message)
            stop()
            return error
        }
    }

    /**
     * Every call uses the same intent and request code, so AlarmManager replaces any earlier alarm
     * rather than adding one. The time is wall-clock based and wakes the device, even in idle
     * mode.
     */
    private fun scheduleAlarm(timeMls: Long = TimeUnit.MINUTES.toMillis(preferences.changerPeriodMinutes)) {
        val intent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, intent, Helpers.addImmutableFlag(0))
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeMls, pendingIntent)
    }

    private fun applyCurrentImage() {
        // Throws if the stored images are null or the index is outside the array, for example
        // NO_INDEX. Its callers catch this and stop the session.
        setWallpaperFromFile(preferences.changerScreen, preferences.changerImages!![preferences.changerIndex])
    }

    private fun setWallpaperFromFile(screen: Int, fileUri: String) {
        // BOTH is split into a lock call and then a home call, each opening its own stream. Any
        // other flag goes straight to setStream with a null crop hint, meaning the whole image,
        // and backup allowed.
        if (screen == ChangerScreen.BOTH.flag) {
            setWallpaperFromFile(ChangerScreen.LOCK.flag, fileUri)
            setWallpaperFromFile(ChangerScreen.HOME.flag, fileUri)
        } else {
            val manager = WallpaperManager.getInstance(context)
            val stream = FileInputStream(fileUri)
            manager.setStream(stream, null, true, screen)
            stream.close()
        }
    }

    /**
     * With FLAG_NO_CREATE this returns null when no matching PendingIntent exists, so it serves as
     * the check for a scheduled alarm.
     */
    private fun createPendingIntent(): PendingIntent? {
        val intent = Intent(context, AlarmReceiver::class.java)
        return PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, intent, Helpers.addImmutableFlag(PendingIntent.FLAG_NO_CREATE))
    }

    private fun cancelAlarm() {
        createPendingIntent()?.let {
            alarmManager.cancel(it)
            // Cancelling the PendingIntent itself makes later FLAG_NO_CREATE lookups return null,
            // which isAlarmScheduled relies on.
            it.cancel()
        }
    }

    private fun isAlarmScheduled() = createPendingIntent() != null

    private fun rescheduleAlarm() {
        cancelAlarm()
        scheduleAlarm()
    }

    private fun updateLastChangeTime() {
        preferences.changerLastChangeTime = System.currentTimeMillis()
    }

    private fun saveCategoryImages(categoryId: Int, images: Array<String>) {
        preferences.changerCategory = categoryId
        preferences.changerImages = images
        // Index 0 means applyCurrentImage shows the first image.
        preferences.changerIndex = 0
    }

    private fun cleanData() {
        preferences.changerCategory = NO_CATEGORY
        preferences.changerImages = NO_IMAGES
        preferences.changerIndex = NO_INDEX
    }

    private fun saveSettings(settings: ChangerSettings) {
        preferences.changerPeriodMinutes = settings.period.durationMinutes
        preferences.changerScreen = settings.screen.flag
    }
}
