/*
 * Finishes downloads handed over by the system DownloadManager. When a download-complete broadcast
 * arrives, it finds the pending job that owns the download id and reads that download's status and
 * local file from a DownloadManager cursor. It may resize or filter the image with Glide, then
 * updates the stored task, publishes the file to the media store, shows notifications and sends a
 * result broadcast for the UI. Owners are looked up in a fixed order: the task table, then the
 * parallax, video, changer, double and dynamic managers, and the first match wins. Multi-file jobs
 * (parallax, changer, dynamic) are finished one file at a time and announce success only when the
 * whole job reports completion, while a failed file cancels the job. The downloadManager field is
 * reset at the start of each onReceive, and every handler queries through it.
 */
package com.galvotro.wallpaper.lib.task

import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galvotro.wallpaper.app.WallApp
import com.galvotro.wallpaper.feature.changer.ChangerTaskManager
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersTaskManager
import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager
import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.HelperUtils
import com.galvotro.wallpaper.lib.NotifyManager
import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpapersTaskManager
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.model.Filter
import com.galvotro.wallpaper.tests.Idler
import com.galvotro.wallpaper.ui.BaseActivityCore
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.ChangerCategoryTask
import com.lorvivia.domian.ChangerImageTask
import com.lorvivia.domian.DownloadType
import com.lorvivia.domian.DynamicImageTask
import com.lorvivia.domian.DynamicWallpaperTask
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.ParallaxLayerTask
import com.lorvivia.domian.ParallaxTask
import com.lorvivia.domian.Task
import com.lorvivia.gpuimage.GLImage
import dagger.android.DaggerBroadcastReceiver
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Dagger fills the injected fields inside super.onReceive, so none of the managers or the
 * repository may be touched before that call in onReceive.
 */
class DownloadReceiver : DaggerBroadcastReceiver() {

    /**
     * Action strings, extra keys and status values for the result broadcasts this receiver sends;
     * any listener has to read the same keys to understand a result.
     */
    companion object {
        /**
         * These three values travel as int extras under EXTRA_STATUS or EXTRA_DOUBLE_STATUS;
         * STATUS_CANCELED is sent when the download manager no longer has a row for the finished
         * id.
         */
        const val STATUS_ERROR = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_CANCELED = 2
        const val EXTRA_DOUBLE_STATUS = "double_status"
        const val EXTRA_TASK_ACTION = "task_action"
        const val EXTRA_IMAGE_FILEPATH = "image_filepath"
        const val ACTION_SUCCESS_OR_ERROR = "com.galvotro.wallpaper.SUCCESS_OR_ERROR"
        const val ACTION_VIDEO_STATUS = "com.galvotro.wallpaper.VIDEO_STATUS"
        const val ACTION_CHANGER_STATUS = "com.galvotro.wallpaper.CHANGER_STATUS"
        const val EXTRA_CATEGORY_ID = "category_id"
        const val ACTION_PARALLAX_ERROR = "com.galvotro.wallpaper.PARALLAX_ERROR"
        const val ACTION_PARALLAX_SUCCESS = "com.galvotro.wallpaper.PARALLAX_SUCCESS"
        const val EXTRA_REASON = "reason"
        const val EXTRA_IMAGE_ID = "imageId"
        const val EXTRA_STATUS = "status"
        const val ACTION_DYNAMIC_WALLPAPER_STATUS = "com.galvotro.wallpaper.DYNAMIC_WALLPAPER_STATUS"
        const val EXTRA_WALLPAPER_ID = "wallpaper_id"
        /**
         * PNG_QUALITY (100) is passed as the quality for every compress call in the resize
         * helpers, JPEG ones included; JPEG_QUALITY (85) is used only for non-png parallax layers.
         * PNG output ignores the quality value.
         */
        const val PNG_QUALITY = 100
        const val JPEG_QUALITY = 85
    }

    /**
     * Injected by the DaggerBroadcastReceiver base class during super.onReceive.
     */
    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var prefs: Preference

    @Inject
    lateinit var changerTaskManager: ChangerTaskManager

    @Inject
    lateinit var doubleWallpapersTaskManager: DoubleWallpapersTaskManager

    @Inject
    lateinit var videoWallpapersTaskManager: VideoWallpapersTaskManager

    @Inject
    lateinit var parallaxWallpapersTaskManager: ParallaxWallpapersTaskManager

    @Inject
    lateinit var dynamicTaskManager: DynamicWallpapersTaskManager

