/*
 * Two-pass blur using the same shader pair for both passes, with one blurSize driving the
 * horizontal and vertical texel offset ratios.
 */
package com.lorvivia.gpuimage

import android.content.Context

/**
 * Gaussian blur filter applied in two passes.
 */
class GLGaussianBlurFilter @JvmOverloads constructor(
        context: Context,
        blurSize: Float = 1.0f
) : GLTwoPassTextureSamplingFilter(context,
        R.raw.gl_gaussian_blur_vertex_shader, R.raw.gl_gaussian_blur_fragment_shader,
        R.raw.gl_gaussian_blur_vertex_shader, R.raw.gl_gaussian_blur_fragment_shader) {
    private var horizontalOffsetRatio: Float = blurSize
    private var verticalOffsetRatio: Float = blurSize
    /**
     * Setting it updates both ratios and queues an offset recompute to run on the next draw rather
     * than immediately.
     */
    var blurSize = blurSize
        set(value) {
            field = value
            verticalTexelOffsetRatio = field
            horizontalTexelOffsetRatio = field
            runOnDraw { applyTexelOffsets() }
        }

    private fun applyTexelOffsets() {
        initTexelOffsets()
    }

    /**
     * Both getters return blurSize, so the two passes always read the same ratio.
     */
    override var horizontalTexelOffsetRatio: Float
        get() = blurSize
        set(value) {
            horizontalOffsetRatio = value
        }
    override var verticalTexelOffsetRatio: Float
        get() = blurSize
        set(value) {
            verticalOffsetRatio = value
        }
}
