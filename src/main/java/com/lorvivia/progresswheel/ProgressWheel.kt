/*
 * Draws a 270° arc that turns once per TURN_DURATION around the centre of the padded content area.
 * The animator only writes angle and invalidates. updateSpinning runs on attach and on every
 * visibility change, starting the animator when the view is attached and shown and cancelling it
 * otherwise. Detaching always cancels it.
 */
package com.lorvivia.progresswheel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * An indeterminate spinner: an arc that turns round a circle while the view is shown.
 */
class ProgressWheel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Preferred content size before padding; only onMeasure uses it.
     */
    private val wheelSize = dp(40f)
    private val barWidth = dp(3f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = barWidth
        color = Color.WHITE
    }
    /**
     * Reused by every draw instead of allocating a new rectangle.
     */
    private val bounds = RectF()
    private var angle = 0f
    /**
     * One full turn, from 0 to 360 degrees, per TURN_DURATION at constant speed, repeated until
     * cancelled.
     */
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = TURN_DURATION
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = wheelSize.toInt()
        setMeasuredDimension(resolveSize(size + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        // Centres a square on the smaller content side and insets it by half the stroke, because
        // the stroke is centred on the oval. Example: a 120 px square with a 9 px bar gives bounds
        // from 4.5 to 115.5, and the stroke covers 0 to 120.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2 + barWidth / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2 + barWidth / 2
        bounds.set(left, top, left + size - barWidth, top + size - barWidth)
        // drawArc puts 0° at three o'clock, so −90 starts the arc at the top when angle is 0. The
        // remaining 90° of the circle is the gap.
        canvas.drawArc(bounds, angle - 90f, ARC_SWEEP, false, paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateSpinning()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Also called when an ancestor's visibility changes; isShown in updateSpinning checks the
     * whole chain of parents.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateSpinning()
    }

    /**
     * Turns only while attached and shown, so a hidden wheel costs nothing.
     */
    private fun updateSpinning() {
        if (!isAttachedToWindow) return
        if (isShown) {
            // The isStarted check keeps repeated visibility events from restarting the turn at 0.
            if (!animator.isStarted) animator.start()
        } else {
            animator.cancel()
        }
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        private const val TURN_DURATION = 1000L
        private const val ARC_SWEEP = 270f
    }
}
