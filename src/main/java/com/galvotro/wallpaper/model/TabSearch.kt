/*
 * Lists the two search tabs, each with a title resource, a name string and a sort key string.
 */
package com.galvotro.wallpaper.model

import androidx.annotation.StringRes
import com.galvotro.wallpaper.R

enum class TabSearch(
    @StringRes val titleResId: Int,
    val stringName: String, val sort: String
) {
    POPULAR(R.string.search_tab_popular, "popular", "bestsellers"),
    RECENT(R.string.search_tab_recent, "recent", "date");
}
