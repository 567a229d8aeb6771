/*
 * Image content type strings; DAILY holds "24hours" and PALETTE "android12". imagePurchaseTypeMap
 * maps numeric keys to five of these values.
 */
package com.lorvivia.data

object ImageContentType {

    const val OPEN = "open"
    const val PALETTE = "android12"
    const val PARALLAX = "parallax"
    const val ANIMATED = "animated"
    const val VIDEO = "video"
    const val EXCLUSIVE = "exclusive"
    const val DOUBLE = "double"
    const val DAILY = "24hours"
    const val VANILLA_SKY = "nn_vanilla_sky"
    const val USER_CONTENT_WALLPAPER = "user_content_wallpaper"

}
