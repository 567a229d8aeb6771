/*
 * Downloads a category's wallpaper images through the system DownloadManager into a per-category
 * folder under the app's external Pictures directory, and tracks the batch in flight as one task.
 * download() first skips images whose file already exists, after deleting zero-length leftovers.
 * If nothing is left, it broadcasts DOWNLOAD_OLD. Otherwise it replaces the current task and
 * records each enqueued download id on it. getTask() maps a download id back to that task, and
 * cancelTask() removes its queued downloads before clearing it. File names are built one way for
 * filtering, downloading and getImagesPaths, so all three must stay in step.
 */
package com.galvotro.wallpaper.feature.changer

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.lib.preference.Preference
import com.lorvivia.core.utils.NetworkConnectivityLiveData
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.ChangerCategoryTask
import com.lorvivia.domian.ChangerImage
import java.io.File
import javax.inject.Inject

@PerActivity
class ChangerTaskManager @Inject constructor(
    val context: Context,
    private val preference: Preference
) {

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Only one task is held. download() overwrites it without cancelling the previous one, so ids
     * from an earlier batch stop resolving through getTask().
     */
    private var currentTask: ChangerCategoryTask? = null

    private fun enqueueDownload(fileUrl: String, fileFolder: String, fileName: String): Long {
        val request = DownloadManager.Request(Uri.parse(fileUrl))
            .setAllowedNetworkTypes(getAllowedNetworkTypes())
            .setTitle(fileName)
            .setVisibleInDownloadsUi(false)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_PICTURES, fileFolder + fileName)

        return downloadManager.enqueue(request)
    }

    fun cancelTask() {
        currentTask?.let {
            val ids = it.toImagesIds()
            if (ids.isNotEmpty()) {
                downloadManager.remove(*ids.toLongArray())
            }
            // The task is cleared even when it recorded no download ids.
            clearTask()
        }
    }

    fun cancelTaskByCategory(categoryId: Int) {
        if (isTaskForCategory(categoryId))
            cancelTask()
    }

    fun download(categoryId: Int, images: List<ChangerImage>) {
        val imagesForDownload = filterNewImages(categoryId, images)
        if (imagesForDownload.isEmpty()) {
            context.sendBroadcast(
                Intent("com.galvotro.wallpaper.CHANGER_STATUS")
                    .putExtra("status", DOWNLOAD_OLD)
                    .putExtra("category_id", categoryId)
            )
            return
        }
        // For category 7 this gives "/MyWallpapersChanger/7/", which the request places under
        // Pictures in external files, matching getCategoryDir(7).
        val folder = categoryDirSuffix + categoryId + File.separator
        currentTask = TaskDAO.makeChangerCategoryTask(categoryId)
        imagesForDownload.forEach {
            currentTask?.addImageTask(
                enqueueDownload(it.image.url, folder, getImageFileName(it)),
                it.image.url,
                it.resolution.width,
                it.resolution.height
            )
        }
    }

    private fun filterNewImages(categoryId: Int, images: List<ChangerImage>): List<ChangerImage> {
        val dir = getCategoryDir(categoryId)
        // Empty files are left over from incomplete downloads
        dir.listFiles { file -> isEmptyFile(file) }?.forEach { it.delete() }
        // listFiles() returns null when the folder does not exist yet, as on a first download, so
        // every image is then treated as new.
        val imagesExists = dir.listFiles()?.map { it.name }

        imagesExists?.let {
            if (it.isEmpty())
                return images
            return images.filter { image ->
                val imageName = getImageFileName(image)
                !it.contains(imageName)
            }
        }
        return images
    }

    fun getImagesPaths(categoryId: Int, images: List<ChangerImage>): Array<String>? {
        val dir = getCategoryDir(categoryId)
        val filesFilter = dir.listFiles() ?: return null
        // Null means there is no folder or it is empty. Otherwise paths follow the order of images
        // and skip any not on disk, so the array can still be empty.
        if (filesFilter.isEmpty()) return null
        val paths = mutableListOf<String>()
        images.forEach { image ->
            val imageName = getImageFileName(image)
            filesFilter.firstOrNull { file ->
                file.name == imageName
            }?.let {
                paths.add(it.absolutePath)
            }
        }
        return paths.toTypedArray()
    }

    fun getTask(downloadId: Long): ChangerCategoryTask? {
        val itemDownloadId = downloadId
        return currentTask?.let { task ->
            if (task.hasImageTask(itemDownloadId)) {
                currentTask
            } else {
                null
            }
        }
    }

    fun getCategoryDir(categoryId: Int): File = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), categoryDirSuffix + categoryId)

    fun clearTask() {
        currentTask = null
    }

    private fun getImageFileName(changerImage: ChangerImage): String {
        // For id 42 at 1080x1920 with a URL ending in ".jpg", this yields
        // "42_image_1080x1920.jpg". A URL without an extension leaves nothing after the dot.
        return "${changerImage.image.id}_image_${changerImage.resolution.width}x${changerImage.resolution.height}.${MimeTypeMap.getFileExtensionFromUrl(changerImage.image.url)}"
    }

    fun getAllowedNetworkTypes(): Int =
        if (!preference.isOnlyWifi) DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE else DownloadManager.Request.NETWORK_WIFI

    fun getDownloadType(): Int =
        if (!NetworkConnectivityLiveData.networkAvailable(context))
            DOWNLOAD_UNABLE
        else DOWNLOAD_NEW

    fun getTaskCategoryId(): Int? = currentTask?.categoryId

    fun isTaskForCategory(categoryId: Int): Boolean {
        val tasksCategoryId = getTaskCategoryId()
        return tasksCategoryId != null && tasksCategoryId == categoryId
    }

    companion object {
        const val DOWNLOAD_NEW = 0
        const val DOWNLOAD_OLD = 1
        const val DOWNLOAD_UNABLE = 2

        private fun isEmptyFile(file: File) = file.length() == 0L

        private val categoryDirSuffix = File.separator + "MyWallpapersChanger" + File.separator
    }

}
