package com.galvotro.wallpaper.feature.parallax.feed

import androidx.annotation.StringRes

/**
 * Screen-level state of the parallax feed: loading, an error with a string resource, or content
 * that may be empty.
 */
sealed interface ParallaxFeedState {
    class Loading : ParallaxFeedState
    class Error(@StringRes val errorMessageRes: Int) : ParallaxFeedState
    /**
     * isEmpty stays false unless fetchFeed computes it from currentSize for categoryId -2.
     */
    class Content(val isEmpty: Boolean = false) : ParallaxFeedState
}
