/*
 * Declares lifecycle hooks every renderer implements and keeps its context.
 */
package com.galvotro.wallpaper.feature.parallax.engine

import android.content.Context

abstract class Renderer(val context: Context) {
    abstract fun pause()
    abstract fun resume()
    abstract fun reset()
    abstract fun destroy()
}
