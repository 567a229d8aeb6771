/*
 * Loads the downloaded-image history into a FeedAdapter and reports loading, content, empty or
 * error states to an LCEStateListener. Every load goes through load, which uses the loading and
 * hasError flags to block overlapping runs. It can clean the history query, fetches from the
 * repository on the IO dispatcher, and ends in onLoaded or onError. Both of those rebuild the list
 * through updateFeed, which resets the flags. Coroutines run on the main dispatcher under one
 * SupervisorJob, which is cancelled on ON_DESTROY.
 */
package com.galvotro.wallpaper.feature.history

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent

import com.hadilq.liveevent.LiveEvent
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.adapter.feed.FeedAdapter
import com.galvotro.wallpaper.adapter.feed.FeedListener
import com.galvotro.wallpaper.analytics.AnalyticsPresenter
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.lib.LCEStateListener
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ktx.toResourceString
import com.galvotro.wallpaper.lib.task.TaskManager
import com.galvotro.wallpaper.presenter.DrawerInteractor
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.Result
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery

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

@PerFragment
class HistoryGridViewModel @Inject constructor(
        private val drawerInteractor: DrawerInteractor,
        private val repository: Repository,
        private val navigator: Navigator,
        private val exHandler: CoroutineExceptionHandler,
        private val taskManager: TaskManager
) : AnalyticsPresenter(), LifecycleObserver, CoroutineScope, FeedListener {

    /**
     * Supervisor job, so a failing launch does not cancel the other launches; destroy cancels it
     * as a whole.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exHandler

    override val screen: String
        get() = "history"
    private var refreshing: Boolean = false
    private var reloadAll: Boolean = false
    private var loading: Boolean = false
    private var hasError: Boolean = false
    private var stateListener: LCEStateListener? = null
    private val query = ImageQuery.history()
    /**
     * Grid position to restore; init takes it from the navigator and refresh resets it to zero.
     */
    var adapterPosition = 0

    /**
     * Errors posted here are delivered once, as single events, rather than replayed like plain
     * LiveData state.
     */
    private val topErrorEvent = LiveEvent<Int>()
    val topErrorMessage: LiveData<Int> = topErrorEvent

    /**
     * The LCE state passed is EMPTY when the query holds no images and CONTENT otherwise.
     */
    private val onLoaded = {
        updateFeed()
        val noMoreItems = countImages() == 0L

        stateListener?.onLCEState(
                when (noMoreItems) {
                    true -> LCEStateListener.EMPTY
                    false -> LCEStateListener.CONTENT
                }
        )
        Idler.unblock("GLOBAL")
        if (noMoreItems) Idler.reset("FEEDIMAGE")
    }

    /**
     * Errors still refresh the list so already stored images stay visible, then report ERROR.
     */
    private val onError = { error: Throwable ->
        updateFeed()
        errorMessage = error.toResourceString()
        stateListener?.onLCEState(LCEStateListener.ERROR)
        Idler.unblock("GLOBAL", "FEEDIMAGE")
    }

    /**
     * Replaces the adapter list with every stored image for the query and ends a load cycle;
     * clearing loading and reloadAll here is what lets the next load pass its guard.
     */
    private fun updateFeed() {
        val images = loadImages()
        adapter.updateList(images)
        onFeedItems?.invoke(images)
        adapter.notifyDataSetChanged()
        if (refreshing) {
            refreshing = false
        }
        loading = false
        reloadAll = false
        Idler.reset("GLOBAL")
        if (images.isEmpty()) Idler.reset("FEEDIMAGE")
    }

    val adapter = FeedAdapter(repository, this, onOffset)

    var onFeedItems: ((List<Image>) -> Unit)? = null

    @field:StringRes
    var errorMessage: Int = R.string.error_retry_message


    /**
     * hasError must be cleared first, because load returns at once while it is set; addLoading
     * makes the fetch start after the images already stored.
     */
    fun errorRetry() {
        FeedAnalytics.feedClickRetry()
        reloadAll = false
        hasError = false
        load(addLoading = true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
    }

    fun init(viewStateListener: LCEStateListener,
             isFirstLoad: Boolean) {
        loading = false
        stateListener = viewStateListener
        adapterPosition = navigator.lastPair.second

        load(false, isFirstLoad)
    }

    fun navigationClick() {
        drawerInteractor.interact(true)
    }

    /**
     * True when nothing is stored yet or the stored count has reached the total, e.g. total 40
     * with current 40, or current 0 with any total.
     */
    fun isNoMoreItems(): Boolean {
        val total = ImageQueryDAO.getTotalCount(query)
        val current = ImageQueryDAO.getImagesCount(query)
        return current == 0L || current >= total
    }

    override fun onImage(imageId: Int,
                         position: Int) {
        navigator.toWall(query, position)
    }

    /**
     * reloadAll makes load empty the adapter and clean the query before fetching, and updateFeed
     * turns it off again.
     */
    fun refresh() {
        refreshing = true
        reloadAll = true
        hasError = false
        adapterPosition = 0
        load(true)
    }

    fun setError(error: Boolean) {
        hasError = error
    }

    /**
     * загрузка списка скачанных изображений
     */
    fun load(addLoading: Boolean, clean: Boolean = false): Job = launch {
        // Only one load runs at a time, and none runs after an error until errorRetry or
        // setError(false) clears the flag.
        if (loading || hasError) return@launch
        loading = true
        hasError = false
        if (reloadAll) {
            adapter.updateList(null)
            adapter.notifyDataSetChanged()
        }
        stateListener?.onLCEState(LCEStateListener.LOAD)

        Idler.block("GLOBAL")
        // Cleaning runs before the offset is read, so countImages sees the state after the clean.
        if (clean || reloadAll) repository.cleanAsync(query).await()

        // Paging: with 30 images stored, addLoading gives offset 30 so the next page follows them;
        // otherwise the fetch starts from 0.
        val offset = when (addLoading) {
            true -> countImages().toInt()
            false -> 0
        }

        val (total, items) = ImageDAO.getDownloadedImages(offset)

        // No downloaded images at this offset, so the repository fetch is skipped and the load
        // finishes as loaded, which reports EMPTY if the query holds none.
        if (total == 0 || items.isEmpty()) {
            onLoaded()
            return@launch
        }

        val result = withContext(Dispatchers.IO) { repository.fetch(query, reloadAll, offset) }
        when (result) {
            is Result.Success -> onLoaded()
            is Result.Loading -> {
            }
            is Result.Error -> onError(result.exception)
        }
    }

    /**
     * количество загруженных моделей
     */
    private fun countImages() = ImageQueryDAO.getImagesCount(query)

    /**
     * загрузка списка моделей
     */
    private fun loadImages() = ImageQueryDAO.imagesFrom(query)


    fun onClearHistoryClicked() {
        launch {
            try {
                // Download tasks are removed before the history cache is cleared, each awaited in
                // turn; the grid is emptied only if both steps succeed.
                TaskDAO.removeAllAsync(taskManager.downloadManager).await()
                ImageDAO.clearHistoryCacheAsync().await()
                adapter.updateList(null)
                adapter.notifyDataSetChanged()
                stateListener?.onLCEState(LCEStateListener.EMPTY)
            } catch (error: Throwable) {
                topErrorEvent.postValue(error.toResourceString())
            }
        }
    }


    fun onClearCancel() {
    }
}
