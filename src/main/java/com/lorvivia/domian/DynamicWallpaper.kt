/*
 * Parcelable dynamic wallpaper holding its type, image list, a mutable cost and the date when
 * minCostEndsAt falls.
 */
package com.lorvivia.domian

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class DynamicWallpaper(
    val id: Long,
    val type: DynamicType,
    val images: List<DynamicImage>,
    var cost: Int,
    val minCostEndsAt: Date
) : Parcelable
