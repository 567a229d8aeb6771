/*
 * String constants telling a warm open from a cold open.
 */
package com.lorvivia.data

object OpenType {
    const val WARM = "warm"
    const val COLD = "cold"
}
