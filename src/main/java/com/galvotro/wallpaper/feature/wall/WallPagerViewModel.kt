/*
 * Drives a wallpaper pager screen: it tracks which image is shown, fills a feed of similar images
 * below it, and reports set, download, favorite and delete states to the UI. `init` and `resume`
 * call `setCurrentPosition`, which reads the query and position on top of `stateStack`, resolves
 * the image id, clears the feed and calls `load`. `itemChange` rewrites the stack's top position
 * on each swipe and reloads for the new image. `load` either shows cached similar images or
 * fetches them on IO, then `refreshContent` and `showContent` fill the `FeedAdapter`. UI states
 * travel through a single-delivery `LiveEvent`, and the `isLoading` flag stops overlapping
 * fetches.
 */
package com.galvotro.wallpaper.feature.wall

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.adapter.feed.FeedAdapter
import com.galvotro.wallpaper.adapter.feed.FeedListener
import com.galvotro.wallpaper.analytics.AnalyticsPresenter
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ktx.toResourceString
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.lib.task.TaskManager
import com.galvotro.wallpaper.model.ImageHolder
import com.galvotro.wallpaper.model.StateHistoryStack
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.Result
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.Image
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.Task
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.UnknownHostException

/**
 * Coroutines below are launched in viewModelScope; the class's own CoroutineScope context is
 * Dispatchers.Default plus the injected exception handler.
 */
