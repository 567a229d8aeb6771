package com.lorvivia.paginate

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Loading, error and empty rows take the full span; every other row keeps the span size of the
 * wrapped lookup, which is kept so it can be put back on unbind.
 */
internal class PaginateSpanSizeLookup(
        val wrappedSpanSizeLookup: GridLayoutManager.SpanSizeLookup,
        private val gridLayoutItem: DefaultGridLayoutItem,
        private val paginateAdapter: PaginateAdapter
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Full-row items use gridLayoutItem.spanSize; other positions are passed to the wrapped lookup
     * unchanged.
     */
    override fun getSpanSize(position: Int): Int =
            if (paginateAdapter.isLoadingItem(position) || paginateAdapter.isErrorItem(position) || paginateAdapter.isEmptyItem(position)) {
                gridLayoutItem.spanSize
            } else {
                wrappedSpanSizeLookup.getSpanSize(position)
            }
}
