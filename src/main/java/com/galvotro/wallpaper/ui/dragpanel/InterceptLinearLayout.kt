/*
 * Passes every touch to a replaceable TouchInterceptor and reports single taps through
 * interceptClick. The intercept path and the touch path feed the same tap detector. Only the touch
 * path returns the interceptor's answer; the intercept result comes from LinearLayout. The default
 * interceptor accepts every event.
 */
package com.galvotro.wallpaper.ui.dragpanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import com.galvotro.wallpaper.ui.views.ImageInfoView

class InterceptLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val gestureDetector = GestureDetector(context, TapGestureListener())
    var interceptor: TouchInterceptor =
        object : TouchInterceptor {
            override fun onInterceptTouch(ev: MotionEvent): Boolean {
                return true
            }

            override fun onTouch(ev: MotionEvent): Boolean {
                return true
            }
        }
    var interceptClick: OnClickListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !is ImageInfoView) {
                // child.parent is this layout, so each child that is not an ImageInfoView clears
                // the disallow-intercept flag on this layout and its ancestors.
                child.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        if (gestureDetector.onTouchEvent(ev)) {
            interceptClick?.onClick(this)
        }
        // The interceptor sees the event, but its return value is not used here.
        interceptor.onInterceptTouch(ev)
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        with(event) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child !is ImageInfoView) {
                    child.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            if (gestureDetector.onTouchEvent(this)) {
                interceptClick?.onClick(this@InterceptLinearLayout)
            }
        }


        return interceptor.onTouch(event)
    }

    inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true makes the detector report the up of a tap, which fires interceptClick.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

}
