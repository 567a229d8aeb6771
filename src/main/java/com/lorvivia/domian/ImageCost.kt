/*
 * Pairs an image id with a cost and a minCostEndsAt timestamp.
 */
package com.lorvivia.domian

import java.util.Date

data class ImageCost(
    val id: Int,
    val cost: Int,
    val minCostEndsAt: Date
)
