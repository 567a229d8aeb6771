/*
 * Reads the span count from a GridLayoutManager, and falls back to one span for any other or
 * missing layout manager.
 */
package com.lorvivia.paginate

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class DefaultGridLayoutItem(layoutManager: RecyclerView.LayoutManager?) {
    val spanSize: Int = if (layoutManager != null && layoutManager is GridLayoutManager) {
        layoutManager.spanCount
    } else {
        1
    }
}
