package com.galvotro.wallpaper.lib

import android.annotation.SuppressLint
import android.content.Context

/**
 * System bar sizes, read from the platform's own dimensions; 0 where the platform has none.
 */
object ScreenUtils {

    fun getStatusBarHeight(context: Context): Int = systemDimension(context, "status_bar_height")

    fun getNavigationBarHeight(context: Context): Int = systemDimension(context, "navigation_bar_height")

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimension(context: Context, name: String): Int {
        // getIdentifier returns 0 for an unknown name. Checking for that avoids
        // Resources.NotFoundException on devices without the dimension.
        val resourceId = context.resources.getIdentifier(name, "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }
}
