/*
 * Pages over image URLs, building a DoubleWallpaperFragment for each position with the shared
 * imageId; FragmentStatePagerAdapter keeps state only for pages it retains.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.wall

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class DoubleWallpaperPagerAdapter(manager: FragmentManager, val items: List<String>, val imageId: Long) :
    FragmentStatePagerAdapter(manager) {
    /**
     * POSITION_NONE makes notifyDataSetChanged recreate every page rather than reuse existing
     * fragments.
     */
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

    override fun getItem(position: Int): DoubleWallpaperFragment {
        return DoubleWallpaperFragment.getInstance(items[position], imageId)
    }

    override fun getCount(): Int {
        return items.size
    }
}
