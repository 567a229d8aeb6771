/*
 * Maps three snake_case JSON keys to rating positions in the total, popular and new users
 * rankings.
 */
package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

/**
 * No defaults here, so Kotlin callers must pass all three positions.
 */
data class ApiUserRatingPositionsResponse(@SerializedName("rating_total_x_pos")
                                          val totalRatingPosition: Int,
                                          @SerializedName("rating_popular_x_pos")
                                          val popularRatingPosition: Int,
                                          @SerializedName("rating_new_users_x_pos")
                                          val newUsersRatingPosition: Int) : ApiObject
