/*
 * Pairs a search tag and id with an optional image, null by default.
 */
package com.lorvivia.domian

data class PopularSearchImage(
    val tag: String,
    val id: Int,
    val image: Image? = null
)
