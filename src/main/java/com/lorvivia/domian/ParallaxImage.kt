/*
 * Describes one parallax image: its size, thumbnail, background colour string and layer list, all
 * defaulted so an empty instance can be built.
 */
package com.lorvivia.domian

data class ParallaxImage(
    var imageId: Long = 0,
    val resolution: Resolution = Resolution(),
    val thumbnail: String = "",
    val backgroundColor: String = "#000000",
    val layers: List<Layer> = mutableListOf()
)
