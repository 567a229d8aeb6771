/*
 * Lists the String keys accepted wherever the Sort annotation is applied; lint flags other
 * literals, and only at source level.
 */
package com.lorvivia.domian

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    Sort.RATING, Sort.MY_WALLPAPERS,
    Sort.RANDOM, Sort.DATE, Sort.POSITION, Sort.BESTSELLERS, Sort.TOTAL_RATING,
)
annotation class Sort {
    companion object {
        const val MY_WALLPAPERS = "my_wallpapers"
        const val DATE = "date"
        const val RATING = "rating"
        const val RANDOM = "random"
        const val POSITION = "position"
        const val BESTSELLERS = "bestsellers"
        /**
         * Its value is "total" rather than its own name, so callers should compare against the
         * constant, not a literal.
         */
        const val TOTAL_RATING = "total"
    }
}
