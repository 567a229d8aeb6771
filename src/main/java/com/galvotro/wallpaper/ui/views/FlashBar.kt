/*
 * Shows a notification bar that slides and fades in at the top of a parent view, then slides back
 * out after a delay or when closed. Builder gathers text, icon, colours, padding, an extension
 * view and close settings. build() then creates a FlashBar and passes them through its internal
 * setters, ending with the parent so show() has a container. show() adds the bar to that parent
 * and runs the enter animation, whose end starts hideAfterDelay when autoClose is set. Both the
 * timed hide and close() end in detach, which removes the bar and notifies the close listener.
 */
package com.galvotro.wallpaper.ui.views

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.ktx.setVisible

class FlashBar(context: Context) : LinearLayout(context) {

    /**
     * Assigned in initViews before any setter runs; setCloseOnClickListener replaces the default
     * click handler set there.
     */
    private lateinit var closeButton: ImageButton
    /**
     * Read only when the enter animation ends; the delay is in milliseconds and defaults to the
     * 300 ms animation length.
     */
    private var autoClose = false
    private var closeable = true
    private var autoCloseDelay = DEFAULT_DURATION
    private var backgroundAlpha: Float = 1f
    /**
     * The hide animation, kept so close() can drop its listener and cancel it before starting an
     * immediate hide; null until the first hide starts.
     */
    private var animator: ViewPropertyAnimator? = null
    /**
     * Container the bar is added to; setParentView must run before show() or close(), or the
     * lateinit access throws.
     */
    private lateinit var parentView: ViewGroup
    /**
     * Notified from detach and then cleared, so it fires at most once per listener.
     */
    private var closeListener: CloseListener? = null

    /**
     * Called after the bar has been removed from its parent.
     */
    interface CloseListener {

        fun onClose()
    }

    init {
        initViews()
    }

    companion object {

        /**
         * Serves both as the length of every enter and exit animation and as the default
         * auto-close delay, in milliseconds.
         */
        const val DEFAULT_DURATION = 300

        // Swallows touches so they don't reach the views below the bar
        private fun consumeTopTouch(v: View, event: MotionEvent) = true

        private fun consumeBottomTouch(v: View, event: MotionEvent) = true

        /**
         * Default close-button handler; close() starts the exit animation with no delay.
         */
        private fun onCloseButtonClick(bar: FlashBar, v: View) {
            bar.close()
        }

    }

    /**
     * Collects settings against an Activity, which supplies string and colour resources and the
     * default parent; no view is touched until build().
     */
    class Builder(private val activity: Activity) {

        private var title: String? = null
        private var message: String? = null
        private var messageSpannable: SpannableString? = null
        private var titleSpannable: SpannableString? = null
        private var closeOnClickListener: View.OnClickListener? = null
        /**
         * -1 means no icon, for which setIcon hides the image view.
         */
        private var iconRes: Int = -1
        private var backgroundColor = Color.DKGRAY
        private var alpha = 1f
        private var marginTop = 0
        private var bottomExtensionView: View? = null
        /**
         * When left null, the bar is added to the activity window's decor view.
         */
        private var parent: ViewGroup? = null
        private var autoClose = false
        private var closable = true
        private var autoCloseDelay = DEFAULT_DURATION
        private var closeListener: CloseListener? = null

        fun autoClose(autoClose: Boolean): Builder {
            this.autoClose = autoClose
            return this
        }

        fun autoCloseDelay(duration: Int): Builder {
            this.autoCloseDelay = duration
            return this
        }

        fun icon(@DrawableRes iconRes: Int): Builder {
            this.iconRes = iconRes
            return this
        }

        fun closable(closable: Boolean): Builder {
            this.closable = closable
            return this
        }

        fun setCloseOnClickListener(listener: View.OnClickListener?): Builder {
            this.closeOnClickListener = listener
            return this
        }

        fun setCloseListener(closeListener: CloseListener?): Builder {
            this.closeListener = closeListener
            return this
        }

        fun message(@StringRes messageRes: Int): Builder {
            this.message = activity.getString(messageRes)
            return this
        }

        fun message(message: String?): Builder {
            this.message = message
            return this
        }

        fun message(message: SpannableString?): Builder {
            this.messageSpannable = message
            return this
        }

        fun title(@StringRes titleRes: Int): Builder {
            this.title = activity.getString(titleRes)
            return this
        }

        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        fun title(message: SpannableString?): Builder {
            this.titleSpannable = message
            return this
        }

