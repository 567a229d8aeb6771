/*
 * Close-type strings; HARDWARE holds "system" and PROGRAMM holds "button".
 */
package com.lorvivia.data

object CloseType {

    const val HARDWARE = "system"
    const val PROGRAMM = "button"
    const val EMPTY_SPACE = "empty_space"
    const val SWIPE = "swipe"
    const val OUTSIDE = "outside"

}
