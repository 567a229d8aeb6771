package com.galvotro.wallpaper.feature.parallax.engine.gl

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import kotlin.jvm.JvmOverloads

/**
 * GL surface with an OpenGL ES 2.0 context, as GLWallpaperRenderer needs; the client version is
 * set here, before any renderer is attached.
 */
open class ParallaxSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs) {

    init {
        // GLSurfaceView throws if the client version is set after setRenderer, so this has to run
        // in the constructor.
        setEGLContextClientVersion(2)
    }
}
