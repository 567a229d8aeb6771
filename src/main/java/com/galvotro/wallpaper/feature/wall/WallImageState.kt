/*
 * Lists the states of the wall image screen as a sealed interface, so a when over it can be
 * exhaustive. The variants are plain classes, not data classes or objects, so two instances never
 * compare equal.
 */
package com.galvotro.wallpaper.feature.wall

sealed interface WallImageState {
    class Message(val resId: Int, val alpha: Float = 0.54f) : WallImageState

    class CloseMessage : WallImageState

    class QueryChange : WallImageState

    class FavoriteEnableChanged(val enabled: Boolean) : WallImageState

    class OpenSimilars(val position: Int) : WallImageState

    class DownloadStart : WallImageState

    class Downloading : WallImageState

    class DownloadFinished : WallImageState

    class SetStart : WallImageState

    class SetDownloading : WallImageState

    class SetFinished : WallImageState

    /**
     * Carries two independent flags: whether more items can follow, and whether the content is
     * empty.
     */
    class Content(val isNoMoreItems: Boolean, val isEmpty: Boolean) : WallImageState

    class Error(val errorResId: Int) : WallImageState

    class Loading : WallImageState

    class ShowCase(val showCaseId: Int) : WallImageState

    class ProcessingStart : WallImageState

    class ProcessingFinished : WallImageState
}
