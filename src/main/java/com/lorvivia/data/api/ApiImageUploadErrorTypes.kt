/*
 * Lists the upload validation error codes, and each @SerializedName gives the exact lowercase
 * string that Gson reads and writes for that constant.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

/**
 * Gson reads a code string that matches no annotation as null instead of failing, so changing an
 * annotation value quietly drops that code.
 */
enum class ApiImageUploadErrorTypes {
    @SerializedName("invalid") INVALID,
    @SerializedName("required") REQUIRED,
    @SerializedName("too_many_tags") TOO_MANY_TAGS,
    @SerializedName("not_enough_tags") NOT_ENOUGH_TAGS,
    @SerializedName("tags_is_not_unique") TAGS_IS_NOT_UNIQUE,
    @SerializedName("image_too_small") IMAGE_TOO_SMALL,
    @SerializedName("image_too_big") IMAGE_TOO_BIG,
    @SerializedName("min_length") MIN_LENGTH,
    @SerializedName("max_length") MAX_LENGTH
}
