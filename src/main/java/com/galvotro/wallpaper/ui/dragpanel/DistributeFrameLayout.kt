/*
 * A FrameLayout that reports single taps through interceptClick and hands touches to a replaceable
 * TouchInterceptor. Both touch paths first clear the disallow-intercept request on this layout,
 * which is every child's parent, so it can intercept again. Each path then feeds the event to a
 * GestureDetector that returns true only for a tap-up. Interception still follows FrameLayout's
 * default and ignores the interceptor's answer, while onTouchEvent returns the interceptor's
 * answer as its own.
 */
package com.galvotro.wallpaper.ui.dragpanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class DistributeFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val gestureDetector = GestureDetector(context, SingleTapListener())
    var interceptClick: View.OnClickListener? = null

    /**
     * The default consumes every touch; assign another to react to or decline events.
     */
    var interceptor: TouchInterceptor = object : TouchInterceptor {
        override fun onInterceptTouch(ev: MotionEvent): Boolean = true
        override fun onTouch(ev: MotionEvent): Boolean = true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        for (i in 0 until childCount) {
            getChildAt(i).parent.requestDisallowInterceptTouchEvent(false)
        }
        if (gestureDetector.onTouchEvent(ev))
            interceptClick?.onClick(this)
        interceptor.onInterceptTouch(ev)
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        for (i in 0 until childCount) {
            getChildAt(i).parent.requestDisallowInterceptTouchEvent(false)
        }
        if (gestureDetector.onTouchEvent(event))
            interceptClick?.onClick(this)
        return interceptor.onTouch(event)
    }

    private inner class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean = true
    }
}
