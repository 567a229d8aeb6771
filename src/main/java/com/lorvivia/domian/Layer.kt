/*
 * Image layer with index, static flag, URL, power and optional mask, valid when its URL is
 * non-empty.
 */
package com.lorvivia.domian

data class Layer(
    val index: Int = 0,
    val static: Boolean = false,
    val url: String = "",
    val power: Power = Power(),
    var mask: Mask? = null
) {
    val valid: Boolean
        get() = url != ""
}
