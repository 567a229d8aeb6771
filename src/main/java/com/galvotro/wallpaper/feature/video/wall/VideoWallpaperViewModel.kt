/*
 * Connects a video wallpaper screen to the task manager for its download-for-save and
 * download-for-set jobs, and to ImageDAO for the favourite flag. Tasks are identified by image id
 * and action, and the Long ids are narrowed to Int before they reach the manager. A favourite
 * toggle runs on the main dispatcher and waits for the DAO call. The new state is then published
 * once through a LiveEvent.
 */
package com.galvotro.wallpaper.feature.video.wall

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.domian.VideoWallpaper
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoWallpaperViewModel @Inject constructor(internal val taskManager: VideoWallpapersTaskManager) : ViewModel(), LifecycleObserver {
    /**
     * A LiveEvent hands each value to observers once, so a newly attached observer does not see an
     * old toggle replayed.
     */
    private val favoriteEvent = LiveEvent<Boolean>()
    val favoriteState: LiveData<Boolean> = favoriteEvent

    /**
     * Actions: 0 - download for save, 1 - download for set.
     */
    fun addTask(wallpaper: VideoWallpaper, action: Int) {
        // A second tap while the same action runs for this wallpaper queues nothing.
        if (hasTaskByImageIdAndAction(wallpaper.id, action)) return
        taskManager.addTask(wallpaper, null, action)
    }

    fun cancelTask(imageId: Long, action: Int) = taskManager.cancelTask(imageId.toInt(), action)

    fun hasTaskByImageIdAndAction(imageId: Long, action: Int) =
        taskManager.hasTaskByImageIdAndAction(imageId.toInt(), action)

    fun checkFiles(wallpaper: VideoWallpaper): File? = taskManager.checkFiles(wallpaper)

    fun isFavorite(id: Int) = ImageDAO.isFavoriteVideo(id)

    /**
     * An id of -1 means there is no image, so the job ends without calling the DAO or sending an
     * event. Otherwise the current flag is read, the opposite DAO call is awaited, and only then
     * is the event sent: true after adding, false after removing.
     */
    fun onFavoritesClick(imageId: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        if (imageId != -1) {
            if (!isFavorite(imageId)) {
                ImageDAO.addVideoToFavoritesAsync(imageId).await()
                favoriteEvent.value = true
            } else {
                ImageDAO.removeVideoFromFavoritesAsync(imageId).await()
                favoriteEvent.value = false
            }
        }
    }
}
