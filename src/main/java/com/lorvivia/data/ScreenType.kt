/*
 * String constants naming a screen target: both, home or lock.
 */
package com.lorvivia.data

object ScreenType {
    const val BOTH = "both"
    const val HOME = "home"
    const val LOCK = "lock"
}
