/*
 * Holds an image task's start time, id, type and action, built through a chained Builder. The
 * built object copies the builder's fields at the moment build is called, and fields never set
 * stay 0 or null.
 */
package com.galvotro.wallpaper.model

class TaskTrace internal constructor(builder: Builder) {
    val startTime = builder.startTime
    val imageId = builder.imageId
    val imageType = builder.imageType
    val imageAction = builder.imageAction

    class Builder {
        internal var startTime = 0L
        internal var imageId = 0
        internal var imageType: String? = null
        internal var imageAction: String? = null

        fun build() = TaskTrace(this)

        /**
         * Each setter returns the same builder via apply, so calls can be chained in any order.
         */
        fun imageAction(value: String) = apply { this.imageAction = value }

        fun imageId(value: Int) = apply { this.imageId = value }

        fun imageType(value: String) = apply { this.imageType = value }

        fun startTime(value: Long) = apply { this.startTime = value }

    }
}
