/*
 * String constants used as property keys. They cover item identity and state, query parameters
 * such as filter, sort, count and offset, and profile and testing data. Each value is its constant
 * name in lower case.
 */
package com.lorvivia.data

object Property {
    const val ID = "id"
    const val MODE = "mode"
    const val STATUS = "status"
    const val TYPE = "type"
    const val IMAGE_TYPE = "image_type"
    const val AUTHOR = "author"
    const val FAVORITED = "favorited"
    const val UPLOADED = "uploaded"
    const val DOWNLOADED = "downloaded"
    const val AGE = "age"
    const val CACHE = "cache"
    const val LABEL = "label"
    const val FILTER = "filter"
    const val SORT = "sort"
    const val LANG = "lang"
    const val RESOLUTION = "resolution"
    const val USERNAME = "username"
    const val COUNT = "count"
    const val OFFSET = "offset"
    const val TIME = "time"
    const val PROFILE_ID = "profile_id"
    const val TESTING_GROUP = "testing_group"
    const val CUSTOM_FIRST_OPEN_TIME = "custom_first_open_time"
    const val POSITION = "position"
    const val VALUE = "value"

    /**
     * These last three keys, set apart by a blank line, name a variation, an intensity and an item
     * id.
     */
    const val VARIATION = "variation"
    const val INTENSITY = "intensity"
    const val ITEM_ID = "item_id"
}
