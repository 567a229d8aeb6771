package com.galvotro.wallpaper.lib.ktx

import com.galvotro.wallpaper.analytics.feedName
import com.lorvivia.domian.ImageQuery

/**
 * The "parent_screen" a popularity report names: the feed the image was opened from.
 */
fun toParentScreenName(imageQuery: ImageQuery): String = imageQuery.feedName
