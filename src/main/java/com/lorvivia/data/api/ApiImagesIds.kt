/*
 * Groups image IDs by image kind, parsed from one JSON object with one list per kind.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from keys: dailyImages reads "dynamic_images" and videoImages reads
 * "live_images"; any absent key gives an empty list.
 */
data class ApiImagesIds(
    @SerializedName("single_images") val singleImages: List<Int> = emptyList(),
    @SerializedName("double_images") val doubleImages: List<Int> = emptyList(),
    @SerializedName("parallax_images") val parallaxImages: List<Int> = emptyList(),
    @SerializedName("dynamic_images") val dailyImages: List<Int> = emptyList(),
    @SerializedName("live_images") val videoImages: List<Int> = emptyList()
) : ApiObject
