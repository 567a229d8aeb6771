/*
 * Named resolutions, stored width-first, that ImageItemType matches images against for labels.
 */
package com.galvotro.wallpaper.model

import com.lorvivia.domian.Resolution

enum class ResolutionStandard(val stringName: String, val resolution: Resolution) {
    HD("HD", Resolution(1280, 720)),
    FULL_HD("Full HD", Resolution(1920, 1080)),
    FOUR_K("4K", Resolution(3840, 2160));
}
