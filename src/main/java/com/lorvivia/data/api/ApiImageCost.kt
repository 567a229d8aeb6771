/*
 * Wraps a single image price, read from the JSON key image_cost.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

data class ApiImageCost(
    @SerializedName("image_cost")
    val imageCost: Int
) : ApiObject
