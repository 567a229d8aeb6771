/*
 * The daily image cost, which Gson reads from the "dynamic_image_cost" key.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

data class ApiDailyImageCost(
    @SerializedName("dynamic_image_cost") val dailyImageCost: Int
) : ApiObject
