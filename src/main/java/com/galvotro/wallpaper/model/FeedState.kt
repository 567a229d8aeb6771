/*
 * Feed display states: loading, content that may be empty, or an error carrying a string resource.
 */
package com.galvotro.wallpaper.model

import androidx.annotation.StringRes

interface FeedState {
    class Loading : FeedState

    class Content(val isEmpty: Boolean = false) : FeedState

    class Error(@StringRes val errorMessageRes: Int) : FeedState
}
