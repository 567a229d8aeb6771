/*
 * Shows an icon and a message for an empty state, read from the EmptyView styled attributes when
 * inflated from XML and changeable later through text and setIcon. Without attributes, or without
 * an icon attribute, it falls back to a generic image drawable.
 */
package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.galvotro.wallpaper.R

class EmptyView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The setter pushes each new value to the message view; the initial value is stored without
     * calling it.
     */
    var text: String? = ""
        set(value) {
            field = value
            messageView.text = value
        }
    private lateinit var messageView: TextView
    private lateinit var iconView: AppCompatImageView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    init {
        inflate(context, R.layout.layout_empty, this)
        messageView = findViewById(R.id.empty_text)
        iconView = findViewById(R.id.empty_image)

        var drawable: VectorDrawableCompat? = null
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0)
            // Index 1 holds the text, index 0 the icon resource
            text = typedArray.getString(1)
            val icon = typedArray.getResourceId(0, 0)
            if (icon != 0) {
                drawable = VectorDrawableCompat.create(resources, icon, null)
            }
            typedArray.recycle()
        }

        // Covers both a missing attribute set and an icon resource id of 0.
        if (drawable == null) {
            drawable = VectorDrawableCompat.create(resources, R.drawable.ic_image, null)
        }
        iconView.setImageDrawable(drawable!!.mutate())
        // Needed because text only goes through its setter when attributes are present.
        messageView.text = text
    }

    fun setIcon(@DrawableRes drawableResId: Int) {
        // An id of 0 is ignored and the current icon is kept.
        if (drawableResId != 0) {
            iconView.setImageDrawable(
                VectorDrawableCompat.create(resources, drawableResId, null)!!.mutate()
            )
        }
    }
}
