/*
 * Supplies the pages of the main pager, one per visible TabMain entry, with titles taken from
 * resources in that same order. getItem turns a pager index into a tab position and picks the
 * fragment type for that tab. Each query's sort comes from viewModel.getSort for the matching tab.
 * Parallax and video pages are replaced by a dummy fragment when the application reports that live
 * wallpapers are unsupported. Because getItemPosition returns POSITION_NONE, every data-set change
 * rebuilds all pages.
 */
package com.galvotro.wallpaper.feature.categoryall

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.galvotro.wallpaper.app.WallApp
import com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment
import com.galvotro.wallpaper.feature.livewallpapersdummy.LiveWallpapersDummyFragment
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment
import com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment
import com.galvotro.wallpaper.model.TabMain
import com.lorvivia.domian.ImageQuery

class CategoryAllPagerAdapter(
        manager: FragmentManager, context: Context,
        val viewModel: CategoryAllViewModel) : FragmentStatePagerAdapter(manager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val visibleTabs = TabMain.visibleValues()
    private val titles: Array<String> = Array(visibleTabs.size) { i -> context.resources.getString(visibleTabs[i].titleResId) }
    /**
     * If the application context is not a WallApp, live wallpapers are treated as supported.
     */
    private val liveWallpapersSupported = ((context.applicationContext as? WallApp)?.supportLiveWallpapers ?: true)

    /**
     * p is converted by TabMain.getTabPosition and then compared with each tab's position. Any
     * value that matches none of the five listed tabs falls through to the else branch, which
     * builds a CategoryFeedFragment with category id -1 and the HOME sort.
     */
    override fun getItem(p: Int): Fragment = with(TabMain.getTabPosition(p)) {
        when (this) {
            // The exclusive page passes category id -1 with 2 as the last argument. It also passes
            // "categories" as a second argument to its fragment.
            TabMain.EXCLUSIVE.position -> ExclusiveFeedFragment.newInstance(ImageQuery.category(-1,
                    viewModel.getSort(TabMain.EXCLUSIVE).sort, 2), "categories")
            TabMain.DOUBLE_WALLPAPERS.position -> DoubleWallpapersFeedFragment.newInstance(ImageQuery.doubleImages(
                    viewModel.getSort(TabMain.DOUBLE_WALLPAPERS).sort))
            // The parallax query is built once and then handed to whichever fragment is chosen.
            // Video uses the same pattern below.
            TabMain.PARALLAX.position -> with(ImageQuery.parallax(viewModel.getSort(TabMain.PARALLAX).sort)) {
                if (liveWallpapersSupported) {
                    ParallaxGridFeedFragment.newInstance(this)
                } else {
                    LiveWallpapersDummyFragment.newInstance(this)
                }
            }
            // The daily page receives the sort value itself instead of an ImageQuery.
            TabMain.DAILY.position -> DailyFeedFragment.newInstance(viewModel.getSort(TabMain.DAILY).sort)
            TabMain.VIDEO.position -> with(ImageQuery.video(viewModel.getSort(TabMain.VIDEO).sort)) {
                if (liveWallpapersSupported) {
                    VideoFeedFragment.newInstance(this)
                } else {
                    LiveWallpapersDummyFragment.newInstance(this)
                }
            }
            else -> CategoryFeedFragment.newInstance(ImageQuery.category(-1,
                    viewModel.getSort(TabMain.HOME).sort, 3))
        }
    }

    override fun getPageTitle(position: Int): String {
        // position indexes titles, which follows visibleTabs order.
        return titles[position]
    }

    override fun getCount(): Int {
        return visibleTabs.size
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
