/*
 * Wraps the sort_button layout as a control with a label, a new-items counter and a new-items
 * marker. Every method looks its child view up by id on each call; setCounter hides the counter at
 * zero, and clearIndication hides both counter and marker.
 */
package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.ktx.setVisible

class SortButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.sort_button, this)
    }

    /**
     * Resets both indicators: the counter through setCounter(0) and the marker through
     * hasNewItems(false).
     */
    fun clearIndication() {
        clearCounter()
        hasNewItems(false)
    }

    fun setCounter(count: Int) {
        if (count != 0) {
            findViewById<TextView>(R.id.sort_new_counter).setVisible(true)
            // Any non-zero value, negatives included, makes the counter visible and fills
            // sort_counter_placeholder with it.
            findViewById<TextView>(R.id.sort_new_counter).text = context.getString(R.string.sort_counter_placeholder, count)
            return
        }
        findViewById<TextView>(R.id.sort_new_counter).setVisible(false)
    }

    fun clearCounter() {
        setCounter(0)
    }

    fun hasNewItems(isVisible: Boolean) {
        findViewById<AppCompatImageView>(R.id.sort_is_new).setVisible(isVisible)
    }

    fun setText(res: Int) {
        findViewById<TextView>(R.id.sort_button_text).text = context.resources.getString(res)
    }

}
