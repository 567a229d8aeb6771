/*
 * Generation status reply; every field is nullable, and generation_status maps to the property
 * transactionStatus.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

data class ApiGenerationStatus(
        @SerializedName("generation_status")
        val transactionStatus: ApiGenerationTransactionStatus?,
        @SerializedName("image_id")
        val imageId: Long?,
        val error: String?,
        val code: Int?
)
