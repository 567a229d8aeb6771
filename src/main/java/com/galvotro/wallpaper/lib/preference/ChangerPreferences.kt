/*
 * Keeps wallpaper-changer settings in a private SharedPreferences file named changer_prefs. Each
 * setting is a property that reads with a default and writes asynchronously through apply().
 * Arbitrary objects are stored as Gson JSON strings through putObject and one of two getObject
 * overloads. The Class overload suits plain types, while the TypeToken overload keeps generic or
 * array types.
 */
package com.galvotro.wallpaper.lib.preference

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvotro.wallpaper.lib.changer.WallpaperChangerManager

@Suppress("unused")
class ChangerPreferences(context: Context) {
    companion object {
        // Стандартные параметры чейнджера
        const val CHANGER_INDEX = "changer_index"
        const val CHANGER_LAST_CHANGE_TIME = "changer_last_change_time"
        const val CHANGER_CATEGORY = "changer_category"
        const val CHANGER_SCREEN = "changer_screen"
        const val CHANGER_PERIOD_MINUTES = "changer_period_minutes"
        const val CHANGER_IMAGES = "changer_images"
    }

    private val prefs = context.getSharedPreferences("changer_prefs", Context.MODE_PRIVATE)

    fun <T> getObject(key: String, objectClass: Class<T>): T? {
        val string = prefs.getString(key, null)
        // A missing or empty string returns null before Gson is reached.
        return if (string.isNullOrEmpty()) null else Gson().fromJson(string, objectClass)
    }

    fun putObject(key: String, `object`: Any) {
        prefs.edit().putString(key, Gson().toJson(`object`)).apply()
    }

    fun <T> getObject(key: String, typeToken: TypeToken<T>): T? {
        val string = prefs.getString(key, null)
        return if (string.isNullOrEmpty()) null else Gson().fromJson(string, typeToken.type)
    }

    /**
     * Returns -1 when the index has never been written.
     */
    var changerIndex: Int
        set(value) = prefs.edit().putInt(CHANGER_INDEX, value).apply()
        get() = prefs.getInt(CHANGER_INDEX, -1)

    /**
     * Reads 0 until a change time has been stored.
     */
    var changerLastChangeTime: Long
        set(value) = prefs.edit().putLong(CHANGER_LAST_CHANGE_TIME, value).apply()
        get() = prefs.getLong(CHANGER_LAST_CHANGE_TIME, 0)

    var changerCategory: Int
        set(value) = prefs.edit().putInt(CHANGER_CATEGORY, value).apply()
        get() = prefs.getInt(CHANGER_CATEGORY, 0)

    /**
     * Unset screen and period values fall back to WallpaperChangerManager's DEFAULT_SCREEN flag
     * and DEFAULT_PERIOD minutes, so changing those defaults changes what unset settings return.
     */
    var changerScreen: Int
        set(value) = prefs.edit().putInt(CHANGER_SCREEN, value).apply()
        get() = prefs.getInt(CHANGER_SCREEN, WallpaperChangerManager.DEFAULT_SCREEN.flag)

    var changerPeriodMinutes: Long
        set(value) = prefs.edit().putLong(CHANGER_PERIOD_MINUTES, value).apply()
        get() = prefs.getLong(CHANGER_PERIOD_MINUTES, WallpaperChangerManager.DEFAULT_PERIOD.durationMinutes)

    // Ошибки разбора сохранённого JSON дают null
    var changerImages: Array<String>?
        set(value) = putObject(CHANGER_IMAGES, value!!)
        get() = try {
            // The anonymous TypeToken subclass keeps Array<String> as the runtime type, so Gson
            // can rebuild the array rather than a generic list.
            getObject(CHANGER_IMAGES, object : TypeToken<Array<String>>() {})
        } catch (e: Throwable) {
            null
        }
}
