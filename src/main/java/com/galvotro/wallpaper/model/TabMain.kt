/*
 * Defines the main tabs and stores their order as mutable positions on the shared enum instances,
 * so changes made through the companion are seen by every caller. A negative position hides a tab.
 * The visible tabs are sorted by position, and a position can differ from the tab's index in that
 * list once gaps appear.
 */
package com.galvotro.wallpaper.model

import androidx.annotation.StringRes
import com.galvotro.wallpaper.R

enum class TabMain(
    @StringRes val titleResId: Int,
    val stringName: String,
    val sort: String,
    var position: Int = -1,
    var defaultPosition: Int = position,
) {
    HOME(R.string.category_tab_home, "home", "date", 0),
    EXCLUSIVE(R.string.exclusive_title, "exclusives", "rating", 1),
    PARALLAX(R.string.category_tab_parallax, "parallax", "rating", 2),
    VIDEO(R.string.category_tab_video, "video", "rating", 3),
    DAILY(R.string.category_tab_daily, "24hours", "rating", 4),
    DOUBLE_WALLPAPERS(R.string.category_tab_double, "double", "rating", 5);

    companion object {
        val sortable = mapOf<TabMain, Array<SortItem>>(
            HOME              to arrayOf(SortItem.NEW, SortItem.RATING, SortItem.RANDOM),
            EXCLUSIVE         to arrayOf(SortItem.NEW, SortItem.RATING, SortItem.RANDOM),
            DAILY             to arrayOf(SortItem.NEW, SortItem.RATING),
            DOUBLE_WALLPAPERS to arrayOf(SortItem.NEW, SortItem.RATING),
            PARALLAX          to arrayOf(SortItem.NEW, SortItem.RATING),
            VIDEO             to arrayOf(SortItem.NEW, SortItem.RATING),
        )

        fun getTabByPosition(position: Int): TabMain {
            // Falls back to HOME when no visible tab holds the position.
            return visibleValues().find { it.position == position } ?: HOME
        }

        fun getTabIndex(position: Int): Int {
            return visibleValues().indexOfFirst { tab -> tab.position == position }
        }

        fun setPosition(tab: TabMain, position: Int) {
            if (tab.position == position) return
            if (position < 0) {
                hideTab(tab)
            } else {
                // Moves every other visible tab at or after the target position up by one, which
                // leaves the moved tab's old slot empty. For example, moving VIDEO from 3 to 1
                // gives HOME 0, VIDEO 1, EXCLUSIVE 2, PARALLAX 3, DAILY 5 and DOUBLE_WALLPAPERS 6.
                visibleValues()
                    .filter { it != tab && it.position >= position }
                    .forEach { it.position += 1 }
                tab.position = position
            }
        }

        // A tab with a negative position is hidden
        fun visibleValues(): List<TabMain> {
            return values().filter { tab -> tab.position > -1 }.sortedBy { tab -> tab.position }
        }

        fun getTabPosition(index: Int): Int {
            // Returns -1 for an out-of-range index, the same value that marks a hidden tab.
            return visibleValues().getOrNull(index)?.position ?: -1
        }

        fun hideTab(tab: TabMain) {
            tab.position = -1
        }

        fun showTab(tab: TabMain) {
            // Restores the position given at construction without shifting the other tabs.
            tab.position = tab.defaultPosition
        }
    }
}
