/*
 * Wraps one integer read from the JSON key double_image_cost.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

data class ApiDoubleImageCost(@SerializedName("double_image_cost") val doubleImageCost: Int) : ApiObject
