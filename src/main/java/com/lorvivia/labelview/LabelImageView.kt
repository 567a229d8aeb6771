package com.lorvivia.labelview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image with a corner label: a coloured band across its top-left corner, drawn while the label
 * is set visible.
 */
class LabelImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The label shows by default.
     */
    private var labelVisual = true
    private val labelDistance = dp(24f)
    private val labelHeight = dp(20f)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = LABEL_COLOR
    }
    private val labelPath = Path()

    /**
     * Redraws only when the value actually changes.
     */
    fun setLabelVisual(visual: Boolean) {
        if (labelVisual != visual) {
            labelVisual = visual
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!labelVisual) return
        // The band runs from the left edge to the top edge, labelDistance from the corner and
        // labelHeight wide.
        val near = labelDistance
        // With 24dp and 20dp, the band's outer edge meets both sides 44dp from the corner.
        val far = labelDistance + labelHeight
        labelPath.reset()
        labelPath.moveTo(0f, near)
        labelPath.lineTo(near, 0f)
        labelPath.lineTo(far, 0f)
        labelPath.lineTo(0f, far)
        // The four points form a trapezoid cut across the corner.
        labelPath.close()
        canvas.drawPath(labelPath, labelPaint)
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        private val LABEL_COLOR = Color.parseColor("#FFFFC933")
    }
}
