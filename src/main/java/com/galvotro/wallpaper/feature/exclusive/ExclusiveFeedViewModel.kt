/*
 * Drives one fragment's paged image feed. It owns a FeedAdapter, runs repository fetches on the IO
 * dispatcher from a main-thread coroutine scope, and reports load, content, empty and error states
 * to a weakly held listener. Each load sets the loading flag, fetches at an offset, and then
 * passes the result to onLoaded or onError. Both of those end in notifyFeedChanged, which clears
 * the flag again. getFeedAdapter must run before getFeedCount, which dereferences the adapter with
 * !!.
 */
package com.galvotro.wallpaper.feature.exclusive

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.adapter.feed.FeedAdapter
import com.galvotro.wallpaper.adapter.feed.FeedListener
import com.galvotro.wallpaper.analytics.AnalyticsPresenter
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.lib.LCEStateListener
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ktx.toResourceString
import com.galvotro.wallpaper.lib.preference.Preference
import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// LCE states passed to the listener: 0 loading, 1 content, 2 empty, 3 error
@PerFragment
class ExclusiveFeedViewModel @Inject constructor(
    val navigator: Navigator,
    private val preference: Preference,
    private val repository: Repository
) : AnalyticsPresenter(), LifecycleObserver, FeedListener, CoroutineScope {
    override val screen = "exclusive"

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the whole scope.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private var feedAdapter: FeedAdapter? = null
    /**
     * Holding the listener weakly keeps the view alive only as long as it is; get() returns null
     * after collection or unbind(), and state calls are skipped.
     */
    private var listenerRef = WeakReference<LCEStateListener>(null)
    var onFeedItems: ((List<Image>) -> Unit)? = null
    private var items: List<Image> = emptyList()
    var errorMessage: Int = R.string.error_retry_message
    private var refreshRequested = false
    /**
     * -1 means no remembered position, and getScrollPosition returns it unchanged when no adapter
     * exists.
     */
    var lastPosition = -1
    /**
     * This query object is changed in place through updateFrom, so the DAO lookups and the
     * navigator always see the current category and sort.
     */
    internal val imageQuery = ImageQuery.category(-1, "date", 2)
    private var loading = false
    private var fromCategories = false

    fun getFeedCount() = feedAdapter!!.items.size
    /**
     * The feed is exhausted once the held items reach the DAO's total count for the current query.
     */
    val isNoMoreItems: Boolean get() = items.size >= ImageQueryDAO.getTotalCount(imageQuery)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
    }

    /**
     * Clearing refreshRequested makes the retry continue from the items already held instead of
     * wiping the list.
     */
    fun errorRetry() {
        FeedAnalytics.feedClickRetry()
        refreshRequested = false
        load(true)
    }

    fun init(imageQuery: ImageQuery, fromCategories: Boolean) {
        // Resetting the flag lets a new query start even if an earlier load left loading set.
        loading = false
        this.imageQuery.updateFrom(imageQuery)
        this.fromCategories = fromCategories
        load(false)
    }

    private val onLoaded: () -> Unit = {
        val size = items.size
        listenerRef.get()?.onLCEState(if (size == 0) LCEStateListener.EMPTY else LCEStateListener.CONTENT)
        notifyFeedChanged()
        resetErrorRetryCount()
    }

    private fun notifyFeedChanged() {
        feedAdapter?.updateList(items)
        onFeedItems?.invoke(items)
        feedAdapter?.notifyDataSetChanged()

        // handleRefresh runs only when this update came from a refresh request.
        if (refreshRequested) {
            handleRefresh()
        }

        // Clearing both flags here is what allows the next load to pass its guard.
        loading = false
        refreshRequested = false
    }

    /**
     * The adapter is refreshed first so it keeps showing whatever items are held, then the error
     * text is set before ERROR is sent, so the listener can read it.
     */
    private val onError: (Throwable) -> Unit = {
        notifyFeedChanged()
        errorMessage = it.toResourceString()
        listenerRef.get()?.onLCEState(LCEStateListener.ERROR)
    }

    fun getFeedAdapter(): FeedAdapter {
        feedAdapter = FeedAdapter(
            repository, this, analyticsListener = onOffset
        )
        // The adapter starts from the DAO's stored images for the query, before any fetch.
        items = ImageQueryDAO.imagesFrom(imageQuery)
        feedAdapter?.updateList(items)

        return feedAdapter!!
    }

    fun setListener(viewStateListener: LCEStateListener) {
        listenerRef = WeakReference(viewStateListener)
    }

    fun unbind() {
        listenerRef = WeakReference(null)
    }

    fun refresh() {
        refreshRequested = true
        load(true)
    }

    /**
     * Only the sort changes; category id and content-type flags are carried over, and then the
     * list is reloaded as a refresh.
     */
    fun sort(sort: String) {
        imageQuery.updateFrom(
            ImageQuery.category(
                imageQuery.categoryId,
                sort,
                imageQuery.contentTypesFlags
            )
        )

        refresh()
    }

    fun getScrollPosition(): Int {
        return feedAdapter?.getOffsetPosition(lastPosition) ?: lastPosition
    }


    fun load(loadMore: Boolean): Job = launch {

        // Overlapping calls are dropped, and the returned Job completes without fetching.
        if (loading) {
            return@launch
        }

        loading = true

        // On refresh the list is emptied first, so the offset below becomes 0.
        if (refreshRequested) {
            items = emptyList()
            feedAdapter?.updateList(null)
            feedAdapter?.notifyDataSetChanged()
        }

        listenerRef.get()?.onLCEState(LCEStateListener.LOAD)
        // With 40 items held, loading more requests offset 40; after a refresh cleared the list it
        // requests 0.
        val offset = if (loadMore) items.size else 0

        val result = withContext(Dispatchers.IO) {

            repository.fetch(
                imageQuery = imageQuery,
                isRefresh = refreshRequested,
                offset = offset,
                null,
                personalizationAliases = preference.getPersonalizationsAliases()
            )
        }


        when (result) {
            is com.lorvivia.data.Result.Success -> {
                // The held list is replaced by the returned data, not appended to.
                items = result.data
                onLoaded()
            }
            is com.lorvivia.data.Result.Loading -> {
            }
            is com.lorvivia.data.Result.Error -> {
                onError(result.exception)
            }
        }
    }

    override fun onImage(imageId: Int, position: Int) {
        navigator.toWall(imageQuery, position)
    }

    fun restore() {
        // restore takes the position from the second element of the navigator's last pair.
        lastPosition = navigator.lastPair.second
    }

    fun clearLastPosition() {
        navigator.clearLastPosition()
    }
}
