/*
 * Drives the search screen. It turns typed or tapped queries into an ImageQuery, loads matching
 * images on the main dispatcher and pushes them into a FeedAdapter, and reports load, content,
 * empty and error states through LCEStateListener. Empty input shows stored search tips through
 * TipsAdapter instead. load sets the loading flag and updateFeed, reached from onSuccess and
 * onFailure, clears it, so a load called while another runs returns early. The host calls init to
 * attach listeners and getFeedAdapter to create the adapter before feed updates take effect, and
 * onDestroy cancels the scope.
 */
package com.galvotro.wallpaper.feature.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.adapter.feed.FeedAdapter
import com.galvotro.wallpaper.adapter.feed.FeedListener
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
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class SearchViewModel @Inject constructor(
        val repository: Repository,
        val navigator: Navigator,
        private val exceptionHandler: CoroutineExceptionHandler
) : AnalyticsPresenter(), LifecycleObserver, CoroutineScope, FeedListener {

    override val screen: String
        get() = "search"

    /**
     * A SupervisorJob, so a failed launch does not cancel the scope, and later load calls can
     * still run.
     */
    private val job: Job = SupervisorJob()

    /**
     * Rebuilt on each read, but job and exceptionHandler are fixed, so every launch shares the
     * same parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exceptionHandler

    /**
     * A single instance, changed in place through updateFrom, so the navigator and analytics calls
     * get this same object.
     */
    val imageQuery: ImageQuery = ImageQuery()
    var loading: Boolean = false
    var dataListener: DataListener? = null
    var lceStateListener: LCEStateListener? = null
    private var feedAdapter: FeedAdapter? = null
    var refreshing: Boolean = false
    /**
     * When true, load empties the adapter before fetching and passes true to repository.fetch;
     * updateFeed resets it.
     */
    var needsReload: Boolean = false
    var onFeedItems: ((List<Image>) -> Unit)? = null

    var errorMessage: Int = R.string.error_retry_message

    /**
     * Seeded from navigator.lastPair in init and consumed by getPagePosition, which resets it to
     * 0.
     */
    private var pagePosition: Int = 0
    /**
     * Set by onQuery and by a user refresh, cleared on the next successful load.
     */
    private var firstTime: Boolean = false

    /**
     * On success the screen shows EMPTY when the query has no images and CONTENT otherwise. The
     * GLOBAL idler is released in both cases.
     */
    private val onSuccess: () -> Unit = {
        if (firstTime) {
            firstTime = false
        }
        val count = ImageQueryDAO.getImagesCount(imageQuery)
        lceStateListener?.onLCEState(if (count == 0L) LCEStateListener.EMPTY else LCEStateListener.CONTENT)
        updateFeed()
        Idler.unblock("GLOBAL")
        if (count == 0L) {
            Idler.reset("FEEDIMAGE")
        }
    }
    /**
     * On failure the feed still refreshes from what is stored, so cached images stay visible next
     * to the ERROR state.
     */
    private val onFailure: (Throwable) -> Unit = {
        updateFeed()
        errorMessage = it.toResourceString()
        lceStateListener?.onLCEState(LCEStateListener.ERROR)
        Idler.unblock("GLOBAL")
        Idler.reset("FEEDIMAGE")
    }

    /**
     * Re-reads the stored images for imageQuery instead of using the fetch result, and clears the
     * three flags even without an adapter, which lets the next load run.
     */
    fun updateFeed() {
        if (feedAdapter != null) {
            val list = ImageQueryDAO.imagesFrom(imageQuery)
            feedAdapter?.updateList(list)
            onFeedItems?.invoke(list)
            feedAdapter?.notifyDataSetChanged()
        }
        refreshing = false
        loading = false
        needsReload = false
    }

    fun errorRetry() {
        FeedAnalytics.feedClickRetry()
        needsReload = false
        load(true)
    }


    private val tipsAdapter: TipsAdapter = TipsAdapter {
        onQuery(it, true)
    }
    /**
     * Holds the text as typed after onTextChanged, but the lowercased, trimmed form after onQuery;
     * load searches by whichever is current.
     */
    var lastQuery: String = ""
        private set

    /**
     * Runs at construction, before init attaches a dataListener, so only tipsAdapter receives the
     * stored queries here.
     */
    init {
        updateTips(true)
    }

    /**
     * Acts only on empty input: it clears the feed and loads stored queries into the tips. With no
     * stored queries the tips keep their previous data and dataListener is not told.
     */
    fun updateTips(isEmpty: Boolean) {
        if (isEmpty) {
            if (feedAdapter != null) {
                feedAdapter?.updateList(null)
                feedAdapter?.notifyDataSetChanged()
            }
            val data: List<String> = repository.allSearchQueries
            if (data.isNotEmpty()) {
                tipsAdapter.onData(data)
                dataListener?.onTips(data.isNotEmpty())
            }
        }
    }

    fun getTipsAdapter(): TipsAdapter {
        return tipsAdapter
    }

    /**
     * Maps the saved position through the adapter's offset, then resets it to 0 so the saved
     * position is applied once.
     */
    fun getPagePosition(): Int {
        var out = pagePosition
        if (feedAdapter != null)
            out = feedAdapter!!.getOffsetPosition(out)
        pagePosition = 0
        return out
    }

    fun init(dataListener: DataListener?, viewStateListener: LCEStateListener?) {
        loading = false
        this.dataListener = dataListener
        lceStateListener = viewStateListener
        pagePosition = navigator.lastPair.second
    }

    /**
     * True when nothing is stored, or when the stored count reaches a nonzero total. For example,
     * 40 stored of 40 gives true, 20 of 40 gives false, and 5 stored with a total of 0 gives
     * false.
     */
    fun isNoMoreItems(): Boolean {
        val totalCount = ImageQueryDAO.getTotalCount(imageQuery)
        val count = ImageQueryDAO.getImagesCount(imageQuery)
        return count == 0L || (totalCount != 0 && count == totalCount.toLong())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancels the children first and then the job, so later load calls start already
        // cancelled.
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
    }

    override fun onImage(imageId: Int, position: Int) {
        FeedAnalytics.feedClickImage(imageQuery, position, imageId.toLong())
        navigator.toWall(imageQuery, position)
    }

    /**
     * Builds a new adapter on each call and replaces the held one, so only the latest adapter
     * receives feed updates.
     */
    fun getFeedAdapter(): FeedAdapter? {
        feedAdapter = FeedAdapter(repository, this, onOffset)
        return feedAdapter
    }

    /**
     * Requires getFeedAdapter to have been called first, because the adapter is force-unwrapped.
     */
    fun getFeedCount(): Int {
        return feedAdapter!!.items.size
    }

    /**
     * An empty query only shows the tips. Any other query is lowercased and trimmed, so "  Cats "
     * becomes "cats", and is shown, then loaded with retry true.
     */
    fun onQuery(query: String, firstTime: Boolean) {
        this.firstTime = firstTime
        dataListener?.onTips(query.isEmpty())
        if (!query.isEmpty()) {
            val searchQuery = ImageQuery.search(query, "rating")
            imageQuery.updateFrom(searchQuery)
            if (feedAdapter != null) {
                feedAdapter?.updateList(null)
                feedAdapter?.notifyDataSetChanged()
            }
            lastQuery = query.lowercase(Locale.getDefault()).trim { it <= ' ' }
            dataListener?.showQuery(lastQuery)
            load(true)
        }
    }

    /**
     * Tips show when the trimmed text is empty, but lastQuery keeps the text as typed.
     */
    fun onTextChanged(s: CharSequence) {
        val isEmpty = s.toString().trim().isEmpty()
        updateTips(isEmpty)
        lastQuery = s.toString()
    }

    /**
     * Only a user refresh marks firstTime; every refresh forces a reload from position 0.
     */
    fun refresh(fromUser: Boolean) {
        if (fromUser) {
            refreshing = true
            firstTime = true
        }
        needsReload = true
        pagePosition = 0
        load(true)
    }

    fun backClick() {
        navigator.back()
    }

    fun clickFind(query: String) {
        if (query.isEmpty()) return
    }

    /**
     * Runs on the main dispatcher. The loading flag turns away overlapping calls, and an empty
     * lastQuery only reports EMPTY_REQUEST without fetching.
     */
    fun load(retry: Boolean): Job = launch {
        if (loading) {
            return@launch
        }

        if(lastQuery.isEmpty()){
            lceStateListener?.onLCEState(LCEStateListener.EMPTY_REQUEST)
            return@launch
        }
        loading = true
        if (needsReload) {
            if (feedAdapter != null) {
                feedAdapter?.updateList(null)
                feedAdapter?.notifyDataSetChanged()
            }
        }

        // Rebuilt from lastQuery, so text stored by onTextChanged is searched as typed.
        imageQuery.updateFrom(ImageQuery.search(lastQuery, "rating"))
        // Stored images for the query are shown at once, before the fetch returns.
        val list = ImageQueryDAO.imagesFrom(imageQuery)

        if (list.isNotEmpty()) {
            feedAdapter?.updateList(list)
            onFeedItems?.invoke(list)
            feedAdapter?.notifyDataSetChanged()
        }

        // Saved for the navigator so a later init can restore pagePosition.
        navigator.lastPair = Pair(imageQuery, pagePosition)

        // Blocked here; onSuccess and onFailure unblock it after the fetch.
        Idler.block("GLOBAL")
        // On retry the fetch limit is the count of images already held for this query. Otherwise
        // it is 0, which also shows LOAD before the fetch.
        val limit = if (retry)
            ImageQueryDAO.getImagesCount(imageQuery).toInt()
        else
            0

        if(limit == 0){
            lceStateListener?.onLCEState(LCEStateListener.LOAD)
        }
        // The fetch runs on IO, and the result is handled back on Main.
        val result =  withContext(Dispatchers.IO){
            repository.fetch(imageQuery, needsReload, limit)
        }
        when(result) {
        is Result.Success -> onSuccess()
        is Result.Loading -> {}
        is Result.Error -> onFailure(result.exception)
        }


    }

    /**
     * Replays lastQuery through onQuery: an empty one only updates the tips, and any other is
     * normalised and reloaded.
     */
    fun resume() {
        onQuery(lastQuery, false)
    }

    /**
     * Viewed images are synced only when the screen becomes hidden.
     */
    fun visibilityChanged(isVisibleToUser: Boolean) {
        if(!isVisibleToUser){
            repository.viewedImage.sync()
        }
    }


    /**
     * onTips receives whether the tips should be shown, and showQuery receives the normalised
     * query.
     */
    interface DataListener {
        fun onTips(show: Boolean)
        fun showQuery(query: String)
    }
}
