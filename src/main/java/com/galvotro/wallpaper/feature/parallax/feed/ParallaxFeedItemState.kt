/*
 * Per-item download states that the feed view model emits one at a time through a single LiveData,
 * each keyed by the image id.
 */
package com.galvotro.wallpaper.feature.parallax.feed

sealed interface ParallaxFeedItemState {
    val id: Long

    class DownloadStart(override val id: Long) : ParallaxFeedItemState
    class DownloadError(override val id: Long) : ParallaxFeedItemState
    class DownloadUnable(override val id: Long) : ParallaxFeedItemState
    class DownloadCanceled(override val id: Long) : ParallaxFeedItemState
    class DownloadFinished(override val id: Long) : ParallaxFeedItemState
}
