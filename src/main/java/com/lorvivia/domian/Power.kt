/*
 * Holds an x,y float pair; both default to Float.MIN_VALUE, the smallest positive float, not zero.
 */
package com.lorvivia.domian

data class Power(
    val x: Float = Float.MIN_VALUE,
    val y: Float = Float.MIN_VALUE
)
