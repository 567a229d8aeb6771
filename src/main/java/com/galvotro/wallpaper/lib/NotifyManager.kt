/*
 * Builds and posts the app's notifications: download results, wallpaper-setting confirmations,
 * changer and daily-wallpaper status messages, and pushed messages that open the main screen.
 * Every post goes through getManager, which on Android O and later also creates the shared
 * channel, so no separate setup call has to come first. Download notifications derive their id
 * from the download id plus a fixed offset, feature messages reuse one fixed id each so a newer
 * message replaces the older one, and pushed messages get a random id so they stack. Completed
 * downloads carry a tap intent that opens the saved file in a viewer.
 */
package com.galvotro.wallpaper.lib

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.daily.manager.DailyWallpaperManager
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersTaskManager
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment
import com.galvotro.wallpaper.lib.changer.WallpaperChangerManager
import com.galvotro.wallpaper.lib.task.TaskManager
import com.galvotro.wallpaper.model.Notification
import com.lorvivia.core.utils.Helpers
import com.lorvivia.domian.DownloadType
import java.io.File
import kotlin.random.Random

object NotifyManager {

    const val NOTIFICATION_CHANNEL_ID = "com.galvotro.wallpaper"
    const val NOTIFICATION_SERVICE_CHANNEL_ID =
        "com.galvotro.wallpaper" + "WallpaperSetService"

