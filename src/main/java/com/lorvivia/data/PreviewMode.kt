/*
 * String constants naming the two preview modes: home and lock.
 */
package com.lorvivia.data

object PreviewMode {
    const val HOME = "home"
    const val LOCK = "lock"
}
