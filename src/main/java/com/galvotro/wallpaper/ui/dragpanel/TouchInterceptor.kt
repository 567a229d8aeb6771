/*
 * Lets a host pass intercept and touch events to another handler.
 */
package com.galvotro.wallpaper.ui.dragpanel

import android.view.MotionEvent

interface TouchInterceptor {

    fun onInterceptTouch(ev: MotionEvent): Boolean

    fun onTouch(ev: MotionEvent): Boolean
}
