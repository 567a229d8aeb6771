/*
 * Screen-level states of the changer feed; Error carries a string resource for its message.
 */
package com.galvotro.wallpaper.feature.changer

import androidx.annotation.StringRes

sealed interface ChangerFeedState {
    class Loading : ChangerFeedState
    class Content : ChangerFeedState
    class Error(@StringRes val errorMessageRes: Int) : ChangerFeedState
}
