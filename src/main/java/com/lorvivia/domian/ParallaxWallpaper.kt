/*
 * Catalogue entry for a parallax wallpaper with download count, licence, tags, a mutable cost with
 * a minimum-cost end date, and its image variations.
 */
package com.lorvivia.domian

import java.util.Date

data class ParallaxWallpaper(
    val id: Long,
    val craftId: Long,
    val downloads: Long,
    val license: String,
    val tags: List<String>,
    var cost: Int,
    val minCostEndsAt: Date,
    val variations: ParallaxWallpaperVariations
) {
    /**
     * An id of 0 marks the entry as not valid.
     */
    val valid: Boolean
        get() = id != 0L
}
