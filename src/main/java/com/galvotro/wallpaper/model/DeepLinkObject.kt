/*
 * Deep-link target: an id plus a LinkType ordinal that defaults to IMAGE's.
 */
package com.galvotro.wallpaper.model

class DeepLinkObject(
        val type: Int = LinkType.IMAGE.ordinal,
        val id: Int
)
