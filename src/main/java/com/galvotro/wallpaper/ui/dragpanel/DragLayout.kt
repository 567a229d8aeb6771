/*
 * Stacks two full-height children, one directly above the other, and lets the user drag vertically
 * between them with ViewDragHelper. onLayout puts firstView at the top and pushes secondView down
 * by openOffset. Dragging either child moves the other with it. On release, settleReleasedView
 * picks the open or closed end, and computeScroll animates the move there. If open() is called
 * before the first layout, pendingOpen holds it back until onLayout.
 */
package com.galvotro.wallpaper.ui.dragpanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.galvotro.wallpaper.R
import kotlin.math.abs

class DragLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var dragHelper: ViewDragHelper

    private lateinit var gestureDetector: GestureDetectorCompat

    lateinit var firstView: View

    lateinit var secondView: View

    /**
     * Distance in pixels a released child must pass before it snaps to the other end; it comes
     * from the first DragLayout attribute, is 500 when that attribute is absent, and stays 0 with
     * no attributes.
     */
    private var dragThreshold = 0f

    /**
     * Stays 0 until the first onLayout sets it, which is how open() knows whether layout has run.
     */
    private var openOffset = 0

    var dragListener: DragListener? = null

    /**
     * Set when open() is deferred; onLayout then calls open() again, and open() clears it.
     */
    private var pendingOpen = false

    init {
        dragHelper = ViewDragHelper.create(this, 1.0f, DragCallback())
        gestureDetector = GestureDetectorCompat(context, DragGestureListener())
        if (attrs != null) {
            val styledAttributes =
                context.obtainStyledAttributes(attrs, R.styleable.DragLayout)
            dragThreshold = styledAttributes.getDimension(0, 500.0f)
            styledAttributes.recycle()
        }

    }

    /**
     * Example: with openOffset 2000 and dragThreshold 500, a firstView released at top -600 slides
     * to -2000 and onOpen fires, while one released at -300 slides back to 0. A secondView that
     * fails its test slides to 0, so the panel stays open.
     */
    private fun settleReleasedView(releasedChild: View, yvel: Float) {
        var finalTop = 0
        if (releasedChild === firstView) {
            if (yvel < -500.0f || releasedChild.top < -dragThreshold) {
                finalTop = -openOffset
                dragListener?.onOpen()
            }
        } else if (releasedChild === secondView) {
            if (yvel > 500.0f || releasedChild.top > dragThreshold) {
                finalTop = openOffset
                dragListener?.onClose()
            }
        }
        if (dragHelper.smoothSlideViewTo(releasedChild, 0, finalTop)) {
            ViewCompat.postInvalidateOnAnimation(this@DragLayout)
        }
    }


    /**
     * Each frame, continueSettling steps the slide, and onViewPositionChanged moves the partner
     * child along.
     */
    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        firstView = getChildAt(0)
        secondView = getChildAt(1)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A firstView that is partly above the top is between the two ends, so events go to the
        // children.
        if (firstView.top < 0 && firstView.bottom > 0) {
            return false
        }
        val gestureTriggered = gestureDetector.onTouchEvent(ev)
        val dragTriggered = dragHelper.shouldInterceptTouchEvent(ev)
        // Action 0 is ACTION_DOWN; the helper also processes it so it has the start point when
        // later moves reach onTouchEvent.
        if (ev.actionMasked == 0) {
            dragHelper.processTouchEvent(ev)
        }
        return gestureTriggered && dragTriggered
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // A firstView at top 0 means closed or never laid out. Otherwise the current positions are
        // kept, so a relayout while open or mid-drag does not snap back.
        if (firstView.top == 0) {
            val height = bottom - top
            firstView.layout(0, 0, right - left, height)
            secondView.layout(0, 0, right - left, height)
            openOffset = firstView.measuredHeight
            secondView.offsetTopAndBottom(openOffset)
        } else {
            firstView.layout(0, firstView.top, right - left, firstView.bottom)
            secondView.layout(0, secondView.top, right - left, secondView.bottom)
        }
        if (pendingOpen) {
            open()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(
            View.resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
            View.resolveSizeAndState(maxHeight, heightMeasureSpec, 0)
        )
    }

    /**
     * Moves to the open state at once, with no animation. Invalidation is posted only on a direct
     * call, not when onLayout runs the deferred open.
     */
    fun open() {
        if (openOffset == 0) {
            pendingOpen = true
            return
        }
        // Both children keep the layout's full width.
        firstView.layout(0, -openOffset, width, 0)
        secondView.layout(0, 0, width, openOffset)
        if (!pendingOpen) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
        dragListener?.onOpen()
        pendingOpen = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            dragHelper.processTouchEvent(event)
        } catch (e: Exception) {
        }
        return true
    }

    interface DragListener {
        fun onOpen()

        fun onClose()
    }

    inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = true

        override fun clampViewPositionVertical(
            child: View, top: Int, dy: Int
        ): Int {
            // firstView can only move up from 0 and secondView only down from 0; for example,
            // firstView dragged to top 30 is held at 0.
            return if ((child === firstView && top > 0) || (child === secondView && top < 0)) 0 else top
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            // Moving the partner by the same dy keeps the two children edge to edge.
            if (changedView === firstView) {
                secondView.offsetTopAndBottom(dy)
            } else if (changedView === secondView) {
                firstView.offsetTopAndBottom(dy)
            }
            ViewCompat.postInvalidateOnAnimation(this@DragLayout)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            settleReleasedView(releasedChild, yvel)
        }
    }

    inner class DragGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent, e2: MotionEvent,
            distanceX: Float, distanceY: Float
        ): Boolean {
            // True only for a mostly vertical scroll, such as distanceY 12 against distanceX 5;
            // this is what lets onInterceptTouchEvent take the gesture.
            return abs(distanceY) > abs(distanceX)
        }
    }

    companion object
}
