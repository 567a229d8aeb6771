/*
 * Hosts a GL preview engine over a surface with a spinner, starting, pausing, resuming and
 * destroying the engine on request. The first progress report from the engine hides the spinner on
 * the main dispatcher. destroy shows the spinner again, so the next init begins with it visible.
 */
package com.galvotro.wallpaper.feature.parallax.engine.gl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.parallax.lib.engine.GLEngine
import com.galvotro.wallpaper.feature.parallax.lib.engine.GLPreviewEngine
import com.lorvivia.domian.ParallaxImage
import kotlinx.android.synthetic.main.layout_parallax_preview.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmOverloads

class ParallaxPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val engine: GLEngine

    init {
        inflate(context, R.layout.layout_parallax_preview, this)
        // the completion callback keeps its default; any progress update hides the spinner
        engine = GLPreviewEngine(surface_gl, context, onProgress = { hideSpinner() })
    }

    fun destroy() {
        // Reset before the engine is torn down so a later init shows the spinner until progress
        // arrives.
        surface_gl_progress.visibility = View.VISIBLE
        engine.destroy()
    }

    private fun hideSpinner() {
        CoroutineScope(Dispatchers.Main).launch {
            // Each progress report posts this hide, and repeats are harmless because it only sets
            // GONE.
            surface_gl_progress?.let {
                it.visibility = View.GONE
            }
        }
    }

    fun init(image: ParallaxImage) {
        engine.start(image)
    }

    fun pause() {
        engine.pause()
    }

    fun resume() {
        engine.resume()
    }
}
