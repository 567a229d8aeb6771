/*
 * Drives the double-wallpaper feed screen. load() marks the view state as Loading and hands off to
 * fetch(). fetch() runs the repository fetch on an IO coroutine into doubleImageListLiveData, then
 * posts Content, or an Error state plus a message resource through handleError. isError and error
 * are shared between fetch and the retry entry points: a stored failure is replayed without a new
 * request until a retry or refresh clears the flag. Sorting and refresh go through load(false),
 * which clears the list before fetching, while init and retry use load(true), which keeps it.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.galvotro.wallpaper.analytics.AnalyticsPresenter
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleImageFeedState
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ktx.toResourceString
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.model.TabMain
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.livedata.DoubleImageListLiveData
import com.lorvivia.domian.DoubleImage
import com.lorvivia.domian.FetchPoint
import com.lorvivia.domian.ImageQuery
import com.lorvivia.domian.ImageType
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@PerFragment
class DoubleWallpapersFeedViewModel @Inject constructor(
    val repository: Repository,
    val navigator: Navigator,
    private val pref: Preference,
    private val exHandler: CoroutineExceptionHandler
) : AnalyticsPresenter(),  LifecycleObserver, CoroutineScope {

    companion object {
        const val LOAD = 0
        const val CONTENT = 1
        const val ERROR = 2
    }

    /**
     * Once true, every fetch only re-reports the stored error. errorRetry, onErrorRetryClick and
     * onRefresh reset it before loading.
     */
    var isError: Boolean = false
    override val screen: String
        get() = "double"

    /**
     * Starts sorted by date. init replaces the whole query, while sort changes it in place through
     * updateFrom.
     */
    var imageQuery = ImageQuery.doubleImages("date")
    /**
     * Holds the value of pref.sort taken at construction; sort() looks up the DOUBLE_WALLPAPERS
     * tab entry in it.
     */
    private var sortMap = pref.sort
    /**
     * Within this class it is assigned only in fetch's catch block, just before isError is set, so
     * the replay path reads it only after it has a value.
     */
    lateinit var error: Throwable
    val viewStateLiveData: MutableLiveData<DoubleImageFeedState> = MutableLiveData()
    val errorMessageLiveData: MutableLiveData<Int> = MutableLiveData()
    val doubleImageListLiveData = DoubleImageListLiveData(ImageType.PREVIEW)

    /**
     * Combines Dispatchers.Default with the injected exception handler; fetch launches in its own
     * Dispatchers.IO scope instead.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + exHandler

    val needLoadMore
        get() = doubleImageListLiveData.needLoadMore

    /**
     * Clears the stored failure first so that fetch makes a real request instead of replaying the
     * old error.
     */
    fun errorRetry() {
        isError = false
        FeedAnalytics.feedClickRetry()
        load(true)
    }

    fun onErrorRetryClick() {
        isError = false
        FeedAnalytics.feedClickRetry()
        load(true)
    }

    /**
     * Posts rather than sets because it runs on the IO coroutine. The Error state flags
     * UnknownHostException separately from other failures, and both Idler counters are reset so
     * the GLOBAL block taken in fetch is released.
     */
    private fun handleError(error: Throwable) {
        val errorRes = error.toResourceString()
        FeedAnalytics.feedError(imageQuery, doubleImageListLiveData.currentSize, error, FetchPoint.FEED)
        viewStateLiveData.postValue(DoubleImageFeedState.Error(errorRes, error is UnknownHostException))
        errorMessageLiveData.postValue(errorRes)
        Idler.reset("GLOBAL")
        Idler.reset("FEEDIMAGE")
    }

    fun init(imageQuery: ImageQuery) {
        this.imageQuery = imageQuery
        load(true)
    }

    /**
     * Ignores the call while a load is in progress. It sets Loading synchronously, which LiveData
     * requires on the main thread, so a second call made before the coroutine starts is rejected.
     * load(true) passes false to fetch and keeps the list; load(false) passes true and clears it.
     */
    fun load(loadMore: Boolean) {
        if (viewStateLiveData.value is DoubleImageFeedState.Loading) return

        viewStateLiveData.value = DoubleImageFeedState.Loading()
        fetch(!loadMore)
    }

    /**
     * When append is true, the refresh is logged with the old count and the list is cleared before
     * the repository fills it. Any exception is kept in error and isError, so the next fetch
     * replays it.
     */
    private fun fetch(append: Boolean): Job = CoroutineScope(Dispatchers.IO).launch {
        if (isError) {
            handleError(error)
            return@launch
        }

        isError = false

        Idler.block("GLOBAL")
        if (append) {
            FeedAnalytics.feedRefresh(imageQuery, doubleImageListLiveData.count)
            doubleImageListLiveData.clear()
        }
        try {
            // For categoryId -2, the Content state also reports whether the fetch left the list
            // empty; other categories post Content with its defaults.
            if (imageQuery.categoryId == -2) {

                repository.getDoubleImages().fetch(imageQuery, doubleImageListLiveData, null, pref.getPersonalizationsAliases())
                viewStateLiveData.postValue(DoubleImageFeedState.Content(isEmpty = doubleImageListLiveData.currentSize == 0))
            } else {
                repository.getDoubleImages().fetch(imageQuery, doubleImageListLiveData, null, pref.getPersonalizationsAliases())
                viewStateLiveData.postValue(DoubleImageFeedState.Content())

            }
        } catch (e: Throwable) {
            error = e
            isError = true
            handleError(error)
        }
    }

    /**
     * imageId and position are passed only to analytics; the navigation call takes no arguments.
     */
    fun toDoubleImage(imageId: Long, position: Int) {
        FeedAnalytics.feedClickImage(imageQuery, position, imageId, doubleImageListLiveData.count)
        navigator.toDoubleImage()
    }

    fun onRefresh() {
        isError = false
        load(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
    }

    fun sort(sort: String) {
        // For random, the saved sort for the DOUBLE_WALLPAPERS tab is used, falling back to date:
        // with no saved entry, sort("random") becomes doubleImages("date"). Any other value is
        // used as the sort directly.
        if (sort == "random") imageQuery.updateFrom(ImageQuery.doubleImages(sortMap[TabMain.DOUBLE_WALLPAPERS.name] ?: "date"))
        else imageQuery.updateFrom(ImageQuery.doubleImages(sort))
        // load(false) clears the list, so the feed restarts under the new order.
        load(false)
    }

    /**
     * Looks the id up with ImageType.PORTRAIT; the result is nullable.
     */
    fun getImageData(imageId: Long): DoubleImage? {
        return doubleImageListLiveData.getImage(imageId, ImageType.PORTRAIT)
    }
}
