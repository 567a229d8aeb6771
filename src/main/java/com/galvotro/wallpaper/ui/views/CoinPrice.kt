/*
 * Shows a coin price as a number beside an icon, in one of two styles. set writes the number and
 * then the style, and both setRaw overloads pick Hot while the current time is before a given end
 * time and Default otherwise. setType moves a bottom margin between the background frame and the
 * icon and picks the matching coin icon. The remaining setters change visibility, background and
 * text size.
 */
package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.galvotro.wallpaper.R
import com.lorvivia.domian.ImageCost
import java.util.Date

class CoinPrice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Default and Hot select the plain or hot coin icon and decide which child carries the
         * bottom margin.
         */
        enum class Type { Default, Hot }
    }

    init {
        inflate(context, R.layout.view_price, this)
        set(0, Type.Default)
    }

    fun set(value: Int, type: Type) {
        setValue(value)
        setType(type)
    }

    fun setRaw(value: ImageCost) {
        // For example, with minCostEndsAt ten seconds ahead the comparison is true and the price
        // shows as Hot; once that moment has passed, the next call shows Default.
        val type = if (System.currentTimeMillis() < value.minCostEndsAt.time) Type.Hot else Type.Default
        set(value.cost, type)
    }

    fun setType(type: Type) {
        val drawable = when (type) {
            Type.Default -> {
                // Default puts the margin under the background frame and clears the icon's, and
                // Hot does the reverse, so after this call exactly one of the two carries it.
                val margin = resources.getDimensionPixelSize(R.dimen.wallet_coin_margin_bottom)
                val priceBackground = findViewById<FrameLayout>(R.id.price_background)
                val params = priceBackground.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = margin
                priceBackground.layoutParams = params

                val priceIcon = findViewById<AppCompatImageView>(R.id.price_icon)
                val iconParams = priceIcon.layoutParams as ViewGroup.MarginLayoutParams
                iconParams.bottomMargin = 0
                priceIcon.layoutParams = iconParams

                R.drawable.ic_coin
            }
            Type.Hot -> {
                val margin = resources.getDimensionPixelSize(R.dimen.wallet_coin_margin_bottom)
                val priceIcon = findViewById<AppCompatImageView>(R.id.price_icon)
                val iconParams = priceIcon.layoutParams as ViewGroup.MarginLayoutParams
                iconParams.bottomMargin = margin
                priceIcon.layoutParams = iconParams

                val priceBackground = findViewById<FrameLayout>(R.id.price_background)
                val params = priceBackground.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = 0
                priceBackground.layoutParams = params

                R.drawable.ic_hot_coin
            }
        }
        val priceIcon = findViewById<AppCompatImageView>(R.id.price_icon)
        // mutate gives this view its own drawable state, so later changes to it do not reach other
        // users of the same resource.
        priceIcon.setImageDrawable(VectorDrawableCompat.create(priceIcon.resources, drawable, null)!!.mutate())
    }

    fun setRaw(cost: Int, minCostEndsAt: Date) {
        set(cost, if (System.currentTimeMillis() < minCostEndsAt.time) Type.Hot else Type.Default)
    }

    fun hide() {
        visibility = View.GONE
    }

    fun setPriceBackgroundVisibility(isVisible: Boolean) {
        // Passing false removes the background drawable entirely; passing true loads the price
        // shape again on each call.
        findViewById<FrameLayout>(R.id.price_background).background =
            if (isVisible) ContextCompat.getDrawable(context, R.drawable.shape_price) else null
    }

    fun setPriceTextSize(value: Float) {
        // The size is taken in raw pixels, not scaled pixels.
        findViewById<AppCompatTextView>(R.id.price_value).setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
    }

    fun setValue(value: Int) {
        findViewById<AppCompatTextView>(R.id.price_value).text = value.toString()
    }

    fun show() {
        visibility = View.VISIBLE
    }
}
