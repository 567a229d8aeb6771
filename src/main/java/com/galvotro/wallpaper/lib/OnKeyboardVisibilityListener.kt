/*
 * Lets an activity learn when the soft keyboard opens or closes. setKeyboardVisibilityListener
 * switches the window to resize mode and watches layouts of the content view's first child.
 * Implementers must keep the onGlobalLayoutListener property so removeKeyboardVisibilityListener
 * can detach the same listener later.
 */
package com.galvotro.wallpaper.lib

import android.app.Activity
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager

interface OnKeyboardVisibilityListener {

    fun onKeyboardVisibilityChanged(visible: Boolean)

    var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener?

    fun removeKeyboardVisibilityListener(activity: Activity) {
        // Undoes the resize mode set when listening starts.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        if (onGlobalLayoutListener != null) {
            activity.findViewById<View>(android.R.id.content)
                    ?.run { (this as? ViewGroup)?.getChildAt(0) }
                    ?.viewTreeObserver
                    ?.removeOnGlobalLayoutListener(onGlobalLayoutListener)

            onGlobalLayoutListener = null
        }
    }

    fun setKeyboardVisibilityListener(activity: Activity) {
        // Resize mode makes the visible frame shrink when the keyboard appears, which the height
        // check depends on.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Without a first child in the content view nothing is registered.
        val childView =
            activity.findViewById<View>(android.R.id.content)?.run { (this as? ViewGroup)?.getChildAt(0) }
                    ?: return

        onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {

            // The threshold is 148dp; any smaller hidden height counts as no keyboard.
            private val keyboardThresholdDp = 100 + 48
            private var keyboardVisible = false
            private val visibleFrame = Rect()


            override fun onGlobalLayout() {
                val widthDp = keyboardThresholdDp
                val sizeInPx =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp.toFloat(),
                    childView.resources.displayMetrics).toInt()

                childView.getWindowVisibleDisplayFrame(visibleFrame)

                val rootView = childView.rootView
                // The keyboard height is the root height minus the visible frame height, e.g. root
                // 2000px with a 1200px frame gives 800px, above the 296px threshold at density 2,
                // so the keyboard counts as visible.
                val estimatedKeyboardHeight = rootView.height - (visibleFrame.bottom - visibleFrame.top)

                val newValue = estimatedKeyboardHeight >= sizeInPx
                // Layout passes run often; only a real change is reported.
                if (newValue == keyboardVisible) {
                    return
                }
                keyboardVisible = newValue
                onKeyboardVisibilityChanged(keyboardVisible)
            }
        }

        childView.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

}
