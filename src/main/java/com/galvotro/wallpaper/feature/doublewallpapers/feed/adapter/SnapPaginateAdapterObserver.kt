/*
 * Mirrors change notifications from an observed RecyclerView adapter onto SnapPaginateAdapter,
 * reusing the same positions so both stay aligned. Each callback relays first and calls
 * onAdapterChange second, so the listener only runs once the paginate adapter knows of the change.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter

import androidx.recyclerview.widget.RecyclerView

// Forwards every change of the observed adapter to the paginate adapter and then notifies the listener
class SnapPaginateAdapterObserver(private val paginateAdapter: SnapPaginateAdapter, private val onAdapterChange: () -> Unit) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        // A full refresh carries no positions, so the paginate adapter must rebind everything.
        paginateAdapter.notifyDataSetChanged()
        onAdapterChange()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        paginateAdapter.notifyItemRangeChanged(positionStart, itemCount)
        onAdapterChange()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        paginateAdapter.notifyItemRangeInserted(positionStart, itemCount)
        onAdapterChange()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        paginateAdapter.notifyItemMoved(fromPosition, toPosition)
        onAdapterChange()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        paginateAdapter.notifyItemRangeRemoved(positionStart, itemCount)
        onAdapterChange()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        // The payload passes through unchanged, allowing the paginate adapter to apply a partial
        // rebind.
        paginateAdapter.notifyItemRangeChanged(positionStart, itemCount, payload)
        onAdapterChange()
    }
}
