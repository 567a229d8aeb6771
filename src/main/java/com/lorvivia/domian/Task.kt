/*
 * Holds one mutable image task record with URLs, Int codes, size, filter settings and a byte
 * total; every field has a default.
 */
package com.lorvivia.domian

data class Task(
    var id: Long = -1,
    var downloadId: Long? = null,
    var imageId: Int = 0,
    var taskUrl: String = "",
    var taskPreviewUrl: String = "",
    var action: Int = 0,
    var type: Int = 0,
    var downloadType: Int = 0,
    var doubleImageKind: Int = DoubleImageKind.HOME.ordinal,
    var status: Int = 0,
    var date: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var bytesTotal: Long = 0,
    var filter: Int = 0,
    var filterIntensity: Int = 0,
)
