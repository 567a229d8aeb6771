/*
 * Category tabs, each with a title resource, a name and a sort key with the same values as
 * SortItem's.
 */
package com.galvotro.wallpaper.model

import androidx.annotation.StringRes
import com.galvotro.wallpaper.R

enum class Tab(@StringRes val titleResId: Int, val stringName: String, val sort: String) {
    NEW(R.string.category_tab_new, "new", "date"),
    RATING(R.string.category_tab_rating, "rating", "rating"),
    RANDOM(R.string.category_tab_random, "random", "random");
}
