/*
 * Describes one image with its URL, type and mutable counters; @Parcelize generates the Parcelable
 * code from the constructor properties.
 */
package com.lorvivia.domian

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    val id: Int,
    val url: String,
    val type: ImageType,
    val alias: String = "",
    var downloadsCount: Int = 0,
    var nft_links: List<String>? = emptyList(),
    var favoritesCount: Int = 0
) : Parcelable
