/*
 * Builds the three feed pages (new, rating, random) that a view pager shows for one category. Page
 * titles are read from resources once, when the adapter is created. Each page is a
 * CategoryFeedFragment whose query combines the current categoryId with the sort of that page's
 * tab. setCategoryId swaps the id and forces every page to be rebuilt.
 */
package com.galvotro.wallpaper.feature.category

import android.annotation.SuppressLint
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment
import com.galvotro.wallpaper.model.Tab
import com.lorvivia.domian.ImageQuery

@SuppressLint("WrongConstant")
class CategoryPagerAdapter(manager: FragmentManager, context: Context, private var categoryId: Int)
    : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val tabs = arrayOf(Tab.NEW, Tab.RATING, Tab.RANDOM)
    /**
     * Titles are filled in the same order as tabs, so titles[i] always labels the page built from
     * tabs[i].
     */
    private val titles: Array<String> = Array(tabs.size) { i -> context.resources.getString(tabs[i].titleResId) }

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(p: Int): Fragment {
        return CategoryFeedFragment.newInstance(ImageQuery.category(categoryId, tabs[p].sort, 3))
    }

    override fun getItemPosition(obj: Any): Int {
        // Returning POSITION_NONE makes every notifyDataSetChanged discard the existing pages and
        // call getItem again.
        return POSITION_NONE
    }

    fun setCategoryId(id: Int) {
        this.categoryId = id
        // After this call, all pages are recreated with the new id, because getItemPosition
        // returns POSITION_NONE.
        notifyDataSetChanged()
    }
}
