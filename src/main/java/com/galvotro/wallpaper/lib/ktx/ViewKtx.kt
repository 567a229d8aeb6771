package com.galvotro.wallpaper.lib.ktx

import android.content.res.Resources
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Padding a view had before any window insets were added to it.
 */
data class InitialPadding(val start: Int, val top: Int, val end: Int, val bottom: Int)

/**
 * Shows the view, or hides it so it takes no space (GONE).
 */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

var View.visible: Boolean
    /**
     * The setter's JVM name would clash with setVisible above. Both accessors are renamed to keep
     * them paired.
     */
    @JvmName("getVisibleProperty")
    get() = visibility == View.VISIBLE
    @JvmName("setVisibleProperty")
    set(value) = setVisible(value)

/**
 * Calls [block] with every window insets dispatch, together with the padding the view had when
 * this was called, so the block can add the insets to it without adding them twice.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, InitialPadding) -> Unit) {
    // The padding is taken once, before any insets. Each dispatch then starts from it instead of
    // adding onto earlier insets.
    val initialPadding = InitialPadding(
        ViewCompat.getPaddingStart(this), paddingTop, ViewCompat.getPaddingEnd(this), paddingBottom
    )
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding)
        // The insets are returned as they came, so child views still receive them.
        insets
    }
    requestApplyInsetsWhenAttached()
}

/**
 * Without this, the JVM signature would match the extension above.
 */
@JvmName("doOnApplyWindowInsetsOf")
fun doOnApplyWindowInsets(view: View, block: (View, WindowInsetsCompat, InitialPadding) -> Unit) =
    view.doOnApplyWindowInsets(block)

private fun View.requestApplyInsetsWhenAttached() {
    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.requestApplyInsets(this)
    } else {
        // Insets are only dispatched to attached views, so the request waits for the attach.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first, so the request is made once, on the first
                // attach.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * The drawer layout lets its content draw under the status bar: the view keeps clear of it with
 * top padding.
 */
fun View.fitTopInDrawerLayout() = doOnApplyWindowInsets { view, insets, padding ->
    view.updatePadding(top = padding.top + insets.systemWindowInsetTop)
}

/**
 * As [fitTopInDrawerLayout], and clear of the navigation bar at the bottom too.
 */
fun View.fitTopAndBottomInDrawerLayout() = doOnApplyWindowInsets { view, insets, padding ->
    view.updatePadding(
        top = padding.top + insets.systemWindowInsetTop,
        bottom = padding.bottom + insets.systemWindowInsetBottom
    )
}

/**
 * Density-independent pixels to pixels.
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Alpha for a bottom sheet slide offset (0 to 1): [startAlpha] at 0, [endAlpha] at 1, linear in
 * between.
 */
fun slideOffsetToAlpha(slideOffset: Float, startAlpha: Float, endAlpha: Float): Float =
    startAlpha + (endAlpha - startAlpha) * slideOffset
