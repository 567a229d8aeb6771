/*
 * Holds the current TouchInterceptor and runs updateListener each time it is replaced. Setting the
 * listener runs it at once, so it sees the current value. reset puts back an interceptor that
 * accepts every event.
 */
package com.galvotro.wallpaper.ui.dragpanel

import android.view.MotionEvent

class TouchInterceptorHolder {
    var touchInterceptor: TouchInterceptor? = createEmptyInterceptor()
        set(value) {
            field = value
            updateListener?.invoke()
        }

    var updateListener: (() -> Unit)? = null
        set(value) {
            field = value
            field?.invoke()
        }

    private fun createEmptyInterceptor(): TouchInterceptor? = object : TouchInterceptor {
        override fun onInterceptTouch(ev: MotionEvent): Boolean {
            return true
        }

        override fun onTouch(ev: MotionEvent): Boolean {
            return true
        }
    }

    fun reset() {
        touchInterceptor = createEmptyInterceptor()
    }
}
