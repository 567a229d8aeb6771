/*
 * Names the string codes for three parallax resolutions; the annotation exists only in source.
 */
package com.lorvivia.data.api

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ApiParallaxResolution {
    companion object {
        const val HD = "hd"
        const val FHD = "fhd"
        const val UHD = "uhd"
    }
}
