package com.galvotro.wallpaper.feature.installer

import android.content.Context
import android.graphics.PointF
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.lib.WallpaperSetService
import com.galvotro.wallpaper.lib.task.TaskManager
import com.lorvivia.data.repository.dao.ImageDAO
import javax.inject.Inject

/**
 * One instance per activity scope.
 */
@PerActivity
class InstallerViewModel @Inject constructor(private val taskManager: TaskManager) : ViewModel() {

    /**
     * Sets the visible part of the image as wallpaper of the given screens (WallpaperSetService
     * TO_HOME, TO_LOCK or TO_ALL): center is the image point in the middle of the screen and scale
     * the image zoom.
     */
    fun install(context: Context, uri: Uri, where: String, center: PointF, scale: Float, imageId: Int) {
        // imageId is passed as is, also when the caller has none (InstallerActivity then passes
        // Int.MIN_VALUE).
        WallpaperSetService.installWallpaper(
            context,
            uri,
            where,
            center,
            scale,
            imageId,
            ImageDAO.getWallpaperAnalyticsType(imageId)
        )
    }
}
