/*
 * Tracks when a feed fetch began and receives feed events. feedLoaded and feedError pick a screen
 * path from the fetch point and skip OTHER. fetchStartTime is shared object state that startFetch
 * resets.
 */
package com.lorvivia.data

import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.domian.FetchPoint
import com.lorvivia.domian.ImageQuery

object FeedAnalytics {

    /**
     * Set when FeedAnalytics is first touched, not at app start, and stays there until startFetch
     * runs.
     */
    var fetchStartTime = System.currentTimeMillis()

    fun startFetch() {
        fetchStartTime = System.currentTimeMillis()
    }

    fun feedRefresh(imageQuery: ImageQuery, count: Int? = null) {

    }

    /**
     * The default count calls ImageQueryDAO every time the caller omits it, even though the
     * body never uses it.
     */
    fun feedLoaded(imageQuery: ImageQuery, offset: Int, fetchType: Int = 1, fetchPoint: FetchPoint, count: Int =  ImageQueryDAO.getTotalCount(imageQuery), typeOfUserContent: String? = null) {
        if (fetchPoint != FetchPoint.OTHER) {
            // FEED gives ["feed", "loaded"], WALLPAPER prefixes "wallpaper", and any other point
            // falls to an empty list.
            val screenPathList = when (fetchPoint) {
                FetchPoint.FEED -> listOf("feed", "loaded")
                FetchPoint.WALLPAPER -> listOf("wallpaper", "feed", "loaded")
                else -> emptyList()
            }
        }
    }

    /**
     * Omitting totalCount likewise calls ImageQueryDAO.getTotalCount before the body runs.
     */
    fun feedError(imageQuery: ImageQuery, offset: Int, t: Throwable, fetchPoint: FetchPoint, totalCount: Int = ImageQueryDAO.getTotalCount(imageQuery), typeOfUserContent: String? = null) {
        if (fetchPoint != FetchPoint.OTHER) {
            val screenPathList = when (fetchPoint) {
                FetchPoint.FEED          -> listOf("feed", "error")
                FetchPoint.WALLPAPER     -> listOf("wallpaper", "feed", "error")
                else                     -> emptyList()
            }
        }
    }



    fun feedClickAdStub(type: String) {

    }

    fun feedClickImage(imageQuery: ImageQuery, position: Int, imageId: Long, count: Int? = null, profileType: String? = null) {

    }

    fun feedClickRetry() {

    }

    fun feedClickBanner(id: String) {
    }

}
