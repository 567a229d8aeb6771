package com.galvotro.wallpaper.feature.daily.manager

/**
 * A wallpaper image path and the hour of day it takes effect.
 */
data class DailyWallpaperManagerImage(val path: String, val hour: Int)
