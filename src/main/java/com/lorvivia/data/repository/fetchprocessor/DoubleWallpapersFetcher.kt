/*
 * Loads paired wallpapers from the API into a DoubleImageListLiveData, choosing the request from
 * the query's category id and sort. Category -17 fetches one image by id and returns without
 * analytics. Category -2 takes favorite ids from ImageDAO on the main thread and their details
 * from the API. Other queries page by sort, using the list's current size as the offset. Paged
 * loads assign the response before FeedAnalytics.feedLoaded reads the list's count.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.api.ApiDoubleImage
import com.lorvivia.data.api.ApiDoubleImagesPaginatedListResponse
import com.lorvivia.data.api.ApiService
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.data.repository.livedata.DoubleImageListLiveData
import com.lorvivia.domian.FetchPoint
import com.lorvivia.domian.ImageQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DoubleWallpapersFetcher(
    private val apiService: ApiService
) {
    suspend fun fetch(
        imageQuery: ImageQuery,
        doubleImageListLiveData: DoubleImageListLiveData,
        age: Int? = null,
        personalizationAliases: ArrayList<String>? = null
    ) {
        var response: ApiDoubleImagesPaginatedListResponse

        when {
            // A single double image requested by its id
            imageQuery.categoryId == -17 -> {
                response = apiService.getDoubleImagesAsync(
                    sort = "position",
                    offset = 0,
                    age = age,
                    ids = arrayOf(imageQuery.queryId)
                ).await()
                doubleImageListLiveData.data = response
                return
            }

            else -> {
                // Captured before the request; it is the favorites offset and the start index
                // reported to analytics.
                val startCount = doubleImageListLiveData.currentSize

                // If any await below throws, feedLoaded is never called for this startFetch.
                FeedAnalytics.startFetch()
                response = when {
                    // Favorites: ids come from the local database, images from the api
                    imageQuery.categoryId == -2 -> {
                        // Yields a pair of the total favorite count and the slice of ids beginning
                        // at startCount.
                        val favorites = withContext(Dispatchers.Main) {
                            ImageDAO.getDoubleFavorites(
                                startCount
                            )
                        }
                            val total = favorites.first
                            val slice = favorites.second

                            // With no favorites at all the page is empty with count 0; an empty
                            // slice with a nonzero total means paging passed the end, so the total
                            // is kept.
                            if (total == 0) {
                                ApiDoubleImagesPaginatedListResponse(items = listOf(), count = 0)
                            } else if (slice.isEmpty()) {
                                ApiDoubleImagesPaginatedListResponse(items = listOf(), count = total)
                            } else {
                                val prepared = apiService.getDoubleImagesAsync(
                                    sort = "position",
                                    offset = 0,
                                    ids = slice.toTypedArray()
                                ).await()

                                // When the API returns fewer images than ids, items are rebuilt in
                                // slice order with a bare ApiDoubleImage for each missing id. For
                                // example, ids 5, 7, 9 and results for 5 and 9 give [5,
                                // placeholder 7, 9].
                                if (prepared.count < slice.count()) {
                                    prepared.items = slice.map { id ->
                                        prepared.items.find { id.toLong() == it.id } ?: ApiDoubleImage(id.toLong())
                                    }
                                }
                                // The count reports all favorites rather than this page's size.
                                prepared.count = total
                                prepared
                            }
                    }

                    // Only the rating sort sends age and personalization aliases.
                    imageQuery.sort == "rating" -> {
                        apiService.getDoubleImagesAsync(
                            sort = imageQuery.sort,
                            offset = doubleImageListLiveData.currentSize,
                            age = age,
                            personalizationAliases = personalizationAliases
                        ).await()
                    }

                    else -> {
                        apiService.getDoubleImagesAsync(
                            sort = imageQuery.sort,
                            offset = doubleImageListLiveData.currentSize
                        ).await()
                    }
                }
                doubleImageListLiveData.data = response
                FeedAnalytics.feedLoaded(
                    imageQuery,
                    startCount,
                    fetchPoint = FetchPoint.FEED,
                    count = doubleImageListLiveData.count
                )
                return
            }
        }
    }

    suspend fun fetchImageCost(imageId: Long): Int {
        // Returns only the cost field of the response.
        return apiService.getDoubleImageCostAsync(imageId).await().doubleImageCost
    }
}
