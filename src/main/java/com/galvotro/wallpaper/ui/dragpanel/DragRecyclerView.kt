/*
 * When interceptEnabled is set, stops the parent from intercepting at the start of each gesture.
 * It gives the gesture back once a vertical move pushes past a list edge that was already reached
 * at the down event. Positions are raw screen coordinates, and the top and bottom checks are made
 * once, at the down. With interceptEnabled off, touches go straight to RecyclerView.
 */
package com.galvotro.wallpaper.ui.dragpanel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class DragRecyclerView : RecyclerView {

    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var atTopOnDown = false
    private var atBottomOnDown = false
    var interceptEnabled = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (interceptEnabled) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = ev.rawX
                    startY = ev.rawY
                    atTopOnDown = isAtTop()
                    atBottomOnDown = isAtBottom()
                    // This stays in force until one of the move tests below hands the gesture to
                    // the parent.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = abs(startX - ev.rawX)
                    val deltaY = abs(startY - ev.rawY)
                    // Example: with a slop of 16 and the list at its bottom on the down, a finger
                    // moving up 40 px and sideways 5 lets the parent intercept again, and this
                    // view returns false for that event.
                    if (deltaY > deltaX && deltaY > touchSlop) {
                        // 上滑
                        if (startY > ev.rawY && atBottomOnDown) {
                            parent.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                        // 下滑
                        if (startY < ev.rawY && atTopOnDown) {
                            parent.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断当前是否到底部
     */
    private fun isAtBottom(): Boolean {
        return !canScrollVertically(1)
    }

    /**
     * 判断当前是否到顶部
     */
    private fun isAtTop(): Boolean {
        return !canScrollVertically(-1)
    }

}
