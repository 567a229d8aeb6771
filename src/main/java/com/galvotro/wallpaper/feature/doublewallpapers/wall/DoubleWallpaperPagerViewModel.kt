/*
 * Backs the favorite and download actions of the double-wallpaper pager. onFavoritesClick reads
 * the current favorite flag from ImageDAO, adds or removes the image, awaits the write and then
 * assigns favoriteEnabled, whose setter pushes the value through the LiveEvent exposed as
 * favoriteState. download queues the image on the task manager at its home variation's resolution.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.wall

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersTaskManager
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.domian.DoubleImage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DoubleWallpaperPagerViewModel @Inject constructor(internal val doubleWallpapersTaskManager: DoubleWallpapersTaskManager) : ViewModel(), LifecycleObserver {
    /**
     * Every assignment, even of an unchanged value, emits to favoriteEvent.
     */
    private var favoriteEnabled: Boolean = false
        set(value) {
            field = value
            favoriteEvent.value = field
        }

    val favoriteState: LiveData<Boolean>
        get() = favoriteEvent

    private val favoriteEvent = LiveEvent<Boolean>()

    val errorMessage: LiveData<Int>
        get() = errorMessageEvent

    private val errorMessageEvent = LiveEvent<Int>()

    fun setFavorite(favoriteEnable: Boolean) {
        favoriteEnabled = favoriteEnable
    }

    fun download(doubleImage: DoubleImage) {
        doubleWallpapersTaskManager.addTask(doubleImage, doubleImage.homeVariation.resolution, null)
    }

    fun isFavorite(id: Int): Boolean {
        return ImageDAO.isFavoriteDouble(id)
    }

    /**
     * Launched on the Main dispatcher, so the isFavorite check runs on that thread before the
     * awaited DAO write.
     */
    fun onFavoritesClick(imageId: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        when {
            // An id of -1 changes nothing and emits no event.
            imageId == -1 -> {
            }
            !isFavorite(imageId) -> {
                ImageDAO.addDoubleToFavoritesAsync(imageId).await()
                setFavorite(true)
            }
            else -> {
                ImageDAO.removeDoubleFromFavoritesAsync(imageId).await()
                setFavorite(false)
            }
        }
    }
}
