/*
 * Runs timed wallpapers for the home and lock screens separately. Each screen has its own data,
 * stored and read by a subclass, and its own alarm, told apart by its request code. start stores
 * the data, then startScreenWallpaper sets the first wallpaper and the timer. When an alarm fires,
 * next reads the request-code extra and continues only that screen. A screen is active only with
 * both data and a PendingIntent found via FLAG_NO_CREATE. reboot re-arms screens that still have
 * data but lost their alarm. WallpaperScreen.BOTH is split into the two per-screen calls
 * throughout.
 */
package com.galvotro.wallpaper.lib.dynamicwallpaper

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import com.galvotro.wallpaper.lib.DynamicWallpaperReceiver
import com.galvotro.wallpaper.model.WallpaperScreen
import com.lorvivia.core.utils.Helpers
import java.io.FileInputStream

/**
 * Subclasses must give the two request codes different values, because each screen's PendingIntent
 * is matched only by its code.
 */
abstract class DynamicWallpaperManager<ScreenData>(val context: Context) {

    protected abstract val ALARM_REQUEST_CODE_HOME: Int
    protected abstract val ALARM_REQUEST_CODE_LOCK: Int

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    protected abstract val prefs: DynamicWallpaperPreferences<ScreenData>

    protected abstract fun getScreenData(screen: DynamicWallpaperManagerScreen): ScreenData?
    private fun hasScreenData(screen: DynamicWallpaperManagerScreen) = getScreenData(screen) != null

    protected abstract fun showStoppedNotification()
    protected abstract fun updateData(screen: WallpaperScreen, data: ScreenData)
    protected abstract fun setInitialWallpaperForScreen(screen: DynamicWallpaperManagerScreen)
    /**
     * hasAlarm finds the alarm only if the subclass arms it with a DynamicWallpaperReceiver intent
     * and toRequestCode(screen).
     */
    protected abstract fun setTimerForScreen(screen: DynamicWallpaperManagerScreen)
    protected abstract fun clearDataForScreen(screen: DynamicWallpaperManagerScreen)

    fun reboot() {
        restoreTimers()
    }

    fun hasActiveScreen()
            = isScreenActive(DynamicWallpaperManagerScreen.HOME)
            || isScreenActive(DynamicWallpaperManagerScreen.LOCK)

    /**
     * A screen with data but no alarm, or an alarm but no data, counts as inactive.
     */
    private fun isScreenActive(screen: DynamicWallpaperManagerScreen)
            = hasScreenData(screen) && hasAlarm(screen)

    /** stops the screen, updates data, sets the first wallpaper and sets the timer */
    fun start(screen: WallpaperScreen, data: ScreenData): Throwable? {
        // Clears the alarm and data of the requested screens only, so the other screen keeps
        // running.
        stop(screen)
        updateData(screen, data)
        return startScreenWallpaper(screen)
    }

    /** stops the timer and reset the data for the screen */
    fun stop(screen: WallpaperScreen, showNotification: Boolean = false) {
        // For BOTH, the notification is shown if either screen was active before the stop.
        when(screen) {
            WallpaperScreen.BOTH -> {
                val hadWorkingWallpaper = hasActiveScreen()
                stopScreen(DynamicWallpaperManagerScreen.HOME)
                stopScreen(DynamicWallpaperManagerScreen.LOCK)
                if (hadWorkingWallpaper && showNotification) {
                    showStoppedNotification()
                }
            }
            else -> {
                val dynamicScreen = toDynamicScreen(screen)
                val hadWorkingWallpaper = isScreenActive(dynamicScreen)
                stopScreen(dynamicScreen)
                if (hadWorkingWallpaper && showNotification) {
                    showStoppedNotification()
                }
            }
        }
    }

    /** called by alarm event to set the wallpaper of one screen and sets the next timer */
    fun next(intent: Intent) {
        // A missing extra yields -1, and unknown codes are ignored.
        val requestCode = intent.getIntExtra(INTENT_EXTRA_REQUEST_CODE, -1)
        if (requestCode != ALARM_REQUEST_CODE_HOME && requestCode != ALARM_REQUEST_CODE_LOCK) return
        val screenType = screenForRequestCode(requestCode) ?: return
        startScreenWallpaper(screenType)
    }

    /** restores timers and sets the wallpaper if nessesary
     *  for both screens check both screens for timer start
     */
    private fun restoreTimers() {
        // isScreenStale also stops screens without data. For example, if home has data but no
        // alarm and lock has no data, lock is cleared and only home restarts. The error returned
        // by startScreenWallpaper is discarded here.
        val homeNotActive = isScreenStale(DynamicWallpaperManagerScreen.HOME)
        val lockNotActive = isScreenStale(DynamicWallpaperManagerScreen.LOCK)
        when {
            homeNotActive && lockNotActive -> startScreenWallpaper(WallpaperScreen.BOTH)
            homeNotActive -> startScreenWallpaper(WallpaperScreen.HOME)
            lockNotActive -> startScreenWallpaper(WallpaperScreen.LOCK)
        }
    }

