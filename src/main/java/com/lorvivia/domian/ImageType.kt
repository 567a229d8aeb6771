/*
 * Lists the image crop kinds, each with a string name, a label resource and an icon; PORTRAIT and
 * PREVIEW share the same drawable.
 */
package com.lorvivia.domian

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class ImageType(val stringName: String, @StringRes val nameRes: Int, @DrawableRes val imageRes: Int) {
    ORIGINAL("original", R.string.image_type_original, R.drawable.ic_crop_original),
    LANDSCAPE("adapted_landscape", R.string.image_type_landscape, R.drawable.ic_crop_adapted_landscape),
    PORTRAIT("adapted", R.string.image_type_portrait, R.drawable.ic_crop_adapted),
    PREVIEW("preview_small", R.string.image_type_preview, R.drawable.ic_crop_adapted)
}
