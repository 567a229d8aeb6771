/*
 * Row model for the empty-list state, with no data of its own.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter

class EmptyListItem : ListItem
