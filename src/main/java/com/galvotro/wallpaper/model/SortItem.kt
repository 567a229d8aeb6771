/*
 * Sort options, each with a query key, a title resource, a name and a type.
 */
package com.galvotro.wallpaper.model

import com.galvotro.wallpaper.R

enum class SortItem(val sort: String, var title: Int, val stringName: String, val type: SortItemType = SortItemType.COMMON) {
    NEW("date", R.string.sort_new, "new"),
    RATING("rating", R.string.sort_rating, "rating"),
    RANDOM("random", R.string.sort_random, "random");

    companion object {
        /**
         * Returns the first entry matching both sort key and type, or null. Every entry is COMMON,
         * so USER finds nothing.
         */
        fun findBySort(sort: String, type: SortItemType = SortItemType.COMMON) = SortItem.values().firstOrNull {
            it.sort == sort && it.type == type
        }

        enum class SortItemType {
            COMMON, USER;
        }
    }

}
