/*
 * Wraps a RecyclerView's existing adapter in a PaginateAdapter that adds a loading, error or empty
 * row, and calls loadMore when scrolling nears the end of the list. The constructor must run after
 * the RecyclerView already has its adapter, because it reads and wraps it; for a GridLayoutManager
 * it also installs a PaginateSpanSizeLookup wrapping the original lookup. Callers report progress
 * through setState or the set*State methods, which update the flags and push a state code into the
 * adapter. The PaginateAdapterObserver callback re-picks the footer and re-checks loading, and
 * unbind detaches the scroll listener.
 */
package com.lorvivia.paginate

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * loadingTriggerThreshold is how many positions past the first visible one still count as near the
 * end; see isNearEnd.
 */
class Paginate(
        @LayoutRes loadingResourceId: Int,
        @LayoutRes errorResourceId: Int,
        @IdRes errorResourceRetryButton: Int,
        @IdRes errorResourceTextView: Int,
        private val loadingTriggerThreshold: Int = 27,
        private val recyclerView: RecyclerView,
        private val loadMore: (() -> Unit)?,
        repeatListener: (() -> Unit)?,
        private val noMoreItems: () -> Boolean,
        loadingBind: ((View) -> Unit)? = null,
        loadingUnbind: ((View) -> Unit)? = null,
        errorBind: ((View) -> Unit)? = null,
        errorUnbind: ((View) -> Unit)? = null,
        @StringRes emptyMessageRes: Int,
        @DrawableRes emptyImageRes: Int
) {
    private var spanSizeLookup: PaginateSpanSizeLookup? = null
    private var loading = false
    private var error = false
    private var showingEmpty = false
    /**
     * When the observer callback picks a footer, loadedAllItems wins over error.
     */
    private var loadedAllItems = false

    interface PaginateState {
        class Empty(val show: Boolean) : PaginateState
        class Error(val show: Boolean, val message: String) : PaginateState
        @Deprecated("Reason: Loading state change after change error/loadMore state")
        class Loading(val show: Boolean) : PaginateState
    }

    /**
     * Runs maybeLoadMore on each scroll callback, whatever dx and dy are.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = maybeLoadMore()
    }

    /**
     * Captured once, because init replaces recyclerView.adapter with paginateAdapter; the !! in
     * init requires an adapter to be set already.
     */
    @Suppress("UNCHECKED_CAST")
    private val originalAdapter = recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?

    private val paginateAdapter: PaginateAdapter
    private val adapterObserver: PaginateAdapterObserver

    init {
        paginateAdapter = PaginateAdapter(loadingResourceId, errorResourceId, errorResourceRetryButton, errorResourceTextView, originalAdapter!!, repeatListener, loadingBind, loadingUnbind, errorBind, errorUnbind, emptyMessageRes, emptyImageRes)

        // The update is posted to the view's queue rather than run inside the observer callback,
        // so the nested notifyDataSetChanged happens later.
        adapterObserver = PaginateAdapterObserver(paginateAdapter) {
            recyclerView.post {
                // For example, loadedAllItems false and error true yields ERROR; neither flag set
                // yields the LOADING footer.
                paginateAdapter.stateChanged(when {
                    loadedAllItems -> NO_MORE_ITEMS
                    error -> ERROR
                    else -> LOADING
                })
                maybeLoadMore()
            }
        }

        // Registered on the wrapped adapter so its own notifications reach the callback above;
        // unbind unregisters it in its first branch.
        originalAdapter.registerAdapterDataObserver(adapterObserver)
        recyclerView.adapter = paginateAdapter

        if (recyclerView.layoutManager is GridLayoutManager) {
            val originalSpanSizeLookup = (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup
            // The wrapper gets the adapter and the full span count, and keeps the original lookup
            // as wrappedSpanSizeLookup.
            spanSizeLookup = PaginateSpanSizeLookup(originalSpanSizeLookup, DefaultGridLayoutItem(recyclerView.layoutManager), paginateAdapter)
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = spanSizeLookup
        }

        recyclerView.addOnScrollListener(scrollListener)
    }


    /**
     * Worked example: itemCount 100, childCount 10, threshold 27 gives 90 <= first + 27, true once
     * the first visible position reaches 63. itemCount comes from the layout manager, so it
     * includes the footer row. A null recyclerView returns false, but a missing layout manager
     * gives itemCount 0 and first position 0, so the check passes.
     */
    fun isNearEnd(recyclerView: RecyclerView?): Boolean {
        if (recyclerView != null) {
            val childCount = recyclerView.childCount
            val itemCount = if (recyclerView.layoutManager != null) recyclerView.layoutManager!!.itemCount else 0
            val firstVisibleItem = findFirstVisiblePosition(recyclerView.layoutManager)

            return itemCount - childCount <= firstVisibleItem + loadingTriggerThreshold
        }
        return false
    }


    fun maybeLoadMore() {
        if (isNearEnd(recyclerView) && canLoadMore()) {
            loadMore?.invoke()
        }
    }

    /**
     * Only the true branch changes the adapter; clearing the flag leaves the current row until
     * another state call or the observer callback replaces it.
     */
    fun setNoMoreItems(isNoMoreItems: Boolean) {
        if (isNoMoreItems) {
            loadedAllItems = true
            paginateAdapter.stateChanged(NO_MORE_ITEMS)
        } else {
            loadedAllItems = false
        }
    }

    /**
     * setNoMoreItems runs last, so when noMoreItems() returns true the adapter ends in
     * NO_MORE_ITEMS whichever row was set above.
     */
    fun setEmptyState(show: Boolean) {
        showingEmpty = show
        if (show) {
            paginateAdapter.stateChanged(EMPTY)
        } else {
            loading = true
            paginateAdapter.stateChanged(LOADING)
        }
        setNoMoreItems(noMoreItems())
    }

    /**
     * The message is stored before the state change, because the error row reads it while binding.
     * If the adapter is already in ERROR, stateChanged does nothing, so a new message appears only
     * when the row is next bound. Clearing the error sets no footer itself.
     */
    fun setErrorState(isShowError: Boolean, message: String) {
        if (isShowError) {
            error = true
            paginateAdapter.setErrorMessage(message)
            paginateAdapter.stateChanged(ERROR)
        } else {
            error = false
            setNoMoreItems(noMoreItems())
        }
    }

    /**
     * Records the flag and re-checks noMoreItems only; it puts no loading row into the adapter.
     */
    fun setLoadingState(show: Boolean) {
        loading = show
        setNoMoreItems(noMoreItems())
    }

    /**
     * Sends each PaginateState subtype to its setter; any other implementation of the interface is
     * ignored.
     */
    fun setState(state: PaginateState) {
        when (state) {
            is PaginateState.Error -> setErrorState(state.show, state.message)
            is PaginateState.Loading -> setLoadingState(state.show)
            is PaginateState.Empty -> setEmptyState(state.show)
        }
    }

    /**
     * The scroll listener is removed first, so no loadMore fires during teardown.
     */
    fun unbind() {
        recyclerView.removeOnScrollListener(scrollListener)
        when {
            recyclerView.layoutManager is LinearLayoutManager || recyclerView.layoutManager is StaggeredGridLayoutManager -> {
                paginateAdapter.unbind()
                originalAdapter!!.unregisterAdapterDataObserver(adapterObserver)
                recyclerView.adapter = originalAdapter
            }

            recyclerView.layoutManager is GridLayoutManager -> {
                if (spanSizeLookup != null) {
                    val originalSpanSizeLookup = (spanSizeLookup!!.wrappedSpanSizeLookup)
                    (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = originalSpanSizeLookup
                }

            }
        }
    }

    /**
     * Asks noMoreItems fresh on every call instead of reading loadedAllItems, and does not look at
     * loading.
     */
    fun canLoadMore(): Boolean = !error && !noMoreItems()

    /**
     * LinearLayoutManager and its subclasses report one position, and an empty list gives -1.
     * StaggeredGridLayoutManager reports one per span. Any other non-null manager throws, which
     * also makes isNearEnd throw.
     */
    internal fun findFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager?): Int {
        var firstVisibleItemPosition = 0
        if (layoutManager != null) {
            when (layoutManager) {
                is LinearLayoutManager ->
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                is StaggeredGridLayoutManager -> {
                    val viewCount = layoutManager.childCount
                    // With no children there is nothing to query, so the position stays 0.
                    if (viewCount > 0) {
                        val firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null)
                        // Uses the first visible position reported for the last span
                        firstVisibleItemPosition = firstVisibleItemPositions[layoutManager.spanCount - 1]
                    }
                }
                else -> throw IllegalStateException("LayoutManager needs to subclass LinearLayoutManager or " + "StaggeredGridLayoutManager")
            }
        }
        return firstVisibleItemPosition
    }

    /**
     * State codes passed to PaginateAdapter.stateChanged; the adapter starts at NO_MORE_ITEMS,
     * which adds no extra row.
     */
    companion object {
        const val NO_MORE_ITEMS = 0
        const val LOADING = 1
        const val ERROR = 2
        const val EMPTY = 3
    }

}
