/*
 * The kinds of complaint field error, each mapped by Gson from its lowercase JSON string.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

enum class ApiCopyrightComplaintErrorTypes {
    @SerializedName("invalid") INVALID,

    @SerializedName("required") REQUIRED,

    @SerializedName("max_length") MAX_LENGTH,

    @SerializedName("max_limit") MAX_LIMIT,
}
