package com.galvotro.wallpaper.lib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galvotro.wallpaper.model.Notification

/**
 * Receives the delete intent of a push notification with an image (NotifyManager), which carries
 * the push label.
 */
class NotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Other actions are ignored. A missing label is passed on as an empty string.
        if (intent?.action == Notification.KEY_NOTIFICATION_DISMISS) {
            sendDismissAnalytics(intent.getStringExtra(Notification.KEY_NOTIFICATION_LABEL) ?: "")
        }
    }

    /**
     * Analytics calls are empty in this build, as WallpaperChangerManager.sendAnalyticsError.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun sendDismissAnalytics(label: String) {
    }
}
