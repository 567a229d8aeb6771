/*
 * Sets the device wallpaper from a content URI inside a started service. installWallpaper puts the
 * target screen, crop center, zoom size, URI and image details into an intent. onStartCommand
 * checks the extras, enters the foreground with an "installing" notification and runs
 * setWallpaperFromUri on a new thread. That method streams the file into WallpaperManager with a
 * crop rect worked out from the screen resolution. notifySuccess or notifyError then leaves the
 * foreground, stops the service and posts a result notification.
 */
package com.galvotro.wallpaper.lib

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.galvotro.wallpaper.R
import com.lorvivia.domian.Resolution

@Suppress("FunctionName")
class WallpaperSetService : Service() {

    lateinit var wallpaperManager: WallpaperManager

    /**
     * Screen size read in onCreate; computeCenteredRect divides it by the zoom size.
     */
    lateinit var resolution: Resolution

    companion object {

        /**
         * Taken from the class object's hashCode, so it stays the same for the life of the
         * process. Result notifications use it, and the foreground notification on API 26+ uses it
         * plus 1.
         */
        private val notificationId = WallpaperSetService::class.java.hashCode()

        val NOTIFICATION_ID
            get() = notificationId

        const val KEY_ACTION = "com.galvotro.wallpaper.lib.KEY_ACTION"
        const val KEY_PHOTO_URI = "com.galvotro.wallpaper.lib.KEY_PHOTO_URI"
        const val KEY_CENTER = "com.galvotro.wallpaper.lib.KEY_CENTER"
        const val KEY_SIZE = "com.galvotro.wallpaper.lib.KEY_SIZE"
        const val KEY_IMAGE_ID = "com.galvotro.wallpaper.lib.KEY_IMAGE_ID"
        const val KEY_ANALYTICS_IMAGE_TYPE = "com.galvotro.wallpaper.lib.KEY_ANALYTICS_IMAGE_TYPE"

        /**
         * Values for KEY_ACTION. toWallpaperFlags treats TO_SOMEWHERE and any unknown value as
         * home screen only.
         */
        const val TO_HOME = "home"
        const val TO_LOCK = "lock"
        const val TO_ALL = "all"
        const val TO_SOMEWHERE = "somewhere"

        /**
         * The service is started through the application context. onStartCommand reads these
         * extras back, and center and size later set the crop rect.
         */
        fun installWallpaper(
            context: Context,
            fileUri: Uri,
            where: String,
            center: PointF,
            size: Float,
            id: Int,
            analyticsImageType: String
        ) {
            context.applicationContext.startService(
                Intent(context, WallpaperSetService::class.java)
                    .putExtra(KEY_ACTION, where)
                    .putExtra(KEY_CENTER, center)
                    .putExtra(KEY_SIZE, size)
                    .putExtra(KEY_PHOTO_URI, fileUri)
                    .putExtra(KEY_PHOTO_URI, fileUri)
                    .putExtra(KEY_IMAGE_ID,id)
                    .putExtra(KEY_ANALYTICS_IMAGE_TYPE,analyticsImageType)
            )
        }
    }

    /**
     * The crop is the screen resolution divided by size, centered on center, with toInt truncating
     * toward zero. Example: 1080x1920, size 2, center (500, 800) gives half sizes 270 and 480, so
     * Rect(230, 320, 770, 1280). A larger size gives a smaller crop.
     */
    private fun computeCenteredRect(center: PointF, size: Float) = Rect(
        (center.x - resolution.width / size / 2).toInt(),
        (center.y - resolution.height / size / 2).toInt(),
        (center.x + resolution.width / size / 2).toInt(),
        (center.y + resolution.height / size / 2).toInt()
    )

