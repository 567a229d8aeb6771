/*
 * Drags two full-size stacked panels vertically as one. The first child starts on screen, and the
 * second sits directly below it, offset by slideRange, the first child's measured height.
 * ViewDragHelper moves the captured child, clamps its top and shifts the partner by the same dy.
 * On release, settleChild snaps both panels open (first above the screen) or closed, based on
 * velocity or dragThreshold, and reports through dragListener; computeScroll drives that
 * animation. open() jumps straight to the open position, deferring to the next layout while
 * slideRange is zero.
 */
package com.galvotro.wallpaper.ui.dragpanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.galvotro.wallpaper.R

class DragCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CoordinatorLayout(context, attrs, defStyleAttr) {
    /**
     * Sensitivity 1.0 keeps the platform's normal touch slop.
     */
    private val viewDragHelper: ViewDragHelper = ViewDragHelper.create(this, 1.0f, ViewDragCallback())
    private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, ScrollGestureListener())

    /**
     * Assigned in onFinishInflate from children 0 and 1; reading them before inflation finishes
     * throws.
     */
    lateinit var firstView: View
    lateinit var secondView: View
    var dragListener: DragListener? = null
    /**
     * Distance between the closed and open positions; zero until the first layout with firstView
     * at top 0.
     */
    private var slideRange = 0
    /**
     * Pixels a released panel must travel past to switch state; stays 0 when no attributes are
     * given.
     */
    private var dragThreshold = 0f

    // Set when open() is called before the first layout has measured the slide range
    private var pendingOpen = false

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.DragCoordinatorLayout)

            // Reads the first attribute of the styleable array, or 500 px when it is unset.
            dragThreshold = a.getDimension(0, 500f)

            a.recycle()
        }
    }

    interface DragListener {

        fun onOpen()

        fun onClose()
    }

    /**
     * Target top starts at 0, the panel's resting place in its current state. With slideRange 1920
     * and dragThreshold 500, releasing firstView at top -600 slides it to -1920 and fires onOpen,
     * while releasing at -300 with yvel -200 px/s returns it to 0. The listener fires when the
     * slide starts, not when it ends.
     */
    private fun settleChild(releasedChild: View, yvel: Float) {
        var top = 0
        if (releasedChild === firstView) {
            if (yvel < -500 || releasedChild.top < -dragThreshold) {
                top -= slideRange
                dragListener?.onOpen()
            }
        } else if (releasedChild === secondView) {
            if (yvel > 500 || releasedChild.top > dragThreshold) {
                top += slideRange
                dragListener?.onClose()
            }
        }
        // True while movement remains; the invalidate makes computeScroll run on the next frame.
        if (viewDragHelper.smoothSlideViewTo(releasedChild, 0, top)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun computeScroll() {
        // Each settle step goes through onViewPositionChanged, so the partner panel follows.
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        firstView = getChildAt(0)
        secondView = getChildAt(1)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While the first panel straddles the top edge, such as mid-drag or settling, children get
        // the events instead of starting a new drag.
        if (firstView.top < 0 && firstView.bottom > 0) {
            return false
        }
        // True only for a mostly vertical scroll, so horizontal gestures stay with children.
        val scroll = gestureDetector.onTouchEvent(ev)
        val shouldIntercept = viewDragHelper.shouldInterceptTouchEvent(ev)
        val actionMasked = ev.actionMasked
        when (actionMasked) {
            // On a down, processTouchEvent captures the child under the finger, since
            // tryCaptureView always accepts, so the helper is already dragging when a later
            // vertical move is intercepted.
            MotionEvent.ACTION_DOWN -> viewDragHelper.processTouchEvent(ev)
        }
        return scroll && shouldIntercept
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, bottom: Int) {
        // Top 0 means closed or not yet laid out, so the second panel is pushed down by
        // slideRange. Otherwise the current offsets are kept, so a layout pass while open or
        // mid-drag does not snap the panels back.
        if (firstView.top == 0) {
            firstView.layout(0, 0, r - l, bottom - t)
            secondView.layout(0, 0, r - l, bottom - t)
            slideRange = firstView.measuredHeight
            secondView.offsetTopAndBottom(slideRange)
        } else {
            firstView.layout(0, firstView.top, r - l, firstView.bottom)
            secondView.layout(0, secondView.top, r - l, secondView.bottom)
        }

        // A deferred open runs now that slideRange is known.
        if (pendingOpen) {
            open()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each child gets the parent's specs unchanged, so both panels measure at full size, and
        // the layout takes the spec sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)
        width = View.resolveSizeAndState(width, widthMeasureSpec, 0)
        height = View.resolveSizeAndState(height, heightMeasureSpec, 0)
        setMeasuredDimension(width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            viewDragHelper.processTouchEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returning true claims the gesture, so its later events keep arriving here.
        return true
    }

    private inner class ViewDragCallback : ViewDragHelper.Callback() {

        /**
         * Any child under the pointer can be dragged; clampViewPositionVertical keeps each one in
         * range.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return true
        }

        /**
         * The first panel stays at or above the top edge and the second at or below it, so
         * dragging the second up to -40 clamps to 0.
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            var top1 = top
            if (child === firstView) {
                top1 = if (top > 0) 0 else top
            } else if (child === secondView) {
                top1 = if (top < 0) 0 else top
            }
            return top1
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            if (changedView === firstView) {
                // Keeps the panels butted together: with slideRange 1920 and firstView dragged to
                // -700, secondView sits at 1220.
                secondView.offsetTopAndBottom(dy)
            } else if (changedView === secondView) {
                firstView.offsetTopAndBottom(dy)
            }
            ViewCompat.postInvalidateOnAnimation(this@DragCoordinatorLayout)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            settleChild(releasedChild, yvel)
        }
    }

    private inner class ScrollGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // A scroll counts only when vertical travel exceeds horizontal; ties count as
            // horizontal.
            return Math.abs(distanceY) > Math.abs(distanceX)
        }
    }

    /**
     * Lays both panels out directly at their open positions without animating, and calls onOpen
     * each time it succeeds.
     */
    fun open() {
        if (slideRange != 0) {
            // Both panels span the full width of this layout, stacked vertically.
            firstView.layout(0, -slideRange, width, 0)
            secondView.layout(0, 0, width, slideRange)
            // The invalidate is posted only for a direct call; a deferred open already runs inside
            // onLayout.
            if (!pendingOpen) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
            dragListener?.onOpen()
            pendingOpen = false
        } else {
            pendingOpen = true
        }
    }

    companion object
}
