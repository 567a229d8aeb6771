package com.galvotro.wallpaper.feature.parallax.lib.engine

import android.content.Context
import android.opengl.GLSurfaceView
import com.galvotro.wallpaper.lib.DynamicParams

/**
 * Preview engine that buffers at the preview size, follows device orientation and passes the
 * readiness and progress callbacks through.
 */
class GLPreviewEngine(
    surfaceView: GLSurfaceView,
    context: Context,
    onReady: (() -> Unit)? = null,
    onProgress: ((Int) -> Unit)? = null,
) : GLEngine(
    surfaceView = surfaceView,
    context = context,
    outerAddBgCallback = null,
    bufferingSize = DynamicParams.previewSize,
    useOrientation = true,//можно при разработке переключить, на false
    onReadyCallback = onReady,
    onProgressCallback = onProgress
) {

    override fun pause() {
        super.pause()
        // Clearing the rotation matrix on pause means the preview does not resume from a stale
        // tilt once it is shown again.
        orientationProvider.resetRotationMatrix()
    }
}
