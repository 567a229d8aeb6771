/*
 * Loads the favorite images for the favorites feed and hands them to a FeedAdapter while it
 * reports loading, content, empty and error states to an LCEStateListener. The flow is: init or
 * refresh or errorRetry calls load, load may clear local data and fetch from the repository off
 * the main thread, and then onSuccess or onError calls applyLoadedList to reload the list from
 * ImageQueryDAO. The flags isLoading, hasError, isRefreshing and clearOnLoad, all set on the main
 * dispatcher, decide whether a load runs and whether it starts from empty. Idler keys are blocked
 * while a load is running and unblocked when it ends.
 */
package com.galvotro.wallpaper.feature.favorites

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
import com.galvotro.wallpaper.presenter.DrawerInteractor
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.Result
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@PerFragment
class FavoritesViewModel @Inject constructor(
    private val  drawerInteractor: DrawerInteractor,
    private val  repository: Repository,
    private val  navigator: Navigator,
    private val  exceptionHandler: CoroutineExceptionHandler
) : AnalyticsPresenter(), LifecycleObserver, CoroutineScope, FeedListener {

    /**
     * Scroll position for the feed: init sets it from the navigator's last pair, and refresh sets
     * it back to 0.
     */
    var adapterPosition = 0
    override val screen = "favorites"
    private val imageQuery = ImageQuery.favorites()
    private var hasError = false
    val adapter: FeedAdapter = FeedAdapter(repository, this, onOffset)
    private var stateListener: LCEStateListener? = null

    /**
     * Set at the start of load and cleared in applyLoadedList, so a second call to load returns at
     * once while one is still running.
     */
    private var isLoading = false

    private var isRefreshing = false
    /**
     * Set only by refresh, so the next load empties the adapter and cleans stored data for the
     * query; applyLoadedList and errorRetry clear it again.
     */
    private var clearOnLoad = false
    var onFeedItems: ((List<Image>) -> Unit)? = null
    var errorMessage = R.string.error_retry_message

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
    }

    /**
     * Rebuilds the list from the local database rather than from a fetch result, so success and
     * error both show whatever is stored, and then resets the load flags.
     */
    private fun applyLoadedList() {
        val feed = loadFavoriteImages()
        adapter.updateList(feed)
        onFeedItems?.invoke(feed)
        adapter.notifyDataSetChanged()
        if (isRefreshing) isRefreshing = false
        isLoading = false
        clearOnLoad = false
        Idler.reset("GLOBAL")
        if (feed.isEmpty()) Idler.reset("FEEDIMAGE")
    }

    fun errorRetry() {
        FeedAnalytics.feedClickRetry()
        clearOnLoad = false
        hasError = false
        load(true)
    }

    fun init(viewStateListener: LCEStateListener, isFirstLoad: Boolean) {
        isLoading = false
        stateListener = viewStateListener
        // Restores the position saved by the navigator, for example "12" becomes 12.
        adapterPosition = navigator.lastPair.second.toInt()
        // The first load starts at offset 0 and cleans stored data only when isFirstLoad is true.
        load(false, isFirstLoad)
    }

    fun isNoMoreItems(): Boolean {
        val totalItems = ImageQueryDAO.getTotalCount(imageQuery)
        val allImages = ImageQueryDAO.getImagesCount(imageQuery)
        // Returns true when nothing is stored or the stored count has reached the total; for
        // example, total 40 with 40 stored is true, 20 stored is false, and 0 stored is true
        // whatever the total.
        return allImages == 0L || allImages >= totalItems
    }

    fun load(useExistingCount: Boolean, clean: Boolean = false) = launch {
        // While hasError is set, load does nothing until errorRetry, refresh or setError(false)
        // clears it.
        if (isLoading || hasError) return@launch
        isLoading = true
        hasError = false
        if (clearOnLoad) {
            adapter.updateList(null)
            adapter.notifyDataSetChanged()
        }
        stateListener?.onLCEState(LCEStateListener.LOAD)
        Idler.block("GLOBAL")
        // Waits for the clean to finish so that the count used for the offset below is read after
        // it.
        if (clean || clearOnLoad) repository.cleanAsync(imageQuery).await()
        // The offset is the number of images already stored when continuing (useExistingCount) and
        // 0 otherwise.
        val offset = run { if (useExistingCount) ImageQueryDAO.getImagesCount(imageQuery).toInt() else 0 }
        val localResult = ImageDAO.getFavorites(offset)
        val result = when {
            // An empty local page ends the load as a success without a network fetch.
            localResult.first == 0 || localResult.second.isEmpty() -> {
                onSuccess()
                return@launch
            }
            else -> withContext(Dispatchers.IO) { repository.fetch(imageQuery, clearOnLoad, offset) }

        }

        // On Loading neither callback runs, so isLoading keeps the value load set.
        when (result) {
            is Result.Success -> onSuccess()
            is Result.Loading -> {
            }
            is Result.Error -> onError(result.exception)
        }
    }

    fun refresh() {
        isRefreshing = true
        // Combined with load(true), this empties the adapter and cleans stored data before the
        // offset is read.
        clearOnLoad = true
        hasError = false
        adapterPosition = 0
        load(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    fun navigationClick() {
        drawerInteractor.interact(true)
    }

    fun setError(error: Boolean) {
        hasError = error
    }


    /**
     * Shows EMPTY when no favorite images are stored and CONTENT otherwise, then releases the
     * GLOBAL idler.
     */
    private val onSuccess: () -> Unit = {
        applyLoadedList()
        val fillAllImagesCount = countFavorites()
        stateListener?.onLCEState(if (fillAllImagesCount == 0L) LCEStateListener.EMPTY else LCEStateListener.CONTENT)
        Idler.unblock("GLOBAL")
        if (fillAllImagesCount == 0L) Idler.reset("FEEDIMAGE")
    }

    /**
     * The list is still applied, so images already stored stay visible under the error state; the
     * message resource comes from the exception.
     */
    private val onError: (Throwable) -> Unit = {
        applyLoadedList()
        errorMessage = it.toResourceString()
        stateListener?.onLCEState(LCEStateListener.ERROR)
        Idler.unblock("GLOBAL", "FEEDIMAGE")
    }

    /**
     * Opens the wallpaper view for the favorites query at the adapter position; the image id is
     * not used.
     */
    override fun onImage(imageId: Int, position: Int) {
        navigator.toWall(imageQuery, position)
    }
    /**
     * One SupervisorJob shared by every coroutine launched here, so destroy can cancel them all,
     * and a failing child does not cancel the others.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + exceptionHandler + job

    private fun loadFavoriteImages() = ImageQueryDAO.imagesFrom(ImageQuery.favorites())

    private fun countFavorites() = ImageQueryDAO.getImagesCount(ImageQuery.favorites())
}
