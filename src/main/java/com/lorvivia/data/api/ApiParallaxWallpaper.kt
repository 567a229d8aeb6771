/*
 * Describes one parallax wallpaper with its tags, license and cost; min_cost_ends_at maps to
 * minCostEndsAt, and variations may be null.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName
import com.lorvivia.domian.ParallaxWallpaperVariations
import java.util.Date

data class ApiParallaxWallpaper(
    val id: Long,
    val craftId: Long,
    val downloads: Long,
    val has_masks: Boolean,
    var license: String,
    var tags: List<String>,
    val cost: Int,
    @SerializedName("min_cost_ends_at")
    val minCostEndsAt: Date,
    val variations: ParallaxWallpaperVariations?
) : ApiObject
