/*
 * Shows each double wallpaper as one feed card: a blurred, masked background from the lock image,
 * with a home preview and a lock preview stacked on top. The lock layer moves on its own animation
 * cycle. onBindViewHolder sends each full bind to DoubleWallpaperHolder.bind, which loads all
 * three images through Glide. The load listeners record per-position success in maps on the
 * delegate, and once both previews of a position are in, checkAllLoaded starts animateLayer. Every
 * holder shares the delegate's currentPosition, maps and maxImageHeight, so only the holder at
 * currentPosition animates; any other holder falls back to showLayer.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.doublewallpaperdelegate

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestFutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.DoubleWallpapersAdapter
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.ListItem
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.HelperUtils
import com.galvotro.wallpaper.lib.glide.ColorBlendTransformation
import com.galvotro.wallpaper.lib.glide.SizedMaskTransformation
import com.galvotro.wallpaper.lib.glide.TrimTransformation
import com.galvotro.wallpaper.lib.ktx.isAvailable
import com.lorvivia.domian.DoubleImage
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * All holders created here are inner classes, so they read and write the delegate's fields below
 * as state shared across the whole list.
 */
class DoubleWallpapersAdapterDelegate : AdapterDelegate<List<ListItem>>() {

    companion object {
        /**
         * Start delay in milliseconds for the first cycle of the item at position 0.
         */
        const val START_DELAY = 1000L
    }

    /**
     * Both getters return true, so the guarded calls in animateLayer always run.
     */
    val isJellyBean: Boolean
        get() = true

    val isKitKat: Boolean
        get() = true

    /**
     * Receives the wallpaper id and adapter position; it is only invoked once a holder has been
     * bound and still has a position.
     */
    var clickListener: ((id: Long, position: Int) -> Unit)? = null

