/*
 * Shows one filter choice as a preview image, the filter's name and a selection marker. A preview
 * comes from passing a source bitmap through the filter's GPU filter, with the result delivered in
 * a callback, so the filter must be set before setBitmap is called.
 */
package com.galvotro.wallpaper.ui.views

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.model.Filter
import com.lorvivia.gpuimage.GLImage

class FilterItemView : LinearLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        inflate(context, R.layout.item_filter, this)
    }

    /**
     * These are declared after the init block, so the lookups run only after the layout has been
     * inflated.
     */
    private val imageView: ImageView = rootView.findViewById(R.id.image)
    private val titleView: TextView = rootView.findViewById(R.id.title)
    private val selectedView: View = rootView.findViewById(R.id.selected_view)
    var filter: Filter? = null
        set(value) {
            field = value
            value?.let { titleView.setText(it.nameRes) }
        }
    var loadListener: (() -> Unit)? = null

    fun setBitmap(bitmap: Bitmap) {
        // Clears the old preview so it is not shown while the new one renders.
        imageView.setImageBitmap(null)
        GLImage.bitmapFrom(context, bitmap, filter!!.getGPUFilter(context)) {
            imageView.setImageBitmap(it)
            loadListener?.invoke()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // Unselected titles are dimmed to 54% opacity.
        titleView.alpha = if (selected) 1.0f else 0.54f
        selectedView.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
