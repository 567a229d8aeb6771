/*
 * Adds paging footers to a RecyclerView by swapping its adapter for a SnapPaginateAdapter that
 * wraps the original and shows loading, error or no-more-items states. Scrolling and any change
 * reported by the original adapter both run tryLoadMore. tryLoadMore calls loadMore only when the
 * last visible item is within the threshold of the end and no load, error or end of data is in
 * effect. Callers drive the footer through showLoading, showError and setNoMoreItems. The
 * RecyclerView must already have an adapter when this is built, and unbind detaches the listeners.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.SnapPaginateAdapter
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.SnapPaginateAdapterObserver
import com.lorvivia.paginate.PaginateSpanSizeLookup

class SnapPaginator(
    loadingResourceId: Int,
    errorResourceId: Int,
    errorResourceRetryButton: Int,
    errorResourceTextView: Int,
    private val loadingTriggerThreshold: Int = 1,
    private val recyclerView: RecyclerView,
    private val loadMore: (() -> Unit)?,
    repeatListener: (() -> Unit)?,
    private val noMoreItems: () -> Boolean,
    loadingBind: ((View) -> Unit)? = null,
    loadingUnbind: ((View) -> Unit)? = null,
    errorBind: ((View) -> Unit)? = null,
    errorUnbind: ((View) -> Unit)? = null
) {
    companion object {
        const val NO_MORE_ITEMS = 0
        const val LOADING = 1
        const val ERROR = 2
    }

    /**
     * Captured before init swaps in the wrapper; construction fails on the !! below if the
     * RecyclerView has no adapter yet.
     */
    private val originalAdapter = recyclerView.adapter
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            tryLoadMore()
        }
    }

    private val snapAdapter = SnapPaginateAdapter(loadingResourceId, errorResourceId, errorResourceRetryButton, errorResourceTextView,
            originalAdapter!!, repeatListener, loadingBind, loadingUnbind, errorBind, errorUnbind)
    private var isShowingError: Boolean = false
    /**
     * Set only through showLoading's second argument; while true, canLoadMore blocks further
     * loads.
     */
    private var isLoading: Boolean = false
    private var spanSizeLookup: PaginateSpanSizeLookup? = null
    /**
     * Posting defers the footer update and the load check until after the current adapter
     * notification. The footer picks no-more-items first, then error, then loading.
     */
    private val adapterObserver: SnapPaginateAdapterObserver = SnapPaginateAdapterObserver(snapAdapter) {
        recyclerView.post {
            snapAdapter.stateChanged(if (noMoreItems()) NO_MORE_ITEMS else if (isShowingError) ERROR else LOADING)
            tryLoadMore()
        }
    }

    init {
        // The observer sits on the original adapter, so changes to the wrapped data still reach
        // the paginator after the RecyclerView switches to snapAdapter.
        originalAdapter!!.registerAdapterDataObserver(adapterObserver)
        recyclerView.adapter = snapAdapter
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun tryLoadMore() {
        if (isNearEnd(recyclerView) && canLoadMore()) {
            loadMore?.invoke()
        }
    }

    /**
     * Returns 0 for a null manager or an empty staggered grid. For a staggered grid, only the
     * first span's last visible position counts. GridLayoutManager takes the LinearLayoutManager
     * branch because it extends it.
     */
    fun findLastVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int {
        var output = 0
        if (layoutManager != null) {
            when (layoutManager) {
                is LinearLayoutManager -> {
                    output = layoutManager.findLastVisibleItemPosition()
                }
                is StaggeredGridLayoutManager -> {
                    if (layoutManager.childCount > 0) {
                        output = layoutManager.findLastVisibleItemPositions(null)[0]
                    }
                }
                else -> throw IllegalStateException("LayoutManager needs to subclass LinearLayoutManager or StaggeredGridLayoutManager")
            }
        }

        return output

    }

    fun isNearEnd(recycler: RecyclerView?): Boolean {
        var visible = false
        if (null != recycler) {
            val size: Int = if (null != recycler.layoutManager) recycler.layoutManager!!.itemCount else 0
            // itemCount comes from the layout manager, so it counts the items of the adapter being
            // shown. Example: with 20 items, threshold 1 and item 19 last visible, 20 <= 20 is
            // true; with item 18 last visible, 20 <= 19 is false. An empty list always counts as
            // near the end.
            visible = size <= findLastVisiblePosition(recycler.layoutManager) + loadingTriggerThreshold || size == 0
        }
        return visible
    }

    /**
     * Hiding the error switches the footer only when noMoreItems() is true; otherwise the footer
     * keeps its error state until something else changes it.
     */
    fun showError(isShowError: Boolean, messageRes: Int = R.string.error_retry_message) {
        if (isShowError) {
            isShowingError = true
            snapAdapter.stateChanged(ERROR)
            snapAdapter.setErrorMessage(messageRes)
        } else {
            isShowingError = false
            setNoMoreItems(noMoreItems())
        }
    }


    /**
     * isLoading is overwritten on every call and defaults to false, so showLoading(true) alone
     * shows the loading footer without blocking loadMore.
     */
    fun showLoading(show: Boolean, isLoading: Boolean = false) {
        if (show) {
            snapAdapter.stateChanged(LOADING)
        }

        this.isLoading = isLoading
    }

    /**
     * Reverses init: removes the scroll listener and the observer, and for a linear layout manager
     * unbinds the wrapper and puts the original adapter back.
     */
    fun unbind() {
        recyclerView.removeOnScrollListener(scrollListener)
        originalAdapter?.unregisterAdapterDataObserver(adapterObserver)

        if (recyclerView.layoutManager is LinearLayoutManager) {
            snapAdapter.unbind()
            recyclerView.adapter = originalAdapter
        } else if (recyclerView.layoutManager is GridLayoutManager) {
            spanSizeLookup?.let {
                (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = it.wrappedSpanSizeLookup
            }
        }
    }

    fun canLoadMore(): Boolean {
        return !isLoading && !isShowingError && !noMoreItems()
    }

    /**
     * Passing false leaves the footer unchanged; only true forces the no-more-items state.
     */
    fun setNoMoreItems(noMoreItems: Boolean) {
        if (noMoreItems) {
            snapAdapter.stateChanged(NO_MORE_ITEMS)
        }
    }
}
