/*
 * Holds the generation request id and creation date; unlike the error types, it is not an
 * ApiObject.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

data class ApiGenerationResponse(
        @SerializedName("gen_request_id")
        val genRequestId: String,
        @SerializedName("created_date")
        val createdDate: Date = Calendar.getInstance().time
)
