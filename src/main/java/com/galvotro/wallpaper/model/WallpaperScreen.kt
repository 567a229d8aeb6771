/*
 * Defines bit flags for where a wallpaper is applied; BOTH's value 3 equals HOME or LOCK (1 | 2).
 */
package com.galvotro.wallpaper.model

enum class WallpaperScreen(val flag: Int) {
    HOME(1 shl 0),
    LOCK(1 shl 1),
    BOTH(3);
}
