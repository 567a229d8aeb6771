/*
 * One screen's schedule: images in ascending hour order, plus the current index.
 */
package com.galvotro.wallpaper.feature.daily.manager

import com.lorvivia.domian.DynamicType

data class DailyWallpaperManagerScreenData(val type: DynamicType, val images: List<DailyWallpaperManagerImage>, var index: Int = 0)
