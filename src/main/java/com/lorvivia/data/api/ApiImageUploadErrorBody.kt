/*
 * Gson model for the list of upload error codes; a missing "error_codes" key leaves the list
 * empty.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

data class ApiImageUploadErrorBody(
    @SerializedName("error_codes") val errorCodes: List<ApiImageUploadError> = emptyList()
) : ApiObject
