package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter

/** Model of an ad item at the given position in the list */
data class AdItem(val position: Int) : ListItem
