package com.galvotro.wallpaper.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galvotro.wallpaper.R
import com.lorvivia.domian.ImageInfo
import kotlin.math.abs

/**
 * The info panel of the wallpaper pager: the image's description, author, licence, source and
 * NFT links and its favourites count. A link tap goes to the listener, and so does a swipe up,
 * which closes the panel, while the panel reacts to touch.
 */
class ImageInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onInfoSwipe()
        fun onLinkClick(link: String)
        fun onTagClick(tag: String)
    }

    private var listener: Listener? = null
    private var reactToTouch = true

    private val spacing = resources.getDimensionPixelSize(R.dimen.spacing_small)
    private val descriptionView = textView(R.color.main_white)
    private val authorView = textView(R.color.main_white)
    private val licenseView = textView(R.color.main_gray)
    private val sourceView = linkView()
    private val linksLayout = LinearLayout(context).apply { orientation = VERTICAL }
    private val tagsLayout = LinearLayout(context).apply { orientation = VERTICAL }
    private val favoritesView = textView(R.color.main_white).apply {
        compoundDrawablePadding = spacing
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorites_fill, 0, 0, 0)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // An upward fling, steeper than it is wide, closes the panel.
            if (velocityY < 0 && abs(velocityY) > abs(velocityX)) {
                listener?.onInfoSwipe()
                return true
            }
            return false
        }
    })

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.main_back_alpha_54))
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_large)
        setPadding(padding, spacing, padding, spacing)
        addView(descriptionView)
        addView(authorView)
        addView(licenseView)
        addView(sourceView)
        addView(linksLayout)
        addView(tagsLayout)
        addView(favoritesView)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun bindItem(info: ImageInfo) {
        bindText(descriptionView, info.description)
        bindText(authorView, info.author)
        bindText(licenseView, info.license)
        bindLink(sourceView, info.source)
        linksLayout.removeAllViews()
        info.nft_links.orEmpty().filter { it.isNotBlank() }.forEach { link ->
            linksLayout.addView(linkView().also { bindLink(it, link) })
        }
        tagsLayout.removeAllViews()
        info.tags.forEach { tag ->
            tagsLayout.addView(textView(R.color.main_white).also {
                bindText(it, "#$tag")
                it.setOnClickListener { listener?.onTagClick(tag) }
            })
        }
        bindText(favoritesView, info.favorites.toString())
    }

    fun shouldReactToTouch() {
        reactToTouch = true
    }

    fun shouldNotReactToTouch() {
        reactToTouch = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!reactToTouch) return false
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = reactToTouch

    private fun bindText(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun bindLink(view: TextView, link: String?) {
        bindText(view, link)
        view.setOnClickListener { if (!link.isNullOrBlank()) listener?.onLinkClick(link) }
    }

    private fun textView(colorRes: Int) = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, colorRes))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_normal))
        setPadding(0, spacing / 2, 0, spacing / 2)
        visibility = View.GONE
    }

    private fun linkView() = textView(R.color.main_blue).apply {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        isSingleLine = true
    }
}
