/*
 * Pairs an Image with a Resolution in one value.
 */
package com.lorvivia.domian

data class ChangerImage(val image: Image, val resolution: Resolution)
