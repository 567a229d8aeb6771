/*
 * Drives the parallax feed by fetching pages of parallax wallpapers into a shared LiveData list
 * and by downloading one wallpaper's layers before opening its full preview. init, refresh, sort
 * and retry all go through load into fetchFeed. fetchFeed runs on an IO scope and posts Content or
 * Error, which releases the Loading guard. A download is handed to taskManager, and its end
 * arrives as a broadcast that onDownloadComplete matches against currentDownloadImage.
 */
package com.galvotro.wallpaper.feature.parallax.feed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.galvotro.wallpaper.analytics.AnalyticsPresenter
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ktx.toResourceString
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.lib.task.DownloadReceiver
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.livedata.ParallaxWallpapersLiveData
import com.lorvivia.domian.FetchPoint
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.ParallaxWallpaper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@PerFragment
class ParallaxFeedViewModel @Inject constructor(
    private val context: Context,
    private val repository: Repository,
    val navigator: Navigator,
    val taskManager: ParallaxWallpapersTaskManager,
    internal val preference: Preference
) : AnalyticsPresenter(), LifecycleObserver {

    /**
     * Non-null only from the start of a new download until its completion or cancel; incoming
     * broadcasts are matched against it.
     */
    var currentDownloadImage: ParallaxWallpaper? = null

    /**
     * Set by init; load, sort and the analytics calls read it, so init must run first or the
     * lateinit access throws.
     */
    internal lateinit var imageQuery: ImageQuery

    val feedState = MutableLiveData<ParallaxFeedState>()
    val feedItemState = MutableLiveData<ParallaxFeedItemState>()
    /**
     * The repository fetch fills this list in place; a refreshing fetch clears it first, an
     * appending one keeps what is there.
     */
    val images = ParallaxWallpapersLiveData()
    val needLoadMore get() = images.needLoadMore

    val errorFeedMessage = MutableLiveData<Int>()

    /**
     * DownloadReceiver reports the end of the layer downloads of the current task on these two
     * actions, with the image id.
     */
    private val downloadStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            // -1 is the fallback for a missing extra, so a broadcast without an image id is
            // dropped. Any action other than the success one counts as a failure.
            val imageId = intent.getLongExtra(DownloadReceiver.EXTRA_IMAGE_ID, -1)
            if (imageId == -1L) return

            onDownloadComplete(imageId, intent.action == DownloadReceiver.ACTION_PARALLAX_SUCCESS)
        }
    }

    init {
        // Stays registered until onDestroy, which runs only when an observed lifecycle reaches
        // ON_DESTROY, so the owner must add this as a lifecycle observer.
        context.registerReceiver(downloadStatusReceiver, IntentFilter().apply {
            addAction(DownloadReceiver.ACTION_PARALLAX_SUCCESS)
            addAction(DownloadReceiver.ACTION_PARALLAX_ERROR)
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        context.unregisterReceiver(downloadStatusReceiver)
    }

    fun onRefresh() {
        load(false)
    }

    fun load(loadMore: Boolean) {
        // A second load while one is running is dropped. Loading ends only when fetchFeed posts
        // Content or Error, and postValue applies that later on the main thread.
        when (feedState.value) {
            is ParallaxFeedState.Loading -> return
            else -> {
                feedState.value = ParallaxFeedState.Loading()
                // A plain load (loadMore false) clears the items first, while loadMore true
                // appends to the current list.
                fetchFeed(!loadMore)
            }
        }
    }

    fun init(imageQuery: ImageQuery, supportLiveWallpapers: Boolean) {
        this.imageQuery = imageQuery

        // Without live wallpaper support the query is stored but nothing is fetched.
        if (!supportLiveWallpapers) return

        // The first fetch appends (loadMore true), so nothing already in the list is cleared.
        load(true)
    }

    fun sort(sort: String) {
        // The existing query is updated in place from a parallax query for this sort, then
        // load(false) empties the list and fetches again.
        imageQuery.updateFrom(ImageQuery.parallax(sort))
        load(false)
    }

    fun errorRetry() {
        FeedAnalytics.feedClickRetry()
        load(true)
    }

    fun download(imageId: Long) {
        // A repeated tap on the item whose download is already running does nothing.
        if ((feedItemState.value as? ParallaxFeedItemState.DownloadStart)?.id == imageId) {
            return
        }

        val wallpaper = images.getById(imageId) ?: return

        // The layers of the full variation are what the full preview and the live wallpaper show.
        when (taskManager.getDownloadType(wallpaper.variations.full)) {
            // DOWNLOAD_NEW starts a task and remembers the wallpaper, DOWNLOAD_UNABLE only reports
            // the item state, and DOWNLOAD_OLD opens the preview at once.
            ParallaxWallpapersTaskManager.DOWNLOAD_NEW -> {
                currentDownloadImage = wallpaper
                feedItemState.value = ParallaxFeedItemState.DownloadStart(imageId)
                taskManager.download(wallpaper.variations.full)
            }
            ParallaxWallpapersTaskManager.DOWNLOAD_UNABLE ->
                feedItemState.value = ParallaxFeedItemState.DownloadUnable(imageId)
            ParallaxWallpapersTaskManager.DOWNLOAD_OLD -> toFullPreview(wallpaper)
        }
    }

    fun onDownloadComplete(id: Long, success: Boolean) {
        // Completions for any item other than the one this view model started are ignored.
        val wallpaper = currentDownloadImage ?: return
        if (wallpaper.id != id) return
        // Cleared before navigating, so a second broadcast for the same id finds nothing to match.
        currentDownloadImage = null

        if (success) {
            feedItemState.value = ParallaxFeedItemState.DownloadFinished(id)
            toFullPreview(wallpaper)
        } else {
            feedItemState.value = ParallaxFeedItemState.DownloadError(id)
        }
    }

    /**
     * The full preview and the live wallpaper read the image to show from the preview preference.
     */
    private fun toFullPreview(wallpaper: ParallaxWallpaper) {
        preference.parallaxImagePreview = wallpaper.variations.full
        navigator.toParallaxImage()
    }

    fun cancelDownload(id: Long?): Boolean {
        // Returns true only when a download was in progress and this call canceled it by posting
        // DownloadCanceled and canceling the task.
        return (feedItemState.value as? ParallaxFeedItemState.DownloadStart)?.let {
            if (id == null || it.id != id) {
                currentDownloadImage = null
                feedItemState.value = ParallaxFeedItemState.DownloadCanceled(it.id)

                taskManager.cancelTask()
                true
            } else false
        } ?: false
    }

    fun checkIsLoading(id: Long): Boolean {
        // True only while the item state is DownloadStart for this id; null or any other state
        // gives false.
        return (feedItemState.value as? ParallaxFeedItemState.DownloadStart)?.id == id
    }

    //////////////////////////////
    //////  Analytics
    //////////////////////////////

    override val screen: String
        get() = "parallax"

    fun feedClickImage(imageId: Long, position: Int) {
        FeedAnalytics.feedClickImage(imageQuery, position, imageId, images.count)
    }

    /**
     * The returned Job is not tied to any lifecycle. For example, sort calls load(false), so
     * onTheFire is true and the list is logged as refreshed and emptied before the fetch.
     */
    fun fetchFeed(onTheFire: Boolean): Job {
        // The coroutine runs on its own IO scope, so LiveData is updated only through postValue.
        return CoroutineScope(Dispatchers.IO).launch {
            Idler.block("GLOBAL")

            try {
                if (onTheFire) {
                    FeedAnalytics.feedRefresh(imageQuery, images.count)
                    images.clear()
                }

                // Suspends until the repository has filled images in place for imageQuery, using
                // the stored personalization aliases.
                repository.getParallaxImages().fetch(
                    imageQuery, images, null,
                    preference.getPersonalizationsAliases()
                )

                // category -2 (favorites) also reports whether nothing was loaded
                if (imageQuery.categoryId == -2) {
                    feedState.postValue(ParallaxFeedState.Content(images.currentSize == 0))
                } else {
                    feedState.postValue(ParallaxFeedState.Content())
                }

            } catch (exception: Throwable) {
                // Any throwable becomes a string resource that is posted as the Error state, and
                // that state also lets the next load run.
                val error = exception.toResourceString()
                FeedAnalytics.feedError(imageQuery, images.currentSize, exception, FetchPoint.FEED, images.count)

                feedState.postValue(ParallaxFeedState.Error(error))
                errorFeedMessage.postValue(error)

                Idler.reset("GLOBAL")
                Idler.reset("FEEDIMAGE")
            }
        }
    }

}
