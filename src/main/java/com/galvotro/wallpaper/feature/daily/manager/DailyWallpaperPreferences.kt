/*
 * Stores the home and lock schedules as objects under separate keys in a private SharedPreferences
 * file. Reads that fail return null instead of throwing.
 */
package com.galvotro.wallpaper.feature.daily.manager

import android.content.Context
import android.content.SharedPreferences
import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpaperPreferences

class DailyWallpaperPreferences(context: Context) : DynamicWallpaperPreferences<DailyWallpaperManagerScreenData>() {

    companion object {
        const val HOME_DATA = "home_data"
        const val LOCK_DATA = "lock_data"
    }

    override val prefs: SharedPreferences = context.getSharedPreferences("daily_wallpapers_prefs", Context.MODE_PRIVATE)

    /**
     * Missing or unreadable data reads as null, which setInitialWallpaperForScreen turns into an
     * exception through its non-null assertion.
     */
    public override var homeData: DailyWallpaperManagerScreenData?
        get() = runCatching { getObject(HOME_DATA, DailyWallpaperManagerScreenData::class.java) }.getOrNull()
        set(value) = putObject(HOME_DATA, value)
    public override var lockData: DailyWallpaperManagerScreenData?
        get() = runCatching { getObject(LOCK_DATA, DailyWallpaperManagerScreenData::class.java) }.getOrNull()
        set(value) = putObject(LOCK_DATA, value)
}
