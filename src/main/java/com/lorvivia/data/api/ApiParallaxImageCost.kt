/*
 * Holds the single cost value, read from the JSON key parallax_image_cost.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

data class ApiParallaxImageCost(
    @SerializedName("parallax_image_cost")
    val parallaxImageCost: Int
) : ApiObject
