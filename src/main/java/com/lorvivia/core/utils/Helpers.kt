/*
 * Sets FLAG_IMMUTABLE in PendingIntent flags and keeps every other bit already set.
 */
package com.lorvivia.core.utils

import android.app.PendingIntent

object Helpers {
    fun addImmutableFlag(flags: Int): Int {
        return flags or PendingIntent.FLAG_IMMUTABLE
    }
}
