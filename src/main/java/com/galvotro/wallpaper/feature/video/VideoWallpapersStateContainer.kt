/*
 * A process-wide singleton holds one mutable video wallpaper reference, which stays null until
 * some code assigns it.
 */
package com.galvotro.wallpaper.feature.video

import com.lorvivia.domian.VideoWallpaper

object VideoWallpapersStateContainer {
    var wallpaper: VideoWallpaper? = null
}
