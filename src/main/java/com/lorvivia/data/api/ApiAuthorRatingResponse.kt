/*
 * Gson maps the JSON key user_id onto userId; every other field is matched by its exact property
 * name, and the class is an ApiObject.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

data class ApiAuthorRatingResponse(
    val position: Int,
    @SerializedName("user_id")
    val userId: Long,
    val username: String,
    val image: String,
    val images: List<String>,
    val downloads: Long
) : ApiObject
