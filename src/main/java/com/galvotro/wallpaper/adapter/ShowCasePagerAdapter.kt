/*
 * Supplies a ViewPager with one page per drawable ID in imageResIds. Each page is a new image
 * view, scaled to fit and keeping its aspect ratio, that is created when the pager asks for it and
 * removed when the pager discards it.
 */
package com.galvotro.wallpaper.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter

class ShowCasePagerAdapter(
        private val context: Context,
        private val imageResIds: IntArray) : PagerAdapter() {

    /**
     * The page view itself is the key object returned by instantiateItem, so an equality check is
     * enough to match a view with its page.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount() = imageResIds.size

    override fun instantiateItem(collection: ViewGroup, position: Int): AppCompatImageView {
        val imageView = AppCompatImageView(context).apply {
            setImageResource(imageResIds[position])
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        collection.addView(imageView)


        return imageView
    }

    /**
     * The object passed in is the view returned by instantiateItem, so it can be removed from the
     * container directly.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

}
