/*
 * Marker type shared by every row model that the adapter's delegates handle.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter

interface ListItem
