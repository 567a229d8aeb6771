/*
 * Process-wide holder for one DoubleImage, which stays null until a caller sets it.
 */
package com.galvotro.wallpaper.feature.doublewallpapers

import com.lorvivia.domian.DoubleImage

object DoubleWallpapersStateContainer {

    var image: DoubleImage? = null

}
