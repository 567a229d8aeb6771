/*
 * Builds an error panel by inflating the error layout into this LinearLayout and picking its icon
 * from a style attribute read once at construction. NONE hides the icon, and the other styles load
 * their vector drawable into it. After construction, callers set the message and the retry action
 * through the setters, which find the inflated children by id.
 */
package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.button.MaterialButton
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.ktx.setVisible

@Suppress("unused")
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        enum class Style(@DrawableRes val drawableRes: Int) {
            LINEAR(R.drawable.ic_error_linear),
            FILL(R.drawable.ic_error_fill_15),
            NONE(0)
        }
    }

    init {
        val icon: AppCompatImageView = this
            .context.obtainStyledAttributes(attrs, R.styleable.ErrorView, defStyleAttr, 0)
            .let {
                // The attribute at index 0 is used as an ordinal into Style with a default of 0,
                // so an unset attribute gives LINEAR and a set value must be 0, 1 or 2.
                val style = Style.values()[it.getInt(0, 0)]
                it to style
            }
            .let {
                it.first.recycle()
                inflate(context, R.layout.layout_error, this@ErrorView)
                findViewById<AppCompatImageView>(R.id.error_icon) to it.second
            }
            .also { (icon, style) ->
                if (style == Style.NONE) {
                    icon.setVisible(false)
                } else {
                    val iconDrawable = VectorDrawableCompat
                        .create(icon.resources, style.drawableRes, null)!!
                        .mutate()
                    icon.setImageDrawable(iconDrawable)
                }
            }.first
    }

    fun setErrorMessageText(@StringRes res: Int) {
        findViewById<AppCompatTextView>(R.id.error_message).setText(res)
    }

    fun setErrorRetryButtonClick(l: (View) -> Unit) {
        findViewById<MaterialButton>(R.id.button_error_retry).setOnClickListener { view ->
            l(view)
        }
    }
}
