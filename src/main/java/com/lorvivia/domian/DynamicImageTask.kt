/*
 * Records one image download by id, URL and size; its status starts NEW and can change.
 */
package com.lorvivia.domian

data class DynamicImageTask(
    val downloadId: Long,
    var status: Status = Status.NEW,
    val url: String,
    val width: Int,
    val height: Int
) {

    enum class Status {
        NEW,
        FAILED,
        COMPLETED
    }
}
