/*
 * Runs a GL engine in preview mode at the preview resolution, with no prefs, forwarding the ready
 * and progress callbacks to the base engine.
 */
package com.galvotro.wallpaper.feature.parallax.lib.engine

import android.content.Context
import android.opengl.GLSurfaceView
import com.galvotro.wallpaper.lib.DynamicParams

class GLPreviewEngine(
    surfaceView: GLSurfaceView,
    context: Context,
    onReady: (() -> Unit)? = null,
    onProgress: ((Int) -> Unit)? = null,
) : GLEngine(
    surfaceView = surfaceView,
    context = context,
    prefs = null,
    resolution = DynamicParams.previewSize,
    isPreview = true,
    onLoadCallback = onReady,
    onProgress = onProgress
) {

    override fun pause() {
        super.pause()
        // Runs after the base pause, so the rotation matrix is reset on every pause of the
        // preview.
        orientationProvider.resetRotationMatrix()
    }
}
