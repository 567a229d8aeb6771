/*
 * Feeds the search screen's view pager with one page per entry in tabs, each titled from a string
 * resource and shown by a new SearchPopularFragment.
 */
package com.galvotro.wallpaper.feature.search

import com.galvotro.wallpaper.model.TabSearch

class SearchPagerAdapter(
    manager: androidx.fragment.app.FragmentManager,
    context: android.content.Context
) : androidx.fragment.app.FragmentStatePagerAdapter(manager, androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val tabs = arrayOf(TabSearch.POPULAR)

    /**
     * Titles are read from resources once, when the adapter is built, so they use the context's
     * configuration at that moment.
     */
    private val titles = Array(tabs.size) {
        context.resources.getString(tabs[it].titleResId)
    }

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    override fun getCount(): Int {
        return tabs.size
    }

    /**
     * The position is ignored, so every page gets a fresh SearchPopularFragment.
     */
    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return SearchPopularFragment()
    }

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild its pages whenever
     * notifyDataSetChanged is called.
     */
    override fun getItemPosition(obj: Any): Int {
        return androidx.fragment.app.FragmentStatePagerAdapter.POSITION_NONE
    }
}
