/*
 * Keeps analytics bookkeeping in a private SharedPreferences file: user id and name, first-open
 * and last-visit times, a launch counter, a sticky new/old user type and per-id download start
 * times. Every write uses apply(), so later reads in this process see the new value at once while
 * the disk write runs in the background. WallApp calls updateNeededPrefs once from onCreate.
 */
package com.galvotro.wallpaper.analytics

import android.content.Context
import android.content.SharedPreferences
import java.util.Date
import java.util.concurrent.TimeUnit

class AnalyticsPrefs(context: Context) {

    private val prefs = context.getSharedPreferences("analytics_prefs", Context.MODE_PRIVATE)

    var userId: Long
        get() = prefs.getLong("user_id", 0)
        set(value) = prefs.edit().putLong("user_id", value).apply()

    var username: String?
        get() = prefs.getString("username", null)
        set(value) = prefs.edit().putString("username", value).apply()

    /**
     * Whole days since the stored visit, truncated, so 36 hours gives 1. With no stored visit it
     * returns 0. After updateNeededPrefs runs in the same process it returns about 0, because that
     * call overwrites the stamp.
     */
    fun daysFromLastVisit(): Long {
        val time = prefs.getLong(LAST_VISIT, 0L)
        return if (time != 0L) {
            TimeUnit.MILLISECONDS.toDays(Date().time - time)
        } else {
            0L
        }
    }

    /**
     * The time is written only on a first launch when no value exists yet. Later calls return that
     * stored time, or 0 if no first launch ever stored one.
     */
    fun firstOpenTime(isFirstLaunch: Boolean): Long {
        if (isFirstLaunch && !prefs.contains(FIRST_OPEN_TIME)) {
            prefs.edit().putLong(FIRST_OPEN_TIME, Date().time).apply()
        }
        return prefs.getLong(FIRST_OPEN_TIME, 0L)
    }

    fun updateNeededPrefs() {
        updateLastVisit()
        incrementLaunchCount()
    }

    /**
     * The type is fixed by the first call and kept after that, whatever later calls pass in.
     */
    fun userType(isFirstLaunch: Boolean): String? {
        if (!prefs.contains(USER_TYPE)) {
            prefs.edit().putString(USER_TYPE, if (isFirstLaunch) "new" else "old").apply()
        }

        return prefs.getString(USER_TYPE, "new")
    }

    fun incrementLaunchCount() {
        prefs.edit().putLong(LAUNCH_COUNTS, prefs.getLong(LAUNCH_COUNTS, 0L) + 1).apply()
    }

    /**
     * Each key joins the prefix and the id, so id 42 is stored under download_task_time_42.
     */
    fun addTask(id: Long) {
        prefs
            .edit()
            .putLong("$DOWNLOAD_TASK_TIME$id", System.currentTimeMillis())
            .apply()
    }

    fun updateLastVisit() {
        prefs
            .edit()
            .putLong(LAST_VISIT, Date().time)
            .apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    /**
     * An id that was never added, or was removed, returns the current time rather than 0.
     */
    fun getTask(id: Long): Long =
        prefs.getLong("$DOWNLOAD_TASK_TIME$id", System.currentTimeMillis())

    fun launchCounts() =
        prefs.getLong(LAUNCH_COUNTS, 0L)


    fun removeTask(id: Long) {
        prefs
            .edit()
            .remove("$DOWNLOAD_TASK_TIME$id")
            .apply()
    }

    companion object {
        private const val FIRST_OPEN_TIME = "first_open_time"

        private const val USER_TYPE = "com.galvotro.wallpaper.user_type"
        private const val LAUNCH_COUNTS = "com.galvotro.wallpaper.launch_counts"
        private const val LAST_VISIT = "com.galvotro.wallpaper.last_visit"

        private const val DOWNLOAD_TASK_TIME = "download_task_time_"
    }
}
