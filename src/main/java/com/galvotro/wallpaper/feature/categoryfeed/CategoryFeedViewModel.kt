/*
 * Drives a category image feed for a fragment. It builds the RecyclerView adapter, loads images
 * from Repository on a background dispatcher, and reports progress through lceState as LOAD,
 * CONTENT, EMPTY or ERROR. A view calls init or restore, then getFeedAdapter or simpleFeedAdapter,
 * and later refresh, sort or errorRetry. Each of those paths ends in load. The images list, the
 * isLoad guard and the refreshing flag are shared by load, onDataLoaded and deliverResult, which
 * together decide when another load may start. The object must be registered as a lifecycle
 * observer so that onDestroy cancels its coroutines.
 */
package com.galvotro.wallpaper.feature.categoryfeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.adapter.feed.AnimatedBannerAdapterWrapper
import com.galvotro.wallpaper.adapter.feed.BannerChangeable
import com.galvotro.wallpaper.adapter.feed.FeedAdapter
import com.galvotro.wallpaper.adapter.feed.FeedListener
import com.galvotro.wallpaper.adapter.feed.OffsetPositionAdapter
import com.galvotro.wallpaper.analytics.AnalyticsPresenter
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.lib.LCEStateListener
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ktx.toResourceString
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.model.SortItem
import com.galvotro.wallpaper.model.StateHistoryStack
import com.galvotro.wallpaper.presenter.SideMenuInteractor
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.Result
import com.lorvivia.data.isNewMainFeed
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@PerFragment
class CategoryFeedViewModel @Inject constructor(
    private val pref: Preference,
    private val stateHistoryStack: StateHistoryStack,
    val repository: Repository,
    val navigator: Navigator,
    private val sideMenuInteractor: SideMenuInteractor
) : AnalyticsPresenter(), LifecycleObserver, FeedListener, CoroutineScope {
    override val screen: String
        get() = "feed"
    /**
     * Set by refresh before load. When true, load clears the list first and onDataLoaded swaps the
     * banner image. It is cleared by deliverResult and errorRetry.
     */
    private var refreshing = false
    /**
     * Guards against overlapping loads: load returns at once while this is true. deliverResult
     * leaves it true after a failed load, so only errorRetry, refresh, init or setIsLoad let a new
     * load start.
     */
    private var isLoad = false
    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    private var feedAdapter: FeedAdapter? = null

    var isVisibleToUser: Boolean = false
        get() = field
        set(value) {
            field = value
            // Hiding the feed flushes the viewed-image record through repository.viewedImage.sync.
            if (!value) repository.viewedImage.sync()
        }

    var onFeedItems: ((List<Image>) -> Unit)? = null

    internal val imageQuery: ImageQuery = ImageQuery()
    var errorMessage: Int = R.string.error_retry_message

    // Posted states: LCEStateListener.LOAD, CONTENT, EMPTY, ERROR
    val lceState = MutableLiveData<Int>()

    /**
     * -1 means no saved position. restore fills it from navigator.lastPair.second.
     */
    var lastPosition = -1


    private val job = SupervisorJob()

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Launches start on the main
     * thread, and load switches to IO only for the fetch.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private var images: List<Image> = emptyList()

    /**
     * Pushes images to the adapter and to onFeedItems, then clears isLoad only on success, so
     * after a failure isLoad stays true.
     */
    fun deliverResult(isSuccess: Boolean) {
        feedAdapter?.updateList(images)
        onFeedItems?.invoke(images)
        notifyAdapterChanged()
        isLoad = !isSuccess
        refreshing = false
    }

    fun errorRetry() {
        FeedAnalytics.feedClickRetry()
        refreshing = false
        isLoad = false
        load(true)
    }

    /**
     * Seeds images from ImageQueryDAO for the current query, so the list shows stored images
     * before any fetch. Passes this as the FeedListener that receives onImage.
     */
    fun createFeedAdapter(): FeedAdapter {
        feedAdapter = FeedAdapter(repository, this, onOffset)
        images = ImageQueryDAO.imagesFrom(imageQuery)
        feedAdapter?.updateList(images)
        return feedAdapter!!
    }

    fun getFeedAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        feedAdapter = createFeedAdapter()
        // adapter holds the wrapper and feedAdapter holds the inner list. notifyAdapterChanged and
        // the BannerChangeable check in onDataLoaded go through the wrapper.
        adapter = AnimatedBannerAdapterWrapper(feedAdapter!!, sideMenuInteractor)
        return adapter!!
    }

    fun getScrollPosition(): Int {
        // Requires the current adapter to implement OffsetPositionAdapter, otherwise the cast
        // throws. Without any adapter, the raw lastPosition is returned.
        return if (adapter != null) {
            (adapter as OffsetPositionAdapter).getOffsetPosition(lastPosition)
        } else {
            lastPosition
        }
    }

    val feedCount: Int get() {
        // Throws if called before an adapter has been created.
        return feedAdapter!!.items.size
    }

    fun getFirstPublishedId(): Long? {
        return repository.firstPublishedId
    }

    fun getNewCounterLiveData() = repository.newImagesCounterLiveData

    val simpleFeedAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> get() {
        feedAdapter = createFeedAdapter()
        adapter = feedAdapter
        return adapter!!
    }

    fun onDataLoaded() {
        val count = images.size
        if (count == 0) {
            lceState.postValue(LCEStateListener.EMPTY)
        } else {
            // refreshing is still true here after refresh, because load does not clear the field.
            if (refreshing) {
                if (adapter is BannerChangeable) {
                    (adapter as? BannerChangeable)?.changeImage()
                }
                refreshing = false
                notifyAdapterChanged()
            }
            lceState.postValue(LCEStateListener.CONTENT)
        }
        // Always runs, clearing isLoad and refreshing so that the next load can start.
        deliverResult(true)
        Idler.reset("GLOBAL")
        if (count == 0) Idler.reset("FEEDIMAGE")
    }

    fun init(imageQuery: ImageQuery) {
        isLoad = false
        this.imageQuery.updateFrom(imageQuery)
        load(false)
    }

    fun isNoMoreItems(): Boolean {
        val totalCount = ImageQueryDAO.getTotalCount(imageQuery)
        val loadedCount = images.size
        val isNewMainFeed = imageQuery.isNewMainFeed()
        // Ordinary feeds end when the loaded count reaches the stored total, for example 40 of 40.
        // The new main feed ends only when lastPublishedId is 0, and a null id means more may
        // come.
        if (!isNewMainFeed) {
            return loadedCount >= totalCount
        } else {
            val lastId = repository.lastPublishedId
            if (lastId != null) {
                return lastId == 0L
            }
        }
        return false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Destroy cancels the scope's job, which stops any running load so its result is never
        // applied.
        coroutineContext.cancelChildren()
        // After the job is cancelled, later launches from load start cancelled and their bodies do
        // not run.
        coroutineContext.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // A running load is left to finish while paused; it is stopped at destroy.
    }

    fun refresh() {
        refreshing = true
        isLoad = false
        // The new main feed flushes viewed images before reloading from the top.
        if (imageQuery.isNewMainFeed()) repository.viewedImage.sync()
        load(true)
    }

    fun restore() {
        lceState.postValue(LCEStateListener.LOAD)
        lastPosition = navigator.lastPair.second
        if (!stateHistoryStack.isEmpty()) {
            val imageQuery = stateHistoryStack.peekImageQuery()
            // Only a saved query equal to the current one is restored, so a stack entry from
            // another feed is ignored.
            if (this.imageQuery == imageQuery) {
                this.imageQuery.updateFrom(imageQuery)
                lastPosition = navigator.lastPair.second
            }
        }
    }

    fun sort(sort: SortItem) {
        // Keeps the category and content-type flags, swaps only the sort order, then reloads from
        // scratch.
        imageQuery.updateFrom(
            ImageQuery.category(
                imageQuery.categoryId,
                sort.sort,
                imageQuery.contentTypesFlags
            )
        )
        refresh()
    }

    /**
     * The parameter refreshing shadows the field. The field decides whether the list is cleared
     * and is passed to fetch, while the parameter only chooses the offset.
     */
    fun load(refreshing: Boolean) = launch {
        if (isLoad) {
            return@launch
        }
        isLoad = true
        if (this@CategoryFeedViewModel.refreshing) {
            images = emptyList()
            feedAdapter?.updateList(null)
            adapter?.notifyDataSetChanged()
        }
        lceState.postValue(LCEStateListener.LOAD)
        Idler.block("GLOBAL")
        // Examples: refresh with 30 images clears the list first, so the offset is 0. errorRetry
        // with 30 images keeps them and asks from offset 30. init passes false, which gives 0.
        val localOffset = if (refreshing) (images.size) else 0
        val result = withContext(Dispatchers.IO) {
            repository.fetch(
                imageQuery,
                this@CategoryFeedViewModel.refreshing,
                localOffset,
                null,
                personalizationAliases = pref.personalizationAliases
            )
        }
        if (result is Result.Success) {
            images = result.data
            handleLoad(imageQuery.sort)
            onDataLoaded()
            resetErrorRetryCount()
        } else if (result is Result.Error) {
            lceState.postValue(LCEStateListener.ERROR)
            errorMessage = result.exception.toResourceString()
            deliverResult(false)
            Idler.reset("GLOBAL")
            Idler.reset("FEEDIMAGE")
        }
        // Runs after success or error. A load cancelled during the fetch never reaches this line.
        repository.viewedImage.sync()
    }

    fun clearLastPosition() {
        navigator.clearLastPosition()
    }

    fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun setIsLoad(isLoad: Boolean) {
        this.isLoad = isLoad
    }

    override fun onImage(imageId: Int, position: Int) {
        // imageId is ignored. The wall screen is opened from the current query at the tapped
        // position.
        navigator.toWall(imageQuery, position)
    }

}
