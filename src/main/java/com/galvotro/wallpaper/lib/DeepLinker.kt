/*
 * Turns a deep-link Uri into a Bundle holding the matched LinkType ordinal under "link". For
 * image, double image, parallax and video links, it also stores the last path segment as a Long
 * under "id", which getIdFromBundle reads back.
 */
package com.galvotro.wallpaper.lib

import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle

import com.galvotro.wallpaper.model.LinkType

class DeepLinker {
    companion object {
        fun buildBundle(uri: Uri?): Bundle? {
            val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
                LinkType.values().forEach {
                    // Host "*" matches any authority, and each type's ordinal serves as its match
                    // code.
                    addURI("*", it.path, it.ordinal)
                }
            }

            uri?.let {
                var key = uriMatcher.match(it)
                val type =
                        if (key == UriMatcher.NO_MATCH) {
                            // An unmatched URI still yields a bundle, tagged as NONE.
                            LinkType.NONE.apply { key = ordinal }
                        } else {
                            LinkType.values()[key]
                        }
                val bundle = Bundle()
                bundle.putInt("link", key)
                when (type) {
                    LinkType.IMAGE,
                    LinkType.DOUBLE_IMAGE,
                    LinkType.PARALLAX,
                    LinkType.VIDEO -> {
                        it.lastPathSegment?.let {
                            // toLong throws NumberFormatException if the segment is not numeric.
                            bundle.putLong("id", it.toLong())
                        }
                    }
                    else -> {
                    }
                }
                return bundle
            } ?: return null
        }

        fun getIdFromBundle(bundle: Bundle) = bundle.getLong("id")
    }
}