        fun backgroundColorRes(@ColorRes color: Int): Builder {
            this.backgroundColor = ContextCompat.getColor(activity, color)
            return this
        }

        fun backgroundColor(@ColorInt color: Int): Builder {
            this.backgroundColor = color
            return this
        }

        fun alpha(alpha: Float): Builder {
            this.alpha = alpha
            return this
        }

        fun marginTop(margin: Int): Builder {
            this.marginTop = margin
            return this
        }

        fun bottomExtensionView(view: View?): Builder {
            this.bottomExtensionView = view
            return this
        }

        fun parent(v: ViewGroup?): Builder {
            this.parent = v
            return this
        }

        fun show() {
            build().show()
        }

        /**
         * Setter order matters: each spannable title or message is applied after its plain string,
         * so the spannable wins when both are given. A null plain title hides the title view, and
         * a non-null spannable title makes it visible again. setParentView runs last, so the
         * returned bar can be shown straight away.
         */
        fun build() = FlashBar(activity).apply {
            setIcon(iconRes)
            closeOnClickListener?.let { setCloseOnClickListener(it) }
            setTitle(this@Builder.title)
            this@Builder.message?.let { setMessage(it) }
            this@Builder.messageSpannable?.let { setMessage(it) }
            this@Builder.titleSpannable?.let { setTitle(it) }
            setBackground(backgroundColor, this@Builder.alpha)
            setTopMargin(marginTop)
            setBottomExtensionView(bottomExtensionView)
            setAutoClose(this@Builder.autoClose, this@Builder.autoCloseDelay)
            setCloseable(closable)
            setCloseListener(this@Builder.closeListener)
            setParentView(activity, this@Builder.parent)
        }
    }

    /**
     * Only stored here; the values take effect when the enter animation in show() finishes.
     */
    internal fun setAutoClose(autoClose: Boolean, @IntRange(from = 0, to = Int.MAX_VALUE.toLong()) autoCloseDelay: Int) {
        this.autoClose = autoClose
        this.autoCloseDelay = autoCloseDelay
    }

    /**
     * Colours the content_top view and scales alpha from 0..1 to the drawable's 0..255 range; for
     * example 0.5 gives 127.5, truncated to 127.
     */
    internal fun setBackground(@ColorInt backgroundColor: Int, alpha: Float) {
        backgroundAlpha = alpha

        findViewById<View>(R.id.content_top).run {
            setBackgroundColor(backgroundColor)
            background.alpha = (alpha * 255).toInt()
        }
    }

    /**
     * Inflates the bar layout into this vertical LinearLayout, wires the close button to close()
     * and makes the content area swallow touches. Before the bar is attached, rootView is the bar
     * itself, so these lookups search only its own layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        inflate(context, R.layout.layout_flashbar, this)
        orientation = VERTICAL

        closeButton = rootView.findViewById<ImageButton>(R.id.button_close).apply {
            setOnClickListener { onCloseButtonClick(this@FlashBar, it) }
        }

        rootView.findViewById<View>(R.id.content_top).apply {
            setOnTouchListener { v, event -> consumeTopTouch(v, event) }
        }
    }

    /**
     * Appends the view at full width below the inflated content and makes it consume its own
     * touches; a null view leaves the bar unchanged.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun setBottomExtensionView(bottomExtensionView: View?) {
        bottomExtensionView?.run {
            setOnTouchListener { v, event -> consumeBottomTouch(v, event) }
            addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            this@FlashBar.invalidate()
        }
    }

    /**
     * Passes the flag to setVisible on the close button, so the bar's own close control follows
     * it.
     */
    internal fun setCloseable(closeable: Boolean) {
        this.closeable = closeable

        val closeButton = rootView.findViewById<AppCompatImageButton>(R.id.button_close)
        closeButton.setVisible(closeable)
    }

    /**
     * Hides the icon view for the -1 sentinel; any other value is loaded as a drawable resource.
     */
    internal fun setIcon(@DrawableRes iconRes: Int) {
        val iconImageView: AppCompatImageView = rootView.findViewById(R.id.image_icon)
        with(iconImageView) {
            if (iconRes == -1) visibility = View.GONE else setImageResource(iconRes)
        }
    }

