/*
 * Hint image names; each value is its constant name in lowercase.
 */
package com.lorvivia.data

object HintImage {

    const val CAT = "cat"
    const val HIGH_KICK = "high_kick"

}
