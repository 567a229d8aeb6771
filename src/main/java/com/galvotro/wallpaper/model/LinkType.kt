/*
 * Deep-link content kinds, each with a path pattern; NONE has no path.
 */
package com.galvotro.wallpaper.model

import android.os.Bundle

enum class LinkType(val path: String?) {
    NONE(null),
    IMAGE("content/images/*"),
    DOUBLE_IMAGE("content/double-images/*"),
    VIDEO("content/live-images/*"),
    PARALLAX("content/parallax-images/*");


    companion object {
        fun getLinkFromBundle(bundle: Bundle): LinkType? {
            // "link" holds an ordinal. A missing key gives -1, and it, like any out-of-range
            // value, returns null.
            return bundle.getInt("link", -1).let {
                if (it > -1 && it < values().size) values()[it] else null
            }
        }
    }
}
