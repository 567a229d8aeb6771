/*
 * Parcelable pair of a marketplace label and its URL, so Android components can pass it in a
 * Bundle or Intent.
 */
package com.lorvivia.domian

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NftLink(
        val marketplace: String,
        val url: String
): Parcelable
