/*
 * Wallpaper record with per-type video and image variations, empty by default, plus a changeable
 * cost.
 */
package com.lorvivia.domian

import java.util.Date

data class VideoWallpaper(
    val id: Long,
    val videoVariations: Map<ImageType, ImageVariation> = emptyMap(),
    val imageVariations: Map<ImageType, ImageVariation> = emptyMap(),
    var cost: Int,
    val minCostEndsAt: Date
)
