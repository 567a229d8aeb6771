/*
 * Describes a video wallpaper: author, upload time, cost, and two maps of variations keyed by
 * ApiImageType, one for video and one for images.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

/**
 * Every parameter has a default, so an empty instance has id 0, empty maps and both dates set to
 * its creation time.
 */
data class ApiVideoWallpaper(val id: Long = 0,
                             val author: String = "",
                             @SerializedName("uploaded_at")
                             val uploadedAt: Date = Calendar.getInstance().time,
                             @SerializedName("video_variations")
                             val videoVariations: Map<ApiImageType, ApiImageVariation> = emptyMap(),
                             @SerializedName("image_variations")
                             val imageVariations: Map<ApiImageType, ApiImageVariation> = emptyMap(),
                             var cost: Int = 0,
                             var min_cost_ends_at: Date = Calendar.getInstance().time) : ApiObject
