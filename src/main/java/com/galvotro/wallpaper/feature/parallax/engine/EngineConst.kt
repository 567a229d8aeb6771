/*
 * Holds shared constants for the parallax engine: a ratio and a frame duration.
 */
package com.galvotro.wallpaper.feature.parallax.engine

object EngineConst {
    const val RATIO = 1.28f
    const val FRAME_DURATION = 16L
}
