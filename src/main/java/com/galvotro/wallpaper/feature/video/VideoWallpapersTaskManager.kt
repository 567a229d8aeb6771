package com.galvotro.wallpaper.feature.video

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap

import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.lib.task.TaskManager
import com.lorvivia.core.utils.NetworkConnectivityLiveData
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.DownloadType
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.Task
import com.lorvivia.domian.VideoWallpaper

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch


/**
 * Keeps track of download tasks for actions (download for save, download for preload, download
 * for set) taken on a video wallpaper.
 */
@PerActivity
class VideoWallpapersTaskManager @Inject constructor(
    private val context: Context,
    private val preference: Preference,
    private val repository: Repository
) {
    /**
     * Download status types returned by getDownloadType
     */
    companion object {
        const val DOWNLOAD_NEW = 0
        const val DOWNLOAD_OLD = 1
        const val DOWNLOAD_UNABLE = 2

        /**
         * Actions 1 and 2 and checkFiles all build paths from this prefix, so a file saved by one
         * action is found by the others.
         */
        private val wallpaperFolder = File.separator + "MyWallpapers" + File.separator

        /**
         * The name comes only from id, resolution and URL extension, e.g. id 42, URL ending in
         * a.mp4, 1080x1920 gives "42_video_1080x1920.mp4". The same wallpaper and variation always
         * map to the same file.
         */
        fun getFilename(imageId: Long, url: String, width: Int, height: Int) =
            "${imageId}_video_${width}x$height.${MimeTypeMap.getFileExtensionFromUrl(url)}"
    }

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val pendingTasks = HashMap<Long, Task>()

    // ================
    //   Public interface
    // ================

    /**
     * Post task to system download manager.
     * Actions: 0 - download for save, 1 - download for set, 2 - download for preload.
     */
    fun startDownload(wallpaper: VideoWallpaper, taskAction: Int) {
        // With the Wi-Fi-only preference the download waits for Wi-Fi. Otherwise mobile data is
        // allowed as well.
        val allowedRoamingNetworks = if (preference.isOnlyWifi) DownloadManager.Request.NETWORK_WIFI
        else DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE

        // Only set (1) and preload (2) can reuse a local copy, because checkFiles looks in the
        // app's external Movies folder where those two actions save. Save (0) always downloads
        // again into public storage.
        if (taskAction == 1 || taskAction == 2) {
            val file = checkFiles(wallpaper)
            if (file != null) {
                // File is already on the device, report it without downloading again
                context.sendBroadcast(
                    Intent("com.galvotro.wallpaper.VIDEO_STATUS").putExtra(
                        "status",
                        1
                    )
                        .putExtra("task_action", taskAction)
                        .putExtra("imageId", wallpaper.id)
                        .putExtra("image_filepath", file.absolutePath)
                )
                return
            }
        }

        // This must pick the same portrait variation as checkFiles, or the file name written here
        // would not match the one looked up there.
        val variation = wallpaper.videoVariations.getValue(ImageType.PORTRAIT)
        val filename = getFilename(wallpaper.id, variation.url, variation.resolution.width, variation.resolution.height)

        val task = TaskDAO.makeVideoWallpaperTask(wallpaper.id)

        val request = DownloadManager.Request(Uri.parse(variation.url))
            .setAllowedNetworkTypes(allowedRoamingNetworks)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)

        // Any action other than 0, 1 or 2 is still enqueued, with no title or destination set.
        when (taskAction) {
            0 ->
                request
                    .setTitle(filename)
                    .setVisibleInDownloadsUi(true)
                    .setDestinationUri(
                        Uri.fromFile(
                            File(
                                TaskManager.getPublicStorageDir(context, DownloadType.VIDEO),
                                File.separator + filename
                            )
                        )
                    )

            1 ->
                request
                    .setTitle(context.resources.getString(R.string.message_set_preparing_to_install))
                    .setVisibleInDownloadsUi(false)
                    .setDestinationInExternalFilesDir(
                        context,
                        Environment.DIRECTORY_MOVIES,
                        wallpaperFolder + filename
                    )

            2 ->
                request
                    .setTitle(context.resources.getString(R.string.message_loading_wallpaper))
                    .setVisibleInDownloadsUi(false)
                    .setDestinationInExternalFilesDir(
                        context,
                        Environment.DIRECTORY_MOVIES,
                        wallpaperFolder + filename
                    )
        }

        task.action = taskAction
        task.downloadId = downloadManager.enqueue(request)
        task.taskUrl = variation.url
        task.width = variation.resolution.width
        task.height = variation.resolution.height
        // Tasks are keyed by the DownloadManager id so a completion can be matched back to its
        // task through getAndRemoveTask. The id is assigned by enqueue just above, so it is
        // non-null here.
        pendingTasks[task.downloadId!!] = task
    }

    /**
     * Start single task, and post this download to statistic unless it is a preload.
     */
    fun startDownloadAndReport(wallpaper: VideoWallpaper, age: Int?, taskAction: Int) {
        startDownload(wallpaper, taskAction)

        // Preloads are not counted toward popularity. Save and set are.
        if (taskAction != 2) {
            repository.addVideoWallpaperToPopularity(
                wallpaper.id,
                age,
                preference.getPersonalizationsAliases()
            )
        }
    }

    /**
     * Cancels task. This need for when we set or download wallpaper we want to always have only
     * one task for particular wallpaper and action.
     */
    fun cancelTask(imageId: Int, action: Int) {
        // Only the first matching task is removed. It is dropped from both the system queue and
        // pendingTasks.
        getTaskByImageIdAndAction(imageId, action)?.let {
            it.downloadId?.let { downloadId ->
                downloadManager.remove(downloadId)
                getAndRemoveTask(downloadId)
            }
        }
    }

    /**
     * Method for check if wallpaper already exist into local storage. Return file or null
     * if file does not exist or is empty.
     */
    fun checkFiles(wallpaper: VideoWallpaper): File? {
        val variation = wallpaper.videoVariations.getValue(ImageType.PORTRAIT)
        val filename = getFilename(wallpaper.id, variation.url, variation.resolution.width, variation.resolution.height)
        context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).let { downloadFolder ->
            val uniqueLocalFile = File(downloadFolder, wallpaperFolder + filename)

            // A zero-length file is treated as absent, so it does not count as a finished
            // download.
            if (uniqueLocalFile.exists() && uniqueLocalFile.length() > 0) {
                return uniqueLocalFile
            }
        }
        return null
    }

    /**
     * Returns task and remove it from memory.
     */
    fun getAndRemoveTask(downloadId: Long): Task? {
        var task: Task? = null
        // Unknown ids return null and leave the map unchanged.
        if (pendingTasks.containsKey(downloadId)) {
            task = pendingTasks[downloadId]
            pendingTasks.remove(downloadId)
        }

        return task
    }

    /**
     * Returns with which status wallpaper exist.
     */
    fun getDownloadType(wallpaper: VideoWallpaper): Int {
        // A local copy takes priority, so DOWNLOAD_OLD is returned even when there is no network.
        return when {
            checkFiles(wallpaper) != null -> DOWNLOAD_OLD
            NetworkConnectivityLiveData.networkAvailable(context) -> DOWNLOAD_NEW
            else -> DOWNLOAD_UNABLE
        }
    }

    /**
     * Returns tasks by imageId.
     */
    fun getTasksByImageId(imageId: Int): List<Task> {
        val arrayOfTask = ArrayList<Task>()
        pendingTasks.values.forEach {
            if (it.imageId == imageId) arrayOfTask.add(it)
        }

        return arrayOfTask
    }

    /**
     * Method for add task and run them.
     */
    fun addTask(wallpaper: VideoWallpaper, age: Int?, action: Int): Job {
        // The download and the popularity report run on the main dispatcher. The returned Job is
        // not tied to any lifecycle, so it can outlive the caller.
        return GlobalScope.launch(Dispatchers.Main) {
            startDownloadAndReport(wallpaper, age, action)
        }
    }

    /**
     * Returns task with same action by imageId. Returns null if task does not exist.
     */
    fun getTaskByImageIdAndAction(imageId: Int, action: Int): Task? {
        // The map is unordered, so if duplicates exist, which matching task is returned is
        // unspecified.
        for (task in pendingTasks.values) {
            if (task.imageId == imageId && task.action == action) {
                return task
            }
        }

        return null
    }

    /**
     * Returns flag. If task with same imageId and action already exist returns true.
     *
     * @imageId Wallpaper id
     * @action Current action (download, set, preload)
     */
    fun hasTaskByImageIdAndAction(imageId: Int, action: Int): Boolean {
        return getTaskByImageIdAndAction(imageId, action) != null
    }
}
