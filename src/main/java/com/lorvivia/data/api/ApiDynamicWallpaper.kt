/*
 * Describes one dynamic wallpaper as JSON maps it; defaults such as the current time apply when it
 * is built in Kotlin code.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

/**
 * cost and min_cost_ends_at are var, so they can change after creation.
 */
data class ApiDynamicWallpaper(
        val id: Long,
        val author: String = "",
        @SerializedName("uploaded_at")
        val uploadedAt: Date = Calendar.getInstance().time,
        val type: ApiDynamicType,
        val images: List<ApiDynamicImage>,

        var cost: Int = 0,
        var min_cost_ends_at: Date = Calendar.getInstance().time
) : ApiObject
