/*
 * Per-row events of the changer feed, each keyed by category id. The two error variants carry a
 * string resource for their message, with a default resource for each kind of failure; the other
 * variants carry only the id.
 */
package com.galvotro.wallpaper.feature.changer

import com.galvotro.wallpaper.R

sealed interface ChangerFeedItemState {

    val id: Int

    class Playing(override val id: Int) : ChangerFeedItemState
    class StartError(override val id: Int, val message: Int = R.string.changer_lock_set_error) : ChangerFeedItemState
    class Stopped(override val id: Int) : ChangerFeedItemState

    class Downloading(override val id: Int) : ChangerFeedItemState
    class DownloadError(override val id: Int, val message: Int = R.string.changer_downloading_error) : ChangerFeedItemState
    class DownloadCanceled(override val id: Int) : ChangerFeedItemState
    class DownloadFinished(override val id: Int) : ChangerFeedItemState
    class DownloadUnable(override val id: Int) : ChangerFeedItemState

    class CategoryEmpty(override val id: Int) : ChangerFeedItemState
    class FavoritesEmpty(override val id: Int) : ChangerFeedItemState
}
