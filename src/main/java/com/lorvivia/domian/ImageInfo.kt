/*
 * Holds an image's descriptive metadata and counts; only nft_links is mutable and nullable, and it
 * defaults to an empty list.
 */
package com.lorvivia.domian

data class ImageInfo(
    val id: Int,
    val description: String,
    val author: String,
    val license: String,
    val source: String,
    val downloads: Int,
    val userId: Long,
    var nft_links: List<String>? = emptyList(),
    val favorites: Int,
    val tags: List<String> = emptyList()
)
