/*
 * Holds app-wide values: grid and paging sizes, category IDs, limits, timeouts, a date pattern,
 * parallax mask sizes, default screen sizes and one SDK-dependent flag.
 */
package com.lorvivia.core

import android.os.Build

object Constants {

    const val COLUMN_COUNT = 3

    const val PAGE = 60
    const val DEFAULT_ID = -1
    const val PRELOAD_SIZE = 3

    /**
     * All category IDs here are negative except CATEGORY_ID_SCREENSHOTS, and CATEGORY_ID_ALL
     * shares -1 with DEFAULT_ID.
     */
    const val CATEGORY_ID_VIDEO_WALLPAPPER = -10
    const val CATEGORY_ID_PARALLAX_WALLPAPPER = -9
    const val CATEGORY_ID_DOUBLE_WALLPAPPER = -8
    const val CATEGORY_ID_HITS = -7
    const val CATEGORY_ID_SIMILAR = -5
    const val CATEGORY_ID_SEARCH = -4
    const val CATEGORY_ID_HISTORY = -3
    const val CATEGORY_ID_FAVORITES = -2
    const val CATEGORY_ID_ALL = -1
    const val CATEGORY_ID_DAILY = -12
    const val CATEGORY_ID_CHANGER = -11
    const val TASK_FILTER_INTENSITY_MAX = 100

    const val CATEGORY_ID_ADULT = -15
    const val CATEGORY_ID_DEEPLINK = -17

    const val CATEGORY_ID_SCREENSHOTS = 186

    // Limits
    const val FAVORITES_LIMIT = 1000L

    // times
    const val DEFAULT_TIMEOUT = 30

    /**
     * Evaluates to 3000.
     */
    const val MESSAGE_TOAST_DELAY = 3 * 1000

    // Date format
    const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

    /**
     * Read once when the object is first initialized, and true from API 31 (Android 12) upward.
     */
    private val isAndroid12OrLater: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /**
     * Returns the cached flag, so the result is true only on Android 12 or later.
     */
    fun isAdsDefaultBehavior(): Boolean {
       return isAndroid12OrLater
    }

    // parallax
    const val PARALLAX_MASK_WIDTH = 512
    const val PARALLAX_MASK_HEIGHT = 512
    const val PARALLAX_DEFAULT_ID = 0L

    const val DEFAULT_SCREEN_WIDTH = 1080
    const val DEFAULT_SCREEN_HEIGHT = 1920
}
