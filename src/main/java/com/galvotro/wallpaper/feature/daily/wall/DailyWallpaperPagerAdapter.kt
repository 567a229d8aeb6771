/*
 * Supplies one DailyWallpaperFragment for each (id, URL) item in a view pager, with pages created
 * on demand through FragmentStatePagerAdapter.
 */
package com.galvotro.wallpaper.feature.daily.wall

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class DailyWallpaperPagerAdapter(
        manager: FragmentManager,
        val items: List<Pair<Long, String>>,
        private val wallpaperId: Long
) : FragmentStatePagerAdapter(manager) {

    // Each page shows the item following its position, wrapping to the first one
    override fun getItem(position: Int): DailyWallpaperFragment {
        // With three items, positions 0, 1 and 2 give items 1, 2 and 0. Both index expressions
        // pick that same item, whose id and URL go to the fragment.
        val image = items[if (position >= items.size - 1) 0 else position + 1]
        val nextImage = items[if (position + 1 >= items.size) 0 else position + 1]
        return DailyWallpaperFragment.getInstance(wallpaperId, image.first, nextImage.second)
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
