/*
 * Whole-screen feed states: loading, an error carrying a string resource, or content that may be
 * empty.
 */
package com.galvotro.wallpaper.feature.video.feed

import androidx.annotation.StringRes

sealed interface VideoFeedState {
    class Loading : VideoFeedState
    class Error(@StringRes val errorMessageRes: Int) : VideoFeedState
    class Content(val isEmpty: Boolean = false) : VideoFeedState
}
