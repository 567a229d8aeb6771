/*
 * A ViewPager that can act as a TouchInterceptor, so events handed over by a host go through the
 * pager's own intercept and touch handling.
 */
package com.galvotro.wallpaper.ui.dragpanel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class InterceptorViewPager : ViewPager, TouchInterceptor {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouch(ev: MotionEvent): Boolean {
        return onInterceptTouchEvent(ev)
    }

    override fun onTouch(ev: MotionEvent): Boolean {
        return onTouchEvent(ev)
    }
}
