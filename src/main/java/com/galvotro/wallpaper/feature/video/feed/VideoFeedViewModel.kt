/*
 * Runs a paged video wallpaper feed and a single-item download flow for one fragment, and
 * publishes both through LiveData. load refuses to start while feedState is Loading, then
 * fetchFeed fills items from the repository on an IO coroutine and posts Content or Error.
 * download asks the task manager for a download type: 0 starts a task, 2 reports it unable and 1
 * navigates. onDownloadComplete only reacts to the id held in currentDownloadImage. imageQuery is
 * lateinit, so init must run before sort, load or the analytics calls.
 */
package com.galvotro.wallpaper.feature.video.feed

import androidx.lifecycle.MutableLiveData
import com.galvotro.wallpaper.analytics.AnalyticsPresenter
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ktx.toResourceString
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.livedata.VideoWallpapersLiveData
import com.lorvivia.domian.FetchPoint
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.VideoWallpaper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@PerFragment
class VideoFeedViewModel @Inject constructor(
    private val repository: Repository,
    internal val preference: Preference,
    val taskManager: VideoWallpapersTaskManager,
    val navigator: Navigator
) : AnalyticsPresenter() {

    var currentDownloadImage: VideoWallpaper? = null
    /**
     * Reset at the start of every fetchFeed run.
     */
    var startFetchTime = System.currentTimeMillis()
    var sort = "date"
    private var downloadStartTime = 0L

    internal lateinit var imageQuery: ImageQuery

    val feedState = MutableLiveData<VideoFeedState>()
    val feedItemState = MutableLiveData<VideoFeedItemState>()
    val items = VideoWallpapersLiveData()
    /**
     * Read from items on every access, so it reflects the latest page state.
     */
    val needLoadMore get() = items.needLoadMore

    val errorFeedMessage = MutableLiveData<Int>()

    fun onRefresh() {
        load(false)
    }

    /**
     * The Loading guard stops a second fetch from starting while one runs, and the posted Content
     * or Error clears it. loadMore is inverted: onRefresh calls load(false), which becomes
     * fetchFeed(true) and clears items first.
     */
    fun load(loadMore: Boolean) {
        when (feedState.value) {
            is VideoFeedState.Loading -> return
            else -> {
                feedState.value = VideoFeedState.Loading()
                fetchFeed(!loadMore)
            }
        }
    }

    fun init(imageQuery: ImageQuery, supportLiveWallpapers: Boolean) {
        this.imageQuery = imageQuery
        sort = imageQuery.sort

        // Without live wallpaper support the query is still stored, but nothing loads and
        // feedState stays null.
        if (!supportLiveWallpapers) return

        load(true)
    }

    fun sort(sort: String) {
        this.sort = sort
        // Changes the shared imageQuery in place, then reloads from an empty list.
        imageQuery.updateFrom(ImageQuery.video(sort))
        load(false)
    }

    fun errorRetry() {
        FeedAnalytics.feedClickRetry()
        load(true)
    }

    fun download(imageId: Long) {
        // A repeat tap on the item already showing DownloadStart does nothing.
        if ((feedItemState.value as? VideoFeedItemState.DownloadStart)?.id == imageId) {
            return
        }

        // An id not present in items is ignored.
        val image = items.getById(imageId) ?: return

        when (taskManager.getDownloadType(image)) {
            0 -> {
                currentDownloadImage = image
                feedItemState.value = VideoFeedItemState.DownloadStart(imageId)
                // Kept so onDownloadComplete can pass the elapsed download time to the navigator.
                downloadStartTime = System.currentTimeMillis()
                taskManager.addTask(image, null, 2)
            }
            2 ->
                feedItemState.value = VideoFeedItemState.DownloadUnable(imageId)
            1 -> navigator.toVideoWallpaper()
        }
    }

    fun onDownloadComplete(id: Long, status: Int) {
        // Clearing currentDownloadImage first makes a second report for the same id fall through
        // this check.
        if (currentDownloadImage?.id != id) return
        currentDownloadImage = null

        when (status) {
            0 ->
                feedItemState.value = VideoFeedItemState.DownloadError(id)
            2 ->
                feedItemState.value = VideoFeedItemState.DownloadCanceled(id)
            1 -> {
                feedItemState.value = VideoFeedItemState.DownloadFinished(id)
                // For example, a start at 1000 ms and a finish at 3500 ms passes 2500.
                val time = System.currentTimeMillis() - downloadStartTime
                navigator.toVideoWallpaper(time)
            }
        }
    }

    fun cancelDownload(id: Long?): Boolean {
        // Returns false when no DownloadStart state is shown. A null id cancels whichever download
        // is shown and returns true.
        return (feedItemState.value as? VideoFeedItemState.DownloadStart)?.let {
            if (id == null || it.id != id) {
                currentDownloadImage = null
                feedItemState.value = VideoFeedItemState.DownloadCanceled(it.id)

                taskManager.cancelTask(
                    it.id.toInt(),
                    2
                )
                true
            } else false
        } ?: false
    }

    fun checkIsLoading(id: Long): Boolean {
        // Becomes false once the item moves to any later state, such as finished or error.
        return (feedItemState.value as? VideoFeedItemState.DownloadStart)?.id == id
    }

    //////////////////////////////
    //////  Analytics
    //////////////////////////////

    override val screen: String
        get() = "video"

    fun feedClickImage(imageId: Long, position: Int) {
        FeedAnalytics.feedClickImage(imageQuery, position, imageId, items.count)
    }

    /**
     * The coroutine runs in a new scope tied to neither a fragment nor a ViewModel lifecycle. It
     * runs off the main thread, so it uses postValue.
     */
    fun fetchFeed(onTheFire: Boolean): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            startFetchTime = System.currentTimeMillis()
            Idler.block("GLOBAL")

            try {
                // The refresh event is logged with the old count, and items is then emptied so the
                // fetch fills a fresh list.
                if (onTheFire) {
                    FeedAnalytics.feedRefresh(imageQuery, items.count)
                    items.clear()
                }

                // category -2 also reports whether nothing was loaded
                if (imageQuery.categoryId == -2) {
                    repository.getVideoImages().fetch(
                        imageQuery, items, null,
                        preference.getPersonalizationsAliases()
                    )

                    // showing content
                    feedState.postValue(VideoFeedState.Content(items.currentSize == 0))
                } else {
                    repository.getVideoImages().fetch(
                        imageQuery, items, null,
                        preference.getPersonalizationsAliases()
                    )

                    // showing content
                    feedState.postValue(VideoFeedState.Content())
                }

            } catch (exception: Throwable) {
                // Turns the throwable into a string resource id, which goes to both the error
                // state and errorFeedMessage.
                val error = exception.toResourceString()
                FeedAnalytics.feedError(imageQuery, items.currentSize, exception, FetchPoint.FEED, items.count)

                feedState.postValue(VideoFeedState.Error(error))
                errorFeedMessage.postValue(error)

                // Releases the "GLOBAL" block taken at the start, and also resets "FEEDIMAGE".
                Idler.reset("GLOBAL")
                Idler.reset("FEEDIMAGE")
            }
        }
    }

}
