/*
 * Inflates the empty-state layout into a LinearLayout and fills its text and icon from the
 * EmptyView styleable attributes when attrs are given, otherwise from the library defaults. The
 * text setter pushes each value straight into the inner TextView, so the findViewById calls in
 * init must run before text is assigned there.
 */
package com.lorvivia.paginate

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var textView: TextView
    private lateinit var imageView: AppCompatImageView

    /**
     * The setter writes through to textView, a lateinit that init assigns; the initial empty value
     * is stored in the field without calling the setter.
     */
    var text: String? = ""
        set(value) {
            field = value
            textView.text = value
        }

    init {
        inflate(context, R.layout.layout_empty, this)

        textView = findViewById(R.id.empty_text)
        imageView = findViewById(R.id.empty_image)

        var icon: VectorDrawableCompat? = null

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0)

            text = typedArray.getString(R.styleable.EmptyView_e_text)

            // A resource id of 0 means e_image was not set, so no icon is created and the ic_image
            // fallback below applies.
            val iconResId = typedArray.getResourceId(R.styleable.EmptyView_e_image, 0)
            if (iconResId != 0) {
                icon = VectorDrawableCompat.create(resources, iconResId, null)
            }

            typedArray.recycle()
        }

        if (icon == null) {
            icon = VectorDrawableCompat.create(resources, R.drawable.ic_image, null)
        }

        // This supplies the default string only when no e_text was read from attributes.
        if (text.isNullOrEmpty()) text = resources.getString(R.string.feed_empty)
        // mutate() gives this view its own drawable state, so later changes to it stay local to
        // this view; icon is non-null here because of the fallback above.
        imageView.setImageDrawable(icon!!.mutate())
        textView.text = text
    }
}
