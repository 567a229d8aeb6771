/*
 * Backs the full-screen parallax preview: a favorite flag and error messages are exposed as
 * one-shot LiveEvents. Toggling a favorite asks ImageDAO for the current state, awaits the add or
 * remove on the main dispatcher, then emits the new flag. onSetClick records popularity for the
 * image in the preview preference, and updateWallpaper copies that preview into the applied
 * wallpaper preference.
 */
package com.galvotro.wallpaper.feature.parallax.fullpreview

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent
import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager
import com.galvotro.wallpaper.lib.preference.Preference
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageDAO

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FullPreviewViewModel @Inject constructor(
    private val repository: Repository,
    private val preference: Preference,
    val parallaxWallpapersTaskManager: ParallaxWallpapersTaskManager
) : ViewModel(), LifecycleObserver {
    /**
     * LiveEvent delivers each value once, so a re-attached observer does not replay an old toggle.
     */
    private val favoriteEvent = LiveEvent<Boolean>()
    private var favoriteEnabled: Boolean = false
    val favoriteState: LiveData<Boolean> = favoriteEvent
    private val errorEvent = LiveEvent<Int>()
    val errorMessage: LiveData<Int> = errorEvent

    fun setFavoriteEnabled(favoriteEnable: Boolean) {
        favoriteEnabled = favoriteEnable
        favoriteEvent.value = favoriteEnabled
    }

    fun onSetClick() {
        preference.parallaxImagePreview.let {
            repository.addParallaxImageToPopularity(
                it.imageId,
                null,
                preference.getPersonalizationsAliases()
            )
        }
    }

    fun isFavorite(id: Int) = ImageDAO.isFavoriteParallax(id)

    /**
     * An id of -1 means no image and does nothing; the returned Job lets callers wait on or cancel
     * the toggle.
     */
    fun onFavoritesClick(imageId: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        if (imageId != -1) {
            if (!isFavorite(imageId)) {
                // The flag is emitted only after the write completes, so it matches stored state.
                ImageDAO.addParallaxToFavoritesAsync(imageId).await()
                setFavoriteEnabled(true)
            } else {
                ImageDAO.removeParallaxFromFavoritesAsync(imageId).await()
                setFavoriteEnabled(false)
            }
        }
    }

    fun updateWallpaper() {
        preference.parallaxImage = preference.parallaxImagePreview
    }
}