    /** sets the wallpaper and the wallpaper timer for the given screen or both */
    private fun startScreenWallpaper(screenType: WallpaperScreen): Throwable? {
        // Any failure in either step stops every requested screen. For BOTH, a failure on the lock
        // screen also stops home.
        return try {
            setInitialWallpaper(screenType)
            setTimer(screenType)
            null
        } catch (error: Throwable) {
            stop(screenType)
            error
        }
    }

    /** checks whether the screen has data but no timer; a screen without data is stopped */
    private fun isScreenStale(screen: DynamicWallpaperManagerScreen): Boolean {
        if (!hasScreenData(screen)) {
            stopScreen(screen)
            return false
        }
        return !hasAlarm(screen)
    }

    /** sets the first wallpaper for the given screen or both */
    private fun setInitialWallpaper(screenType: WallpaperScreen) {
        when(screenType) {
            WallpaperScreen.BOTH -> {
                setInitialWallpaperForScreen(DynamicWallpaperManagerScreen.HOME)
                setInitialWallpaperForScreen(DynamicWallpaperManagerScreen.LOCK)
            }
            else -> {
                val dynamicScreen = toDynamicScreen(screenType)
                setInitialWallpaperForScreen(dynamicScreen)
            }
        }
    }

    /** sets the timer for the given screen or both */
    private fun setTimer(screenType: WallpaperScreen) {
        when(screenType) {
            WallpaperScreen.BOTH -> {
                setTimerForScreen(DynamicWallpaperManagerScreen.HOME)
                setTimerForScreen(DynamicWallpaperManagerScreen.LOCK)
            }
            else -> {
                val screen = toDynamicScreen(screenType)
                setTimerForScreen(screen)
            }
        }
    }

    /**
     * Uses WallpaperScreen flags. BOTH is applied to lock and then home, and any other value is
     * passed to setStream as the target flag.
     */
    protected fun setWallpaper(screenType: Int, fileUri: String) {
        when (screenType) {
            WallpaperScreen.BOTH.flag -> {
                setWallpaper(WallpaperScreen.LOCK.flag, fileUri)
                setWallpaper(WallpaperScreen.HOME.flag, fileUri)
            }
            else -> {
                val manager = WallpaperManager.getInstance(context)
                val stream = FileInputStream(fileUri)
                manager.setStream(stream, null, true, screenType)
                stream.close()
            }
        }
    }

    private fun hasAlarm(screen: DynamicWallpaperManagerScreen)
            = createPendingIntent(screen) != null

    /** cancels timer if exist */
    fun cancelTimer(screen: WallpaperScreen) {
        when (screen) {
            WallpaperScreen.BOTH -> {
                cancelAlarm(DynamicWallpaperManagerScreen.HOME)
                cancelAlarm(DynamicWallpaperManagerScreen.LOCK)
            }
            else -> {
                cancelAlarm(toDynamicScreen(screen))
            }
        }
    }

    private fun stopScreen(screen: DynamicWallpaperManagerScreen) {
        cancelAlarm(screen)
        clearDataForScreen(screen)
    }

    private fun cancelAlarm(screen: DynamicWallpaperManagerScreen) {
        val pendingIntent = createPendingIntent(screen)
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent)
            // The PendingIntent is cancelled too, so that hasAlarm returns false afterwards.
            pendingIntent.cancel()
        }
    }

    private fun createPendingIntent(screen: DynamicWallpaperManagerScreen): PendingIntent? {
        val intent = Intent(context, DynamicWallpaperReceiver::class.java)
        val requestCode = toRequestCode(screen)
        return PendingIntent.getBroadcast(context, requestCode, intent, Helpers.addImmutableFlag(PendingIntent.FLAG_NO_CREATE))
    }

    fun toRequestCode(screen: DynamicWallpaperManagerScreen) = when(screen) {
        DynamicWallpaperManagerScreen.HOME -> ALARM_REQUEST_CODE_HOME
        DynamicWallpaperManagerScreen.LOCK -> ALARM_REQUEST_CODE_LOCK
    }

    private fun screenForRequestCode(requestCode: Int) = when(requestCode) {
        ALARM_REQUEST_CODE_HOME -> WallpaperScreen.HOME
        ALARM_REQUEST_CODE_LOCK -> WallpaperScreen.LOCK
        else -> null
    }

    companion object {
        const val INTENT_EXTRA_REQUEST_CODE = "INTENT_EXTRA_REQUEST_CODE"

        /**
         * BOTH falls to HOME here, so every caller handles BOTH before calling this.
         */
        private fun toDynamicScreen(screen: WallpaperScreen) = when(screen) {
            WallpaperScreen.HOME -> DynamicWallpaperManagerScreen.HOME
            WallpaperScreen.LOCK -> DynamicWallpaperManagerScreen.LOCK
            else -> DynamicWallpaperManagerScreen.HOME
        }

        fun fromDynamicScreenToScreen(screen: DynamicWallpaperManagerScreen) = when(screen) {
            DynamicWallpaperManagerScreen.HOME -> WallpaperScreen.HOME
            DynamicWallpaperManagerScreen.LOCK -> WallpaperScreen.LOCK
        }
    }
}
