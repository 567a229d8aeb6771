/*
 * Builds a side-menu row by inflating item_sidemenu into this LinearLayout and filling its icon,
 * title and counter from XML attributes. Construction first reads the attributes, then inflates
 * and finds the child views, then applies icon size, title, icon, count and selection. Afterwards
 * setCount shows or hides the counter, setSelected recolors background, icon and title together,
 * and setText swaps the title.
 */
package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.ktx.setVisible

class SideMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel size of spacing_x_large; an icon size equal to it leaves the inflated icon and title
     * params untouched.
     */
    private var defaultIconSize = 0
    private var iconSize = 0
    private var title: String? = null
    private var icon: VectorDrawableCompat? = null
    private lateinit var iconView: ImageView
    private lateinit var iconContainer: FrameLayout
    private lateinit var titleView: TextView
    private lateinit var counterView: TextView

    init {
        defaultIconSize = context.resources.getDimensionPixelSize(R.dimen.spacing_x_large)
        iconSize = defaultIconSize
        attrs?.let {
            // Read only when attrs exist; a missing title falls back to the literal, a null attrs
            // leaves title null so the title view shows nothing, and a zero icon id leaves icon
            // null.
            val attr = context.obtainStyledAttributes(attrs, R.styleable.SideMenuItem, defStyleAttr, 0)
            // Styleable indices: 0 icon resource, 1 icon size, 2 title text
            title = attr.getString(2) ?: "menu item"
            val iconResId = attr.getResourceId(0, 0)
            iconSize = attr.getDimensionPixelSize(1, defaultIconSize)
            if (iconResId != 0) {
                icon = VectorDrawableCompat.create(resources, iconResId, null)
            }
            attr.recycle()
        }
        inflate(context, R.layout.item_sidemenu, this)
        iconView = findViewById(R.id.image_icon)
        iconContainer = findViewById(R.id.image_container)
        titleView = findViewById(R.id.text_title)
        counterView = findViewById(R.id.counter_text_view)
        // A non-default size, say 48px against a 32px default, replaces the icon params with a
        // centered 48x48 box and also resets the title margins.
        if (iconSize != defaultIconSize) {
            val lp1 = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                gravity = Gravity.CENTER
                setMargins(context.resources.getDimensionPixelSize(R.dimen.line_width_normal), 0,
                    context.resources.getDimensionPixelSize(R.dimen.feed_progress_bar), 0)
            }
            iconView.layoutParams = lp1

            val lp2 = titleView.layoutParams as LinearLayout.LayoutParams
            lp2.setMargins(context.resources.getDimensionPixelSize(R.dimen.spacing_small), 0,
                context.resources.getDimensionPixelSize(R.dimen.spacing_large), 0)
            titleView.layoutParams = lp2
        }
        iconView.alpha = 0.54f
        titleView.text = title
        // mutate gives this view its own drawable state so later changes don't reach other users
        // of the same resource; with no icon the whole container is hidden.
        icon?.let { iconView.setImageDrawable(it.mutate()) } ?: iconContainer.setVisible(false)
        setCount(0)
        // Runs the override below, which touches iconView and titleView, so it must come after
        // they are found; it starts the row in the unselected colors.
        isSelected = false
    }

    fun setCount(count: Int) {
        if (count == 0) {
            // INVISIBLE keeps the counter's space in the row; any non-zero count, negatives
            // included, is shown as its number.
            counterView.visibility = View.INVISIBLE
        } else {
            counterView.text = count.toString()
            counterView.visibility = View.VISIBLE
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        iconView.isSelected = selected
        if (selected) {
            setBackgroundResource(R.color.main_back_lite)
            val color = ContextCompat.getColor(context, R.color.main_yellow)
            iconView.setColorFilter(color)
            titleView.setTextColor(color)
        } else {
            setBackgroundResource(android.R.color.transparent)
            val color = ContextCompat.getColor(context, R.color.main_white)
            iconView.setColorFilter(color)
            titleView.setTextColor(color)
        }
    }

    fun setText(stringRes: Int) {
        title = context.getString(stringRes)
        titleView.setText(stringRes)
    }
}
