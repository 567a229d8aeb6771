/*
 * Parses the "live_image_cost" JSON field into one integer cost value.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

data class ApiLiveImageCost(@SerializedName("live_image_cost") val liveImageCost: Int) : ApiObject
