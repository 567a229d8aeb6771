/*
 * Mask URL with its power, valid only when the URL is non-empty.
 */
package com.lorvivia.domian

data class Mask(
    val url: String = "",
    val power: Power = Power()
) {
    val valid: Boolean
        get() = url != ""
}
