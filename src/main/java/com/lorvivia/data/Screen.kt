/*
 * String constants naming app screens. Most values mirror their names, but DAILY is 24hours, ADULT
 * is explicit_content, PALETTE is android12 and DOUBLE_WALLPAPPER is double. Several values, such
 * as 24hours, favorites_video and explicit_content, equal strings that feedName returns.
 */
package com.lorvivia.data

object Screen {
    const val DAILY = "24hours"
    const val CHANGER = "changer"
    const val DIALOG = "dialog"
    const val FEED = "feed"
    const val DOUBLE_WALLPAPPER = "double"
    const val PARALLAX = "parallax"
    const val FAVORITES = "favorites"
    const val FAVORITES_DOUBLE = "favorites_double"
    const val FAVORITES_PARALLAX = "favorites_parallax"
    const val FAVORITES_VIDEO = "favorites_video"
    const val STREAM = "stream"
    const val EXCLUSIVE = "exclusive"
    const val SEARCH = "search"
    const val ADULT = "explicit_content"
    const val CATEGORIES = "categories"
    const val FILTERS = "filters"
    const val SIMILAR = "similar"
    const val SIDEMENU = "sidemenu"
    const val INSTALLER = "installer"
    const val WELCOME = "welcome"
    const val PREMIUM = "premium"
    const val HISTORY = "history"
    const val REPORT = "report"
    const val HINT = "hint"
    const val PERSONALIZATIOIN = "personalization"
    const val SCREENSHOTS = "screenshots"
    const val SETTINGS = "settings"
    const val SUPPORT = "support"
    const val WELCOME_AGE = "welcome_age"
    const val COPYRIGHT = "copyright"
    const val VIDEO = "video"
    /**
     * This has the same value as PERSONALIZATIOIN, so the two constants cannot be told apart by
     * their string.
     */
    const val PERSONALIZATIONS = "personalization"
    const val PROFILE = "profile"
    const val AUTHORS = "authors"
    const val AUTHORS_RATING = "authors_rating"
    const val PUBLICATIONS = "publications"
    const val AI_ARTIST = "ai_artist"
    const val WALLPAPER = "wallpaper"
    const val PALETTE = "android12"
    const val SHOP = "shop"
    const val HOMEPAGE = "homepage"
}
