/*
 * Names the set and download popularity strings; the annotation is not kept after compilation.
 */
package com.lorvivia.data.api

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ApiPopularity {
    companion object {
        const val SET = "set"
        const val DOWNLOAD = "download"
    }
}
