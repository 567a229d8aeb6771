package com.lorvivia.data.api

import java.util.Calendar
import java.util.Date

/**
 * Список видео-картинок с постраничной навигацией
 */
data class ApiVideoWallpapersPaginatedListResponse(
        var response_time: Date = Calendar.getInstance().time,
        var items: List<ApiVideoWallpaper> = listOf(),
        var count: Int = 0
): ApiObject