class WallPagerViewModel @Inject constructor(
    val context: Context,
    val pref: Preference,
    private val taskManager: TaskManager,
    val navigator: Navigator,
    internal val stateStack: StateHistoryStack,
    val imageSubject: ImageHolder,
    private val exHandler: CoroutineExceptionHandler,
    val repository: Repository
) : AnalyticsPresenter(), LifecycleObserver, CoroutineScope, FeedListener {

    /**
     * Called by showContent with each freshly loaded similar-image list, after the adapter has
     * been updated.
     */
    var onFeedItems: ((images: List<Image>) -> Unit)? = null

    /**
     * Read by addTask's listener: 0 posts DownloadStart and allows the first-download check, and
     * any other value posts SetStart.
     */
    var currentAction = 0

    /**
     * LiveEvent hands each posted state to an observer only once, so messages such as errors are
     * not replayed after a configuration change.
     */
    private val _messageLiveData = LiveEvent<WallImageState>()
    val messageLiveData: LiveData<WallImageState> = _messageLiveData

    /** Posts the set and download states of the given image. */
    fun updateDownloadState(imageId: Int) {
        // Reports a set in progress only when the image is loading and its task's file exists;
        // loading without a file counts as finished.
        val state = if (ImageDAO.isLoading(imageId) && TaskManager.isExistsFile(context, TaskDAO.getTaskByImageId(imageId))) {
            WallImageState.SetDownloading()
        } else {
            WallImageState.SetFinished()
        }
        //Check download without set
        val downloadState = if (ImageDAO.isLoadingActionDownload(imageId)) {
            WallImageState.Downloading()
        } else {
            WallImageState.DownloadFinished()
        }
        // Both states are assigned with the value setter, which requires the main thread; they are
        // emitted in order, set state first and then download state.
        viewModelScope.launch {
            _messageLiveData.value = state
            _messageLiveData.value = downloadState
        }
    }

    val positionLiveData = MutableLiveData<Int>()

    /**
     * load(true) forces a network fetch even when similar images are cached, unless a fetch is
     * already running.
     */
    fun errorRetry() {
        sendErrorRetryCount()
        updateDownloadState(imageSubject.imageId)
        load(true)
    }

    /**
     * Set when a fetch starts; cleared by refreshContent, showLoadError and itemChange, otherwise
     * every later load returns at once.
     */
    private var isLoading = false

    /**
     * Makes openWallIncrement and the filters showcase run at most once per ViewModel instance.
     */
    private var wallIncrementOpen = true

    private var favoriteEnabled = false

    fun handleWallOpened() {
        val unlocked = isUnlocked(imageSubject.imageId)
        // Opening is blocked only for a private image that is not unlocked.
        val canOpen = !(ImageDAO.isPrivate(imageSubject.imageId) && !unlocked)

        _messageLiveData.postValue(WallImageState.CloseMessage())

        if (canOpen && wallIncrementOpen) {
            navigator.openWallIncrement()
            wallIncrementOpen = false
            if (navigator.isFiltersActive()) {
                navigator.seeFilters()
                _messageLiveData.postValue(WallImageState.ShowCase(0))
            }
        }
    }

    internal var imageQuery: ImageQuery = ImageQuery()

    fun clearFeed() {
        adapter?.updateList(null)
        adapter?.notifyDataSetChanged()

    }


    /**
     * Used as the analytics screen name and copied to navigator.currentScreen in setScreen.
     */
    override val screen: String get() {
        return if (isSimilarOpen) {
            "similar"
        } else "wallpaper"
    }

    val wallpaperType: String
        get() = ImageDAO.getWallpaperAnalyticsType(imageSubject.imageId)

    private var imageIds: List<Int> = emptyList()

    /**
     * Returns how many similar images for the current image are already stored.
     */
    fun getOffset(): Long {
        val similarQuery = ImageQuery.similar(imageSubject.imageId)
        return ImageQueryDAO.getImagesCount(similarQuery)
    }


    fun isNoMoreItems(): Boolean {
        val similarQuery = ImageQuery.similar(imageSubject.imageId)
        val totalCount = ImageQueryDAO.getTotalCount(similarQuery)
        val imagesCount = ImageQueryDAO.getImagesCount(similarQuery)
        // Example: 0 stored gives true; 50 of 50 gives true; 20 of 50 gives false; 10 stored with
        // a total of 0 gives false.
        return imagesCount == 0L || totalCount != 0 && imagesCount == totalCount.toLong()
    }

    /** Show current category and stored similar images*/
    fun setCurrentPosition() {

        if (stateStack.isEmpty()) {
            navigator.back()
            return
        }
        // The non-null assertion relies on the empty check above.
        imageQuery = stateStack.peekImageQuery()!!
        // A query with this category id holds a single image
        val isCategory = imageQuery.categoryId == -17
        // A category query resolves to its own queryId as the only image id.
        imageIds = if (isCategory) listOf(imageQuery.queryId) else repository.imageIdsFrom(imageQuery)
        currentPosition = stateStack.peekLastPosition()

        // An empty id list or a negative saved position leaves nothing to show, so a non-category
        // query navigates back.
        if (imageIds.isEmpty() || currentPosition < 0) {
            if (isCategory) {
                imageSubject.imageId = imageQuery.queryId
                clearFeed()
                load(false)
            } else {
                navigator.back()
            }
        } else {
            // Clamps a stale position to the last index, for example position 7 with 5 ids gives
            // index 4.
            val prevPosition = if (imageIds.size > currentPosition) {
                currentPosition
            } else {
                imageIds.size - 1
            }
            val imageId = imageIds[prevPosition]
            imageSubject.imageId = imageId
            clearFeed()
            load(false)
        }
    }

    /**
     * Update data after change image position.
     * Show similar images depending on user position.
     * @param pagerPosition - position of user image in queries images */
    fun itemChange(pagerPosition: Int) {

        if (stateStack.isEmpty()) {
            navigator.back()
            return
        }

        // A position beyond the known ids is still saved on the stack, but no image is loaded for
        // it.
        if (pagerPosition < imageIds.size) {

            currentPosition = pagerPosition
            val imageId = imageIds[pagerPosition]
            // Replaces the top stack entry with the same query and the new pager position, so
            // resume reopens at this page.
            val lastSavedState = stateStack.pop()
            stateStack.add(lastSavedState.copy(second = pagerPosition))

            // -1 or the already shown image needs no reload; the position has been saved above.
            if (imageId == -1 || imageId == imageSubject.imageId) {
                return
            }

            repository.viewedImage.view(imageId)

            // Clears the flag so a fetch still running for the previous image does not block
            // loading the new one.
            isLoading = false
            updateDownloadState(imageId)
            clearFeed()
            imageSubject.imageId = imageId

            imageSubject.checkDownloadedImage()
            load(false)
            handleWallOpened()

        } else {
            val lastSavedState = stateStack.pop()
            stateStack.add(lastSavedState.copy(second = pagerPosition))
        }
    }

    fun showContent(query: ImageQuery) {
        // The stored count is read before the list; an empty result resets the FEEDIMAGE idler.
        val size = ImageQueryDAO.getImagesCount(query)
        val list = ImageQueryDAO.imagesFrom(query)
        _messageLiveData.postValue(WallImageState.Content(isNoMoreItems(), list.isEmpty()))
        adapter?.updateList(list)
        onFeedItems?.invoke(list)
        adapter?.notifyDataSetChanged()

        // Idler calls release test synchronisation once content is on screen.
        Idler.unblock("GLOBAL")
        if(size == 0L)
            Idler.reset("FEEDIMAGE")
    }


    fun refreshContent() {
        resetErrorRetryCount()
        isLoading = false
        clearFeed()
        showContent(ImageQuery.similar(imageSubject.imageId))
    }

    /**
     * Without showLoading and with cached images, it only shows the cache. Otherwise it posts
     * Loading, fetches on IO with the current cached count, and on success redraws through
     * refreshContent or on error through showLoadError.
     */
    fun load(showLoading:Boolean): Job = viewModelScope.launch(Dispatchers.Main) {

        if(isLoading)return@launch
        val query = ImageQuery.similar(imageSubject.imageId)
        val size = ImageQueryDAO.getImagesCount(query).toInt()
        val needsFetch = showLoading || size == 0
        if(needsFetch) {
            isLoading = true
            _messageLiveData.postValue(WallImageState.Loading())
        } else {
            showContent(query)
            return@launch
        }
        val result = withContext(Dispatchers.IO) {
            repository.fetch(query, false, size)
        }
        when {
            result is Result.Success -> refreshContent()
            result is Result.Error -> showLoadError(result.exception)
        }
    }


    fun isFavorite(imageId: Int) = ImageDAO.isFavorite(imageId)

    fun isUnlocked(id: Int): Boolean {
        return true
    }

    /**
     * Clears isLoading so a retry can fetch again, and turns the throwable into a string resource
     * for the Error state.
     */
    fun showLoadError(error: Throwable) = viewModelScope.launch {
        adapter?.notifyDataSetChanged()
        isLoading = false
        _messageLiveData.postValue(WallImageState.Error(error.toResourceString()))
        Idler.unblock("GLOBAL")
        Idler.reset("FEEDIMAGE")
    }

    /**
     * Toggles the favorite for the shown image and waits for the database write before posting the
     * new state.
     */
    fun onFavoritesClick() = viewModelScope.launch {
        if (imageSubject.imageId != -1) {
            if (!isFavorite(imageSubject.imageId)) {
                ImageDAO.addToFavoritesAsync(imageSubject.imageId).await()
                setFavoriteEnabled(true)
            } else {
                ImageDAO.removeFromFavoritesAsync(imageSubject.imageId).await()
                setFavoriteEnabled(false)
            }
        }
    }

    fun init() {
        setCurrentPosition()
    }

    /**
     * The clicked imageId is not used; navigation opens the current image's similar query at the
     * clicked position.
     */
    override fun onImage(imageId: Int, position: Int) {
        navigator.toWall(ImageQuery.similar(imageSubject.imageId), position)
    }

    /**
     * Stays -1 until setCurrentPosition or itemChange assigns it.
     */
    var currentPosition = -1
        private set


    fun searchByTag(tag: String) {
        // Assumes the stack is not empty; the current position is passed so search can return to
        // this page.
        val query = stateStack.peekImageQuery()!!
        navigator.toSearch(tag, query, currentPosition)
    }


    fun toSite(link: String) {
        navigator.toSite(link)
    }

    fun setFavoriteEnabled(favoriteEnable: Boolean) {
        favoriteEnabled =favoriteEnable
        // Uses the value setter, so it must be called on the main thread, as onFavoritesClick's
        // viewModelScope coroutine does.
        _messageLiveData.value = WallImageState.FavoriteEnableChanged(favoriteEnable)
    }

    var isSimilarOpen:Boolean =false


    /**
     * Each resume rereads the stack top and reloads the feed, then refreshes the download states.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        init()
        imageSubject.checkDownloadedImage()
        updateDownloadState(imageSubject.imageId)
    }

    override val coroutineContext: CoroutineContext get() = Dispatchers.Default + exHandler

    private var adapter: FeedAdapter? = null

    /**
     * Each access builds a new adapter and replaces the stored one, preloaded with cached similar
     * images; it returns null while no image is set.
     */
    val feedAdapter: FeedAdapter?
        get() {
            if (imageSubject.imageId != -1) {
                adapter = FeedAdapter(repository, this, onOffset)
                adapter!!.updateList(ImageQueryDAO.imagesFrom(ImageQuery.similar(imageSubject.imageId)))
                return adapter
            }
            return null
        }

    /**
     * Closing the similar view also hides the feed before the screen name is passed to the
     * navigator.
     */
    fun setScreen(isSimilarsOpen:Boolean) {
        this.isSimilarOpen = isSimilarsOpen
        if(!isSimilarsOpen) {
            setFeedIsVisible(false)
        }
        navigator.currentScreen = screen
    }

    fun showSimilarsIfNeeded() {
        if(isSimilarOpen) {
            // getLastPosition asserts that the navigator's last pair has a non-null position.
            _messageLiveData.postValue(WallImageState.OpenSimilars(getLastPosition()))
        }
    }

    fun showMessage(messageRes: Int, alpha: Float) {
        _messageLiveData.value = WallImageState.Message(messageRes, alpha)
    }

    fun showMessageDefault(@StringRes messageId: Int = R.string.error_retry_message, alpha:Float = 0.54f) {
        showMessage(messageId, alpha)
    }

    fun addTask(task: Task) {
        // The task is registered against the current imageQuery; the listener turns task callbacks
        // into posted UI states.
        taskManager.addTask(imageQuery, null, task, object : TaskManager.TaskListener {
            override fun onDownloadStart() {
                val state = if(currentAction == 0){
                    WallImageState.DownloadStart()
                }else{
                    WallImageState.SetStart()
                }
                _messageLiveData.postValue(state)

                // The first download for an image that needs an interstitial only clears the
                // first-download flag; later ones recheck the downloaded image.
                if (currentAction == 0 && imageSubject.unlockInterstitial) {
                    if (pref.isFirstDownloadImage || isUnlocked(imageSubject.imageId)) {
                        pref.isFirstDownloadImage = false
                    } else {
                        imageSubject.checkDownloadedImage()
                    }
                }
            }

            override fun onOldSetCanceled() {
                _messageLiveData.postValue(WallImageState.Message(R.string.set_previous_canceled))
            }

        })
    }

    fun backClick() {
        navigator.clickBack(type = "toolbar_button")
    }

    fun getLastPosition(): Int {
        return navigator.lastPair.second!!
    }

    /**
     * ProcessingStart is posted first and ProcessingFinished always follows through finally. HTTP
     * and unknown errors show the retry message, and a missing host shows the internet error.
     */
    fun onDeleteUserImageClick(imageId:Int) = viewModelScope.launch {
        _messageLiveData.value =  WallImageState.ProcessingStart()
        try {
            repository.deleteImage(imageId)
            showMessageDefault(R.string.image_delete_success)
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                when(t) {
                    is HttpException -> showMessageDefault()
                    is UnknownHostException -> showMessageDefault(R.string.error_internet)
                    else -> showMessageDefault()
                }
            }
        } finally {
            _messageLiveData.value = WallImageState.ProcessingFinished()
        }
    }
}
