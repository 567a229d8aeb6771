/*
 * Compound view that shows a text label with optional left and right vector icons, configured from
 * IconText XML attributes. The init block reads the text, icons, margin, size and colour, inflates
 * the layout into this LinearLayout and styles the text view. It then calls addIcon for each icon
 * resource that was set. addIcon loads the drawable, puts the margin on the side facing the text
 * and makes that icon's image view visible.
 */
package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.galvotro.wallpaper.R

import kotlin.jvm.JvmOverloads

class IconText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var iconMargin = 0
    /**
     * Defaults in pixels and colour ints, overridden by the styleable attributes in init.
     */
    private var textSize = context.resources.getDimensionPixelSize(R.dimen.text_size_normal)
    private var textColor = context.resources.getColor(R.color.main_white)

    private lateinit var contentView: View

    companion object {
        enum class IconAlign {
            Left, Right
        }
    }

    init {
        val attrs = context.obtainStyledAttributes(attrs, R.styleable.IconText, defStyleAttr, 0)
        val text = attrs.getString(R.styleable.IconText_itText)
        // 0 means the attribute was absent, which skips that icon below.
        val resLeftIcon = attrs.getResourceId(R.styleable.IconText_itLeftIcon, 0)
        val resRightIcon = attrs.getResourceId(R.styleable.IconText_itRightIcon, 0)
        // The dimension is truncated to whole pixels by toInt, so 12.7 gives 12.
        iconMargin = attrs.getDimension(R.styleable.IconText_itIconMargin, iconMargin.toFloat()).toInt()
        textSize = attrs.getDimensionPixelSize(R.styleable.IconText_itTextSize, textSize)
        textColor = attrs.getColor(R.styleable.IconText_itTextColor, textColor)
        attrs.recycle()

        // Inflating with this as root attaches the layout and returns this view, so lookups
        // through contentView search its children.
        contentView = inflate(context, R.layout.layout_icon_text, this)
        contentView.findViewById<TextView>(R.id.it_text).run {
            setText(text)
            setTextColor(textColor)
            // The pixel unit keeps the already converted dimension from being scaled again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@IconText.textSize.toFloat())
        }

        if (resLeftIcon != 0) {
            addIcon(resLeftIcon, R.id.it_left_icon, IconAlign.Left)
        }
        if (resRightIcon != 0) {
            addIcon(resRightIcon, R.id.it_right_icon, IconAlign.Right)
        }
    }

    /**
     * The icon view's layout params must be LinearLayout.LayoutParams, or the cast throws. The
     * drawable is mutated so changes to it do not spread to other users of the same resource. The
     * params are then reassigned so the new margin takes effect.
     */
    private fun addIcon(drawableId: Int, viewId: Int, iconAlign: IconAlign) {
        val drawable = VectorDrawableCompat.create(resources, drawableId, null)
        val view = contentView.findViewById<ImageView>(viewId)
        (view.layoutParams as LinearLayout.LayoutParams).apply {
            when (iconAlign) {
                IconAlign.Left -> marginEnd = iconMargin
                IconAlign.Right -> marginStart = iconMargin
            }

            view.setImageDrawable(drawable!!.mutate())
            view.layoutParams = this
            view.visibility = View.VISIBLE
        }
    }
}
