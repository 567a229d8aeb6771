/*
 * Builds and starts DownloadManager requests for wallpaper tasks and keeps the matching files on
 * disk in order. addTask picks a path by task.action. Action 0 goes straight to enqueueDownload,
 * while action 1 first cancels an active install through TaskDAO and clears the private picture
 * folder. enqueueDownload names the file with getFilename and aims the request at either the
 * app-private pictures folder (action 1) or the public folder from getPublicStorageDir. It then
 * saves the task with its download id and date, and reports the event to the repository. The
 * companion helpers share the folder name MyWallpapers and the naming rule, so lookups such as
 * isExistsFile find the files that downloads write.
 */
package com.galvotro.wallpaper.lib.task

import android.app.DownloadManager
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.ktx.toParentScreenName
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.model.Filter
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.DownloadType
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.Task
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@PerActivity
class TaskManager @Inject constructor(
    activity: Context,
    val preference: Preference,
    val repository: Repository
) {
    /**
     * Callbacks from addTask and enqueueDownload: onDownloadStart runs after the task is saved,
     * and onOldSetCanceled runs when an earlier install was cancelled.
     */
    interface TaskListener {
        fun onDownloadStart()
        fun onOldSetCanceled()
    }

    companion object {
        const val STORAGE_DIR_NAME = "MyWallpapers"

        /**
         * Removes the file an action 1 download writes, at <external files
         * dir>/Pictures/MyWallpapers/<getFilename>; this path must follow the same rule as
         * enqueueDownload or the old file stays behind.
         */
        fun deletePrivateFileIfExist(context: Context, task: Task) {
            val targetPath =
                getPrivateStorageDir(context, Environment.DIRECTORY_PICTURES).absolutePath
            val filename = getFilename(task)
            val imageFile = File(targetPath, filename)

            // getPrivateStorageDir creates the folder when it is missing, so this check fails only
            // if mkdirs did.
            if (getPrivateStorageDir(context, Environment.DIRECTORY_PICTURES).exists()
                && imageFile.exists()
            ) imageFile.delete()
        }

        /**
         * Builds the name only from the task and screen size, so the same task maps to the same
         * name. With no filter, imageId 42 at 1080x1920 with a URL ending in .jpg gives
         * 42_<stringName>_1080x1920.jpg. A filtered task adds the lowercased filter name and
         * intensity, e.g. 42_<stringName>_1080x1920_<filter>_70.jpg. task.type and task.filter
         * must be valid ordinals, or the array lookup throws.
         */
        fun getFilename(task: Task): String {
            val screenSize = DynamicParams.screenSize
            var width = task.width
            var height = task.height
            val type = ImageType.values()[task.type]
            // Portrait names use the current screen size instead of the task's own: a 1200x2000
            // task on a 1080x1920 screen is named with 1080x1920, so the name follows the screen
            // size.
            if (type == ImageType.PORTRAIT && (task.width != screenSize.width || task.height != screenSize.height)) {
                width = screenSize.width
                height = screenSize.height
            }
            val filter = Filter.values()[task.filter]
            val name: String
            name = if (filter == Filter.ORIGINAL) {
                String.format(Locale.US, "%1\$d_%2\$s_%3\$dx%4\$d.%5\$s",
                    task.imageId,
                    type.stringName,
                    width,
                    height,
                    MimeTypeMap.getFileExtensionFromUrl(task.taskUrl)
                )
            } else {
                String.format(Locale.US, "%1\$d_%2\$s_%3\$dx%4\$d_%5\$s_%6\$d.%7\$s",
                    task.imageId,
                    type.stringName,
                    width,
                    height,
                    filter.name.lowercase(Locale.getDefault()),
                    task.filterIntensity,
                    MimeTypeMap.getFileExtensionFromUrl(task.taskUrl)
                )
            }
            return name
        }

        /**
         * Returns <external files dir of this type>/MyWallpapers and creates the folder as a side
         * effect.
         */
        fun getPrivateStorageDir(context: Context, type: String): File {
            val file = File(context.getExternalFilesDir(type), STORAGE_DIR_NAME)
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }

        /**
         * Finds the MediaStore entry of a saved file on Q and later and returns its content URI.
         * It returns null when nothing matches, when the query gives no cursor, or when anything
         * throws.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        fun getPublicContentUri(context: Context, fileName: String, relativePath: String, contentType: DownloadType = DownloadType.IMAGE): Uri? {
            val images: Uri
            val projection: Array<String> = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.RELATIVE_PATH,
                MediaStore.MediaColumns.DATE_ADDED
            )

            val selection = "${MediaStore.MediaColumns.RELATIVE_PATH} = ? AND ${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ? AND ${MediaStore.MediaColumns.DISPLAY_NAME} NOT LIKE ? ESCAPE '\\'"
            // Matches on the name up to its first dot plus any suffix, so a stored name with extra
            // characters before the extension still matches. Names that continue with an
            // underscore, as filtered variants do, are excluded.
            val baseName = fileName.split(".")[0]
            val selectionArgs = arrayOf(relativePath, "$baseName%", "$baseName\\_%")

            // Newest first, so the loop below returns the most recently added match.
            val sortOrder = "${MediaStore.MediaColumns.DATE_ADDED} DESC"

            // Video is searched in the video collection; every other type, DOUBLE_IMAGE included,
            // is searched in the image collection.
            images = when (contentType) {
                DownloadType.IMAGE, DownloadType.DOUBLE_IMAGE -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                DownloadType.VIDEO -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                else -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            }

            try {
                val cursor = context.contentResolver.query(images, projection, selection, selectionArgs, sortOrder) ?: return null

                cursor.use {
                    mycursor ->

                    while (mycursor.moveToNext()) {
                        val currentId = mycursor.getLong(mycursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))

                        return ContentUris.withAppendedId(images, currentId)
                    }

                    return null
                }
            } catch (e: Throwable) {
                return null
            }
        }

        /**
         * Maps the content type to a public folder, Movies for video and Pictures for everything
         * else, with MyWallpapers below it.
         */
        fun getPublicStorageDir(context: Context, contentType: DownloadType = DownloadType.IMAGE): File {
            val dirType = when (contentType) {
                DownloadType.IMAGE -> Environment.DIRECTORY_PICTURES
                DownloadType.DOUBLE_IMAGE -> Environment.DIRECTORY_PICTURES
                DownloadType.VIDEO -> Environment.DIRECTORY_MOVIES
                else -> Environment.DIRECTORY_PICTURES
            }

            // On Q and later, the first app media directory is used while external storage is
            // mounted, giving <media dir>/Pictures/MyWallpapers; otherwise, and on older versions,
            // the shared public directory is used.
            val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val availableDirectories = context.externalMediaDirs

                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && availableDirectories.isNotEmpty()) {
                    File(availableDirectories[0], "$dirType${File.separator}$STORAGE_DIR_NAME")
                } else {
                    File(Environment.getExternalStoragePublicDirectory(dirType), STORAGE_DIR_NAME)
                }
            } else {
                File(Environment.getExternalStoragePublicDirectory(dirType), STORAGE_DIR_NAME)
            }

            try {
                if (!file.exists()) {
                    file.mkdirs()
                }
            } catch (e: SecurityException) {
                return File(Environment.getExternalStoragePublicDirectory(dirType), STORAGE_DIR_NAME)
            }
            return file
        }

        /**
         * Checks only the image folder, since getPublicStorageDir runs with its default type, so
         * video files are not found here; a null task gives false.
         */
        fun isExistsFile(context: Context, task: Task?): Boolean {
            if (task == null) return false
            val file = File(getPublicStorageDir(context).absolutePath, getFilename(task))
            return if (getPublicStorageDir(context).exists()) {
                file.exists()
            } else false
        }
    }

    /**
     * Receives every enqueue and remove call in this class; taken from the activity context at
     * construction.
     */
    val downloadManager: DownloadManager =
        activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val context = activity
    /**
     * Title for downloads whose action is not 0; read once when the manager is built.
     */
    private val preparingMessage = activity.resources.getString(R.string.message_set_preparing_to_install)

    /**
     * Runs on the main dispatcher in GlobalScope and returns the Job; any action other than 0 and
     * 1 does nothing.
     */
    fun addTask(imageQuery: ImageQuery, age: Int?, task: Task, taskListener: TaskListener? = null) = GlobalScope.launch(Dispatchers.Main) {
        if (task.action == 0) {
            enqueueDownload(imageQuery, age, task, taskListener)
        } else if (task.action == 1) {
            // Waits for TaskDAO to cancel any active install before the private folder is cleared;
            // a result other than -1 triggers onOldSetCanceled.
            val currentTaskId = TaskDAO.cancelActiveInstallIfExistAsync(downloadManager).await()

            if (currentTaskId.get() != -1) {
                TaskDAO.getTaskByImageId(currentTaskId.get())
                taskListener?.onOldSetCanceled()
            }
            // Deletes the private MyWallpapers folder with its contents; enqueueDownload recreates
            // it through deletePrivateFileIfExist.
            deleteRecursively(getPrivateStorageDir(context, Environment.DIRECTORY_PICTURES))
            enqueueDownload(imageQuery, age, task, taskListener)
        }
    }

    /**
     * Removes the request only when a download id was stored and the status is not 3; in every
     * other case nothing happens.
     */
    fun cancelTask(task: Task) {
        val downloadId = task.downloadId
        if (downloadId != null && task.status != 3) {
            downloadManager.remove(downloadId)
        }
    }

    /**
     * Starts a download to the public image folder like enqueueDownload does for actions other
     * than 1. The id returned by enqueue is not kept, and nothing is saved or reported.
     */
    fun downloadImage(task: Task) {
        val filename = getFilename(task)
        // The Wi-Fi-only preference applies only when action is not 1; action 1 downloads may also
        // use mobile data.
        val allowedWifiState = if (preference.isOnlyWifi && task.action != 1) {
            DownloadManager.Request.NETWORK_WIFI
        } else {
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        }
        val request = DownloadManager.Request(Uri.parse(task.taskUrl))
            .setAllowedNetworkTypes(allowedWifiState)
            .setTitle(if (task.action == 0) filename else preparingMessage)
            .setVisibleInDownloadsUi(true)
        request.setDestinationUri(Uri.fromFile(File(getPublicStorageDir(context), "${File.separator}$filename")))
        downloadManager.enqueue(request)
        Idler.block("SETDOWNLOADING")
    }

    /**
     * Must run in a coroutine because it awaits TaskDAO.addAsync. The listener and the popularity
     * report therefore run only after the task is stored with its download id and date.
     */
    suspend fun enqueueDownload(imageQuery: ImageQuery, age: Int?, task: Task, taskListener: TaskListener?) {
        // Clears any earlier copy at the same private path before the new download is aimed there.
        if (task.action == 1) deletePrivateFileIfExist(context, task)
        val filename = getFilename(task)
        // Relative to the external files dir, so with Pictures it names the same folder
        // getPrivateStorageDir returns.
        val targetPath = "${File.separator}$STORAGE_DIR_NAME${File.separator}"
        val allowedWifiState = if (preference.isOnlyWifi && task.action != 1) {
            DownloadManager.Request.NETWORK_WIFI
        } else {
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        }
        val request = DownloadManager.Request(Uri.parse(task.taskUrl))
            .setAllowedNetworkTypes(allowedWifiState)
            .setTitle(if (task.action == 0) filename else preparingMessage)
            .setVisibleInDownloadsUi(true)
        // Action 1 writes into app-private storage; any other action writes into the public
        // folder.
        if (task.action == 1) {
            request.setDestinationInExternalFilesDir(
                context,
                Environment.DIRECTORY_PICTURES, "$targetPath$filename"
            )
        } else {
            request.setDestinationUri(Uri.fromFile(File(getPublicStorageDir(context), "${File.separator}$filename")))
        }
        task.downloadId = downloadManager.enqueue(request)
        Idler.block("SETDOWNLOADING")
        // Only the day is kept, not the time.
        task.date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(Calendar.getInstance().time)
        TaskDAO.addAsync(task).await()
        taskListener?.onDownloadStart()
        // Recorded as "download" for action 0 and as "set" for any other action.
        repository.addImageToPopularity(
            task.imageId, if (task.action == 0) "download" else "set",
            age, toParentScreenName(imageQuery), preference.getPersonalizationsAliases())
    }

    /**
     * Depth-first: children go first because File.delete fails on a non-empty directory. If
     * listFiles returns null, only the entry itself is deleted.
     */
    fun deleteRecursively(file: File) {
        if (file.exists()) {
            if (file.isDirectory) {
                file.listFiles()?.forEach {
                    deleteRecursively(it)
                }
            }
            file.delete()
        }
    }
}
