/*
 * Hosts one child that can be swiped up, reporting upward drags through swipeUpListener.
 * onInterceptTouchEvent takes over only vertical-dominant scrolls, onTouchEvent feeds them to
 * ViewDragHelper, and on release settleReleasedView starts a slide that computeScroll advances
 * each frame. firstView is set in onFinishInflate, so layout and touch handling expect inflation
 * with at least one child.
 */
package com.galvotro.wallpaper.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import kotlin.math.abs

class SwipeUpLayout @JvmOverloads constructor(context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val dragHelper = ViewDragHelper.create(this, 1.0f, DragCallback())
    private val gestureDetector = GestureDetectorCompat(context, ScrollGestureListener())

    lateinit var firstView: View
    /**
     * Recorded while the child sits at top 0; its negative is the settled position for a completed
     * swipe.
     */
    private var firstViewHeight: Int = 0

    var swipeUpListener: (() -> Unit)? = null

    inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return true
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Every upward drag step reports to the listener, so one drag can fire it many times,
            // while returning 0 keeps the child's top from moving during the drag.
            if (top < 0) {
                swipeUpListener?.invoke()
            }
            return 0
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // ViewDragHelper has already moved firstView; only a redraw is requested.
            ViewCompat.postInvalidateOnAnimation(this@SwipeUpLayout)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            settleReleasedView(releasedChild, yvel)
        }
    }

    private fun settleReleasedView(releasedChild: View, yvel: Float) {
        // Upward flings faster than 500 px/s or a top above -500 slide the child fully off the
        // top: with firstViewHeight 1920 and yvel -800 the target is -1920; otherwise it returns
        // to 0.
        val top = if (yvel < -500 || releasedChild.top < -500) -firstViewHeight else 0
        if (dragHelper.smoothSlideViewTo(releasedChild, 0, top)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun computeScroll() {
        // continueSettling stays true while the slide runs, so each frame requests the next until
        // it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        firstView = getChildAt(0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Helper exceptions are ignored and returning true keeps the rest of each gesture coming
        // to this view.
        try {
            dragHelper.processTouchEvent(event)
        } catch (e: Exception) {
        }
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While the child is part-way off the top, interception is skipped so touches reach its
        // own children.
        if (firstView.top < 0 && firstView.bottom > 0) {
            return false
        }
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // ACTION_DOWN goes to the helper here so it knows the starting point before deciding
            // on later moves.
            dragHelper.processTouchEvent(ev)
        }
        return gestureDetector.onTouchEvent(ev) && dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // At rest the child fills the bounds and its height is saved; once moved, only the width
        // is refreshed and the current vertical offset is kept.
        if (firstView.top == 0) {
            firstView.layout(0, 0, r - l, b - t)
            firstViewHeight = firstView.measuredHeight
        } else {
            firstView.layout(0, firstView.top, r - l, firstView.bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val maxWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthSpec = View.resolveSizeAndState(maxWidth, widthMeasureSpec, 0)
        val heightSpec = View.resolveSizeAndState(maxHeight, heightMeasureSpec, 0)
        setMeasuredDimension(widthSpec, heightSpec)
    }

    inner class ScrollGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // A scroll of 30px vertically and 10px sideways counts as vertical and returns true,
            // letting interception go on.
            return abs(distanceY) > abs(distanceX)
        }
    }
}
