/*
 * Downloads the layer and mask images of a parallax wallpaper through the system DownloadManager
 * and tracks them as one ParallaxTask. download creates the task and enqueues one request per
 * layer and one per mask, recording each returned download id. getTask maps a download id back to
 * that task, and cancelTask removes its downloads and drops it. Files are named by MD5 hashes of
 * image id and layer index, so checkFiles can tell from the pictures directory whether a wallpaper
 * is already on disk, which getDownloadType uses.
 */
package com.galvotro.wallpaper.feature.parallax

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.lib.task.TaskManager
import com.lorvivia.core.utils.NetworkConnectivityLiveData
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.Layer
import com.lorvivia.domian.ParallaxImage
import com.lorvivia.domian.ParallaxTask
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import javax.inject.Inject

@PerActivity
class ParallaxWallpapersTaskManager @Inject constructor(val context: Context, private val preference: Preference) {


    private val downloadManager: DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Only one task is held; download replaces it without removing downloads queued for the
     * previous one.
     */
    private var currentTask: ParallaxTask? = null

    /**
     * Returns the current task only when the id belongs to one of its layer or mask downloads,
     * otherwise null.
     */
    fun getTask(taskId: Long): ParallaxTask? {
        return if (currentTask?.hasLayerTask(taskId) == true) currentTask else null
    }

    /**
     * Saves under the app's external pictures directory at fileFolder joined directly to fileName,
     * with no notification or downloads-list entry; returns the id used to track or remove the
     * request.
     */
    fun enqueueDownload(url: String, fileFolder: String, fileName: String): Long {
        var request = DownloadManager.Request(Uri.parse(url))
                .setAllowedNetworkTypes(allowedNetworkTypes())
                .setTitle(fileName)
                .setVisibleInDownloadsUi(false)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationInExternalFilesDir(
                        context, Environment.DIRECTORY_PICTURES, "$fileFolder$fileName"
                );

        return downloadManager.enqueue(request);
    }

    fun allowedNetworkTypes(): Int {
        // With the Wi-Fi-only preference off, both flags are OR-ed so either network may be used.
        return if (preference.isOnlyWifi) DownloadManager.Request.NETWORK_WIFI else DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
    }

    fun cancelTask() {
        currentTask?.run {
            val listIds = toLayersIds()
            // DownloadManager.remove cancels unfinished downloads and deletes their files; the
            // task is cleared even when there were no ids.
            if (listIds.isNotEmpty()) downloadManager.remove(*listIds.toLongArray())
            clearTask()
        }
    }

    fun clearTask() {
        currentTask = null
    }

    fun download(image: ParallaxImage) {
        // Gives /MyWallpapers/, the subfolder of the pictures directory that holds every file.
        val folder = "${File.separator}MyWallpapers${File.separator}"
        currentTask = TaskDAO.makeParallaxImageTask(image.imageId)

        image.layers.forEach {
            // Layer downloads are recorded as non-mask, with their URL and the image's full
            // resolution.
            currentTask?.addLayerTask(enqueueDownload(it.url, folder, layerFilename(image.imageId, it)), false, it.url, image.resolution.width, image.resolution.height)
            it.mask?.run {
                // Inside run, url is the mask's URL while it is still the layer, so the mask's
                // name uses the layer index; masks are recorded as 512 by 512.
                currentTask?.addLayerTask(enqueueDownload(url, folder, maskFilename(image.imageId, it)), true, url, 512, 512)
            }
        }
    }

    /**
     * Files on disk are checked before the network, so a stored wallpaper gives DOWNLOAD_OLD even
     * offline.
     */
    fun getDownloadType(image: ParallaxImage): Int {
        return if (checkFiles(context, image)) {
            DOWNLOAD_OLD
        } else if (!NetworkConnectivityLiveData.networkAvailable(context)) {
            DOWNLOAD_UNABLE
        } else {
            DOWNLOAD_NEW
        }
    }

    companion object {
        const val DOWNLOAD_NEW = 0
        const val DOWNLOAD_OLD = 1
        const val DOWNLOAD_UNABLE = 2

        /**
         * Returns true only if every layer file and each declared mask file is present; an empty
         * directory or empty layer list gives false.
         */
        fun checkFiles(context: Context, item: ParallaxImage): Boolean {
            val path = TaskManager.getPrivateStorageDir(context, Environment.DIRECTORY_PICTURES)

            val emptyFiles = path.listFiles { file -> isEmptyFile(file) }
            //  delete files with 0 bytes
            emptyFiles.toList().forEach { file -> file.delete() }

            // Listed after the deletion above, so zero-byte files never count as present.
            val allFiles = path.listFiles().toList().map { it.name }.toList()
            if (allFiles.isEmpty()) return false

            if (item.layers.isEmpty()) return false
            item.layers.forEach {
                if (!allFiles.contains(layerFilename(item.imageId, it))) return false
                if (it.mask != null && !allFiles.contains(maskFilename(item.imageId, it)))
                    return false
            }
            return true
        }

        private fun isEmptyFile(file: File): Boolean {
            return file.length() == 0L
        }

        fun md5(input: String): String {
            val digest = MessageDigest.getInstance("MD5")
            val bytes = input.toByteArray()
            // BigInteger with signum 1 keeps the value positive, and %032X pads with zeros, so a
            // digest with a leading zero byte still gives 32 uppercase hex digits.
            return "%032X".format(BigInteger(1, digest.digest(bytes)))
        }

        fun layerFilename(imageId: Long, layer: Layer): String {
            // For image 42 and layer 0 this hashes "42_parallax_layer_0"; the mask name appends
            // "_mask", so the two inputs always differ.
            return md5("${imageId}_parallax_layer_${layer.index}")
        }

        fun maskFilename(imageId: Long, layer: Layer): String {
            return md5("${imageId}_parallax_layer_${layer.index}_mask")
        }
    }
}
