/*
 * Base class for parallax wallpaper engines that joins an image provider, an orientation sensor
 * and a rotation callback. The constructor picks the preview or full provider from isPreview and
 * wraps the subclass's abstract callbacks, resetting the sensor and low-pass filter whenever a new
 * image arrives. When the renderer asks for rotation, it reads Euler angles, orders them by screen
 * orientation and smooths them only for a short time after resume. Subclasses extend pause, resume
 * and destroy, and callers pick the start overload that matches the provider type.
 */
package com.galvotro.wallpaper.feature.parallax.lib.engine

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import com.galvotro.wallpaper.feature.parallax.engine.RotationAsker
import com.galvotro.wallpaper.feature.parallax.lib.ParallaxFullProvider
import com.galvotro.wallpaper.feature.parallax.lib.ParallaxImageProvider
import com.galvotro.wallpaper.feature.parallax.lib.ParallaxPreviewProvider
import com.galvotro.wallpaper.lib.orientationprovider.LowPassFilter
import com.galvotro.wallpaper.lib.orientationprovider.OrientationProvider
import com.galvotro.wallpaper.lib.preference.Preference
import com.lorvivia.domian.ParallaxImage

abstract class Engine(
    val context: Context,
    val prefs: Preference?,
    isPreview: Boolean = false
) {

    internal val rotationAsker = RotationAsker()
    /**
     * Marks the start of the smoothing window used by needRotation.
     */
    private var lastResumeTime = System.currentTimeMillis()

    abstract val onImage: (ParallaxImage) -> Unit
    abstract val onLayerBitmap: (Int, Bitmap?) -> Unit
    abstract val onLayerMask: ((Int, Bitmap?) -> Unit)?
    abstract val onLoad: (() -> Unit)?
    abstract val onError: ((Throwable) -> Unit)?
    abstract val onProgress: ((Int) -> Unit)?

    var orientationProvider: OrientationProvider = OrientationProvider.bestProvider(context)
    private val provider: ParallaxImageProvider
    private val lowPassFilter: LowPassFilter = LowPassFilter(0.1f, 2)

    /**
     * The callbacks are wrapped in lambdas and not passed directly, because the subclass's
     * overriding properties are not yet set while this base constructor runs; the lambdas read
     * them only when invoked.
     */
    init {
        provider = if (isPreview) {
            ParallaxPreviewProvider(
                context,
                { image ->
                    orientationProvider.reset()
                    lowPassFilter.reset()
                    onImage(image)
                },
                { index, bitmap ->
                    onLayerBitmap(index, bitmap)
                },
                { i, bitmap -> onLayerMask?.invoke(i, bitmap) },
                { onLoad?.invoke() },
                { th -> onError?.invoke(th) },
                { progress -> onProgress?.invoke(progress) }
            )
        } else {
            // The full provider needs non-null prefs and receives no error or progress callbacks.
            ParallaxFullProvider(
                context,
                prefs!!,
                { image ->
                    orientationProvider.reset()
                    lowPassFilter.reset()
                    onImage(image)
                },
                { index, bitmap ->
                    onLayerBitmap(index, bitmap)
                },
                { i, bitmap -> onLayerMask?.invoke(i, bitmap) },
                { onLoad?.invoke() }
            )
        }
        rotationAsker.needRotation = {
            val angles = floatArrayOf(0f, 0f, 0f)
            orientationProvider.getEulerAngles(angles)
            val needAngles = if (rotationAsker.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait gives the pair (angles[2], angles[1]), and landscape reverses it.
                floatArrayOf(angles[2], angles[1])
            } else {
                floatArrayOf(angles[1], angles[2])
            }
            // Angles are smoothed only during the first second after resume
            rotationAsker.onRotation?.invoke(
                if (isPreview
                    || System.currentTimeMillis() > lastResumeTime + 1000
                    || !orientationProvider.needFilter
                )
                    needAngles
                else
                    lowPassFilter.filter(needAngles)
            )

        }
    }

    /**
     * Works only on preview engines; otherwise the cast throws ClassCastException.
     */
    open fun start(image: ParallaxImage) {
        (provider as ParallaxPreviewProvider).init(image)
    }

    /**
     * Works only on non-preview engines, for the same reason.
     */
    open fun start(isPreview: Boolean) {
        (provider as ParallaxFullProvider).init(isPreview)
    }

    open fun destroy() {
        pause()
        provider.destroy()
    }

    open fun pause() {
        orientationProvider.stop()
        // Resetting here means the next resume starts from fresh sensor and filter state.
        orientationProvider.reset()
        lowPassFilter.reset()
    }

    open fun resume() {
        lastResumeTime = System.currentTimeMillis()
        orientationProvider.start()
    }
}
