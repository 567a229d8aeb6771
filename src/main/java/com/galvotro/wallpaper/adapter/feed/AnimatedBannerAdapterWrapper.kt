/*
 * Puts one animated banner row in front of the rows of a wrapped feed adapter and shifts every
 * child position down by one. Creating, binding, typing and recycling child rows are all passed to
 * that adapter. The banner is a randomly chosen pair of drawables with a name used for analytics.
 * changeImage switches to a different random pair and rebinds row 0. Each banner holder fades its
 * two images back and forth in a loop. A click logs the current banner name and selects a category
 * through sideMenuInteractor.
 */
package com.galvotro.wallpaper.adapter.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.galvotro.wallpaper.BuildConfig
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.presenter.SideMenuInteractor
import com.galvotro.wallpaper.tests.Idler
import com.lorvivia.data.FeedAnalytics
import com.lorvivia.domian.ImageQuery
import java.util.Random

class AnimatedBannerAdapterWrapper(
        private val childAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        private val sideMenuInteractor: SideMenuInteractor
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OffsetPositionAdapter, BannerChangeable, Wrapper {

    companion object {
        /**
         * Must not equal any view type the child adapter returns, or child rows would be created
         * as banner holders.
         */
        private const val VIEW_TYPE_BANNER = 9933973

        /**
         * Each entry is ((first drawable, second drawable), analytics name); the name is what a
         * banner click reports.
         */
        private val banners = arrayOf(
                (R.drawable.domino_1 to R.drawable.domino_2) to "domino",
                (R.drawable.dandelion_1 to R.drawable.dandelion_2) to "dandelion",
                (R.drawable.eagle_1 to R.drawable.eagle_2) to "eagle",
                (R.drawable.fire_1 to R.drawable.fire_2) to "fire",
                (R.drawable.meerkat_1 to R.drawable.meerkat_2) to "meerkat",
                (R.drawable.animal_1 to R.drawable.animal_2) to "animal",
                (R.drawable.jenga_1 to R.drawable.jenga_2) to "jenga",
                (R.drawable.masks_2 to R.drawable.masks_1) to "masks",
                (R.drawable.pomegranate_1 to R.drawable.pomegranate_2) to "pomegranate",
                (R.drawable.stickers_1 to R.drawable.stickers_2) to "stickers",
                (R.drawable.strawberry_1 to R.drawable.strawberry_2) to "strawberry"
        )
    }

    /**
     * In flavors whose name contains "tst" the fade is never started, so banner images stay still.
     */
    private val testMode = BuildConfig.FLAVOR.contains("tst")

    /**
     * Chosen once per wrapper instance from 0 until banners.size, which is 0..10 for the 11
     * entries.
     */
    val firstPosition = Random().nextInt(banners.size)
    private var currentIndex = firstPosition
    private var currentBanner = banners[firstPosition]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_BANNER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exclusive_double, parent, false)
            AnimatedBannerHolder(view)
        } else {
            childAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun changeImage() {
        // Draws again until the index differs from currentIndex, so the banner always visibly
        // changes. For example, with current index 4, a draw of 4 recurses and a draw of 7
        // switches banners and rebinds.
        val newIndex = Random().nextInt(banners.size)

        if (currentIndex != newIndex) {
            currentBanner = banners[newIndex]

            currentIndex = newIndex
            // Only row 0 holds the banner, so only that row is rebound.
            notifyItemChanged(0)
        } else {
            changeImage()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnimatedBannerHolder) {
            // The listener reads currentBanner when clicked, not when bound, so it reports
            // whichever banner is current at that moment.
            holder.itemView.setOnClickListener {
                FeedAnalytics.feedClickBanner(currentBanner.second)
                sideMenuInteractor.selectCategory(ImageQuery.doubleImages("date"))
            }
            holder.bind(currentBanner)
        } else {
            // Child rows sit one row below their child positions: wrapper row 3 is child item 2.
            childAdapter.onBindViewHolder(holder, position - 1)
        }
    }

    /**
     * One extra row for the banner; an empty child adapter still gives a single banner row.
     */
    override fun getItemCount(): Int = childAdapter.itemCount + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_BANNER
        } else {
            childAdapter.getItemViewType(position - 1)
        }
    }

    /**
     * The child adapter must implement OffsetPositionAdapter or the cast throws; the +1 accounts
     * for the banner row.
     */
    override fun getOffsetPosition(position: Int): Int = (childAdapter as OffsetPositionAdapter).getOffsetPosition(position) + 1

    override fun getChildAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = childAdapter

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The banner holder belongs to this wrapper, so it is not passed to the child adapter.
        if (holder !is AnimatedBannerHolder) {
            childAdapter.onViewRecycled(holder)
        }
    }

    inner class AnimatedBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @DrawableRes
        var firstImageRes = 0

        @DrawableRes
        var secondImageRes = 0

        /**
         * One animation object per holder, reused across binds; its settings and listener are
         * rewritten on each bind.
         */
        private val fadeAnimation: Animation = AnimationUtils.loadAnimation(itemView.context, R.anim.fade_in_out_200)

        private val image1View: AppCompatImageView = itemView.findViewById(R.id.image)
        private val image2View: AppCompatImageView = itemView.findViewById(R.id.image2)
        private val bannerText: AppCompatTextView = itemView.findViewById(R.id.banner_text)

        fun startAnimation() {
            if (!testMode) {
                image2View.startAnimation(fadeAnimation)
            }
        }

        fun bind(banner: Pair<Pair<Int, Int>, String>) {
            firstImageRes = banner.first.first
            secondImageRes = banner.first.second

            bannerText.setText(R.string.double_wall_title)
            // The images are crossed: image1View shows the second drawable and image2View, the
            // view that fades, shows the first, so the fade alternates between them.
            image1View.setImageResource(secondImageRes)
            image2View.setImageResource(firstImageRes)

            with(fadeAnimation) {
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
                // The first cycle waits 750 ms; from the first repeat on, the offset becomes 2500
                // ms, which lengthens the pause between fades.
                startOffset = 750

                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                        startOffset = 2500

                        Idler.unblock("GLOBAL")
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        Idler.unblock("GLOBAL")
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        // Each animation start blocks "GLOBAL" on Idler; each repeat or end
                        // unblocks it.
                        Idler.block("GLOBAL")
                    }
                })
            }

            // A holder that is already animating is not restarted on rebind, so changeImage swaps
            // the drawables without resetting the fade.
            if (image2View.animation == null) {
                startAnimation()
            }
        }
    }
}
