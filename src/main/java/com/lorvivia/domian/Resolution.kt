/*
 * Holds a mutable width and height, 1080 by 1920 by default, that can be passed through Android
 * Parcels.
 */
package com.lorvivia.domian

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize @SuppressLint("ParcelCreator")
data class Resolution(
    var width: Int = 1080,
    var height: Int = 1920
) : Parcelable {
    /**
     * Omitted arguments reset to 1080x1920 rather than keeping the current values.
     */
    fun set(width: Int = 1080, height: Int = 1920) {
        this.width = width
        this.height = height
    }

    /**
     * Larger side, e.g. 1920 for both 1080x1920 and 1920x1080.
     */
    val max: Int
        get() {
            return maxOf(width, height)
        }
}
