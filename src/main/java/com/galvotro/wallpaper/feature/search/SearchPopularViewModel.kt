/*
 * Runs a popular-searches screen. `load` launches a main-thread coroutine that fetches the
 * "bestsellers" query on the IO dispatcher. Its success and error handlers then rebuild
 * `popularList` by pairing each `popularMap` tag with its matching image, and push that list into
 * the adapter. The loading, error and refresh flags are shared by `load`, `refresh`, `errorRetry`
 * and those handlers, and each state change is reported to the listener given to `init`. Calling
 * `init` before `load` puts the listener and restored position in place, and ON_DESTROY cancels
 * the scope's job.
 */
package com.galvotro.wallpaper.feature.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.adapter.feed.FeedListener
import com.galvotro.wallpaper.adapter.feed.PopularSearchFeedAdapter
import com.galvotro.wallpaper.analytics.AnalyticsPresenter
import com.galvotro.wallpaper.lib.LCEStateListener
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ktx.toResourceString
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.Result
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.PopularSearchImage
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchPopularViewModel @Inject constructor(
    private val repository: Repository,
    private val navigator: Navigator,
    private val exHandler: CoroutineExceptionHandler
) : AnalyticsPresenter(), LifecycleObserver, CoroutineScope, FeedListener {

    /**
     * Set only by `refresh(true)` and cleared in `rebuildList`.
     */
    private var userRefresh = false

    /**
     * Sent to `repository.fetch` and makes `load` empty the list and adapter first; `rebuildList`
     * resets it after each finished load.
     */
    var isRefresh = false

    /**
     * Stops overlapping loads: set before the fetch and cleared by `rebuildList` on both success
     * and error.
     */
    private var loading = false

    /**
     * While set, `load` only reports ERROR without fetching; `errorRetry` and `refresh` clear it.
     */
    private var hasError = false

    /**
     * Restored from the navigator in `init` and reset to 0 by `refresh`.
     */
    internal var lastPosition = 0

    private var stateListener: LCEStateListener? = null

    private var adapter: PopularSearchFeedAdapter? = null

    var onFeedItems: ((List<Image>) -> Unit)? = null

    val imageQuery = ImageQuery.search(query = "bestsellers")

    var errorMessage = R.string.error_retry_message

    val popularList =
        arrayListOf<PopularSearchImage>()

    // Every read creates a new adapter and keeps it for later list updates
    val feedAdapter: PopularSearchFeedAdapter?
        get() {
            adapter = PopularSearchFeedAdapter(repository, this, onOffset)
            return adapter
        }

    /**
     * A SupervisorJob keeps one failed load from cancelling the scope, and `exHandler` receives
     * its uncaught exceptions.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exHandler

    override val screen: String get() = "search"

    val feedCount: Int get() {
        // Throws until `feedAdapter` has been read once, because `adapter` starts null.
        return adapter!!.items.size
    }

    val pagePosition: Int get() {
        return lastPosition
    }

    private fun rebuildList() {
        if (adapter != null) {
            // Example: popularMap {"cats"→5, "dogs"→9} with only image 5 loaded gives
            // ("cats",5,image5) and ("dogs",9,null), in map order.
            val list = ImageQueryDAO.imagesFrom(imageQuery)
            popularList.clear()
            for (mutableEntry in repository.popularMap) {
                val image = list.firstOrNull { it.id == mutableEntry.value }
                popularList.add(PopularSearchImage(mutableEntry.key, mutableEntry.value, image))
            }
            adapter?.updateList(popularList)
            onFeedItems?.invoke(list)
            adapter?.notifyDataSetChanged()
        }
        if (userRefresh) {
            userRefresh = false
        }
        // Reset even when no adapter exists, so later loads are not blocked.
        loading = false
        isRefresh = false
    }

    fun errorRetry() {
        FeedAnalytics.feedClickRetry()
        isRefresh = false
        hasError = false
        load(true)
    }

    fun init(viewStateListener: LCEStateListener?) {
        loading = false
        this.stateListener = viewStateListener
        lastPosition = navigator.lastPair.second
        navigator.clearLastPosition()
    }

    val isNoMoreItems: Boolean get() {
        val total = repository.popularMap.size
        // Example: three tags and three list entries give true; an empty list also gives true.
        return popularList.isEmpty() || (total != 0 && popularList.size == total)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The getter returns a new context around the same job, so cancelling it stops current and
        // future launches.
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
    }

    override fun onImage(imageId: Int, position: Int) {
        val tag = popularList[position].tag
        val realImageId = repository.popularMap[tag]
        // Passes the tapped row's tag and position, not `imageId`.
        navigator.toSearch(tag, imageQuery, position)
    }

    fun refresh(fromUser: Boolean) {
        if (fromUser) userRefresh = fromUser
        popularList.clear()
        isRefresh = true
        hasError = false
        lastPosition = 0
        load(true)
    }

    fun resume() {
        // Empties the adapter's list before reloading.
        adapter?.updateList(null)
        adapter?.notifyDataSetChanged()
        load(true)
    }

    fun load(loadMore: Boolean): Job = launch {
        // This check runs on Main before the first suspension, so a second call sees `loading`
        // already set.
        if (loading) return@launch
        if (hasError) {
            // 3: error state
            stateListener?.onLCEState(LCEStateListener.ERROR)
            return@launch
        }
        loading = true
        hasError = false
        if (isRefresh && adapter != null) {
            popularList.clear()
            adapter?.updateList(null)
            adapter?.notifyDataSetChanged()
        }
        // Blocked until the success or error handler unblocks it.
        Idler.block("GLOBAL")
        // 0: loading state
        stateListener?.onLCEState(LCEStateListener.LOAD)
        val result =
            withContext(Dispatchers.IO) {
                // The current list size is the offset, which is 0 after a refresh.
                repository.fetch(imageQuery, isRefresh, popularList.size)
            }
        if (result is Result.Success) {
            success()
        } else if (result is Result.Error) {
            error(result.exception)
        }
    }

    private val success: () -> Unit = {
        rebuildList()
        // EMPTY when nothing was loaded, CONTENT otherwise
        val count = if (popularList.isEmpty()) LCEStateListener.EMPTY
                    else LCEStateListener.CONTENT
        stateListener?.onLCEState(count)
        Idler.unblock("GLOBAL")
        if (popularList.size == 0) {
            // Only an empty result resets the image idler here.
            Idler.reset("FEEDIMAGE")
        }
    }

    /**
     * Rebuilds from whatever the query holds, maps the throwable to a string resource for the view
     * and sets `hasError` so later loads show ERROR until a retry.
     */
    private val error: (Throwable) -> Unit = { throwable ->
        hasError = true
        rebuildList()
        val resString = throwable.toResourceString()
        errorMessage = resString
        stateListener?.onLCEState(LCEStateListener.ERROR)
        Idler.unblock("GLOBAL")
        Idler.reset("FEEDIMAGE")
    }
}
