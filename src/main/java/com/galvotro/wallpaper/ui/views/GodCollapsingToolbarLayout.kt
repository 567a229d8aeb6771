/*
 * Collapsing toolbar layout that remembers the top system-bar inset. When its parent measures it
 * with unspecified height, it measures again at that height minus the inset.
 */
package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.WindowInsetsCompat

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galvotro.wallpaper.lib.ktx.doOnApplyWindowInsets

import kotlin.jvm.JvmOverloads

class GodCollapsingToolbarLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    /**
     * Null until insets are first delivered; only the first value is ever stored.
     */
    private var systemTopInset: Int? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // An insets callback is registered on every layout pass, but the null check keeps the
        // first reported top inset.
        doOnApplyWindowInsets { _, insets, _ ->
            if (systemTopInset == null) {
                systemTopInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // When measured unconstrained, take the system bar inset off the height
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            systemTopInset?.let {
                if (it > 0) {
                    // For example, a 400 px measured height with a 72 px inset is measured again
                    // at exactly 328 px; a null or zero inset keeps the first measurement.
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight - (systemTopInset
                            ?: 0), MeasureSpec.EXACTLY))
                }
            }
        }
    }
}
