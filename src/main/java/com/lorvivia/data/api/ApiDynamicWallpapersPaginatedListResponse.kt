/*
 * One page of dynamic wallpapers with response time and count; each field has a default.
 */
package com.lorvivia.data.api

import java.util.Calendar
import java.util.Date

data class ApiDynamicWallpapersPaginatedListResponse(
        var response_time: Date = Calendar.getInstance().time,
        var items: List<ApiDynamicWallpaper> = emptyList(),
        var count: Int = 0
) : ApiObject
