package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.api.ApiService
import com.lorvivia.data.api.ApiVideoWallpaper
import com.lorvivia.data.api.ApiVideoWallpapersPaginatedListResponse
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.data.repository.livedata.VideoWallpapersLiveData
import com.lorvivia.domian.FetchPoint
import com.lorvivia.domian.ImageQuery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoWallpapersFetcher(val api: ApiService) {

    suspend fun fetch(
        imageQuery: ImageQuery,
        images: VideoWallpapersLiveData,
        age: Int? = null,
        personalizationAliases: ArrayList<String>? = null
    ) {
        //Individual video wallpaper
        if (imageQuery.categoryId == -17) {
            // A single wallpaper is looked up by queryId with offset 0. Its result replaces the
            // data and skips analytics.
            images.data = api.getVideoWallpapersAsync(
                imageQuery.sort,
                0,
                age,
                arrayOf(imageQuery.queryId)
            ).await()
            return
        }

        // Captured before the request so analytics reports the offset that was actually fetched.
        val offset = images.currentSize
        FeedAnalytics.startFetch()

        //Load all categories except FAVORITES
        val response = if (imageQuery.categoryId != -2) {
            // Only the rating sort passes age and personalization aliases.
            if (imageQuery.sort == "rating") {
                api.getVideoWallpapersAsync(
                    imageQuery.sort,
                    images.currentSize,
                    age,
                    personalizationAliases = personalizationAliases
                ).await()
            } else {
                api.getVideoWallpapersAsync(imageQuery.sort, images.currentSize)
                    .await()
            }
        } else {
            //FAVORITES
            val pair = withContext(Dispatchers.Main) {
                // Favorites are read on the main dispatcher. The pair is the total favorite count
                // and the ids for this offset.
                ImageDAO.getVideoFavorites(offset)
            }
            val count = pair.first
            val ids = pair.second

            when {
                count == 0 -> ApiVideoWallpapersPaginatedListResponse(items = emptyList(), count = 0)

                // There are favorites but none at this offset, so skip the request and keep the
                // total count.
                ids.isEmpty() -> ApiVideoWallpapersPaginatedListResponse(items = emptyList(), count = count)

                else -> {
                    // Offset stays 0 because paging over favorites is done by the ids, not by the
                    // server.
                    val response = api.getVideoWallpapersAsync(
                        sort = "position",
                        offset = 0,
                        ids = ids.toTypedArray()
                    ).await()
                    //Check if some images were deleted from the server
                    //ApiVideoWallpapersPaginatedListResponse.count can return images count less than request if some images
                    //have already been deleted. So we have to construct list of images with the same size
                    //and order as ids. And deleted images will be stubs holding only their id
                    if (response.count < ids.size) {
                        // Rebuild the list in the order of ids, one entry per id. For ids [5, 7,
                        // 9] where 7 is gone from the server, the result is [item 5, stub 7, item
                        // 9].
                        val orderedItems = ids.map { id ->
                            response.items.firstOrNull { it.id == id.toLong() }
                                ?: ApiVideoWallpaper(id.toLong()) //Stub object
                        }
                        response.items = ArrayList(orderedItems)
                    }

                    // Replace the server count, which only covers the requested ids, with the
                    // total number of local favorites so paging sees the full size.
                    response.count = count //Add correct count
                    response
                }
            }
        }


        //Send received images to ui
        images.data = response
        FeedAnalytics.feedLoaded(
            imageQuery, offset,
            fetchPoint = FetchPoint.FEED, count = response.count
        )
    }

    suspend fun fetchImageCost(imageId: Long) = api.getVideoImageCostAsync(imageId).await().liveImageCost
}
