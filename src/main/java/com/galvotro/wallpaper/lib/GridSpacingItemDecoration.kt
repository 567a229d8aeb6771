/*
 * Gives every grid cell a top offset of spacing pixels. It also gives a right offset of spacing
 * pixels, except to the cell at span index 2 of the first row. The RecyclerView must use a
 * GridLayoutManager, which is looked up on the first offset call and reused after that.
 */
package com.galvotro.wallpaper.lib

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.lib.ktx.toPx

class GridSpacingItemDecoration
constructor(
    val spacing: Int = 3.toPx
) : RecyclerView.ItemDecoration() {
    private var layoutManager: GridLayoutManager? = null
    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        if (layoutManager == null)
            // Cached once, so a later change of the parent's layout manager is not picked up. A
            // missing manager makes the assertions below throw.
            layoutManager = parent.layoutManager as GridLayoutManager?
        val spanCount = layoutManager!!
                .spanCount
        val position = parent.getChildAdapterPosition(view)
        layoutManager!!
                .spanSizeLookup.getSpanSize(position)
        // Span index and row number come from the span lookup. With three single-span columns,
        // position 5 sits at index 2 of row 1 and still gets right spacing.
        val posInGrid = layoutManager!!
                .spanSizeLookup.getSpanIndex(position, spanCount)
        val row = layoutManager!!
                .spanSizeLookup.getSpanGroupIndex(position, spanCount)
        // No right spacing for the third item of the first row
        outRect.right = if (row != 0 || posInGrid != 2) spacing else 0
        outRect.top = spacing
    }
}
