/*
 * Fetches image and parallax statistics for a date on the IO dispatcher and publishes them
 * together as one ContentInfo.
 */
package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.api.ApiService
import com.lorvivia.data.repository.livedata.ContentInfo
import com.lorvivia.data.repository.livedata.ImagesStatsLiveData

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallpapersStatsFetcher(val api: ApiService) {

    suspend fun fetch(images: ImagesStatsLiveData, date:Date) = withContext(Dispatchers.IO) {
        val contentAdult = api.getImagesStatsAsync(date).await()
        // This request starts only after the first response is awaited, and a failure in either
        // call throws before images.data is assigned.
        val contentAdultLive = api.getParallaxStatsAsync(date).await()

        images.data = ContentInfo(
            exclusiveImages = contentAdult.single_private,
            double = contentAdult.double,
            freeImages = contentAdult.single_free,
            parallax = contentAdultLive.parallax
        )
    }
}
