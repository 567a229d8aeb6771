package com.galvotro.wallpaper.model

/**
 * Sortable feeds by content: the sort options each one offers and its default, which is the
 * default sort of the main tabs (CategoryAllViewModel.getDefaultSort). TabMain.sortable is its
 * analogue for the tabs; STATIC is the image feed (home tab and categories).
 */
enum class SortableContent(val options: Array<SortItem>, val defaultOption: SortItem = SortItem.RATING) {
    STATIC(arrayOf(SortItem.NEW, SortItem.RATING, SortItem.RANDOM)),
    EXCLUSIVE(arrayOf(SortItem.NEW, SortItem.RATING, SortItem.RANDOM)),
    PARALLAX(arrayOf(SortItem.NEW, SortItem.RATING)),
    DAILY(arrayOf(SortItem.NEW, SortItem.RATING)),
    DOUBLE(arrayOf(SortItem.NEW, SortItem.RATING)),
    VIDEO(arrayOf(SortItem.NEW, SortItem.RATING));
}
