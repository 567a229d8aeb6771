/*
 * Shared base for Dagger-injected fragments hosted by a BaseActivity. It builds grid layout
 * managers whose span sizes follow the adapter's view types, and it creates feed paginators. The
 * Paginate is kept in noPaginate so the destroy callbacks can unbind it. It also shows top
 * FlashBar messages through the host activity, pads the root view for the bottom system inset, and
 * reads live wallpaper support from the application.
 */
package com.galvotro.wallpaper.lib

import android.content.Context
import android.text.SpannableString
import android.view.View

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.app.WallApp
import com.galvotro.wallpaper.feature.doublewallpapers.feed.SnapPaginator
import com.galvotro.wallpaper.lib.ktx.doOnApplyWindowInsets
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.ui.BaseActivity
import com.galvotro.wallpaper.ui.views.FlashBar
import com.lorvivia.paginate.Paginate

import dagger.android.support.DaggerFragment

import javax.inject.Inject

abstract class BaseFragment : DaggerFragment() {

    @Inject
    lateinit var prefs: Preference

    /**
     * Set by createPaginate, then unbound and cleared in both onDestroyView and onDestroy;
     * whichever runs second finds it null and does nothing.
     */
    var noPaginate: Paginate? = null

    /**
     * Returns 0 for a null layout manager or an empty staggered grid. For a staggered grid it
     * reads the entry for the last span, so spanCount 3 reads index 2. GridLayoutManager passes as
     * a LinearLayoutManager, and any other type throws.
     */
    internal fun getFirstVisibleItemPositionByLayoutManager(layoutManager: RecyclerView.LayoutManager?): Int {
        return if (layoutManager != null) {
            if (layoutManager is LinearLayoutManager) {
                layoutManager.findFirstVisibleItemPosition()
            } else if (layoutManager is StaggeredGridLayoutManager) {
                if (layoutManager.childCount > 0) {
                    layoutManager.findFirstVisibleItemPositions(null)[layoutManager.spanCount - 1]
                } else
                    0
            } else {
                throw IllegalStateException("LayoutManager needs to subclass LinearLayoutManager or StaggeredGridLayoutManager")
            }
        } else
            0
    }

