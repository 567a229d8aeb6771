/*
 * SerializedName maps the JSON strings free and private onto these constants, and stringName
 * repeats the same text for code outside Gson.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

enum class ApiContentType(val stringName: String) {
    @SerializedName("free")
    FREE("free"),

    @SerializedName("private")
    PRIVATE("private")
}