    /**
     * Forces white text; a null message hides the message view, otherwise it is shown with plain
     * text.
     */
    internal fun setMessage(message: String?) = rootView.findViewById<TextView>(R.id.text_message).run {
        setTextColor(ContextCompat.getColor(context, R.color.main_white))

        if (message != null) {
            visibility = View.VISIBLE
            text = message
        } else {
            visibility = View.GONE
        }
    }

    internal fun setCloseListener(cLoseListener: CloseListener?) {
        this.closeListener = cLoseListener
    }

    /**
     * Replaces the default handler from initViews rather than adding to it, so the button closes
     * the bar only if the given listener calls close(); null removes the handler.
     */
    fun setCloseOnClickListener(onCloseButtonClick: View.OnClickListener?) {
        closeButton.setOnClickListener(onCloseButtonClick)
    }

    /**
     * LinkMovementMethod lets clickable spans such as links respond to taps inside the message.
     */
    internal fun setMessage(message: SpannableString?) = rootView.findViewById<TextView>(R.id.text_message).run {
        setTextColor(ContextCompat.getColor(context, R.color.main_white))

        message?.run {
            visibility = View.VISIBLE
            setText(message, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * Unlike the other text setters, this one keeps the layout's text colour and leaves visibility
     * unchanged for a non-null title.
     */
    internal fun setTitle(title: String?) = rootView.findViewById<TextView>(R.id.text_title).run {
        title?.let {
            text = it
        } ?: run {
            visibility = View.GONE
        }
    }

    internal fun setTitle(spannableString: SpannableString?) = rootView.findViewById<TextView>(R.id.text_title).run {
        setTextColor(ContextCompat.getColor(context, R.color.main_white))

        spannableString?.run {
            visibility = View.VISIBLE
            setText(spannableString, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * Falls back to the activity window's decor view when no parent is given.
     */
    internal fun setParentView(activity: Activity, parent: ViewGroup?) {
        parentView = parent ?: activity.window.decorView as ViewGroup
    }

    /**
     * Applied as top padding on the bar itself, which also sets the other three paddings to zero.
     */
    internal fun setTopMargin(topMargin: Int) = setPadding(0, topMargin, 0, 0)

    /**
     * Places the bar at y -100 px and fully transparent, adds it to the parent at full width, then
     * animates translationY to its top and alpha to 1 over 300 ms.
     */
    fun show() {
        y = -100f
        alpha = 0f

        // Inside a CoordinatorLayout, ScrollingViewBehavior lays the bar out below an AppBarLayout
        // sibling.
        if (parentView is CoordinatorLayout) {
            val params = CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.behavior = AppBarLayout.ScrollingViewBehavior()
            parentView.addView(this, params)
        } else {
            parentView.addView(
                this,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
        }

        animate().translationY(top.toFloat())
            .alpha(1f)
            .setDuration(DEFAULT_DURATION.toLong())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Auto close is checked only after the entry finishes, so with autoCloseDelay 2000
                // the exit starts about 2300 ms after show().
                override fun onAnimationEnd(animation: Animator) {
                    if (autoClose) {
                        hideAfterDelay(parentView, autoCloseDelay)
                    }
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            }).start()
    }

    /**
     * Slides the bar up by its own height while fading out. A natural end and a cancel both detach
     * it, so a hide interrupted by another cancel still removes the bar.
     */
    private fun hideAfterDelay(parent: ViewGroup, @IntRange(from = 0, to = Int.MAX_VALUE.toLong()) delay: Int) {
        animator = animate().translationY(-height.toFloat())
            .alpha(0f)
            .setDuration(DEFAULT_DURATION.toLong())
            .setStartDelay(delay.toLong())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    detach(parent)
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    detach(parent)
                }
            })
        animator!!.start()
    }

    /**
     * Clearing the listener before cancel stops the pending hide's cancel callback from detaching
     * the bar early. View.animate() returns the same animator each time, so hideAfterDelay then
     * installs a fresh listener and detaches the bar once the zero-delay hide ends.
     */
    fun close() {
        animator?.apply {
            setListener(null)
            cancel()
        }
        hideAfterDelay(parentView, 0)
    }

    /**
     * Removes the bar and re-lays out the parent; clearing closeListener afterwards keeps a second
     * detach from notifying twice.
     */
    private fun detach(parent: ViewGroup) {
        parent.run {
            removeView(this@FlashBar)
            requestLayout()
        }

        closeListener?.run {
            onClose()
            closeListener = null
        }
    }
}