    /**
     * Returns null when the fragment has no activity. The lookup queries the adapter passed here,
     * not whatever adapter the RecyclerView holds later.
     */
    fun getLayoutManager(adapter: RecyclerView.Adapter<*>?): WallGridLayoutManager? {
        return activity?.let {
            return WallGridLayoutManager(it).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Feed items and view type 22044 take one span, everything else the full row
                    override fun getSpanSize(position: Int): Int {
                        // Because && binds tighter than ||, the result is 3 when the adapter is
                        // null or the view type is neither 22044 nor in feedViewTypeList. An
                        // item_user_feed row, for example, gets 1.
                        return if (adapter == null
                                || adapter.getItemViewType(position) != 22044
                                && !feedViewTypeList.contains(adapter.getItemViewType(position))
                        ) {
                            3
                        } else {
                            1
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is BaseActivity) {
            throw RuntimeException("$context must extend BaseActivity")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        noPaginate?.unbind()
        noPaginate = null
    }

    override fun onDestroy() {
        super.onDestroy()
        noPaginate?.unbind()
        noPaginate = null
    }

    /**
     * Drops every observer that owner has on this LiveData before adding the new one, so repeated
     * calls do not stack duplicates.
     */
    fun <T> LiveData<T>.reobserve(owner: LifecycleOwner, observer: Observer<T>) {
        removeObservers(owner)
        observe(owner, observer)
    }

    /**
     * Does nothing before the view exists. Otherwise, when insets are delivered, only the bottom
     * padding is replaced with the system window bottom inset.
     */
    fun setBottomInsetPadding() {
        val rootView = view ?: return
        rootView.doOnApplyWindowInsets { _,
                                         insets,
                                         _ ->
            rootView.setPaddingRelative(
                    rootView.paddingStart,
                    rootView.paddingTop,
                    rootView.paddingEnd,
                    insets.systemWindowInsetBottom)
        }
    }

    /**
     * resId wins over message when both are given, and an autoCloseDelay of 0 or less disables
     * auto close. The bar is placed below the status bar and toolbar, plus extraMarginTop pixels.
     * onClose gets true only for a close triggered by the close button.
     */
    fun showTopMessage(resId: Int?,
                       alpha: Float = 1f,
                       autoCloseDelay: Int = 3000,
                       extraMarginTop: Int = 0,
                       message: SpannableString? = null,
                       onClose: ((Boolean) -> Unit)? = null) {
        val a = activity as? BaseActivity ?: return

        val toolbarHeight = a.resources.getDimensionPixelOffset(R.dimen.toolbar_height)
        var closedByButton = false
        val bar = FlashBar.Builder(a)
                .apply {
                    resId?.let {
                        message(it)
                    } ?: run {
                        message(message)
                    }
                    backgroundColorRes(R.color.main_back)
                            .icon(R.drawable.ic_error_white)
                            .autoClose(autoCloseDelay > 0)
                            .autoCloseDelay(autoCloseDelay)
                            .alpha(alpha)
                            .marginTop(ScreenUtils.getStatusBarHeight(a) + toolbarHeight + extraMarginTop)
                            .setCloseListener(object : FlashBar.CloseListener {
                                override fun onClose() {
                                    onClose?.invoke(closedByButton)
                                    // Reset so that a later close of the same bar is not reported
                                    // as a button close.
                                    closedByButton = false
                                }
                            })
                }
                .build()

        bar.setCloseOnClickListener { closedByButton = true; bar.close() }

        a.showMessage(bar)
    }


    /**
     * The result is stored in noPaginate so the destroy callbacks unbind it. Only the loading row
     * can be swapped; the error row, retry button and empty state are fixed.
     */
    fun createPaginate(recyclerView: RecyclerView,
                       loadmore: () -> Unit,
                       errorRetry: () -> Unit,
                       noMoreItems: () -> Boolean,
                       @LayoutRes loadingResId: Int = R.layout.item_feed_loading) {
        noPaginate = Paginate(
                loadingResId,
                R.layout.item_feed_error,
                R.id.button_retry,
                R.id.error_message,
                loadingTriggerThreshold = 27,
                recyclerView = recyclerView,
                loadMore = loadmore,
                repeatListener = errorRetry,
                noMoreItems = noMoreItems,
                emptyMessageRes = R.string.feed_empty,
                emptyImageRes = R.drawable.ic_image)
    }

    /**
     * Unlike createPaginate, the paginator is returned rather than stored, so the caller owns its
     * lifetime. It has no empty message or image.
     */
    fun createSnapPaginate(recyclerView: RecyclerView,
                           loadmore: () -> Unit,
                           errorRetry: () -> Unit,
                           noMoreItems: () -> Boolean,
                           loadingTriggerThreshold: Int = 3)
            : SnapPaginator {
        return SnapPaginator(
                R.layout.item_feed_loading,
                R.layout.item_feed_error,
                R.id.button_retry,
                R.id.error_message,
                loadingTriggerThreshold = loadingTriggerThreshold,
                recyclerView = recyclerView,
                loadMore = loadmore,
                repeatListener = errorRetry,
                noMoreItems = noMoreItems
        )
    }

    /**
     * Falls back to true when there is no context or the application is not a WallApp.
     */
    val supportLiveWallpapers: Boolean
        get() {
            val app = context?.applicationContext as? WallApp
            return app?.supportLiveWallpapers ?: true
        }

    companion object {
        /**
         * Layout ids used as view types; getLayoutManager gives these rows a single span.
         */
        val feedViewTypeList = arrayListOf(R.layout.item_user_feed, R.layout.item_user_feed_pending)
    }
}
