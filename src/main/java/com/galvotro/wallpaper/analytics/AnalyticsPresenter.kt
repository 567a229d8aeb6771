/*
 * Base ViewModel for analytics. Subclasses must supply screen, and the hooks here have empty
 * bodies.
 */
package com.galvotro.wallpaper.analytics

import androidx.lifecycle.ViewModel

@Suppress("PropertyName")
abstract class AnalyticsPresenter : ViewModel() {

    /**
     * Stores a new offset only when it differs from the current one. Because offset starts at
     * Long.MIN_VALUE, the first reported value is always stored unless it is Long.MIN_VALUE
     * itself.
     */
    val onOffset: (Long) -> Unit = { newOffset ->
        if (newOffset != offset) offset = newOffset
    }
    fun setFeedIsVisible(isFeedVisible: Boolean) {}

    fun handleLoad(sort: String) {}
    fun handleRefresh() {}

    abstract val screen: String

    fun sendErrorRetryCount() {}
    fun resetErrorRetryCount() {}
    fun resetOffset() {}


    private var offset: Long = Long.MIN_VALUE
}
