/*
 * Defines wallpaper-changer categories as pairs of a numeric id and a drawable, kept in a fixed
 * companion array plus a separate favorites entry. None of the built-in instances gets a title:
 * title is a mutable nullable field left null, so any text must be assigned after construction, or
 * for favorites taken from the CATEGORY_FAVORITES_TITLE string resource. Callers that iterate the
 * array get its declared order. The instances are shared, so a title written to one is seen by
 * every holder of it.
 */
package com.galvotro.wallpaper.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galvotro.wallpaper.R

/**
 * As a data class, equality and hashCode include title as well as id and imageRes, so an entry
 * with a title set no longer equals a fresh copy built from only id and image.
 */
data class ChangerCategory (
    val id: Int,
    @DrawableRes val imageRes: Int,
    var title: String? = null
) {

    companion object {
        /**
         * The 36 ids are unique but not ascending, and the drawable suffixes follow neither order,
         * so finding a category by id means searching the array rather than indexing into it.
         */
        val categories = arrayOf(ChangerCategory(1, R.drawable.changer_category_4),
                ChangerCategory(54, R.drawable.changer_category_2),
                ChangerCategory(176, R.drawable.changer_category_21),
                ChangerCategory(55, R.drawable.changer_category_6),
                ChangerCategory(56, R.drawable.changer_category_8),
                ChangerCategory(65, R.drawable.changer_category_27),
                ChangerCategory(68, R.drawable.changer_category_28),
                ChangerCategory(34, R.drawable.changer_category_10),
                ChangerCategory(35, R.drawable.changer_category_36),
                ChangerCategory(66, R.drawable.changer_category_32),
                ChangerCategory(36, R.drawable.changer_category_35),
                ChangerCategory(37, R.drawable.changer_category_1),
                ChangerCategory(38, R.drawable.changer_category_5),
                ChangerCategory(40, R.drawable.changer_category_3),
                ChangerCategory(42, R.drawable.changer_category_22),
                ChangerCategory(60, R.drawable.changer_category_14),
                ChangerCategory(43, R.drawable.changer_category_15),
                ChangerCategory(173, R.drawable.changer_category_16),
                ChangerCategory(44, R.drawable.changer_category_19),
                ChangerCategory(61, R.drawable.changer_category_17),
                ChangerCategory(64, R.drawable.changer_category_18),
                ChangerCategory(46, R.drawable.changer_category_26),
                ChangerCategory(47, R.drawable.changer_category_23),
                ChangerCategory(175, R.drawable.changer_category_20),
                ChangerCategory(48, R.drawable.changer_category_24),
                ChangerCategory(177, R.drawable.changer_category_34),
                ChangerCategory(187, R.drawable.changer_category_29),
                ChangerCategory(49, R.drawable.changer_category_12),
                ChangerCategory(51, R.drawable.changer_category_30),
                ChangerCategory(183, R.drawable.changer_category_13),
                ChangerCategory(41, R.drawable.changer_category_33),
                ChangerCategory(52, R.drawable.changer_category_31),
                ChangerCategory(59, R.drawable.changer_category_11),
                ChangerCategory(185, R.drawable.changer_category_9),
                ChangerCategory(179, R.drawable.changer_category_7),
                ChangerCategory(63, R.drawable.changer_category_25))

        /**
         * Equals the id of the first entry in categories, so this constant refers to that built-in
         * category.
         */
        const val CATEGORY_UNLOCKED_ID = 1
        /**
         * Negative, so it cannot collide with any id in categories, all of which are positive.
         */
        const val CATEGORY_FAVORITES_ID = -2
        @JvmField
        @StringRes
        val CATEGORY_FAVORITES_TITLE = R.string.changer_category_favorites
        /**
         * Kept outside categories, so iterating the array never yields favorites; its title also
         * starts as null.
         */
        val favoritesCategory = ChangerCategory(CATEGORY_FAVORITES_ID, R.drawable.changer_category)
    }
}
