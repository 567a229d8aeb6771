/*
 * One variation of a double image: its url, resolution and size.
 */
package com.lorvivia.domian

data class DoubleImageVariation(
        val url: String, val resolution: Resolution, val size: Long
)
