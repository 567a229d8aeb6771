/*
 * Runs the parallax engine on an OpenGL surface, sending image, layer bitmap and mask callbacks to
 * a GLWallpaperRenderer. The renderer is built and attached to the surface view during
 * construction, and the lifecycle methods run the base sensor handling first, then the renderer,
 * then the surface view.
 */
package com.galvotro.wallpaper.feature.parallax.lib.engine

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import com.galvotro.wallpaper.feature.parallax.engine.gl.GLWallpaperRenderer
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.preference.Preference
import com.lorvivia.domian.ParallaxImage
import com.lorvivia.domian.Resolution

open class GLEngine(
    private val surfaceView: GLSurfaceView,
    context: Context,
    prefs: Preference?,
    resolution: Resolution = DynamicParams.screenSize,
    isPreview: Boolean = false,
    onLoadCallback: (() -> Unit)? = null,
    override val onError: ((Throwable) -> Unit)? = null,
    override val onProgress: ((Int) -> Unit)? = null

) : Engine(context, prefs, isPreview) {

    /**
     * Set in the init block, which runs after the property initializers below, so the callback
     * lambdas may read it only once they are invoked.
     */
    private lateinit var renderer: GLWallpaperRenderer
    override var onImage: (ParallaxImage) -> Unit = {
        renderer.onImage(it)
    }
    override var onLayerBitmap: (Int, Bitmap?) -> Unit = { layer, bitmap ->
        renderer.addBitmapLayer(layer, bitmap)
    }
    override var onLayerMask: ((Int, Bitmap?) -> Unit)? = { i, bitmap ->
        renderer.addBitmapLayerMask(i, bitmap)
    }
    /**
     * Marks the renderer for update before passing completion on to the caller's callback.
     */
    override val onLoad: (() -> Unit)? = {
        renderer.needUpdate()
        onLoadCallback?.invoke()
    }

    init {
        renderer = GLWallpaperRenderer(context, rotationAsker, resolution)
        surfaceView.setRenderer(renderer)
    }

    override fun destroy() {
        super.destroy()
        renderer.destroy()
    }

    override fun pause() {
        super.pause()
        renderer.pause()
        // Pausing the surface view after the renderer matches the reverse order used in resume.
        surfaceView.onPause()
    }

    override fun resume() {
        super.resume()
        renderer.resume()
        surfaceView.onResume()
    }
}
