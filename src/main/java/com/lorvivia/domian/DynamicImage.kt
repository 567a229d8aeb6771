/*
 * Parcelable image tied to an hour, with one ImageVariation per ImageType key.
 */
package com.lorvivia.domian

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicImage(
    val id: Long,
    val hour: Int,
    val variations: Map<ImageType, ImageVariation>
) : Parcelable
