/*
 * Holds three string constants, each the snake-case spelling of its own name.
 */
package com.lorvivia.data

object UserContentWarnings {
    const val WARNING_ABOUT_COMPLAINTS = "warning_about_complaints"
    const val DELETING_YOUR_IMAGE = "deleting_your_image"
    const val CANNOT_ADD_CONTENT = "cannot_add_content"
}