    /**
     * The FLAG_SYSTEM and FLAG_LOCK constants need API 24.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun toWallpaperFlags(action: String) = when (action) {
        TO_ALL -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        TO_HOME, TO_SOMEWHERE -> WallpaperManager.FLAG_SYSTEM
        TO_LOCK -> WallpaperManager.FLAG_LOCK
        else -> WallpaperManager.FLAG_SYSTEM
    }

    override fun onCreate() {
        super.onCreate()
        // Both lateinit fields are set here, before any onStartCommand, so they are ready when the
        // worker thread reads them.
        wallpaperManager = WallpaperManager.getInstance(applicationContext)
        resolution = DynamicParams.screenSize
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.let {
            val action = intent.getStringExtra(KEY_ACTION)
            val center = intent.getParcelableExtra<PointF>(KEY_CENTER)
            // A missing size defaults to 1, which makes the crop exactly one screen in size.
            val size = intent.getFloatExtra(KEY_SIZE, 1f)
            val fileUri = intent.getParcelableExtra<Uri>(KEY_PHOTO_URI)
            // A missing id becomes "0".
            val id = intent.getIntExtra(KEY_IMAGE_ID,0).toString()
            val analyticsImageType = intent.getStringExtra(KEY_ANALYTICS_IMAGE_TYPE)?: ""


            // Action, center and URI must all be present; if any is missing, the intent is
            // ignored.
            if (action != null && center != null && fileUri != null) {
                // On API 26+ a notification needs a channel, so startForegroundNotification
                // creates one first. Older versions post buildNotification directly under
                // NOTIFICATION_ID.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundNotification()
                } else {
                    startForeground(NOTIFICATION_ID, buildNotification())
                }
                // Runs on a worker thread, so onStartCommand returns without waiting for it.
                Thread {
                    setWallpaperFromUri(action, center, size, fileUri, id, analyticsImageType)
                }.start()
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed. The redelivered
        // intent may be null, and the let above skips it.
        return START_STICKY
    }

    private fun setWallpaperFromUri(action: String, center: PointF, size: Float, uri: Uri, id: String, analyticsImageType: String) {
        try {
            // openInputStream may return null; the elvis branch reports that case as an error.
            contentResolver.openInputStream(uri)?.let {

                // Passes true for allowBackup, the centered rect as the visible crop hint, and
                // flags that pick home, lock or both.
                wallpaperManager.setStream(
                    it,
                    computeCenteredRect(center, size),
                    true,
                    toWallpaperFlags(action)
                )
                it.close()

                notifySuccess(id, analyticsImageType)
            } ?: notifyError(Throwable("inputStream empty"), id, analyticsImageType)
        } catch (error: Exception) {
            notifyError(error, id, analyticsImageType)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // IMPORTANCE_NONE is the lowest value, so the channel is silent and does not interrupt the
        // user.
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_NONE
        )
        // Channel light color and private lock screen visibility.
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        service.createNotificationChannel(chan)
        return channelId
    }

    /**
     * The foreground notification is removed before the result is posted. Below API 26 both use
     * NOTIFICATION_ID, so posting first would let stopForeground(true) remove the error notice. It
     * auto-cancels when tapped.
     */
    fun notifyError(exception: Throwable, id: String, analyticsImageType: String) {
        stopForegroundNotification()

        val notification = NotificationCompat.Builder(
            applicationContext,
            "com.galvotro.wallpaper"
        )
            .setContentTitle(applicationContext.getString(R.string.message_install_wallpaper_error))
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setAutoCancel(true)
            .build()

        NotifyManager
            .getManager(applicationContext)
            .notify(notificationId, notification)

    }

    /**
     * Same order as notifyError: leave the foreground first, then post an auto-cancelling success
     * notice under notificationId.
     */
    fun notifySuccess(id: String, analyticsImageType: String) {
        stopForegroundNotification()

        val notification = NotificationCompat.Builder(
            applicationContext,
            "com.galvotro.wallpaper"
        )
            .setContentTitle(applicationContext.resources.getString(R.string.message_install_wallpaper_success))
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .build()

        NotifyManager
            .getManager(applicationContext)
            .notify(notificationId, notification)
    }

    /**
     * On API 26+ this creates a fixed channel named by the installing string. Below 26 the name is
     * passed as the channel id, which NotificationCompat does not use on those versions.
     */
    fun startForegroundNotification() {
        val channelName = applicationContext.getString(R.string.message_install_wallpaper_installing)

        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("com.galvotro.wallpaperWallpaperSetService", channelName)
        } else {
            channelName
        }

        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(applicationContext.getString(R.string.message_install_wallpaper_installing))
            .setSmallIcon(R.drawable.ic_notification)
            .build()

        // NOTIFICATION_ID + 1 keeps the ongoing notification apart from the result notification.
        startForeground(NOTIFICATION_ID + 1, notification)
    }

    /**
     * stopForeground(true) removes the ongoing notification, and stopSelf ends the service because
     * each start handles one wallpaper.
     */
    fun stopForegroundNotification() {
        stopForeground(true)
        stopSelf()
    }

    private fun buildNotification(): Notification {
        return NotificationCompat.Builder(
            applicationContext,
            "com.galvotro.wallpaper"
        )
            .setContentTitle(applicationContext.getString(R.string.message_install_wallpaper_installing))
            .setSmallIcon(R.drawable.ic_notification)
            .build()
    }


    /**
     * The service is only started, never bound; returning null refuses binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


}
