/*
 * Daily feed screen states: loading, content shown, or an error carrying a string resource.
 */
package com.galvotro.wallpaper.feature.daily.feed

import androidx.annotation.StringRes

sealed interface DailyFeedState {
    class Loading : DailyFeedState
    class Content : DailyFeedState
    class Error(@StringRes val errorMessageRes: Int) : DailyFeedState
}
