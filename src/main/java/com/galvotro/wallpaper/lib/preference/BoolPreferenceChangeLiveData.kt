/*
 * Exposes one boolean SharedPreferences key as LiveData: the constructor posts its current value,
 * and while observers are active a change listener re-reads and posts it whenever that key
 * changes.
 */
package com.galvotro.wallpaper.lib.preference

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

class BoolPreferenceChangeLiveData(val preference: SharedPreferences, preferenceKy: String) : LiveData<Boolean>() {

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, s -> postIfKeyMatches(preferenceKy, this, preferences, s) }

    /**
     * The listener is registered only while the LiveData is active, so a change made while
     * inactive is only seen at the next change of the key.
     */
    override fun onActive() {
        preference.registerOnSharedPreferenceChangeListener(listener)
        super.onActive()
    }

    override fun onInactive() {
        super.onInactive()
        preference.unregisterOnSharedPreferenceChangeListener(listener)
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    companion object {
        private fun postIfKeyMatches(preferenceKy: String, liveData: BoolPreferenceChangeLiveData, preferences: SharedPreferences?, s: String?) {
            if (s == preferenceKy) {
                // A missing key reads as false, the same default used for the initial value.
                liveData.postValue(liveData.preference.getBoolean(preferenceKy, false))
            }
        }
    }

    init {
        postValue(preference.getBoolean(preferenceKy, false))
    }
}