    /**
     * Largest lock bitmap height seen by any holder, used as the upward slide distance when the
     * lock layer hides; it stays 0 until a lock preview loads.
     */
    private var maxImageHeight = 0
    /**
     * Maps imageId to the position it was last bound at; a rebind of the same id overwrites the
     * entry.
     */
    var mapOfDoubleWallpaperPosition = mutableMapOf<Long, Int>()
    /**
     * Adapter position of the card allowed to animate; -1 means none, and attach changes it.
     */
    var currentPosition = -1
    /**
     * A position is added here only once its home and lock previews have both loaded; animateLayer
     * checks only for the key.
     */
    var mapOfLoadedDoubles = mutableMapOf<Int, Boolean>()
    var mapOfLoadedLock = mutableMapOf<Int, Boolean>()
    var mapOfLoadedHome = mutableMapOf<Int, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DoubleWallpaperHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_double_wallpaper, parent, false)
        )
    }

    /**
     * Claims every position whose item is a DoubleWallpaperItem.
     */
    override fun isForViewType(items: List<ListItem>, position: Int) =
        items[position] is DoubleWallpaperItem

    override fun onBindViewHolder(
        items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        when {
            // An empty payload list means a full bind, which restarts all loads for the holder.
            payloads.isEmpty() -> if (items[position] is DoubleWallpaperItem && holder is DoubleWallpaperHolder) {
                holder.bind(position, (items[position] as DoubleWallpaperItem).doubleImage)
            }
            else -> if (items[position] is DoubleWallpaperItem && holder is DoubleWallpaperHolder) {
                // Partial binds handle only Detach, which resets the lock layer; every other
                // payload is ignored.
                payloads.forEach {
                    when (it) {
                        is DoubleWallpapersAdapter.ItemAction.Detach -> {
                            holder.detach()
                        }
                        else -> { /*NO-OP*/
                        }
                    }
                }
            }
        }
    }

    inner class DoubleWallpaperHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var animator: ViewPropertyAnimator? = null

        private val screenWidth: Int = DynamicParams.screenSize.width
        /**
         * Height is width times 7/6, so a 1080 px wide screen gives 1260 px cards.
         */
        private val itemHeight: Int = (screenWidth * 1.1666666666666667f).toInt()

        internal val imageBackground: ImageView = itemView.findViewById(R.id.image_background)
        private val imageHome: ImageView = itemView.findViewById(R.id.image_home)
        private val imageLock: ImageView = itemView.findViewById(R.id.image_lock)
        internal val layerLock: FrameLayout = itemView.findViewById(R.id.layer_lock)
        private val textTime: TextView = itemView.findViewById(R.id.text_time)
        private val textDate: TextView = itemView.findViewById(R.id.text_date)

        private lateinit var doubleImage: DoubleImage
        private var doubleImageId = -1L
        private var boundPosition = -1
        /**
         * Kept so the previous background request can be cleared before this holder is bound
         * again.
         */
        private var backgroundTarget: RequestFutureTarget<Bitmap>? = null

        private var homeUrl: String = ""
        private lateinit var urlLockOriginal: String
        private var lockUrl: String = ""
        /**
         * True while the lock layer is shown; animateLayer reads it to pick hide or show and then
         * flips it.
         */
        private var visible = true
        /**
         * Picks which URL goes to which preview view; bind always resets it to false.
         */
        private var swapped = false

        private val animatorListener =
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    animateLayer(currentPosition, 1000L)
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {
                }
            }

        init {
            itemView.layoutParams.width = screenWidth
            itemView.layoutParams.height = itemHeight
            // Clicks are passed on with the holder and the delegate so onItemClick can read the
            // bound id and the listener.
            itemView.setOnClickListener { v -> onItemClick(this, this@DoubleWallpapersAdapterDelegate, v) }
        }

        private fun onItemClick(
            holder: DoubleWallpaperHolder,
            delegate: DoubleWallpapersAdapterDelegate, view: View
        ) {
            // Ignores clicks before the first bind (id -1) and while the holder has no adapter
            // position.
            if (holder.doubleImageId != -1L && holder.adapterPosition != -1)
                delegate.clickListener?.invoke(holder.doubleImageId, holder.adapterPosition)
        }

        /**
         * Loads both previews and records each result in the delegate's maps under boundPosition,
         * read when the callback runs. Each listener returns false, so Glide still puts the
         * drawable into the view.
         */
        fun loadImages() {
            // With swapped false, imageLock gets lockUrl and imageHome gets homeUrl.
            val url = if (swapped) homeUrl else lockUrl
            val backUrl = if (swapped) lockUrl else homeUrl
            if (itemView.context.isAvailable()) {
                Glide.with(itemView.context)
                    .applyDefaultRequestOptions(DynamicParams.previewOptions)
                    .load(backUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .addListener(object : RequestListener<Drawable> {

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failure stores false, so checkAllLoaded never starts the cycle for
                            // this position.
                            mapOfLoadedHome[boundPosition] = false
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // checkAllLoaded is called from both listeners, so the cycle starts
                            // after whichever of the two loads finishes last.
                            mapOfLoadedHome[boundPosition] = true
                            checkAllLoaded(boundPosition)
                            return false
                        }
                    })
                    .into(imageHome)
                Glide.with(itemView.context)
                    .applyDefaultRequestOptions(DynamicParams.previewOptions)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .addListener(object : RequestListener<Drawable> {

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            mapOfLoadedLock[boundPosition] = false
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            (resource as BitmapDrawable).apply {
                                // The height is taken from the loaded drawable's bitmap and only
                                // ever raises the shared maximum, so the hide slide covers the
                                // tallest lock image loaded so far.
                                val bitmapHeight = bitmap.height
                                if (maxImageHeight == 0 || maxImageHeight < bitmapHeight) {
                                    maxImageHeight = bitmapHeight
                                }
                            }
                            mapOfLoadedLock[boundPosition] = true
                            checkAllLoaded(boundPosition)
                            return false
                        }
                    })
                    .into(imageLock)
            }
        }

        /**
         * Puts the layer back in place with a fade-in and no listener, which ends any cycle. It
         * leaves visible false, so the next animateLayer takes the show branch once before it
         * hides the layer.
         */
        private fun showLayer() {
            layerLock.clearAnimation()
            visible = false
            layerLock.translationY = 0f
            animator = layerLock.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(450)
                .setStartDelay(0)
                .setInterpolator(AccelerateDecelerateInterpolator())
            // Removing the listener keeps onAnimationEnd from calling animateLayer again after
            // this reset.
            animator?.setListener(null)
            animator?.start()
        }

        // Starts the layer animation once both the home and the lock preview are loaded
        private fun checkAllLoaded(pos: Int) {
            if (mapOfLoadedHome.containsKey(pos) &&
                mapOfLoadedHome[pos] == true &&
                mapOfLoadedLock.containsKey(pos) &&
                mapOfLoadedLock[pos] == true
            ) {

                // The position is marked first because animateLayer requires this key before it
                // will animate.
                mapOfLoadedDoubles[pos] = true
                animateLayer(currentPosition, 500L)
            }
        }

        /**
         * Runs one step of the cycle when this holder sits at currentPosition and that position
         * has both previews loaded. It hides or shows the layer depending on visible, and the
         * listener's onAnimationEnd calls back in with a 1000 ms delay, so the layer keeps
         * toggling. A holder at any other position gets showLayer instead.
         */
        fun animateLayer(position: Int, startDelay: Long) {
            // adapterPosition is -1 while the holder is not attached to a position, so such a
            // holder never animates.
            if (adapterPosition != -1 && adapterPosition == currentPosition &&
                mapOfLoadedDoubles.containsKey(position)
            ) {
                layerLock.clearAnimation()
                // Hiding fades the layer to alpha 0 and slides it up by maxImageHeight, for
                // example -1920 px when the tallest lock bitmap is 1920 px.
                if (visible) {
                    animator = layerLock.animate()
                        .alpha(0f)
                        .translationY(-maxImageHeight.toFloat())
                        .setStartDelay(startDelay)
                        .setDuration(450)
                        .setInterpolator(AccelerateDecelerateInterpolator())

                    // Earlier end and start actions are cleared before the listener is attached.
                    if (isJellyBean) {
                        animator?.withEndAction(null)
                        animator?.withStartAction(null)
                    }

                    if (isKitKat) {
                        animator?.setUpdateListener(null)
                    }

                    // This listener is what keeps the loop running: each animation end schedules
                    // the next toggle.
                    animator?.setListener(animatorListener)
                } else {
                    // Resetting the translation first means the show step fades the layer in where
                    // it is, rather than sliding it back down.
                    layerLock.translationY = 0f
                    animator = layerLock.animate()
                        .alpha(1f)
                        .translationY(0f)
                        .setDuration(450)
                        .setStartDelay(startDelay)

                    if (isJellyBean) {
                        animator?.withEndAction(null)
                        animator?.withStartAction(null)
                    }
                    if (isKitKat) {
                        animator?.setUpdateListener(null)
                    }
                    animator?.setInterpolator(AccelerateDecelerateInterpolator())
                        ?.setListener(animatorListener)
                }
                // The flag is flipped before start, so it already names the state the layer is
                // moving to.
                visible = !visible
                animator?.start()
            } else if (currentPosition != adapterPosition) {
                showLayer()
            }

        }

        /**
         * Makes this position the only one allowed to animate, then tries to start the cycle; the
         * cycle does not start unless both previews of that position have loaded.
         */
        fun attach(position: Int, delay: Long) {
            currentPosition = position
            animateLayer(currentPosition, delay)
        }

        /**
         * Resets all per-item state, writes the time and date shown at bind time, and starts the
         * background and preview loads. Only position 0 starts its own cycle here.
         */
        fun bind(position: Int, doubleImage: DoubleImage) {
            // The entry is written through the delegate, so other code can look up a holder
            // position by wallpaper id.
            this@DoubleWallpapersAdapterDelegate.mapOfDoubleWallpaperPosition[doubleImage.imageId] = position
            this.doubleImage = doubleImage
            boundPosition = position
            doubleImageId = doubleImage.imageId
            homeUrl = doubleImage.homeVariation.url
            lockUrl = doubleImage.lockVariation.url
            urlLockOriginal = doubleImage.lockVariation.url
            swapped = false

            // The time is read once per bind, so the clock text does not change until the card is
            // bound again.
            val date = Calendar.getInstance().time

            textTime.text = SimpleDateFormat("HH:mm", HelperUtils.getDefaultLocale()).format(date)
            textDate.text = SimpleDateFormat("dd MMM yyyy", HelperUtils.getDefaultLocale()).format(date)

            if (itemView.context.isAvailable()) {
                backgroundTarget?.let {
                    // The view lets go of the old bitmap before Glide takes it back for reuse.
                    imageBackground.setImageResource(R.drawable.img_placeholder)
                    Glide.with(itemView.context).clear(it)
                }
                // The lock image is loaded as a bitmap at card size. MultiTransformation applies
                // its parts in order: a main_black blend at 0.85, a trim to the card size, then
                // the phone mask.
                backgroundTarget = Glide.with(itemView.context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(urlLockOriginal)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.img_placeholder)
                            .fallback(R.drawable.img_placeholder)
                            .error(R.drawable.img_placeholder)
                            .override(screenWidth, itemHeight)
                            .centerInside()
                            .transform(
                                MultiTransformation(
                                    ColorBlendTransformation(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.main_black
                                        ), 0.85f
                                    ),
                                    TrimTransformation(urlLockOriginal, screenWidth, itemHeight),
                                    SizedMaskTransformation(
                                        R.drawable.img_phone_mask
                                    )

                                )
                            )
                    )
                    .into(object : RequestFutureTarget<Bitmap>(screenWidth, itemHeight) {
                        // super completes the future target before the bitmap is shown.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            super.onResourceReady(resource, transition)
                            imageBackground.setImageBitmap(resource)
                        }
                    })
            }

            loadImages()

            // The first card starts its cycle after START_DELAY; other positions wait for an
            // attach call.
            if (position == 0) {
                attach(boundPosition, START_DELAY)
            }
        }

        /**
         * Called for a Detach payload; it returns the lock layer to its shown state and stops the
         * cycle.
         */
        internal fun detach() {
            showLayer()
        }

        /**
         * Returns the same listener object that drives the toggle loop.
         */
        fun getListener() = animatorListener
    }
}
