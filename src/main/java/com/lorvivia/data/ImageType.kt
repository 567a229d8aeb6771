/*
 * String constants naming image variants: adapted, universal and original.
 */
package com.lorvivia.data

object ImageType {
    const val ADAPTED = "adapted"
    const val UNIVERSAL = "universal"
    const val ORIGINAL = "original"
}
