/*
 * Downloads the home and lock variants of a double wallpaper through the system DownloadManager
 * and remembers each enqueued download until it is claimed. addTask runs downloadDoubleImage on
 * the main thread. That method names both files, enqueues one request per variant through
 * startDownload, and records the image's popularity. Each request's Task goes into pendingTasks
 * under its download id. getTask hands a Task out once and then forgets it, while
 * hasPendingTaskByImageId reports whether any unclaimed download belongs to an image. The
 * companion builds the per-image folder and the file names, and counts the non-empty files in a
 * folder.
 */
package com.galvotro.wallpaper.feature.doublewallpapers

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.lib.task.TaskManager
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.DoubleImage
import com.lorvivia.domian.DoubleImageKind
import com.lorvivia.domian.DownloadType
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.Resolution
import com.lorvivia.domian.Task

import java.io.File
import java.io.FileFilter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@PerActivity
class DoubleWallpapersTaskManager @Inject constructor(
    private val context: Context,
    private val preference: Preference,
    private val repository: Repository,
) {

    /**
     * Obtained once when the manager is created; every request goes through it.
     */
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Maps a DownloadManager id to the Task built for it. Entries stay until getTask removes them,
     * and nothing else here removes them.
     */
    private val pendingTasks = HashMap<Long, Task>()

    private fun startDownload(filename: String, doubleImage: DoubleImage, resolution: Resolution, doubleImageKind: DoubleImageKind) {
        val destination = getPublicStorageDir(context, doubleImage.imageId).absolutePath
        // With the Wi-Fi-only preference, the download may use Wi-Fi alone. Otherwise the two
        // network flags are combined with a bitwise or, so either network is allowed.
        val allowWifi = if (preference.isOnlyWifi)
            DownloadManager.Request.NETWORK_WIFI
        else
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        val file = File(destination, filename)
        val task = TaskDAO.makeDoubleImageTask(doubleImage.imageId, doubleImage.type)
        val uri = Uri.fromFile(file)
        // The kind picks which variation's address is downloaded; the same kind is stored on the
        // task as its ordinal.
        val url: String = when (doubleImageKind) {
            DoubleImageKind.HOME -> doubleImage.homeVariation.url
            DoubleImageKind.LOCK -> doubleImage.lockVariation.url
        }

        val request = DownloadManager.Request(Uri.parse(url))
            .setAllowedNetworkTypes(allowWifi)
            .setTitle(filename)
            .setVisibleInDownloadsUi(true)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(uri)

        // enqueue returns the id the system uses for this download. It is set here before it is
        // used as the pendingTasks key below.
        task.downloadId = downloadManager.enqueue(request)
        // The id is narrowed to Int; hasPendingTaskByImageId compares against this stored value.
        task.imageId = doubleImage.imageId.toInt()
        task.taskUrl = url
        task.doubleImageKind = doubleImageKind.ordinal
        task.downloadType = DownloadType.DOUBLE_IMAGE.ordinal
        // Both variants are stored as portrait, whatever the image's own type.
        task.type = ImageType.PORTRAIT.ordinal
        task.width = resolution.width
        task.height = resolution.height

        pendingTasks[task.downloadId!!] = task
    }

    /**
     * Both variants share one resolution and get index 1 (home) and index 2 (lock), so their names
     * differ only by that index and the extension.
     */
    private fun downloadDoubleImage(doubleImage: DoubleImage, resolution: Resolution, age: Int?) {
        val filename1 = getFilename(
            imageId = doubleImage.imageId,
            url = doubleImage.homeVariation.url,
            width = resolution.width,
            height = resolution.height,
            index = 1
        )

        val filename2 = getFilename(
            imageId = doubleImage.imageId,
            url = doubleImage.lockVariation.url,
            width = resolution.width,
            height = resolution.height,
            index = 2
        )

        startDownload(filename1, doubleImage, resolution, DoubleImageKind.HOME)
        startDownload(filename2, doubleImage, resolution, DoubleImageKind.LOCK)

        // Popularity is recorded after both requests are queued. The optional age and the user's
        // personalization aliases are passed through unchanged.
        repository.addDoubleImageToPopularity(doubleImage.imageId, age, preference.getPersonalizationsAliases())
    }

    /**
     * Claims the task for a download id once: the first call returns it and removes it. A later
     * call with the same id, or a call with an unknown id, returns null.
     */
    fun getTask(downloadId: Long): Task? =
        if (pendingTasks.containsKey(downloadId)) {
            val task = pendingTasks[downloadId]
            pendingTasks.remove(downloadId)
            task
        } else null

    /**
     * Launches on the main dispatcher in GlobalScope, so the work is not tied to any screen's
     * lifecycle. The returned Job lets a caller wait for it or cancel it.
     */
    fun addTask(image: DoubleImage, resolution: Resolution, age: Int?): Job = GlobalScope.launch(Dispatchers.Main) {
        downloadDoubleImage(image, resolution, age)
    }

    /**
     * Linear scan over the unclaimed tasks that returns true as soon as one has a matching image
     * id.
     */
    fun hasPendingTaskByImageId(imageId: Int): Boolean {
        for (task in pendingTasks.values) {
            if (task.imageId == imageId)
                return true
        }
        return false
    }

    companion object {

        /**
         * Zero-length entries in the image's folder are deleted first, so empty files do not
         * count. For example, a folder holding an empty home file and a full lock file loses the
         * empty one and returns false. If listFiles returns null, as for an unreadable folder, the
         * !! throws.
         */
        fun checkFiles(context: Context, id: Long): Boolean {
            val dir = getPublicStorageDir(context, id)
            val files = dir.listFiles(FileFilter { it.length() == 0L })

            for (file in files!!)
                file.delete()

            val list = ArrayList<String>()

            for (file in dir.listFiles()!!) {
                list.add(file.name)
            }

            // This is true only when at least two non-empty files are left in the image's
            // directory.
            return list.size >= 2
        }


        /**
         * Builds "<id>_double_<index>_<w>x<h>.<ext>". Both branches write the screen size, since
         * the first runs only when width and height equal it. For id 42, index 1, a 1080x2400
         * screen and a ".jpg" url, the name is "42_double_1_1080x2400.jpg".
         */
        fun getFilename(
            imageId: Long,
            url: String,
            width: Int,
            height: Int,
            index: Int
        ): String {
            val screenSize = DynamicParams.screenSize
            return if (width == screenSize.width && height == screenSize.height)
                imageId.toString() + "_" + "double" + "_" + index + "_" + width + "x" + height + "." +
                        MimeTypeMap.getFileExtensionFromUrl(url)
            else
                imageId.toString() + "_" + "double" + "_" + index + "_" + screenSize.width + "x" + screenSize.height + "." +
                        MimeTypeMap.getFileExtensionFromUrl(url)
        }

        /**
         * Returns the folder named after the image id under the shared public storage directory,
         * creating it if it is absent. Both the download destination and checkFiles use this
         * folder.
         */
        fun getPublicStorageDir(context: Context, id: Long): File {
            // Directory for this image inside the public storage directory.
            val file = File(TaskManager.getPublicStorageDir(context).absolutePath, id.toString() + File.separator)

            // Make sure the path directory exists.
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }
    }
}
