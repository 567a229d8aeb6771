/*
 * Holds one layer's id, mask flag, URL and size, plus a mutable status that starts NEW and later
 * becomes FAILED or COMPLETED.
 */
package com.lorvivia.domian

data class ParallaxLayerTask(
    val id: Long,
    var status: Status = Status.NEW,
    val isMask: Boolean,
    val url: String,
    val width: Int,
    val height: Int
) {
    enum class Status {
        NEW, FAILED, COMPLETED
    }
}
