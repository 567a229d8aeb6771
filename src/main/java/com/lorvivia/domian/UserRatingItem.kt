/*
 * One ranked user's entry: position, id, name, images and download count.
 */
package com.lorvivia.domian

data class UserRatingItem(
    val position: Int,
    val user_id: Long,
    val username: String,
    val image: String,
    val images: List<String>,
    val downloads: Long,
)
