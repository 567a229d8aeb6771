/*
 * Loads parallax wallpapers into a ParallaxWallpapersLiveData holder along one of three paths: a
 * single wallpaper looked up by query id, the favorites list, or a sorted server feed. Favorite
 * ids are read through ImageDAO on the main dispatcher and then fetched from the API. Each path
 * ends by assigning images.data.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.api.ApiParallaxWallpaper
import com.lorvivia.data.api.ApiParallaxWallpapersPaginatedListResponse
import com.lorvivia.data.api.ApiService
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.data.repository.livedata.ParallaxWallpapersLiveData
import com.lorvivia.domian.FetchPoint
import com.lorvivia.domian.ImageQuery
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ParallaxWallpapersFetcher(val apiService: ApiService) {

    suspend fun fetch(
            imageQuery: ImageQuery,
            images: ParallaxWallpapersLiveData,
            age: Int? = null,
            personalizationAliases: ArrayList<String>? = null
    ) {
        if (imageQuery.categoryId == -17) {
            //get single wallpaper by query id
            images.data = apiService.getParallaxImagesAsync(
                    "position",
                    0, null, arrayOf(imageQuery.queryId)).await()

            // Returns before FeedAnalytics.startFetch, so single-wallpaper lookups are never
            // reported to analytics.
            return
        }
        // The number of items already held is passed as the page argument, so each call continues
        // after what is loaded.
        val page = images.currentSize

        FeedAnalytics.startFetch()
        if (imageQuery.categoryId == -2) {
            //get favorites

            val favResponse = withContext(Dispatchers.Main) { ImageDAO.getParallaxFavorites(page) }

            // In favResponse, first is treated as the total favorites count and second as the ids
            // for this page.
            val dataResponse: ApiParallaxWallpapersPaginatedListResponse =
                when {
                    favResponse.first == 0 -> ApiParallaxWallpapersPaginatedListResponse(emptyList(), 0)
                    // Past the last stored id the page is empty, but the total count is kept.
                    favResponse.second.isEmpty() -> ApiParallaxWallpapersPaginatedListResponse(emptyList(), favResponse.first)
                    else -> {
                        val resp = apiService.getParallaxImagesAsync("position", 0, null, favResponse.second.toTypedArray()).await()
                        // keep the favorites order; ids the server did not return get a placeholder
                        if (resp.count < favResponse.second.size) {
                            // For ids [5, 9, 12] with 9 missing from the response, items become
                            // [5, placeholder 9, 12].
                            resp.items = favResponse.second.map { wpId ->
                                resp.items.find { it.id == wpId.toLong() } ?: ApiParallaxWallpaper(wpId.toLong(), 0L, 0L,
                                    false,
                                    "",
                                    emptyList(),
                                    0,
                                    Calendar.getInstance().time,
                                    null)
                            }
                        }
                        // The reported count is the local favorites total, not the server's count.
                        resp.count = favResponse.first
                        resp
                    }

                }
            images.data = dataResponse

            FeedAnalytics.feedLoaded(imageQuery, page, 0, FetchPoint.FEED, images.count)
            return
        }

        // Only the "rating" sort sends the age and personalization aliases.
        val dataResponse = when(imageQuery.sort) {
            "rating" -> apiService.getParallaxImagesAsync(imageQuery.sort, page, age, null, personalizationAliases).await()
            else -> apiService.getParallaxImagesAsync(imageQuery.sort, page).await()
        }

        images.data = dataResponse
        FeedAnalytics.feedLoaded(imageQuery, page, 0, FetchPoint.FEED, images.count)
    }

    suspend fun fetchImageCost(imageId: Long) = apiService.getParallaxImageCostAsync(imageId).await().parallaxImageCost
}
