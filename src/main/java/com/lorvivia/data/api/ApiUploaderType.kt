/*
 * Limits strings annotated with ApiUploaderType to two uploader type values, checked at compile
 * time by lint and dropped afterwards.
 */
package com.lorvivia.data.api

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(ApiUploaderType.WLC_ADULT, ApiUploaderType.GEN_IMAGE_FROM_TEXT)
annotation class ApiUploaderType {
    companion object {
        const val WLC_ADULT = "wlc_adult"
        const val GEN_IMAGE_FROM_TEXT = "gen_image_from_text"
    }
}
