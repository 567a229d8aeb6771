/*
 * Downloads the portrait variation of every image of a dynamic wallpaper through DownloadManager
 * into a per-wallpaper folder under the app's external Pictures dir. Files already present with
 * content are skipped. File names include the current type's name, so initType must be called
 * before download or getImagesPaths whenever the type differs from the default. Only one
 * DynamicWallpaperTask is held at a time: download replaces it, getTask matches download ids
 * against it, and cancelTask or clearTask drop it. When nothing is missing, a success broadcast
 * goes out and no task is created.
 */
package com.galvotro.wallpaper.lib.dynamicwallpaper

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.lib.task.DownloadReceiver
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.DynamicImage
import com.lorvivia.domian.DynamicType
import com.lorvivia.domian.DynamicWallpaper
import com.lorvivia.domian.DynamicWallpaperTask
import com.lorvivia.domian.ImageType
import java.io.File
import javax.inject.Inject

/**
 * Downloads all images of a dynamic wallpaper through the system DownloadManager into the app's
 * external Pictures dir. One task at a time is kept in memory; DownloadReceiver completes it.
 */
@PerActivity
class DynamicWallpapersTaskManager @Inject constructor(
    val context: Context,
    private val preference: Preference
) {

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    private var currentTask: DynamicWallpaperTask? = null

    /**
     * Selects both the kind of task made and the middle part of every image file name.
     */
    private var type: DynamicType = DynamicType.CHANGE_PER_HOUR

    fun initType(type: DynamicType) {
        this.type = type
    }

    private fun enqueueDownload(fileUrl: String, fileFolder: String, fileName: String): Long {
        val request = DownloadManager.Request(Uri.parse(fileUrl))
            .setAllowedNetworkTypes(getAllowedNetworkTypes())
            .setTitle(fileName)
            .setVisibleInDownloadsUi(false)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_PICTURES, fileFolder + fileName)

        // The returned id is the one DownloadManager reports when the download finishes; the task
        // records it so getTask can find the task again.
        return downloadManager.enqueue(request)
    }

    fun cancelTask() {
        currentTask?.let {
            val ids = it.toDownloadIds()
            if (ids.isNotEmpty()) {
                downloadManager.remove(*ids.toLongArray())
            }
            // The task is dropped even when it held no download ids.
            clearTask()
        }
    }

    /**
     * Images already on the device are not downloaded again; when none is missing the success
     * status is sent at once.
     */
    fun download(wallpaper: DynamicWallpaper) {
        val imagesForDownload = filterNewImages(wallpaper)
        if (imagesForDownload.isEmpty()) {
            context.sendBroadcast(
                Intent(DownloadReceiver.ACTION_DYNAMIC_WALLPAPER_STATUS)
                    .putExtra(DownloadReceiver.EXTRA_STATUS, DownloadReceiver.STATUS_SUCCESS)
                    .putExtra(DownloadReceiver.EXTRA_WALLPAPER_ID, wallpaper.id)
            )
            return
        }
        // Example: wallpaper 42 gives "/MyWallpapersDynamic/42/", the same folder
        // getWallpaperDir(42) reads. Files written here are therefore found by filterNewImages and
        // getImagesPaths.
        val folder = wallpaperDirSuffix + wallpaper.id + File.separator
        // Replaces whatever task was held before.
        currentTask = makeTask(wallpaper)
        imagesForDownload.forEach {
            // getValue throws when an image has no portrait variation.
            val variation = it.variations.getValue(ImageType.PORTRAIT)
            currentTask?.addImageTask(
                enqueueDownload(variation.url, folder, getImageFileName(it)),
                variation.url,
                variation.resolution.width,
                variation.resolution.height
            )
        }
    }

    private fun makeTask(wallpaper: DynamicWallpaper): DynamicWallpaperTask = when (type) {
        // The when covers the single type, so it always yields a task.
        DynamicType.CHANGE_PER_HOUR -> TaskDAO.makeDailyWallpaperTask(wallpaper.id)
    }

    private fun filterNewImages(wallpaper: DynamicWallpaper): List<DynamicImage> {
        val dir = getWallpaperDir(wallpaper.id)
        // Empty files are left over from incomplete downloads
        dir.listFiles { file -> file.length() == 0L }?.forEach { it.delete() }
        // When the folder does not exist, listFiles returns null and every image is downloaded.
        val imagesExists = dir.listFiles()?.map { it.name } ?: return wallpaper.images
        // Files are matched by name only; the empty ones were deleted just above.
        return wallpaper.images.filter { !imagesExists.contains(getImageFileName(it)) }
    }

    /**
     * Paths in the order of the wallpaper's images, or null while any of them is not downloaded.
     */
    fun getImagesPaths(wallpaper: DynamicWallpaper): Array<String>? {
        val dir = getWallpaperDir(wallpaper.id)
        val paths = wallpaper.images.map { File(dir, getImageFileName(it)) }
        // Example: 24 images with one file missing or empty gives null, not 23 paths.
        if (paths.any { !it.isFile || it.length() == 0L }) return null
        return paths.map { it.absolutePath }.toTypedArray()
    }

    fun getTask(downloadId: Long): DynamicWallpaperTask? =
        currentTask?.takeIf { it.hasImageTask(downloadId) }

    /**
     * This is false while no task is held.
     */
    fun isTaskForWallpaper(wallpaperId: Long): Boolean = currentTask?.wallpaperId == wallpaperId

    fun clearTask() {
        currentTask = null
    }

    private fun getWallpaperDir(wallpaperId: Long): File =
        File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), wallpaperDirSuffix + wallpaperId)

    private fun getImageFileName(image: DynamicImage): String {
        val variation = image.variations.getValue(ImageType.PORTRAIT)
        return "${image.id}_${type.stringName}_${image.hour}.${MimeTypeMap.getFileExtensionFromUrl(variation.url)}"
    }

    private fun getAllowedNetworkTypes(): Int =
        if (!preference.isOnlyWifi) DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE else DownloadManager.Request.NETWORK_WIFI

    companion object {
        /**
         * Separators on both sides let the wallpaper id be appended to form a relative sub-folder.
         */
        private val wallpaperDirSuffix = File.separator + "MyWallpapersDynamic" + File.separator
    }
}
