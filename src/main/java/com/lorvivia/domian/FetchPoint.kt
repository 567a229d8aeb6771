/*
 * Points a fetch can come from: feed, wallpaper or any other.
 */
package com.lorvivia.domian

enum class FetchPoint {
    FEED,
    WALLPAPER,
    OTHER
}
