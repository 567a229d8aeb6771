/*
 * Holds one parallax wallpaper in a process-wide singleton, null until assigned.
 */
package com.galvotro.wallpaper.feature.parallax

import com.lorvivia.domian.ParallaxWallpaper

object ParallaxStateContainer {
    var image: ParallaxWallpaper? = null
}
