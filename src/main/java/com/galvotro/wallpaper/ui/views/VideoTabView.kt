/*
 * A tab header for video lists that inflates its layout, keeps its title view and recolors that
 * title whenever the selection changes.
 */
package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.galvotro.wallpaper.R

class VideoTabView(context: Context) : LinearLayout(context) {

    private var titleText: AppCompatTextView? = null

    /**
     * Setting this replaces the view that setSelected recolors, and it must not be null when the
     * selection changes.
     */
    var title: AppCompatTextView?
        get() = titleText
        set(titleText) {
            this.titleText = titleText
        }

    init {
        View.inflate(context, R.layout.video_view_tab, this)
        titleText = findViewById(R.id.title)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        titleText!!.setTextColor(
                ContextCompat.getColor(context,
                        if (selected) R.color.main_white else R.color.main_white_alpha))
    }

}
