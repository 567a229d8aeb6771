/*
 * Loads hourly-changing dynamic wallpapers from the API, either into a DynamicWallpapersLiveData
 * with feed analytics or as a plain list, and reads an image's daily cost. Every wallpaper request
 * asks only for the CHANGE_PER_HOUR type.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.FeedAnalytics
import com.lorvivia.data.api.ApiService
import com.lorvivia.data.repository.livedata.DynamicWallpapersLiveData
import com.lorvivia.domian.DynamicType
import com.lorvivia.domian.DynamicWallpaper
import com.lorvivia.domian.FetchPoint
import com.lorvivia.domian.ImageQuery

class DailyWallpapersFetcher(val apiService: ApiService) {

    suspend fun fetch(images: DynamicWallpapersLiveData, sort: String,
                      age: Int? = null, personalizationAliases: ArrayList<String>? = null) {
        // The live data's current size is the offset, so with 40 items held the request starts at
        // item 40.
        val skip = images.currentSize
        FeedAnalytics.startFetch()

        // Only the "rating" sort sends age and personalization aliases.
        val dynamicWallpapersList = if (sort == "rating") {
            apiService.getDynamicWallpapersAsync(sort, images.currentSize, age, personalizationAliases,
                            arrayOf(DynamicType.CHANGE_PER_HOUR.stringName)).await()
        } else {
            apiService.getDynamicWallpapersAsync(sort, images.currentSize, types = arrayOf(DynamicType.CHANGE_PER_HOUR.stringName)).await()
        }

        val loadingParams = ImageQuery.CREATOR.daily(sort)

        FeedAnalytics.feedLoaded(loadingParams, skip, fetchPoint = FetchPoint.FEED, count = dynamicWallpapersList.count)

        images.data = dynamicWallpapersList
    }

    suspend fun fetchImageCost(imageId: Long): Int {
        val dailyCost = apiService.getDailyImageCostAsync(imageId).await()

        return dailyCost.dailyImageCost
    }

    /**
     * Unlike fetch, this touches no live data or analytics and takes an explicit offset and limit.
     */
    suspend fun simpleLoad(sort: String, offset: Int, limit: Int, age: Int? = null): List<DynamicWallpaper> {
        return DynamicWallpapersLiveData.fromApi(
                apiService.getDynamicWallpapersAsync(
                        sort,
                        offset,
                        age,
                        types = arrayOf(DynamicType.CHANGE_PER_HOUR.stringName), limit = limit).await().items
        )
    }
}
