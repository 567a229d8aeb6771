/*
 * Wraps a GL preview engine in a FrameLayout whose layout holds the GL surface and two progress
 * bars, and shows per-layer loading progress while the engine opens a ParallaxImage. The engine
 * reports each layer through updateProgress and completion through hideProgress, and both switch
 * to the main dispatcher before touching views. The started flag keeps init and destroy paired, so
 * each runs once per cycle.
 */
package com.galvotro.wallpaper.feature.parallax.engine.gl

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.parallax.lib.engine.GLEngine
import com.galvotro.wallpaper.feature.parallax.lib.engine.GLPreviewEngine
import com.lorvivia.domian.ParallaxImage
import kotlinx.android.synthetic.main.layout_parallax_grid_preview.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmOverloads

class ParallaxGridPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // properties
    private val engine: GLEngine
    /**
     * Kept so a new progress step can end the previous animation before replacing it.
     */
    var animator: ObjectAnimator? = null
    private var started = false

    init {
        inflate(context, R.layout.layout_parallax_grid_preview, this)
        // The engine is built here, so init, pause, resume and destroy all act on this one
        // instance.
        engine = GLPreviewEngine(surface_gl, context, { hideProgress() }, { updateProgress(it) })
    }

    fun init(image: ParallaxImage) {
        // Repeated calls are ignored until destroy clears the flag.
        if (started) return
        started = true

        progress.progress = 0
        // Each layer gets ten units. For example, 3 layers give a max of 30, and layer index 2
        // animates the bar to 30.
        progress.max = image.layers.size * 10
        progress.visibility = View.VISIBLE

        engine.start(image)
    }

    fun pause() {
        engine.pause()
    }

    fun resume() {
        engine.resume()
    }

    fun startDownload() {
        progress.visibility = View.GONE
        progress_download.visibility = View.VISIBLE
    }

    private fun updateProgress(layer: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            progress?.let {
                // Ending the running animation jumps it to its end value, so the new one starts
                // from where the last was headed.
                animator?.end()
                animator = ObjectAnimator.ofInt(
                    it,
                    "progress",
                    it.progress,
                    (layer + 1) * 10
                )
                animator?.start()
            }
        }
    }

    private fun hideProgress() {
        CoroutineScope(Dispatchers.Main).launch {
            progress?.let {
                it.visibility = View.GONE
            }
        }
    }

    fun finishDownload() {
        progress_download.visibility = View.GONE
    }

    fun destroy() {
        // Calling destroy without a prior init does nothing, and the engine is left alone.
        if (!started) return

        started = false
        progress.visibility = View.GONE
        progress_download.visibility = View.GONE
        engine.destroy()
    }
}
