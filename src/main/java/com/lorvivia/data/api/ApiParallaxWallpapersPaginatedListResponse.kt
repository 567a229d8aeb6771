/*
 * Holds a list of parallax wallpapers and a count, which default to empty and zero.
 */
package com.lorvivia.data.api

data class ApiParallaxWallpapersPaginatedListResponse(
    var items: List<ApiParallaxWallpaper> = emptyList(),
    var count: Int = 0
) : ApiObject
