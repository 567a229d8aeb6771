/*
 * Wraps a Task in one of two HistoryItem kinds, next to integer constants for a header view type
 * and an item view type.
 */
package com.galvotro.wallpaper.feature.history

import com.lorvivia.domian.Task

interface HistoryItem {
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    class HistoryDateItem(val task: Task) : HistoryItem
    class HistoryTaskItem(val task: Task) : HistoryItem
}
