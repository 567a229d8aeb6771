package com.lorvivia.domian

import java.util.Date
import unnamed.ImageVariationPicker

/**
 * Video wallpaper; cost is mutable while the other fields stay fixed after construction.
 */
data class VideoWallpaper(
    val id: Long,
    val videoVariations: Map<ImageType, ImageVariation> = ImageVariationPicker.emptyMap(),
    val imageVariations: Map<ImageType, ImageVariation> = ImageVariationPicker.emptyMap(),
    var cost: Int,
    val minCostEndsAt: Date
)
