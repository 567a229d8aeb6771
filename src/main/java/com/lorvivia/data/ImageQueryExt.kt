/*
 * Maps an ImageQuery to a feed name string. It checks fixed negative categoryId values first, and
 * for -2 it picks a favorites variant by objectType. Any other categoryId falls through to
 * platform and contentTypesFlags checks. The three predicates below test the same categoryId -1
 * with flags 3 pair, split by platform and sort.
 */
package com.lorvivia.data

import com.lorvivia.domian.ImageQuery

val ImageQuery.feedName
    get(): String {
        return when (this.categoryId) {
            // favorites feed is split by object type
            -2 -> when (this.objectType) {

                2 -> "favorites_double"
                8 -> "favorites_video"
                4 -> "favorites_parallax"
                else -> "favorites"
            }
            -3 -> "history"
            -12 -> "24hours"
            -15 -> "explicit_content"
            -4 -> "search"
            -5 -> "similar"
            -10 -> "video"
            -9 -> "parallax"
            -8 -> "double"
            else -> when {
                // This check runs before the flags test, so an iOS query with categoryId -1 and
                // flags 3 yields home_ios rather than category. Any other unlisted categoryId with
                // flags 3 yields category, and everything else yields exclusive.
                isIOSMainFeed() -> "home_ios"
                this.contentTypesFlags == 3 -> "category"
                else -> "exclusive"
            }
        }
    }

/**
 * isMainFeed and isIOSMainFeed need the same categoryId and flags but opposite platform tests, so
 * at most one is true for a query.
 */
fun ImageQuery.isMainFeed() = contentTypesFlags == 3 && categoryId == -1 && platform != "ios"

fun ImageQuery.isIOSMainFeed() = platform == "ios" && categoryId == -1 && contentTypesFlags == 3

fun ImageQuery.isNewMainFeed() =
        contentTypesFlags == 3 && categoryId == -1 && sort == "date" && platform != "ios"
