/*
 * Drives the daily feed screen: init, sort, retry and refresh all go through load, which sets
 * Loading and launches fetch on the IO dispatcher. fetch asks the repository to fill the items
 * LiveData with daily images for the current sort and personalization aliases, then posts Content,
 * or Error plus the message resource on any throwable. feedState also acts as a guard, so a second
 * load while one is running does nothing. The query tracks sort only for analytics events.
 */
package com.galvotro.wallpaper.feature.daily.feed

import androidx.lifecycle.MutableLiveData
import com.galvotro.wallpaper.analytics.AnalyticsPresenter
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.lib.ktx.toResourceString
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.livedata.DynamicWallpapersLiveData
import com.lorvivia.domian.FetchPoint
import com.lorvivia.domian.ImageQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

@PerFragment
class DailyFeedViewModel @Inject constructor(
    private val repository: Repository,
    internal val preference: Preference
) : AnalyticsPresenter() {

    val feedState = MutableLiveData<DailyFeedState>()
    val items = DynamicWallpapersLiveData()
    val errorFeedMessage = MutableLiveData<Int>()

    /**
     * Updated in place by init and sort so it matches the sort field; only analytics calls read
     * it.
     */
    private val query = ImageQuery.daily("date")
    var sort = "date"

    val needLoadMore get() = items.needLoadMore
    override val screen: String
        get() = "24hours"

    fun errorRetry() {
        FeedAnalytics.feedClickRetry()
        load(true)
    }

    /**
     * Unlike sort(), this loads with loadMore true, so existing items are kept.
     */
    fun init(sort: String) {
        this.sort = sort
        query.updateFrom(ImageQuery.daily(sort))
        load(true)
    }

    fun load(loadMore: Boolean = false) {
        // The state leaves Loading only when fetch posts Content or Error, so calls made in
        // between are dropped.
        if(feedState.value is DailyFeedState.Loading) {
            return
        }
        feedState.value = DailyFeedState.Loading()
        // The default loadMore false counts as a refresh that clears items first, as sort() and
        // onRefresh() do.
        fetch(isRefresh = !loadMore)
    }

    fun sort(sort: String) {
        this.sort = sort
        query.updateFrom(ImageQuery.daily(sort))
        load()
    }

    /**
     * Runs off the main thread, so every LiveData update here uses postValue.
     */
    private fun fetch(isRefresh: Boolean): Job = CoroutineScope(Dispatchers.IO).launch {
        Idler.block("GLOBAL")
        try {
            if (isRefresh) {
                // Analytics get the item count from before the clear.
                FeedAnalytics.feedRefresh(query, items.count)
                items.clear()
            }
            repository.getDailyImages().fetch(
                items,
                sort,
                null,
                preference.getPersonalizationsAliases()
            )
            feedState.postValue(DailyFeedState.Content())
        } catch (ex: Throwable) {
            // The same resource id goes to both the Error state and errorFeedMessage.
            val message = ex.toResourceString()
            FeedAnalytics.feedError(query, items.currentSize, ex, FetchPoint.FEED, items.count)
            feedState.postValue(DailyFeedState.Error(message))
            errorFeedMessage.postValue(message)
            // Idlers are only released here on failure
            Idler.reset("GLOBAL")
            Idler.reset("FEEDIMAGE")
        }
    }

    fun feedClickImage(imageId: Long, position: Int) {
        FeedAnalytics.feedClickImage(query, position, imageId, items.count)
    }

    fun onRefresh() = load()
}
