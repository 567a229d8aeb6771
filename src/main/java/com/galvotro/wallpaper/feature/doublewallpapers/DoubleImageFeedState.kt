/*
 * States a double-wallpaper feed can report: loading, an error with a message resource, content,
 * or a finished download with its status.
 */
package com.galvotro.wallpaper.feature.doublewallpapers

sealed interface DoubleImageFeedState {
    class  Loading: DoubleImageFeedState
    class  Error(val messageRes: Int, val isNetworkError: Boolean): DoubleImageFeedState
    class  Content(val isEmpty : Boolean = false): DoubleImageFeedState
    class  ContentDownloadFinished(val imagesId: Long, val status: Int): DoubleImageFeedState
}
