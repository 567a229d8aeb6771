/*
 * Row model pairing an Image with the position it was placed at.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter

import com.lorvivia.domian.Image

data class ImageItem(val image: Image, val position: Int): ListItem
