package com.lorvivia.multisnaprecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that snaps an item into place after each scroll, lined up by the snap gravity,
 * and tells its OnSnapListener each time it comes to rest on another item.
 */
class MultiSnapRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Starts centred; changeSnapGravity switches the gravity later.
     */
    private val snapHelper = MultiSnapHelper(SnapGravity.CENTER)
    private var listener: OnSnapListener? = null
    private var snappedPosition = NO_POSITION

    init {
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != SCROLL_STATE_IDLE) return
                val layoutManager = layoutManager ?: return
                val view = snapHelper.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(view)
                // Reports only a change of item, so settling again on the same item stays silent.
                if (position != NO_POSITION && position != snappedPosition) {
                    snappedPosition = position
                    listener?.snapped(position)
                }
            }
        })
    }

    fun setOnSnapListener(listener: OnSnapListener) {
        this.listener = listener
    }

    fun changeSnapGravity(gravity: SnapGravity) {
        // Items are not moved here; the new gravity applies from the next snap.
        snapHelper.gravity = gravity
    }
}
