/*
 * Home feed type strings; DAILY holds "24hours", STATIC "home_android" and IOS "home_ios".
 */
package com.lorvivia.data

object HomePageFeedType {

    const val DAILY = "24hours"
    const val DOUBLE = "double"
    const val EXCLUSIVE = "exclusive"
    const val STATIC = "home_android"
    const val IOS = "home_ios"
    const val PARALLAX = "parallax"
    const val VIDEO = "video"

}
