/*
 * Defines four fixed sort key strings; annotating a String with ApiSort lets lint flag any other
 * value.
 */
package com.lorvivia.data.api

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(ApiSort.POSITION, ApiSort.DATE, ApiSort.RATING, ApiSort.DOWNLOAD)
annotation class ApiSort {
    companion object {
        const val POSITION = "position"
        const val DATE = "date"
        const val RATING = "rating"
        const val DOWNLOAD = "download"
    }
}
