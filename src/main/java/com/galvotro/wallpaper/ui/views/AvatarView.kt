/*
 * Wraps an inflated avatar layout and lets callers swap its image, either to a bundled default
 * drawable or to any given drawable.
 */
package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.galvotro.wallpaper.R

class AvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_avatar, this)
    }

    /**
     * Both setters look up the avatar image view by id on each call rather than keeping a
     * reference to it.
     */
    fun setDefault() {
        findViewById<AppCompatImageView>(R.id.avatar).setImageResource(R.drawable.ic_avatar)
    }

    fun setImage(drawable: Drawable?) {
        findViewById<AppCompatImageView>(R.id.avatar).setImageDrawable(drawable)
    }
}
