package com.lorvivia.multisnaprecyclerview

/**
 * Where a MultiSnapRecyclerView lines the snapped item up: its centre on the list's centre, or
 * its end on the list's end.
 */
enum class SnapGravity {
    /**
     * CENTER is what MultiSnapRecyclerView starts with.
     */
    CENTER, END
}
