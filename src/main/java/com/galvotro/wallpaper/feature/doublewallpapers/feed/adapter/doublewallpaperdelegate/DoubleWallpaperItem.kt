/*
 * Wraps a single DoubleImage as a ListItem so the feed's adapter list can hold it.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.doublewallpaperdelegate

import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.ListItem
import com.lorvivia.domian.DoubleImage

class DoubleWallpaperItem(val doubleImage: DoubleImage) : ListItem
