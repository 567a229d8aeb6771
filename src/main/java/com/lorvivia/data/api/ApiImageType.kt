/*
 * Lists image variants; each constant's @SerializedName matches its stringName, so JSON keys and
 * manual lookups use identical strings.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

enum class ApiImageType(val stringName: String) {
    @SerializedName("original")
    ORIGINAL("original"),

    @SerializedName("adapted_landscape")
    LANDSCAPE("adapted_landscape"),

    @SerializedName("adapted")
    PORTRAIT("adapted"),

    @SerializedName("preview_small")
    PREVIEW("preview_small")
}
