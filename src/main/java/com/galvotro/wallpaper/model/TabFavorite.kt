/*
 * Favorite-screen tabs, one per wallpaper kind, each with a title resource, a name and a sort key;
 * only HOME sorts by date, the rest by rating.
 */
package com.galvotro.wallpaper.model

import androidx.annotation.StringRes
import com.galvotro.wallpaper.R

enum class TabFavorite(@StringRes val titleResId: Int, val stringName: String, val sort: String) {
    HOME(R.string.category_tab_single, "favorite_single", "date"),
    DOUBLE_WALLPAPERS(R.string.category_tab_double, "favorite_double", "rating"),
    PARALLAX(R.string.category_tab_parallax, "favorite_parallax", "rating"),
    VIDEO(R.string.category_tab_video, "favorite_video", "rating");
}
