/*
 * Snaps along whichever axis the layout manager scrolls. It measures each view's offset from its
 * place under gravity with an OrientationHelper cached per axis. findSnapView picks the child with
 * the smallest offset, and calculateDistanceToFinalSnap turns that offset into the scroll still
 * needed. findTargetSnapPosition uses the fling direction and the sign of the offset to choose
 * that item or a neighbour. gravity can be changed at any time and applies from the next
 * measurement.
 */
package com.lorvivia.multisnaprecyclerview

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

/**
 * Snaps the item nearest to the gravity line into place; a fling moves on by one item at most.
 */
class MultiSnapHelper(var gravity: SnapGravity) : SnapHelper() {

    /**
     * Cached per orientation and rebuilt whenever a different layout manager is passed in.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        // The offset is scrolled as it stands: a positive value means the view lies past its
        // place, so scrolling forward by it lines the view up. An axis the layout cannot scroll
        // stays 0.
        if (layoutManager.canScrollHorizontally()) out[0] = distance(targetView, horizontalHelper(layoutManager))
        if (layoutManager.canScrollVertically()) out[1] = distance(targetView, verticalHelper(layoutManager))
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = helper(layoutManager) ?: return null
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            // Only a strictly smaller distance replaces the choice, so on a tie the earlier child
            // wins. With no children the result is null.
            val distance = abs(distance(child, helper))
            if (distance < closestDistance) {
                closestDistance = distance
                closest = child
            }
        }
        return closest
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val helper = helper(layoutManager) ?: return RecyclerView.NO_POSITION
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val position = layoutManager.getPosition(snapView)
        // Uses the same axis as helper(): vertical wins when both axes can scroll.
        val velocity = if (layoutManager.canScrollVertically()) velocityY else velocityX
        val distance = distance(snapView, helper)
        // Flinging forward past the nearest item goes on to the next one, backward to the one
        // before it.
        val target = when {
            // Example with CENTER: an item centre at 500 and a list centre at 540 give −40, and a
            // forward fling moves on to the next item. At +40 the item is already past its place,
            // so it stays the target.
            velocity > 0 && distance <= 0 -> position + 1
            velocity < 0 && distance >= 0 -> position - 1
            else -> position
        }
        // Keeps a fling on the first or last item from naming a position outside the adapter.
        return target.coerceIn(0, layoutManager.itemCount - 1)
    }

    /**
     * How far the view lies past its snapped place along the scrolling axis.
     */
    private fun distance(view: View, helper: OrientationHelper): Int = when (gravity) {
        // Example: decorated start 100, height 300, startAfterPadding 0 and totalSpace 1080 give
        // 250 − 540 = −290, so the item's centre lies 290 px before the list's centre.
        SnapGravity.CENTER -> helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2 -
                (helper.startAfterPadding + helper.totalSpace / 2)
        // Positive when the view ends beyond the padded end of the list.
        SnapGravity.END -> helper.getDecoratedEnd(view) - helper.endAfterPadding
    }

    private fun helper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? = when {
        layoutManager.canScrollVertically() -> verticalHelper(layoutManager)
        layoutManager.canScrollHorizontally() -> horizontalHelper(layoutManager)
        else -> null
    }

    /**
     * Compares the cached helper's layout manager with the one passed in, and creates a new helper
     * only when they differ.
     */
    private fun verticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        verticalHelper?.takeIf { it.layoutManager == layoutManager }
            ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }

    private fun horizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        horizontalHelper?.takeIf { it.layoutManager == layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
}
