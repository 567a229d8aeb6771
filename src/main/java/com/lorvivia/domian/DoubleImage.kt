/*
 * One image with home and lock variations, a lock origin url, a type, and a mutable cost.
 */
package com.lorvivia.domian

import java.util.Date

data class DoubleImage(
        val imageId: Long,
        val homeVariation: DoubleImageVariation, val lockVariation: DoubleImageVariation, val urlLockOrigin: String,
        val type: ImageType, var cost: Int, val minCostEndsAt: Date
)
