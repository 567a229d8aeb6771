/*
 * Supplies the favorites tabs of a ViewPager. The page count and titles come from TabFavorite
 * values, and each position maps to a feed fragment built with ImageQuery.favorites. Positions 2
 * and 3 fall back to LiveWallpapersDummyFragment when the application reports no live wallpaper
 * support. Only the current page is resumed, and getItemPosition makes every page count as
 * changed, so notifyDataSetChanged recreates them.
 */
package com.galvotro.wallpaper.feature.favorites

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.galvotro.wallpaper.app.WallApp
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment
import com.galvotro.wallpaper.feature.livewallpapersdummy.LiveWallpapersDummyFragment
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment
import com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment
import com.galvotro.wallpaper.model.TabFavorite
import com.lorvivia.domian.ImageQuery

class FavoritesPagerAdapter(manager: FragmentManager, context: Context) : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Positions 1 to 3 pass 2, 4 and 8 to ImageQuery.favorites, and position 0 uses
     * FavoritesFragment. Every position from 4 up gets ExclusiveFeedFragment with no argument, so
     * extra TabFavorite values beyond five would all show that page.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> FavoritesFragment()
        1 -> DoubleWallpapersFeedFragment.newInstance(ImageQuery.favorites(2))
        2 -> {
            if (supportsLiveWallpapers) {
                ParallaxGridFeedFragment.newInstance(ImageQuery.favorites(4))
            } else {
                LiveWallpapersDummyFragment.newInstance(ImageQuery.favorites(4))
            }
        }
        3 -> {
            if (supportsLiveWallpapers) {
                VideoFeedFragment.newInstance(ImageQuery.favorites(8))
            } else {
                LiveWallpapersDummyFragment.newInstance(ImageQuery.favorites(8))
            }
        }
        else -> ExclusiveFeedFragment.newInstance(ImageQuery.favorites())
    }

    /**
     * The count follows the TabFavorite values, not the branches in getItem.
     */
    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): String = titles[position]

    override fun getItemPosition(obj: Any): Int {
        // With POSITION_NONE, notifyDataSetChanged destroys and recreates every page instead of
        // keeping existing ones.
        return PagerAdapter.POSITION_NONE
    }

    private val tabs: Array<TabFavorite>
    private val titles: Array<String>
    private val supportsLiveWallpapers: Boolean

    init {
        tabs = TabFavorite.values()
        // Titles are resolved once, at construction, in the order of TabFavorite values.
        // getPageTitle indexes this array by position.
        titles = Array(tabs.size) { i ->
            context.resources.getString(tabs[i].titleResId)
        }
        // If the application context is not a WallApp, the flag defaults to true and the real
        // parallax and video feeds are used.
        supportsLiveWallpapers = (context.applicationContext as? WallApp)?.supportLiveWallpapers ?: true
    }
}
