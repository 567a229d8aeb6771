/*
 * Pairs the preview and full ParallaxImage variants of one wallpaper.
 */
package com.lorvivia.domian

data class ParallaxWallpaperVariations(
    val preview: ParallaxImage,
    val full: ParallaxImage
)
