/*
 * Callback for a tapped feed item, given its image id and list position.
 */
package com.galvotro.wallpaper.adapter.feed

interface FeedListener {

    fun onImage(imageId: Int, position: Int)
}
