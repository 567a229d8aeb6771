/*
 * Holds two optional image strings read from snake_case JSON keys; either is null when absent.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

data class ApiUserProfileImageResponse(
        @SerializedName("uploaded_image_adapted")
        val uploadedImageAdapted: String? = null,
        @SerializedName("uploaded_image_preview")
        val uploadedImagePreview: String? = null
) : ApiObject
