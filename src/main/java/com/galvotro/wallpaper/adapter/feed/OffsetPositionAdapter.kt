/*
 * Lets an adapter adjust a requested position; FeedAdapter clamps it to its last index.
 */
package com.galvotro.wallpaper.adapter.feed

interface OffsetPositionAdapter {
    fun getOffsetPosition(position: Int): Int
}
