package com.galvotro.wallpaper.feature.parallax.engine

open class RotationAsker {
    // Requests new rotation data
    var needRotation: (() -> Unit)? = null
    // Delivery method for data
    var onRotation: ((FloatArray) -> Unit)? = null
    // Current screen orientation
    var orientation = 1
}