    /**
     * Assigned at the top of every onReceive; every handler below queries it, so calling one
     * before onReceive has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var downloadManager: DownloadManager

    override fun onReceive(context: Context, intent: Intent?) {
        // Performs the Dagger injection; the task managers used below are only valid after this
        // line.
        super.onReceive(context, intent)
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Any action other than the download-complete one is ignored, and so is a null intent.
        if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // -1 is returned when the extra is missing; the check below rejects it and any id of
            // zero or less.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadId > 0) {
                // Plain image and palette tasks are stored in the task table, so that lookup runs
                // first; the manager lookups are tried only when no stored task matches.
                val task = TaskDAO.getTaskByDownloadId(downloadId)
                if (task != null) {
                    handleCompletedDownload(context, downloadId, task)
                } else {
                    // getTask leaves the parallax job in its manager, because one job spans
                    // several downloads and later ids must still find it.
                    val parallaxTask = parallaxWallpapersTaskManager.getTask(downloadId)
                    if (parallaxTask != null) {
                        handleParallaxDownload(context, downloadId, parallaxTask)
                    } else {
                        // The video task is removed from its manager as soon as it is found, so a
                        // second broadcast with the same id would no longer match here and would
                        // fall through to the later lookups.
                        val videoWallpaperTask = videoWallpapersTaskManager.getAndRemoveTask(downloadId)
                        if (videoWallpaperTask != null) {
                            handleCompletedDownload(context, downloadId, videoWallpaperTask)
                        } else {
                            // A changer job also spans several downloads and is looked up without
                            // being removed.
                            val changerCategoryTask = changerTaskManager.getTask(downloadId)
                            if (changerCategoryTask != null) {
                                handleChangerDownload(context, downloadId, changerCategoryTask)
                            } else {
                                // A double-wallpaper task gets today's date in yyyy-MM-dd form and
                                // is saved synchronously first, so the TaskDAO.update calls inside
                                // handleCompletedDownload act on a stored row.
                                var doubleWallpaperTask = doubleWallpapersTaskManager.getTask(downloadId)
                                if (doubleWallpaperTask != null) {
                                    doubleWallpaperTask.date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
                                    TaskDAO.addSync(doubleWallpaperTask)
                                    handleCompletedDownload(context, downloadId, doubleWallpaperTask)
                                } else {
                                    // Checked last; an id that matches none of the owners is
                                    // dropped without any notification or broadcast.
                                    val dynamicWallpaperTask = dynamicTaskManager.getTask(downloadId)
                                    if (dynamicWallpaperTask != null) {
                                        handleDynamicDownload(context, downloadId, dynamicWallpaperTask)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //Handle a finished download of an image, palette, double image or video task
    private fun handleCompletedDownload(context: Context, downloadId: Long, task: Task?) {
        // The branch is picked by downloadType, compared with enum ordinals, so reordering
        // DownloadType would change which branch runs. A null task only reaches the short publish
        // path at the end.
        if (task != null) {
            if (task.downloadType == DownloadType.IMAGE.ordinal || task.downloadType == DownloadType.PALETTE.ordinal) {
                // Declared outside the try so that the catch block can reach it.
                var cursor: Cursor? = null
                try {
                    // Filtering by one id yields at most one row.
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    cursor = downloadManager.query(query)
                    if (cursor != null) {
                        // No row means the download manager no longer knows this id, for example
                        // because the download was removed, and the task is marked failed without
                        // an error notification.
                        if (cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            val status = cursor.getInt(columnIndex)
                            val columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                            val reason = cursor.getInt(columnReason)
                            val totalBytesColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                            // The reported total size becomes bytesTotal when prepareTaskFile
                            // leaves the file unchanged; a rewritten file records its own length
                            // instead.
                            val totalBytes = cursor.getInt(totalBytesColumn).toLong()

                            when (status) {
                                DownloadManager.STATUS_SUCCESSFUL -> {
                                    // Set before prepareTaskFile, because that method calls
                                    // TaskDAO.update and so stores this status together with the
                                    // byte count.
                                    task.status = 3
                                    task.bytesTotal = totalBytes

                                    val colUri = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                                    val encodedPath = Uri.parse(cursor.getString(colUri)).encodedPath
                                            ?: ""
                                    val file = File(encodedPath)

                                    //resize or apply the filter before notifying
                                    prepareTaskFile(context, task, totalBytes, file) {
                                        // When action is 1 the image is passed to the running UI
                                        // through sendNewSetBroadcast, or its private copy is
                                        // deleted if WallApp.isRun is false; any other action
                                        // publishes the file and shows a completion notification.
                                        if (task.action == 1) {
                                            if (WallApp.isRun) {
                                                BaseActivityCore.sendNewSetBroadcast(context, task)
                                            } else {
                                                TaskManager.deletePrivateFileIfExist(context, task)
                                            }
                                        } else {
                                            publishImage(context, file.name)
                                            NotifyManager.showCompleteNotification(context, file.name, downloadId)
                                        }
                                        // Runs only when prepareTaskFile reaches its listener; if
                                        // decoding or writing fails, prepareTaskFile marks the
                                        // task failed and this block never runs.
                                        TaskDAO.update(task)
                                        sendSuccessBroadcast(context, task.imageId.toLong())
                                        // The SETDOWNLOADING idler is reset on each way out of
                                        // this branch: here on success, inside markTaskFailed on
                                        // failure, and in the catch block.
                                        Idler.reset("SETDOWNLOADING")
                                    }
                                }
                                // Pending, running and paused statuses match neither case and
                                // leave the task untouched.
                                DownloadManager.STATUS_FAILED -> {
                                    // failTask stores status 2 and shows the download manager's
                                    // reason; markTaskFailed then stores status 2 again, resets
                                    // the idler and broadcasts the cancellation.
                                    failTask(context, task, reason)
                                    markTaskFailed(context, task)
                                }
                            }
                        } else {
                            markTaskFailed(context, task)
                        }
                        cursor.close()
                    } else {
                        // A null cursor is reported with error code 1000 instead of a download
                        // manager reason.
                        failTask(context, task, 1000)
                        markTaskFailed(context, task)
                    }
                } catch (e: Throwable) {
                    // Any throwable is caught here, including an index error from
                    // prepareTaskFile's enum lookups; the task status is left as it was.
                    Idler.reset("SETDOWNLOADING")
                    cursor!!.close()
                }
            } else if (task.downloadType == DownloadType.DOUBLE_IMAGE.ordinal) {
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor: Cursor? = downloadManager.query(query)
                // When there is no row or no cursor, nothing is updated and nothing is broadcast.
                if (cursor?.moveToFirst() == true) {
                    val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val status = cursor.getInt(columnIndex)
                    val columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                    val reason = cursor.getInt(columnReason)
                    val column = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)
                    val filename = cursor.getString(column)
                    val colUri = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                    val filepath = cursor.getString(colUri)
                    // The title must have at least three underscore-separated parts: for "42_a_7"
                    // the id is 42 and raw is 7. Fewer parts or non-numeric values throw, and this
                    // branch has no catch.
                    val results = filename.split("_")
                    val id = results[0].toLong()
                    val raw = results[2].toInt()
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {

                            val uri = Uri.parse(filepath)
                            val encodedPath = uri.encodedPath ?: ""
                            //resize image before save and notify
                            resizeImageFile(context, encodedPath, task) {
                                val file = File(encodedPath)
                                task.status = 3
                                // Measured after the possible rewrite, so it reflects the resized
                                // file rather than the downloaded size.
                                task.bytesTotal = file.length()

                                TaskDAO.update(task)
                                // Published into a folder named after the id parsed from the
                                // title, matching publishDoubleImage's path.
                                publishDoubleImage(context, id, file.name)
                                NotifyManager.showCompleteNotificationDouble(context, file.name, id, raw)
                                sendSuccessBroadcast(context, id)
                            }
                        }
                        else -> {
                            // In this branch every status other than success, running and paused
                            // included, is handled as a failure.
                            NotifyManager.downloadManagerErrorNotification(context, downloadId, reason)
                            markTaskFailed(context, task)
                            failTask(context, task, reason)
                        }
                    }
                }
            } else if (task.downloadType == DownloadType.VIDEO.ordinal) {
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor: Cursor? = downloadManager.query(query)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        val status = cursor.getInt(columnIndex)
                        val columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                        val reason = cursor.getInt(columnReason)
                        val columnUri = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                        val filepath = cursor.getString(columnUri)
                        when (status) {
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                val encodedPath = Uri.parse(filepath).encodedPath ?: ""
                                val file = File(encodedPath)
                                task.status = 3
                                task.bytesTotal = file.length()

                                TaskDAO.update(task)
                                // Only action 0 publishes the video and notifies; for other
                                // actions the UI gets the file path through the broadcast below.
                                if (task.action == 0) {
                                    publishVideo(context, file.name)
                                    NotifyManager.showCompleteNotificationVideo(context, file.name, downloadId)
                                }

                                // The broadcast carries the task action and local path, so the
                                // listener can use the downloaded file directly.
                                context.sendBroadcast(Intent(ACTION_VIDEO_STATUS).putExtra(EXTRA_STATUS, STATUS_SUCCESS).putExtra(EXTRA_TASK_ACTION, task.action).putExtra(EXTRA_IMAGE_ID, task.imageId.toLong()).putExtra(EXTRA_IMAGE_FILEPATH, encodedPath))
                            }
                            else -> {
                                // Any status other than success is stored as a failure, and the
                                // error broadcast includes the download manager's reason.
                                task.status = 2
                                TaskDAO.update(task)
                                failTask(context, task, reason)
                                NotifyManager.downloadManagerErrorNotification(context, downloadId, reason)
                                context.sendBroadcast(Intent(ACTION_VIDEO_STATUS).putExtra(EXTRA_STATUS, STATUS_ERROR).putExtra(EXTRA_TASK_ACTION, task.action).putExtra(EXTRA_IMAGE_ID, task.imageId.toLong()).putExtra(EXTRA_REASON, reason))
                            }
                        }
                    } else {
                        // markTaskFailed then stores status 2 and also sends the generic
                        // ACTION_SUCCESS_OR_ERROR cancellation, in addition to the video-specific
                        // cancellation below.
                        task.status = 1
                        TaskDAO.update(task)
                        markTaskFailed(context, task)
                        context.sendBroadcast(Intent(ACTION_VIDEO_STATUS).putExtra(EXTRA_STATUS, STATUS_CANCELED).putExtra(EXTRA_TASK_ACTION, task.action).putExtra(EXTRA_IMAGE_ID, task.imageId.toLong()))
                    }
                }
            }
        } else {
            // With no task there is no state to update: only a successful download is published,
            // and the generic success status is broadcast under EXTRA_DOUBLE_STATUS.
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor: Cursor? = downloadManager.query(query)
            if (cursor?.moveToFirst() == true) {
                val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val status = cursor.getInt(columnIndex)
                val columnUri = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                val filepath = cursor.getString(columnUri)
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        val file = File(filepath)
                        publishImage(context, file.name)
                        context.sendBroadcast(Intent(ACTION_SUCCESS_OR_ERROR).putExtra(EXTRA_DOUBLE_STATUS, STATUS_SUCCESS))
                    }
                }
            }
        }
    }

    /**
     * Handles one image of a dynamic-wallpaper job; the job is reported as a whole only after its
     * last image completes or any image fails.
     */
    private fun handleDynamicDownload(context: Context, downloadId: Long, dynamicWallpaperTask: DynamicWallpaperTask) {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor: Cursor? = downloadManager.query(query)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                val filepath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // When the id matches no image in the job, the successful download is
                        // ignored.
                        val headTask = dynamicWallpaperTask.findImageTask(downloadId)
                        if (headTask != null) {
                            val uri = Uri.parse(filepath)
                            val encodedPath = uri.encodedPath ?: ""
                            //resize image before marking it complete
                            resizeDynamicImage(context, encodedPath, headTask) {
                                // The image is marked complete only after the resize callback, and
                                // the job is cleared from its manager before the success broadcast
                                // is sent.
                                dynamicWallpaperTask.completeImageTask(downloadId)
                                if (dynamicWallpaperTask.isCompleted()) {
                                    dynamicTaskManager.clearTask()
                                    context.sendBroadcast(Intent(ACTION_DYNAMIC_WALLPAPER_STATUS).putExtra(EXTRA_STATUS, STATUS_SUCCESS).putExtra(EXTRA_WALLPAPER_ID, dynamicWallpaperTask.wallpaperId))
                                }
                            }
                        }
                    }
                    else -> {
                        // One failed image fails the whole job: the job is cancelled in its
                        // manager, an error is shown with the reason, and STATUS_ERROR is
                        // broadcast.
                        dynamicWallpaperTask.failImageTask(downloadId)
                        dynamicTaskManager.cancelTask()
                        NotifyManager.downloadManagerErrorNotification(context, downloadId, reason)
                        context.sendBroadcast(Intent(ACTION_DYNAMIC_WALLPAPER_STATUS).putExtra(EXTRA_STATUS, STATUS_ERROR).putExtra(EXTRA_WALLPAPER_ID, dynamicWallpaperTask.wallpaperId))
                    }
                }
            } else {
                // A missing row cancels the job and broadcasts STATUS_CANCELED, without an error
                // notification.
                dynamicWallpaperTask.failImageTask(downloadId)
                dynamicTaskManager.cancelTask()
                context.sendBroadcast(Intent(ACTION_DYNAMIC_WALLPAPER_STATUS).putExtra(EXTRA_STATUS, STATUS_CANCELED).putExtra(EXTRA_WALLPAPER_ID, dynamicWallpaperTask.wallpaperId))
            }
        }
    }

    /**
     * Whether the resize is skipped, fails to decode, is written or fails to write, the listener
     * is still called, so a bad image still counts toward completing the job.
     */
    private fun resizeDynamicImage(context: Context, filepathUri: String, task: DynamicImageTask, listener: () -> Unit) {
        val id = DynamicParams.screenSize
        val file = File(filepathUri)

        // Resizes only an existing file whose stored size differs from the screen size; a
        // 1080x1920 image on a 1080x1920 screen is left alone.
        if (file.isFile && (task.width != id.width || task.height != id.height)) {
            // Glide decodes the file with the screen width and height as the target size and
            // returns the bitmap through the CustomTarget callbacks.
            Glide.with(context).applyDefaultRequestOptions(RequestOptions().override(id.width, id.height)).asBitmap().load(file).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    listener.invoke()
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        // The downloaded file is overwritten in place with JPEG data whatever its
                        // extension, so the path stays the same for later steps.
                        FileOutputStream(file).use {
                            resource.compress(Bitmap.CompressFormat.JPEG, PNG_QUALITY, it)
                            listener.invoke()
                        }
                    } catch (e: Exception) {
                        listener.invoke()
                    }
                }
            })
        } else {
            listener.invoke()
        }
    }

    /**
     * Unlike the changer and dynamic handlers, a missing row or null cursor leaves the parallax
     * job as it is, with no broadcast.
     */
    private fun handleParallaxDownload(context: Context, downloadId: Long, task: ParallaxTask) {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor: Cursor? = downloadManager.query(query)
        if (cursor?.moveToFirst() == true) {
            val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val status = cursor.getInt(columnIndex)
            val columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
            val reason = cursor.getInt(columnReason)
            val colUri = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
            val filepath = cursor.getString(colUri)
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    // An id that matches no layer of the job makes a successful download do
                    // nothing.
                    val layerTask = task.findLayerTask(downloadId)
                    if (layerTask != null) {
                        val uri = Uri.parse(filepath)
                        val encodedPath = uri.encodedPath ?: ""
                        //resize image before marking the layer solved
                        resizeParallaxLayer(context, encodedPath, layerTask) {
                            // The layer counts as solved only after resizing; the job is cleared
                            // from its manager before the success broadcast carries the image id.
                            task.solveLayerTask(downloadId)
                            if (task.isCompleted()) {
                                parallaxWallpapersTaskManager.clearTask()
                                context.sendBroadcast(Intent(ACTION_PARALLAX_SUCCESS).putExtra(EXTRA_IMAGE_ID, task.imageId))
                            }
                        }
                    }
                }
                else -> {
                    // One failed layer cancels the whole parallax job and broadcasts the download
                    // manager's reason.
                    task.failLayerTask(downloadId)
                    parallaxWallpapersTaskManager.cancelTask()
                    NotifyManager.downloadManagerErrorNotification(context, downloadId, reason)
                    context.sendBroadcast(Intent(ACTION_PARALLAX_ERROR).putExtra(EXTRA_IMAGE_ID, task.imageId).putExtra(EXTRA_REASON, reason))
                }
            }
        }
    }

    /**
     * Only non-mask layers taller than the screen are resized; masks and shorter layers are left
     * unchanged and onComplete runs at once.
     */
    private fun resizeParallaxLayer(context: Context, filepathUri: String, layerTask: ParallaxLayerTask, onComplete: () -> Unit) {
        val appResolution = DynamicParams.screenSize
        val file = File(filepathUri)

        // With a screen height of 1920, a non-mask layer 2400 tall is resized, while a layer 1800
        // tall or any mask is kept; an empty path also skips the resize.
        if (!layerTask.isMask && layerTask.height > appResolution.height && filepathUri.isNotEmpty()) {
            // Both bounds use the screen height, so the target is square, for example 1920 by
            // 1920, rather than the screen's width by height.
            Glide.with(context).applyDefaultRequestOptions(RequestOptions().override(appResolution.height, appResolution.height)).asBitmap().load(file).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onComplete.invoke()
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Compression runs on a new thread, so onComplete, and with it solveLayerTask
                    // and the success broadcast, runs off the main thread in this case.
                    val runnable = Runnable {
                        try {
                            FileOutputStream(file).use {
                                // The format follows the layer URL's extension: "png" keeps PNG at
                                // 100, while anything else, including an empty result for a URL
                                // MimeTypeMap can't parse, becomes JPEG at 85.
                                val (format, quality) = when (MimeTypeMap.getFileExtensionFromUrl(layerTask.url)) {
                                    "png" -> Pair(Bitmap.CompressFormat.PNG, PNG_QUALITY)
                                    else -> Pair(Bitmap.CompressFormat.JPEG, JPEG_QUALITY)
                                }
                                resource.compress(format, quality, it)
                                onComplete.invoke()
                            }
                        } catch (e: Exception) {
                            onComplete.invoke()
                        }
                    }
                    Thread(runnable).start()
                }
            })
        } else {
            onComplete.invoke()
        }
    }

    /**
     * Same flow as handleDynamicDownload, applied to a changer job keyed by its category id.
     */
    private fun handleChangerDownload(context: Context, downloadId: Long, changerCategoryTask: ChangerCategoryTask) {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor: Cursor? = downloadManager.query(query)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val colStatus = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val status = cursor.getInt(colStatus)
                val columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                val reason = cursor.getInt(columnReason)
                val columnUri = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                val filepath = cursor.getString(columnUri)

                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // A successful download whose id matches no image in the job is ignored.
                        val headTask = changerCategoryTask.findImageTask(downloadId)
                        if (headTask != null) {
                            val uri = Uri.parse(filepath)
                            val encodedPath = uri.encodedPath ?: ""
                            //resize image before marking it complete
                            resizeChangerImage(context, encodedPath, headTask) {
                                // Completion is recorded only after resizing; the manager is
                                // cleared before the category-level success broadcast.
                                changerCategoryTask.completeImageTask(downloadId)
                                if (changerCategoryTask.isCompleted()) {
                                    changerTaskManager.clearTask()
                                    context.sendBroadcast(Intent(ACTION_CHANGER_STATUS).putExtra(EXTRA_STATUS, STATUS_SUCCESS).putExtra(EXTRA_CATEGORY_ID, changerCategoryTask.categoryId))
                                }
                            }
                        }
                    }
                    else -> {
                        // One failed image cancels the whole changer job and reports STATUS_ERROR
                        // for the category.
                        changerCategoryTask.failImageTask(downloadId)
                        changerTaskManager.cancelTask()
                        NotifyManager.downloadManagerErrorNotification(context, downloadId, reason)
                        context.sendBroadcast(Intent(ACTION_CHANGER_STATUS).putExtra(EXTRA_STATUS, STATUS_ERROR).putExtra(EXTRA_CATEGORY_ID, changerCategoryTask.categoryId))
                    }
                }
            } else {
                // A missing row cancels the job and reports STATUS_CANCELED without an error
                // notification.
                changerCategoryTask.failImageTask(downloadId)
                changerTaskManager.cancelTask()
                context.sendBroadcast(Intent(ACTION_CHANGER_STATUS).putExtra(EXTRA_STATUS, STATUS_CANCELED).putExtra(EXTRA_CATEGORY_ID, changerCategoryTask.categoryId))
            }
        }
    }

    /**
     * Works like resizeDynamicImage: the listener is still called after a skip, a load failure or
     * a write error, so the job always moves on.
     */
    private fun resizeChangerImage(context: Context, filepathUri: String, task: ChangerImageTask, listener: () -> Unit) {
        val id = DynamicParams.screenSize
        val file = File(filepathUri)

        // Skips the resize when the file is absent or its stored size already equals the screen
        // size.
        if (file.isFile && (task.width != id.width || task.height != id.height)) {
            Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions().override(id.width, id.height))
                    .asBitmap()
                    .load(file)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            listener.invoke()
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            try {
                                // Overwrites the downloaded file in place as JPEG, keeping its
                                // original name and extension.
                                FileOutputStream(file).use {
                                    resource.compress(Bitmap.CompressFormat.JPEG, PNG_QUALITY, it)
                                    listener.invoke()
                                }
                            } catch (e: Exception) {
                                listener()
                            }
                        }
                    })
        } else {
            listener.invoke()
        }
    }

    /**
     * Success goes under EXTRA_STATUS, while markTaskFailed sends its cancellation under
     * EXTRA_DOUBLE_STATUS on the same action, so listeners have to check both keys.
     */
    private fun sendSuccessBroadcast(context: Context, id: Long) {
        context.sendBroadcast(Intent(ACTION_SUCCESS_OR_ERROR).putExtra(EXTRA_IMAGE_ID, id).putExtra(EXTRA_STATUS, STATUS_SUCCESS))
    }

    /**
     * Resets the idler, stores status 2 and broadcasts the image id with STATUS_CANCELED; both
     * branches send the same extras.
     */
    private fun markTaskFailed(context: Context, task: Task) {
        Idler.reset("SETDOWNLOADING")
        task.status = 2
        TaskDAO.update(task)
        if (task.downloadType == DownloadType.DOUBLE_IMAGE.ordinal) {
            context.sendBroadcast(Intent(ACTION_SUCCESS_OR_ERROR).putExtra(EXTRA_IMAGE_ID, task.imageId.toLong()).putExtra(EXTRA_DOUBLE_STATUS, STATUS_CANCELED))
        } else {
            context.sendBroadcast(Intent(ACTION_SUCCESS_OR_ERROR).putExtra(EXTRA_IMAGE_ID, task.imageId.toLong()).putExtra(EXTRA_DOUBLE_STATUS, STATUS_CANCELED))
        }
    }

    /**
     * Only PORTRAIT images get work here: they are resized to the screen and optionally filtered.
     * Anything else just records totalBytes and calls the listener. On a decode or write error the
     * listener is not called.
     */
    private fun prepareTaskFile(context: Context, task: Task, totalBytes: Long, file: File, listener: () -> Unit) {
        val id = DynamicParams.screenSize
        // task.filter and task.type are used as enum ordinals; an out-of-range value throws here,
        // and the caller's catch then resets the idler without changing the task.
        val filter = Filter.values()[task.filter]
        val imageType = ImageType.values()[task.type]
        // A portrait image that already matches the screen size and uses Filter.ORIGINAL takes the
        // plain path below.
        if (file.isFile && imageType == ImageType.PORTRAIT && (task.width != id.width || task.height != id.height || filter != Filter.ORIGINAL)) {
            Glide.with(context).applyDefaultRequestOptions(RequestOptions().override(id.width, id.height)).asBitmap().load(file).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // On failure the file is deleted, and the error notification uses code 1001.
                    // The listener is not called; the task is marked failed instead.
                    file.delete()
                    NotifyManager.downloadManagerErrorNotification(context, task.id, 1001)
                    markTaskFailed(context, task)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        FileOutputStream(file).use {
                            // The output format follows the extension of the task URL, so a .png
                            // source is written back as PNG and everything else as JPEG.
                            val format = when (MimeTypeMap.getFileExtensionFromUrl(task.taskUrl)) {
                                "png" -> Bitmap.CompressFormat.PNG
                                else -> Bitmap.CompressFormat.JPEG
                            }
                            if (filter != Filter.ORIGINAL) {
                                // The GPU-filtered copy is drawn over the resized bitmap, blending
                                // it in instead of replacing it; when bitmapFrom returns null the
                                // unfiltered image is saved.
                                val out = GLImage.bitmapFrom(context, resource, filter.getGPUFilter(context))
                                if (out != null) {
                                    val canvas = Canvas(resource)
                                    val paint = Paint()
                                    // filterIntensity is a percentage mapped to alpha: 60 gives
                                    // 0.6 * 255 = 153, and 100 gives the full 255.
                                    paint.alpha = (task.filterIntensity / 100f * 255).toInt()
                                    canvas.drawBitmap(out, 0f, 0f, paint)
                                }
                            }
                            resource.compress(format, PNG_QUALITY, it)
                            task.bytesTotal = file.length()
                            // The stored size is set to the screen size, so a repeat of the check
                            // above for this task would not resize it again.
                            task.width = id.width
                            task.height = id.height

                            TaskDAO.update(task)
                            listener.invoke()
                        }
                    } catch (e: Exception) {
                        // A write or filter error is handled like a decode failure: the file is
                        // deleted, code 1001 is shown, and the task is marked failed.
                        file.delete()
                        NotifyManager.downloadManagerErrorNotification(context, task.id, 1001)
                        markTaskFailed(context, task)
                    }
                }
            })
        } else {
            // No rewrite happened, so the download manager's reported size is kept as the byte
            // count.
            task.bytesTotal = totalBytes
            TaskDAO.update(task)
            listener.invoke()
        }
    }

    /**
     * Registers a video that is already in the public video folder under the given name with the
     * media store.
     */
    private fun publishVideo(context: Context, fileName: String) {
        val file = File(TaskManager.getPublicStorageDir(context, DownloadType.VIDEO).absoluteFile, File.separator + fileName)
        insertIntoMediaStore(context, file, fileName, DownloadType.VIDEO)
    }

    /**
     * Stores status 2 and shows the error code, but sends no broadcast; each caller pairs it with
     * markTaskFailed or with its own broadcast.
     */
    private fun failTask(context: Context, task: Task, errorCode: Int) {
        task.status = 2
        NotifyManager.downloadManagerErrorNotification(context, task.id, errorCode)
        TaskDAO.update(task)
    }

    /**
     * Used for double images: only PORTRAIT images whose stored size differs from the screen are
     * rewritten as JPEG at the screen size. On failure the file is deleted and the task is marked
     * failed instead of calling onComplete.
     */
    private fun resizeImageFile(context: Context, filepathUri: String, task: Task, onComplete: () -> Unit) {
        val id = DynamicParams.screenSize
        val file = File(filepathUri)
        val name = file.name
        val imageType = ImageType.values()[task.type]
        if (imageType == ImageType.PORTRAIT && (task.width != id.width || task.height != id.height) && filepathUri.isNotEmpty()) {
            // The name's prefix before the first underscore is parsed as the id for the error
            // notification: "42_x_7.jpg" gives 42. A name without an underscore makes substring
            // throw.
            val indexOf = name.indexOf("_")
            val substring = name.substring(0, indexOf)
            val raw = Integer.parseInt(substring)
            Glide.with(context).applyDefaultRequestOptions(RequestOptions().override(id.width, id.height)).asBitmap().load(file).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed decode deletes the file and shows code 1001 under the parsed id,
                    // then marks the task failed; onComplete is not called.
                    deleteFailedFile(file, context, raw)
                    markTaskFailed(context, task)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        FileOutputStream(file).use {
                            // onComplete runs inside use, before the stream is closed, so the
                            // rewritten file is not flushed yet when the callback reads its
                            // length.
                            resource.compress(Bitmap.CompressFormat.JPEG, PNG_QUALITY, it)
                            onComplete()
                        }
                    } catch (e: Exception) {
                        deleteFailedFile(file, context, raw)
                        markTaskFailed(context, task)
                    }
                }
            })
        } else {
            onComplete.invoke()
        }
    }

    /**
     * Shows the same 1001 error code that prepareTaskFile uses, keyed here by the id taken from
     * the file name.
     */
    private fun deleteFailedFile(file: File, context: Context, imageId: Int) {
        file.delete()
        NotifyManager.downloadManagerErrorNotification(context, imageId.toLong(), 1001)
    }

    /**
     * Double images live in a public subfolder named after the id, and the media store path gets
     * the same id folder.
     */
    private fun publishDoubleImage(context: Context, id: Long, fileName: String) {
        val file = File(DoubleWallpapersTaskManager.getPublicStorageDir(context, id).absoluteFile, File.separator + fileName)
        insertIntoMediaStore(context, file, fileName, DownloadType.DOUBLE_IMAGE, id)
    }

    /**
     * Registers an image that is already in the public picture folder with the media store.
     */
    private fun publishImage(context: Context, fileName: String) {
        val file = File(TaskManager.getPublicStorageDir(context).absoluteFile, File.separator + fileName)
        insertIntoMediaStore(context, file, fileName, DownloadType.IMAGE)
    }

    private fun insertIntoMediaStore(context: Context, file: File, fileName: String, downloadType: DownloadType, id: Long? = null) {
        // The URI comes from the app's ".provider" authority and is only used to scan on older
        // versions: from Q on the public folder is an app media folder outside the provider's paths.
        val fileUri by lazy { FileProvider.getUriForFile(context, context.packageName + ".provider", file) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The extension comes from the file URL; "mp4" is mapped directly, other extensions
            // are lower-cased and looked up, and an unknown extension leaves mimeType null, so no
            // MIME column is set.
            val fileNameExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
            var mimeType: String? = null
            if (fileNameExtension.isNotEmpty()) {
                mimeType = when {
                    fileNameExtension == "mp4" -> "video/mp4"
                    else -> {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileNameExtension.toLowerCase(Locale.ENGLISH))
                    }
                }
            }
            // DOUBLE_IMAGE adds the id as a subfolder, giving for example
            // Pictures/MyWallpapers/42; every other type except VIDEO uses Pictures/MyWallpapers.
            val relativePath = when (downloadType) {
                DownloadType.IMAGE -> Environment.DIRECTORY_PICTURES + File.separator + "MyWallpapers"
                DownloadType.VIDEO -> Environment.DIRECTORY_MOVIES + File.separator + "MyWallpapers"
                DownloadType.DOUBLE_IMAGE -> Environment.DIRECTORY_PICTURES + File.separator + "MyWallpapers" + File.separator + id
                else -> Environment.DIRECTORY_PICTURES + File.separator + "MyWallpapers"
            }
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.TITLE, fileName)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // MediaStore date columns hold seconds since the epoch, so the millisecond clock is
            // divided by 1000.
            val now = System.currentTimeMillis() / 1000
            values.put(MediaStore.MediaColumns.DATE_ADDED, now)
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, now)
            if (mimeType != null && mimeType.isNotEmpty()) {
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            }
            // The collection is chosen by extension: mp4 files go to the video collection and
            // everything else goes to the images collection.
            val uri = when {
                fileNameExtension == "mp4" -> MediaStore.Video.Media.getContentUri("external")
                else -> MediaStore.Images.Media.getContentUri("external")
            }
            // A null result means the row could not be created, and nothing is copied.
            val insert = context.contentResolver.insert(uri, values)
            if (insert != null) {
                try {
                    val stream = context.contentResolver.openOutputStream(insert)
                    // The file's bytes are copied into the new media entry; the values are written
                    // again only when the copy reports success.
                    if (HelperUtils.writeFileToStream(file, stream!!)) {
                        context.contentResolver.update(insert, values, null, null)
                    }
                } catch (e: Exception) {
                    // If opening or copying throws, the half-created media row is removed so no
                    // empty entry is left behind.
                    context.contentResolver.delete(insert, null, null)
                }
            }
        } else {
            // Before Q the file is not copied; instead a media-scanner broadcast is sent for the
            // provider URI.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(fileUri))
        }
    }
}
