/*
 * The view model loads the wallpaper changer's category feed and, on request, fetches one
 * category's images and hands them to the task manager for download, reporting each step as a
 * per-category item state. load starts loadCategories only when no load is running, and that posts
 * the categories followed by Content, or Error on failure. loadCategoryImages stores its id in
 * currentDownloadingCategory. stopDownload clears that field, and a fetch whose id no longer
 * matches drops its result or error. The fetched list stays in images for getImagesPaths.
 */
package com.galvotro.wallpaper.feature.changer

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.hadilq.liveevent.LiveEvent
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.lib.changer.WallpaperChangerManager
import com.galvotro.wallpaper.lib.ktx.toResourceString
import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.domian.Category
import com.lorvivia.domian.ChangerImage

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@PerFragment
class ChangerViewModel @Inject constructor(private val repository: Repository, private val taskManager: ChangerTaskManager) :
    ViewModel() {
    private val categoriesEvent = LiveEvent<List<Category>>()
    val categories: LiveData<List<Category>> = categoriesEvent
    private val feedStateEvent = LiveEvent<ChangerFeedState>()
    val feedState: LiveData<ChangerFeedState> = feedStateEvent
    private val feedItemStateEvent = LiveEvent<ChangerFeedItemState>()
    val feedItemState: LiveData<ChangerFeedItemState> = feedItemStateEvent
    /**
     * Starts from the task manager's current category, so a task that was running before this view
     * model existed is still tracked. It is cleared on cancel, on an empty result and on error,
     * but not when a download starts.
     */
    var currentDownloadingCategory: Int? = taskManager.getTaskCategoryId()

    var startFetchTime = System.currentTimeMillis()
    /**
     * Overwritten by every loadCategoryImages fetch, even one that is later dropped as stale.
     */
    var images = listOf<ChangerImage>()

    fun init() {

    }

    fun errorRetry() {
        FeedAnalytics.feedClickRetry()
        load()
    }

    fun refresh() {
        load()
    }

    fun play(id: Int) {
        loadCategoryImages(id)
    }

    /**
     * Clearing the field first makes any fetch still in flight for this category return at the
     * staleness check instead of starting a download.
     */
    fun stopDownload(id: Int) {
        currentDownloadingCategory = null
        updateFeedItemState(ChangerFeedItemState.DownloadCanceled(id))
        taskManager.cancelTaskByCategory(id)
    }

    fun loadCategoryImages(id: Int) = CoroutineScope(Dispatchers.IO).launch {
        try {
            currentDownloadingCategory = id

            updateFeedItemState(ChangerFeedItemState.Downloading(id))
            // -2 stands for the favorites category
            images = if (id == -2) {
                // Favorites are read through the DAO on the main thread, and only the list in the
                // pair's second slot is used. If there are no favorites, the result is an empty
                // list, which ends as CategoryEmpty without calling the repository. Category
                // images are shuffled but favorites are not.
                val images = withContext(Dispatchers.Main) { ImageDAO.getFavorites(0, IMAGES_LIMIT) }
                if (images.second.isEmpty()) listOf()
                else {
                    repository.fetchChangerFavoritesImages(
                        IMAGES_LIMIT,
                        images.second
                    )
                }
            } else repository.fetchChangerCategoryImages(id, IMAGES_LIMIT).shuffled()

            // For example, play(5) followed by stopDownload(5) leaves null here, and play(5)
            // followed by play(7) leaves 7, so the fetch for 5 returns silently in both cases.
            if (currentDownloadingCategory == null || currentDownloadingCategory != id) return@launch
            when {
                images.isEmpty() -> {
                    currentDownloadingCategory = null
                    updateFeedItemState(ChangerFeedItemState.CategoryEmpty(id))
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        // download type 0 starts the download, 2 reports it as impossible
                        when (taskManager.getDownloadType()) {
                            0 -> taskManager.download(
                                id, images
                            )
                            // Any other download type does nothing, and currentDownloadingCategory
                            // stays set to id.
                            2 -> feedItemStateEvent.postValue(
                                ChangerFeedItemState.DownloadUnable(id)
                            )
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // The same check keeps a canceled or superseded fetch from reporting its failure.
            if (currentDownloadingCategory == null || currentDownloadingCategory != id) return@launch

            currentDownloadingCategory = null
            val messageId = e.toResourceString()
            WallpaperChangerManager.sendAnalyticsError(e.message)
            updateFeedItemState(ChangerFeedItemState.DownloadError(id, messageId))
        }
    }

    fun getImagesPaths(categoryId: Int) = taskManager.getImagesPaths(categoryId, images)

    /**
     * Assigning value directly means this must be called on the main thread. A second call while
     * Loading is ignored, while Content or Error allow a reload.
     */
    fun load() {
        if (feedStateEvent.value !is ChangerFeedState.Loading) {
            feedStateEvent.value = ChangerFeedState.Loading()
            loadCategories()
        }
    }

    private fun loadCategories() = CoroutineScope(Dispatchers.IO).launch {
        try {
            startFetchTime = System.currentTimeMillis()

            val result = repository.fetchChangerCategories(CATEGORIES_PAGE)
            categoriesEvent.postValue(result)
            feedStateEvent.postValue(ChangerFeedState.Content())
        } catch (e: Throwable) {
            feedStateEvent.postValue(ChangerFeedState.Error(e.toResourceString()))
        }
    }

    /**
     * Launching on Main lets the IO coroutines above set the event value directly. Updates are
     * ordered by their dispatch on the main thread.
     */
    fun updateFeedItemState(state: ChangerFeedItemState): Job =
        CoroutineScope(Dispatchers.Main).launch {
            feedItemStateEvent.value = state
        }


    companion object {
        const val CATEGORIES_PAGE = 0
        /**
         * Cap on images requested for one category or for the favorites.
         */
        const val IMAGES_LIMIT = 60
    }
}

/**
 * Whole-feed state. Only Loading blocks a new load.
 */
sealed class ChangerFeedState {
    class Loading : ChangerFeedState()

    class Error(@StringRes val messageId: Int) : ChangerFeedState()

    class Content : ChangerFeedState()
}

/**
 * Download progress for a single feed item, identified by categoryId.
 */
sealed class ChangerFeedItemState(val categoryId: Int) {
    class Downloading(categoryId: Int) : ChangerFeedItemState(categoryId)

    class DownloadCanceled(categoryId: Int) :
        ChangerFeedItemState(categoryId)

    class DownloadError(
        categoryId: Int,
        @StringRes val messageId: Int
    ) : ChangerFeedItemState(categoryId)

    class DownloadUnable(categoryId: Int) :
        ChangerFeedItemState(categoryId)

    class CategoryEmpty(categoryId: Int) :
        ChangerFeedItemState(categoryId)
}
