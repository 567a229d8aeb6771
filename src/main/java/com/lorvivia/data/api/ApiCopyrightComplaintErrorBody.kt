/*
 * Gson-mapped body listing the complaint's errors, read from the "error_codes" key.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

data class ApiCopyrightComplaintErrorBody(
    @SerializedName("error_codes") val errorCodes: List<ApiCopyrightComplaintError> = listOf(),
) : ApiObject
