/*
 * Backs the daily wallpaper pager by downloading dynamic wallpapers through a task manager. The
 * task manager's type is set once, at construction.
 */
package com.galvotro.wallpaper.feature.daily.wall

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpapersTaskManager
import com.galvotro.wallpaper.lib.preference.Preference
import com.lorvivia.data.repository.Repository
import com.lorvivia.domian.DynamicType
import com.lorvivia.domian.DynamicWallpaper
import javax.inject.Inject

class DailyWallpaperPagerViewModel @Inject constructor(
        private val repository: Repository,
        internal val taskManager: DynamicWallpapersTaskManager,
        private val preference: Preference
) : ViewModel(), LifecycleObserver {

    init {
        // The type is fixed before any download call, so every download from this view model runs
        // as CHANGE_PER_HOUR.
        taskManager.initType(DynamicType.CHANGE_PER_HOUR)
    }

    fun download(wallpaper: DynamicWallpaper) {
        // The popularity record is sent before the download starts. It carries the user's
        // personalization aliases, with null as the second argument.
        repository.addDynamicWallpaperToPopularity(wallpaper.id, null, preference.getPersonalizationsAliases())
        taskManager.download(wallpaper)
    }
}
