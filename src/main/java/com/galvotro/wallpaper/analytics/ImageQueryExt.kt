/*
 * Turns an ImageQuery into a feed label by choosing from categoryId first and contentTypesFlags
 * second.
 */
package com.galvotro.wallpaper.analytics

import com.lorvivia.domian.ImageQuery

val ImageQuery.feedName: String
    get() {
        // special feeds are marked by negative category ids
        return when (categoryId) {
            -8 -> "double"
            -2 -> "favorites"
            -3 -> "history"
            -4 -> "search"
            -5 -> "similar"
            else -> if (contentTypesFlags == 0b0011) "category" else "exclusive"
        }
    }
