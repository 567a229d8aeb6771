/*
 * A linear RecyclerView layout manager that rescales every attached child by its distance from the
 * picker's centre. It does this after each layout pass and after each scroll along its own
 * orientation. Scale falls linearly from 1 at the centre to 1 - scaleDownBy at scaleDownDistance
 * of half the picker's size, and stays there beyond that distance. Alpha follows scale when
 * changeAlpha is set. When scrolling turns idle, the child whose centre is nearest the picker's
 * centre goes to the listener.
 */
package com.galvotro.wallpaper.feature.welcome.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A linear layout manager for a wheel-like picker: items shrink (and optionally fade) with their
 * distance from the centre, and when scrolling stops the listener gets the centred item's view.
 */
class PickerLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private var changeAlpha = true
    private var scaleDownBy = 0.66f
    private var scaleDownDistance = 0.9f
    private var onScrollStopListener: ((View?) -> Unit)? = null

    fun setChangeAlpha(changeAlpha: Boolean) {
        this.changeAlpha = changeAlpha
    }

    /**
     * How much an item at [setScaleDownDistance] or further from the centre is scaled down (0 to 1).
     */
    fun setScaleDownBy(scaleDownBy: Float) {
        this.scaleDownBy = scaleDownBy
    }

    /**
     * The distance from the centre, as a part of half the picker's size, over which items shrink.
     */
    fun setScaleDownDistance(scaleDownDistance: Float) {
        this.scaleDownDistance = scaleDownDistance
    }

    fun setOnScrollStopListener(onScrollStopListener: (View?) -> Unit) {
        this.onScrollStopListener = onScrollStopListener
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        scaleDownViews()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        // Only scrolls along the manager's own axis move children relative to the centre, so only
        // those trigger a rescale.
        if (orientation == HORIZONTAL) scaleDownViews()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        if (orientation == VERTICAL) scaleDownViews()
        return scrolled
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // With no attached children, minByOrNull yields null, so the listener receives null.
            onScrollStopListener?.invoke(centerView())
        }
    }

    /**
     * This is half the manager's width or height, measured from its left or top edge; padding is
     * not subtracted.
     */
    private fun center(): Float = (if (orientation == HORIZONTAL) width else height) / 2f

    private fun childCenter(child: View): Float =
        if (orientation == HORIZONTAL) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
        else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f

    private fun centerView(): View? {
        val center = center()
        return (0 until childCount).mapNotNull { getChildAt(it) }
            .minByOrNull { abs(center - childCenter(it)) }
    }

    private fun scaleDownViews() {
        val center = center()
        // Example: width 1000 gives a centre of 500 and, with the default 0.9, a shrink length of
        // 450 pixels.
        val scaleDownLength = scaleDownDistance * center
        // Before measurement the width is 0, which makes the length 0. Returning here keeps the
        // division below from dividing by zero.
        if (scaleDownLength <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // The distance is capped at the shrink length, so children farther out all get the
            // smallest scale.
            val distance = min(scaleDownLength, abs(center - childCenter(child)))
            // Example with length 450 and scaleDownBy 0.66: a child 225 away gets 1 - 0.66 * 225 /
            // 450 = 0.67, and one 600 away is capped and gets 0.34.
            val scale = 1f - scaleDownBy * distance / scaleDownLength
            child.scaleX = scale
            child.scaleY = scale
            if (changeAlpha) child.alpha = scale
        }
    }
}
