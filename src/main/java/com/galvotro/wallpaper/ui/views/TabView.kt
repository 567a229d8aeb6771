/*
 * A tab header view that inflates its own layout and exposes a title, an optional sort label, a
 * "new" marker and a loading state. Selecting the tab recolors both the title and the sort label.
 * Setting the loading state starts the shimmer animation and shows the blocker view over the tab,
 * and clearing it stops and hides both.
 */
package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.ktx.setVisible
import io.supercharge.shimmerlayout.ShimmerLayout

class TabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleText: TextView
    private val newImage: ImageView
    private val shimmerText: ShimmerLayout
    private val blockerView: View
    private val sortText: TextView

    init {
        View.inflate(context, R.layout.view_tab, this)
        titleText = findViewById<View>(R.id.v_tab_tv_title) as TextView
        newImage = findViewById<View>(R.id.v_tab_iv_is_new) as ImageView
        shimmerText = findViewById<View>(R.id.shimmer_text) as ShimmerLayout
        blockerView = findViewById(R.id.view_blocker)
        sortText = findViewById<View>(R.id.v_tab_tv_sort) as TextView
    }

    /**
     * Only an actual change of value does anything, so setting the same flag again never restarts
     * or re-stops the shimmer.
     */
    var isLoading = false
        set(loading) {
            if (field != loading) {
                field = loading
                if (loading) {
                    shimmerText.startShimmerAnimation()
                    blockerView.setVisible(true)
                } else {
                    shimmerText.stopShimmerAnimation()
                    blockerView.setVisible(false)
                }
            }
        }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The colors are picked anew on each call, so both labels always match the last selection
        // state passed in.
        titleText.setTextColor(ContextCompat.getColor(context, if (selected) R.color.main_white else R.color.main_white_alpha))
        sortText.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white_alpha_80 else R.color.white_alpha_45))
    }

    /**
     * Once set, the sort label stays visible, because nothing in this class hides it again.
     */
    fun setSort(@StringRes stringId: Int) {
        sortText.setText(stringId)
        sortText.setVisible(true)
        // Showing new sort text can change the tab's size, so a new layout pass is requested.
        requestLayout()
    }

    var newVisibility: Boolean
        get() = newImage.visibility == View.VISIBLE
        set(isNew) {
            // INVISIBLE keeps the marker's space, so toggling it does not shift the title.
            newImage.visibility = if (isNew) View.VISIBLE else View.INVISIBLE
        }

    var text: String
        get() = titleText.text.toString()
        set(text) {
            titleText.text = text
        }

    /**
     * Unlike the text setter, this accepts null and asks for a new layout pass afterwards.
     */
    fun setTitle(title: CharSequence?) {
        titleText.text = title
        requestLayout()
    }

}
