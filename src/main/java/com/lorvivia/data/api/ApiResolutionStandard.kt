package com.lorvivia.data.api

/**
 * Screen resolution standards in portrait, width by height. The parallax resolution tier is
 * picked by comparing the screen height with these heights.
 */
enum class ApiResolutionStandard(val resolution: ApiResolution) {
    HD(ApiResolution(720, 1280)),
    FHD(ApiResolution(1080, 1920))
}
