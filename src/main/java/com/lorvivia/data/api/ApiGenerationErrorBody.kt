/*
 * Wraps the field errors read from JSON key error_codes, empty by default.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

data class ApiGenerationErrorBody(
        @SerializedName("error_codes")
        val errorCodes: List<ApiGenerationError> = emptyList()
) : ApiObject
