/*
 * Lets a feed screen be told whether a refresh is running.
 */
package com.galvotro.wallpaper.lib

interface RefreshableFeed {
    fun isRefreshing(isRefreshing: Boolean)
}
