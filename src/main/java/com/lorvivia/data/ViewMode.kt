/*
 * Defines the two string values, standard and fullscreen, for the view mode.
 */
package com.lorvivia.data

object ViewMode {
    const val STANDARD = "standard"
    const val FULLSCREEN = "fullscreen"
}
