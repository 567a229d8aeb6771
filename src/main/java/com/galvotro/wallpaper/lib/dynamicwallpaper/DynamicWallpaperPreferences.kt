/*
 * Stores per-screen dynamic wallpaper data as JSON strings in SharedPreferences. putObject
 * serializes a value with Gson, and getObject reads it back, either by class or by TypeToken for
 * generic types.
 */
package com.galvotro.wallpaper.lib.dynamicwallpaper

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

abstract class DynamicWallpaperPreferences<ScreenData> {

    protected abstract var homeData: ScreenData?
    protected abstract var lockData: ScreenData?

    internal abstract val prefs: SharedPreferences

    fun putObject(key: String, obj: Any?) {
        // apply writes to disk in the background, but the new value is visible to reads at once.
        prefs.edit().putString(key, Gson().toJson(obj)).apply()
    }

    protected fun <T> getObject(key: String, objectClass: Class<T>): T? {
        val string = prefs.getString(key, null)
        // A missing key or an empty string returns null without a parse attempt.
        return if (string != null && !string.isEmpty()) {
            Gson().fromJson(string, objectClass)
        } else {
            null
        }
    }

    /**
     * TypeToken keeps generic arguments, such as those of a List, that a plain Class would lose.
     */
    protected fun <T> getObject(key: String, typeToken: TypeToken<T>): T? {
        val string = prefs.getString(key, null)
        return if (string != null && string.isNotEmpty()) {
            Gson().fromJson(string, typeToken.type)
        } else {
            null
        }
    }
}
