/*
 * Keeps request timestamps, counters and an id in the app's default SharedPreferences, with dates
 * stored as text in one fixed pattern. Getters read storage afresh and setters write
 * asynchronously with apply. Nothing is cached except the LiveData that mirrors newImagesCounter.
 * Constructing the class copies the last request time into the previous one.
 */
package com.lorvivia.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DataPrefs(context: Context) {

    companion object {

    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)


    /**
     * A missing or unparseable value yields the current time, so an unset key reads differently on
     * every call.
     */
    fun readDate(key: String): Date {
        val dateString = preferences.getString(key, null)
        if (dateString == null) {
            return Calendar.getInstance().time
        } else {
            try {
                return dateFormat.parse(dateString)
            } catch (e: ParseException) {
                return Calendar.getInstance().time
            }
        }
    }

    /**
     * A null date stores a null string, which SharedPreferences treats as removing the key, so the
     * next read returns now.
     */
    fun writeDate(key: String, date: Date?) {
        preferences.edit()
            .putString(key, date?.let { dateFormat.format(it) }).apply()
    }

    /**
     * Wipes the whole default preferences file, including keys this class never writes.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }

    var lastRequestTime: Date
        get() = readDate("last_request_time")
        set(requestTime) = writeDate("last_request_time", requestTime)

    private val liveCounter = MutableLiveData<Int>()
    val liveData: MutableLiveData<Int>
        get() = liveCounter

    var nextRequestTime: Date
        get() = readDate("next_request_time")
        set(requestTime) = writeDate("next_request_time", requestTime)

    var previousRequestTime: Date
        get() = readDate("prev_request_time")
        set(requestTime) = writeDate("prev_request_time", requestTime)

    /**
     * Runs after dateFormat and preferences are set. On first launch no last time is stored, so
     * the current time is saved as the previous one.
     */
    init {
        previousRequestTime = lastRequestTime
    }

    /**
     * 0 marks an absent id: storing null or 0 both read back as null.
     */
    var firstPublishedId: Long?
        get() = preferences.getLong("first_published_id", 0).let {
            if(it == 0L) null else it
        }
        set(value) {
            preferences.edit().putLong("first_published_id", value?: 0).apply()
        }

    /**
     * -1 means never written; the same holds for favorites below.
     */
    var userTotalDownloadsWatched: Long
        get() = preferences.getLong("user_total_downloads_watched", -1)
        set(downloads) {
            preferences.edit().putLong("user_total_downloads_watched", downloads).apply()
        }

    var userTotalFavoritesWatched: Long
        get() = preferences.getLong("user_total_favorites_watched", -1)
        set(favorites) {
            preferences.edit().putLong("user_total_favorites_watched", favorites).apply()
        }

    var newImagesCounter: Int
        get() = preferences.getInt("new_images_counter", 0)
        set(value) {
            // postValue delivers later on the main thread. The LiveData starts empty and is not
            // loaded from storage.
            liveCounter.postValue(value)
            preferences.edit().putInt("new_images_counter", value).apply()
        }
}
