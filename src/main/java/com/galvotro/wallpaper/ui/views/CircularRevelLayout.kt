package com.galvotro.wallpaper.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.hypot

/**
 * A layout that goes away through a circle closing on its centre (unReveal), then is gone.
 */
class CircularRevelLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    // Negative while the layout is drawn whole.
    private var revealRadius = -1f
    private var animator: ValueAnimator? = null

    fun unReveal() {
        if (visibility != View.VISIBLE || animator != null) return
        val fullRadius = hypot(width / 2f, height / 2f)
        animator = ValueAnimator.ofFloat(fullRadius, 0f).apply {
            duration = UNREVEAL_DURATION
            addUpdateListener {
                revealRadius = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                    revealRadius = -1f
                    animator = null
                }
            })
            start()
        }
    }

    override fun draw(canvas: Canvas) {
        if (revealRadius < 0) {
            super.draw(canvas)
            return
        }
        clipPath.reset()
        clipPath.addCircle(width / 2f, height / 2f, revealRadius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    companion object {
        private const val UNREVEAL_DURATION = 300L
    }
}