    /**
     * The broadcast carries the notification_dismiss action and the label extra to
     * NotificationBroadcastReceiver; it is used as the delete intent of image notifications.
     */
    private fun buildDismissPendingIntent(context: Context, label: String): PendingIntent {
        val dismissIntent = Intent(context, NotificationBroadcastReceiver::class.java).apply {
            action = "notification_dismiss"
            putExtra("label", label)
        }
        return PendingIntent.getBroadcast(
            context,
            0,
            dismissIntent,
            Helpers.addImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT)
        )
    }

    /**
     * Uses the fixed WallpaperChangerManager id, so a start message is replaced by a later stop or
     * category-changed message instead of piling up.
     */
    private fun showChangerNotification(context: Context, messageId: Int) {

        getManager(context).notify(
            WallpaperChangerManager.NOTIFICATION_ID,
            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).setContentTitle(
                context.getString(
                    R.string.app_title
                )
            ).setContentText(
                context.resources.getString(
                    messageId
                )
            ).setSmallIcon(
                R.drawable.ic_notification
            ).setAutoCancel(true).build()
        )


    }

    /**
     * Same pattern as the changer messages, with DailyWallpaperManager's id so set and stopped
     * messages replace each other.
     */
    private fun showDailyWallpapersNotification(context: Context, messageId: Int) {

        getManager(context).notify(
            DailyWallpaperManager.NOTIFICATION_ID, NotificationCompat.Builder(
                context, NOTIFICATION_CHANNEL_ID
            ).setContentTitle(context.getString(R.string.app_title)).setContentText(
                context.resources.getString(messageId)
            ).setSmallIcon(R.drawable.ic_notification).setAutoCancel(true).build()
        )

    }

    /**
     * The download id doubles as the notification id, and auto-cancel is off, so the error stays
     * until dismissed or replaced by another post with that id.
     */
    fun downloadManagerErrorNotification(context: Context, id: Long, reason: Int) {

        val errorMessage = getMessageByReason(context, reason)

        getManager(context).notify(
            id.toInt(), NotificationCompat.Builder(
                context, NOTIFICATION_CHANNEL_ID
            ).setContentTitle(context.getString(R.string.app_title)).setContentText(
                context.getString(R.string.error_error, errorMessage)
            ).setSmallIcon(
                android.R.drawable.stat_notify_error
            ).setAutoCancel(false).build()
        )

    }

    /**
     * Passing an existing channel id again does not create a second channel, so calling this
     * before every post is allowed; importance is only used on O and later, where channels exist.
     */
    fun getManager(context: Context, importance: Int = NotificationManager.IMPORTANCE_LOW): NotificationManager {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    context.packageName,
                    importance
            )
            nm.createNotificationChannel(notificationChannel)
        }
        return nm
    }


    /**
     * Starts from the unknown-error text and overwrites it only for the listed DownloadManager
     * codes, e.g. ERROR_INSUFFICIENT_SPACE gives the storage-space text, while an unlisted code
     * such as an HTTP status keeps the unknown text.
     */
    fun getMessageByReason(context: Context, reason: Int): String {

        var errorMessage = context.getString(R.string.error_unknown)

        when (reason) {
            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> errorMessage =
                context.getString(R.string.error_file_already_exist)
            DownloadManager.ERROR_CANNOT_RESUME -> errorMessage =
                context.getString(R.string.error_cant_resume_the_download)
            DownloadManager.ERROR_DEVICE_NOT_FOUND -> errorMessage =
                context.getString(R.string.error_no_external_storage_device_was_found)
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> errorMessage =
                context.getString(R.string.error_insufficient_storage_space)
            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> errorMessage =
                context.getString(R.string.error_too_many_redirects)
            DownloadManager.ERROR_FILE_ERROR -> errorMessage =
                context.getString(R.string.error_file_error)
            // Both HTTP failure codes share one generic downloading-error message.
            DownloadManager.ERROR_UNHANDLED_HTTP_CODE,
            DownloadManager.ERROR_HTTP_DATA_ERROR -> errorMessage =
                context.getString(R.string.error_downloading_error)

        }

        return errorMessage
    }

    /**
     * Download id 12 yields notification id 4016, kept apart from the plain id used by
     * downloadManagerErrorNotification.
     */
    fun showCompleteNotification(context: Context, filename: String, id: Long) {

        val notificationIntent = Intent()
        // From Android Q the file is found as a shared-storage content URI under
        // Pictures/MyWallpapers; earlier versions build a File in the public storage dir and
        // expose it through the app's FileProvider authority.
        val notificationUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TaskManager.getPublicContentUri(
                context,
                filename,
                Environment.DIRECTORY_PICTURES + File.separator + "MyWallpapers" + File.separator
            )

        } else {
            val destinationFile = File(
                TaskManager.getPublicStorageDir(context).absolutePath,
                filename
            )
            FileProvider.getUriForFile(context, context.packageName + ".provider", destinationFile)
        }


        // When no URI is found the intent stays without action or data.
        if (notificationUri != null) {
            notificationIntent.action = Intent.ACTION_VIEW
            notificationIntent.setDataAndType(notificationUri, "image/*")
        }
        // The read grant lets the viewing app open the content URI, which it could not otherwise
        // access.
        notificationIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION


        getManager(context).notify(
                id.toInt() + 4004, NotificationCompat.Builder(
                context, NOTIFICATION_CHANNEL_ID
        ).setContentTitle(filename).setContentText(
                context.resources.getString(
                        R.string.download_success
                )
        ).setSmallIcon(
                android.R.drawable.stat_sys_download_done
        ).setAutoCancel(false).setContentIntent(
                PendingIntent.getActivity(
                        context,
                        0,
                        notificationIntent,
                        Helpers.addImmutableFlag(0)
                )
        ).build()
        )

    }

    /**
     * Each double download is stored in its own folder named after the download id, so both the Q
     * path and the older storage dir include id.
     */
    fun showCompleteNotificationDouble(context: Context, filename: String, id: Long, imageIndex: Int) {

        val notificationIntent = Intent()
        val notificationUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TaskManager.getPublicContentUri(
                context,
                filename,
                Environment.DIRECTORY_PICTURES + File.separator + "MyWallpapers" + File.separator + id + File.separator,
                DownloadType.DOUBLE_IMAGE
            )
        } else {
            val destinationFile = File(
                DoubleWallpapersTaskManager.getPublicStorageDir(context, id).absolutePath,
                File.separator + filename
            )
            FileProvider.getUriForFile(context, context.packageName + ".provider", destinationFile)
        }


        if (notificationUri != null) {
            notificationIntent.action = Intent.ACTION_VIEW
            notificationIntent.setDataAndType(notificationUri, "image/*")
        }
        notificationIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        getManager(context).notify(
                id.toInt() + 4005 + imageIndex, NotificationCompat.Builder(
                context, NOTIFICATION_CHANNEL_ID
        ).setContentTitle(filename).setContentText(
                context.resources.getString(
                        R.string.download_success
                )
        ).setSmallIcon(
                android.R.drawable.stat_sys_download_done
        ).setAutoCancel(false).setContentIntent(
                PendingIntent.getActivity(
                        context,
                        0,
                        notificationIntent,
                        Helpers.addImmutableFlag(0)
                )
        ).build()
        )
    }


    /**
     * Videos follow the image flow but live under Movies/MyWallpapers and open as video/mp4.
     */
    fun showCompleteNotificationVideo(context: Context, filename: String, id: Long) {
        val notificationIntent = Intent()

        val notificationUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TaskManager.getPublicContentUri(
                context,
                filename,
                Environment.DIRECTORY_MOVIES + File.separator + "MyWallpapers" + File.separator,
                DownloadType.VIDEO
            )
        } else {
            val destinationFile = File(
                TaskManager.getPublicStorageDir(context, DownloadType.VIDEO).absolutePath,
                filename
            )
            FileProvider.getUriForFile(context, context.packageName + ".provider", destinationFile)
        }


        if (notificationUri != null) {
            notificationIntent.action = Intent.ACTION_VIEW
            notificationIntent.setDataAndType(notificationUri, "video/mp4")
        }
        notificationIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        getManager(context).notify(
                id.toInt() + 4007, NotificationCompat.Builder(
                context, NOTIFICATION_CHANNEL_ID
        ).setContentTitle(filename).setContentText(
                context.resources.getString(
                        R.string.download_success
                )
        ).setSmallIcon(
                android.R.drawable.stat_sys_download_done
        ).setAutoCancel(false).setContentIntent(
                PendingIntent.getActivity(
                        context,
                        0,
                        notificationIntent,
                        Helpers.addImmutableFlag(0)
                )
        ).build()
        )


    }

    /**
     * The needHandle flag is set before the object is attached as the extra, so the main activity
     * receives it marked as one to process.
     */
    fun showNotification(context: Context, notificationData: Notification) {
        val resultIntent = Intent(context, MainActivity::class.java)
        resultIntent.flags = 0
        resultIntent.action = Intent.ACTION_MAIN
        notificationData.needHandle = true
        resultIntent.putExtra("notification", notificationData)

        // The request code is the low 28 bits of the current time, always non-negative, so posts
        // in different milliseconds get distinct PendingIntents and FLAG_CANCEL_CURRENT does not
        // replace an earlier notification's extras.
        val pendingIntent = PendingIntent.getActivity(
                context,
                (System.currentTimeMillis() and 0xfffffff).toInt(),
                resultIntent,
                Helpers.addImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT)
        )

        val notification = NotificationCompat.Builder(
                context, NOTIFICATION_CHANNEL_ID
        ).setContentTitle(
                notificationData.title
        ).setContentText(notificationData.body).setSmallIcon(
                R.drawable.ic_notification
        ).setAutoCancel(true).setContentIntent(pendingIntent).build()

        // nextInt returns 0 up to Int.MAX_VALUE - 4007, so the id lies between 4006 and
        // Int.MAX_VALUE - 1 without overflowing.
        getManager(context).notify(
                4006 + Random.nextInt(Int.MAX_VALUE - 4006), notification
        )

    }

    /**
     * The label is stored on the data both for the tap intent and for the dismiss broadcast built
     * below.
     */
    fun showNotificationWithImage(context: Context, notificationData: Notification, image: Bitmap, fcmLabel: String) {
        val resultIntent = Intent(context, MainActivity::class.java)
        resultIntent.flags = 0
        resultIntent.action = Intent.ACTION_MAIN
        notificationData.needHandle = true
        notificationData.label = fcmLabel
        resultIntent.putExtra("notification", notificationData)

        val bigPicStyle = NotificationCompat.BigPictureStyle()
        // A null big large icon hides the small thumbnail when expanded, since the full picture is
        // shown there; the collapsed view still uses setLargeIcon.
        bigPicStyle.bigPicture(image).bigLargeIcon(null)

        val pendingIntent = PendingIntent.getActivity(
                context,
                (System.currentTimeMillis() and 0xfffffff).toInt(),
                resultIntent,
                Helpers.addImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT)
        )

        val notification = NotificationCompat.Builder(
            context, NOTIFICATION_CHANNEL_ID
        ).setContentTitle(
                notificationData.title
        ).setContentText(notificationData.body).setSmallIcon(
                R.drawable.ic_notification
        ).setAutoCancel(true).setLargeIcon(image).setStyle(bigPicStyle).setContentIntent(pendingIntent)
                .setDeleteIntent(
                        buildDismissPendingIntent(context, notificationData.label)
                )
                .build()

        // Passes default importance, which reaches the channel only when getManager creates it on
        // O and later.
        getManager(context, NotificationManager.IMPORTANCE_DEFAULT).notify(
                4006 + Random.nextInt(Int.MAX_VALUE - 4006), notification
        )

    }

    fun showSetNotificationParallax(context: Context) {

        getManager(context).notify(
            ParallaxGridFeedFragment.SET_PARALLAX_NOTIFICATION_ID, NotificationCompat.Builder(
                context, NOTIFICATION_CHANNEL_ID
            ).setContentTitle(context.getString(R.string.app_title)).setContentText(
                context.resources.getString(R.string.message_install_live_wallpaper_success)
            ).setSmallIcon(R.drawable.ic_notification).setAutoCancel(true).build()
        )

    }

    fun showSetNotificationVideo(context: Context) {

        // A fixed id, so repeated video installs replace the previous confirmation.
        getManager(context).notify(
            432299,
            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).setContentTitle(
                context.getString(R.string.app_title)
            ).setContentText(
                context.resources.getString(R.string.message_install_video_wallpaper_success)
            ).setSmallIcon(R.drawable.ic_notification).setAutoCancel(true).build()
        )

    }

    fun showChangerCategoryChangedNotification(context: Context) {
        showChangerNotification(context, R.string.changer_category_changed_notification)
    }

    fun showDailyWallpapersSetNotification(context: Context) {

        showDailyWallpapersNotification(
            context, R.string.message_install_daily_wallpaper_success
        )

    }

    fun showDailyWallpapersStoppedNotification(context: Context) {
        showDailyWallpapersNotification(context, R.string.daily_wallpapers_stop_notification)
    }

    fun showChangerStoppedNotification(context: Context) {
        showChangerNotification(context, R.string.changer_stop_notification)
    }

    fun showChangerStartedNotification(context: Context) {
        showChangerNotification(context, R.string.changer_start_success_notification)
    }

}
