/*
 * Data-less ListItem implementation that serves as a typed placeholder entry in a list.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.doublewallpaperdelegate

import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.ListItem

class EmptyListItem	: ListItem
