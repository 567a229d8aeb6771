/*
 * Names the two screens that each have separate data and alarm.
 */
package com.galvotro.wallpaper.lib.dynamicwallpaper

enum class DynamicWallpaperManagerScreen {
    HOME, LOCK;
}
