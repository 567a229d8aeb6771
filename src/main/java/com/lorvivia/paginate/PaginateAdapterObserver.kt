/*
 * Registered on a wrapped adapter, it repeats each change notification on the paginate adapter
 * with the positions as given, with no offset added. Only then does it run onAdapterChange, so the
 * callback always sees the paginate adapter already notified.
 */
package com.lorvivia.paginate

import androidx.recyclerview.widget.RecyclerView

// Forwards every change of the wrapped adapter to the paginate adapter and then notifies the listener
class PaginateAdapterObserver(private val paginateAdapter: PaginateAdapter, private val onAdapterChange: () -> Unit) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        // A full reset carries no positions, so the whole paginate adapter is reported changed.
        paginateAdapter.notifyDataSetChanged()
        onAdapterChange()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        paginateAdapter.notifyItemRangeChanged(positionStart, itemCount)
        onAdapterChange()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        // The payload is passed through, so partial rebinds still reach the view holders.
        paginateAdapter.notifyItemRangeChanged(positionStart, itemCount, payload)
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
}
