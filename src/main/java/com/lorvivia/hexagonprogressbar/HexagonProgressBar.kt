/*
 * Draws a hexagon outline and, while running, a stroke a quarter of the outline long that laps it
 * once per ROUND_DURATION. onSizeChanged builds the outline and loads it into the PathMeasure.
 * onDraw then cuts the moving piece out of it by length, at the fraction of the lap held in phase.
 * The looping animator only writes phase and invalidates. start, stop and the attach callbacks
 * decide when it runs, and running keeps the request across a detach and re-attach.
 */
package com.lorvivia.hexagonprogressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.cos
import kotlin.math.sin

/**
 * A hexagon outline with a segment running round it between start() and stop().
 */
class HexagonProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Preferred content size before padding; only onMeasure uses it.
     */
    private val barSize = dp(32f)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeWidth = dp(2f)
        color = TRACK_COLOR
    }
    /**
     * Copies the track paint's stroke style, join and width, then adds a round cap so the moving
     * stroke has rounded ends.
     */
    private val barPaint = Paint(trackPaint).apply {
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val hexagon = Path()
    private val segment = Path()
    private val measure = PathMeasure()
    private var phase = 0f
    private var running = false
    /**
     * Moves phase linearly from 0 to 1, so the stroke travels at constant speed, and repeats until
     * cancelled.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = ROUND_DURATION
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    fun start() {
        running = true
        // While detached, starting is left to onAttachedToWindow. The isStarted check keeps a
        // second start() from restarting the lap.
        if (isAttachedToWindow && !animator.isStarted) animator.start()
        invalidate()
    }

    fun stop() {
        running = false
        animator.cancel()
        // Reset so a later start() draws from the top corner.
        phase = 0f
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = barSize.toInt()
        setMeasuredDimension(resolveSize(size + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The stroke is centred on the path, so half its width on each side comes off the usable
        // diameter. Example: 96 px of content and a 6 px stroke give a radius of 45, so the outer
        // edge of the stroke reaches 48 px.
        val radius = (minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom) - trackPaint.strokeWidth) / 2
        val cx = paddingLeft + (w - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (h - paddingTop - paddingBottom) / 2f
        hexagon.reset()
        // Six corners, the first at the top.
        for (i in 0..5) {
            // With y growing downward, −90° points straight up, and each next corner lies 60°
            // further clockwise.
            val a = Math.toRadians(60.0 * i - 90.0)
            val x = cx + radius * cos(a).toFloat()
            val y = cy + radius * sin(a).toFloat()
            if (i == 0) hexagon.moveTo(x, y) else hexagon.lineTo(x, y)
        }
        hexagon.close()
        // forceClosed counts the closing edge, so length covers all six sides: 6 × radius for this
        // regular hexagon.
        measure.setPath(hexagon, true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(hexagon, trackPaint)
        if (!running) return
        val length = measure.length
        // Example: with length 270 and phase 0.9, start is 243 and end is 310.5. The piece from
        // 243 to 270 is taken here, and the piece from 0 to 40.5 comes from the wrap below.
        val start = phase * length
        val end = start + length * SEGMENT_SHARE
        segment.reset()
        measure.getSegment(start, minOf(end, length), segment, true)
        // The part past the end of the outline continues from its start.
        if (end > length) measure.getSegment(0f, end - length, segment, true)
        canvas.drawPath(segment, barPaint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes a spinner that was running when it was detached, or that was started while
        // detached.
        if (running && !animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling leaves running set, so a re-attach resumes the animation.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        private const val ROUND_DURATION = 1200L
        private const val SEGMENT_SHARE = 0.25f
        private const val TRACK_COLOR = 0x52FFFFFF
    }
}
