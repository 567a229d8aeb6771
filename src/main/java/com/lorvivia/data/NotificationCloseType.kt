/*
 * String constants for how a notification closed: by time or by tap.
 */
package com.lorvivia.data

object NotificationCloseType {
    const val BY_TIME = "by_time"
    const val BY_TAP = "by_tap"
}
