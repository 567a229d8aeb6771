/*
 * An image tied to an hour; previewSmall reads the JSON key preview_small, and no field has a
 * default.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

data class ApiDynamicImage(
    val id: Long,
    val hour: Int,
    @SerializedName("preview_small") val previewSmall: ApiImageVariation,
    val adapted: ApiImageVariation
) : ApiObject
