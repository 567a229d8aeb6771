/*
 * Download events for a single wallpaper, keyed by id and sent to the adapter as change payloads.
 */
package com.galvotro.wallpaper.feature.video.feed

sealed interface VideoFeedItemState {
    /**
     * Id of the wallpaper the event concerns.
     */
    val id: Long

    class DownloadStart(override val id: Long) : VideoFeedItemState
    class DownloadError(override val id: Long) : VideoFeedItemState
    class DownloadUnable(override val id: Long) : VideoFeedItemState
    class DownloadCanceled(override val id: Long) : VideoFeedItemState
    class DownloadFinished(override val id: Long) : VideoFeedItemState
}
