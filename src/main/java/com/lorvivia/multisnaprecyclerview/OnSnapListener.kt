package com.lorvivia.multisnaprecyclerview

/**
 * Told the adapter position of the item a MultiSnapRecyclerView has come to rest on.
 */
interface OnSnapListener {
    /**
     * Called only when the rested item differs from the last one reported.
     */
    fun snapped(position: Int)
}
