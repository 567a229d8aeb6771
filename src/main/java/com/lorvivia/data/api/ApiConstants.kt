/*
 * Collects the query parameter names sent with API requests, so every call uses one spelling for
 * each key.
 */
package com.lorvivia.data.api

object ApiConstants {
    const val LANG = "lang"
    const val RESOLUTION = "resolution"
    const val PLATFORM = "platform"
    const val AGE = "age"
    const val COST_VARIANT = "cost_variant"
    const val OFFSET = "offset"
    const val LIMIT = "limit"
    const val QUERY = "query"
    const val USER_PSEUDO_ID = "user_pseudo_id"
    const val CATEGORY_ID = "category_id"
    const val SORT = "sort"
    /**
     * The trailing brackets mark an array parameter, which is sent as the same key repeated once
     * per value; IDS, SKU and WELCOME_ALIASES work the same way.
     */
    const val TYPES = "types[]"
    /**
     * The bracketed names nest width and height under a single screen key.
     */
    const val SCREEN_WIDTH = "screen[width]"
    const val SCREEN_HEIGHT = "screen[height]"
    const val FOR_ADULT_ONLY = "for_adult_only"
    const val CONTENT_TYPE = "content_type"
    const val NEW = "new"
    const val IMAGES = "images"
    const val DOUBLE_IMAGES = "double-images"
    const val NEW_TIME_FROM = "new_time_from"
    const val UPLOADER_TYPE = "uploader_type"
    const val IDS = "ids[]"
    const val SKU = "sku[]"
    const val SHUFFLE_KEY = "shuffle_key"
    const val LAST_PUBLISHED_ID = "last_published_id"
    const val WELCOME_ALIASES = "welcome_aliases[]"
    const val SUBS_VARIANT = "subs_variant"
}
