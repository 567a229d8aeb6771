/*
 * Screens a wallpaper can target, where BOTH's flag 3 equals HOME (1) OR LOCK (2); unknown flags
 * give null.
 */
package com.galvotro.wallpaper.model

enum class ChangerScreen(val flag: Int, val analyticsName: String) {
    HOME(1, "home"),
    LOCK(2, "lock"),
    BOTH(3, "both");

    companion object {
        fun findScreen(flag: Int): ChangerScreen? {
            return values().find { it.flag == flag }
        }
    }
}
