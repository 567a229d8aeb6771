/*
 * A two-pass filter whose first pass gets a horizontal texel step and whose second pass gets a
 * vertical one. Each step is set as a uniform on that pass's program, and both are recomputed at
 * init and on every output size change.
 */
package com.lorvivia.gpuimage

import android.content.Context
import android.opengl.GLES20

open class GLTwoPassTextureSamplingFilter(
        context: Context,
        firstVShaderRes: Int,
        firstFShaderRes: Int,
        secondVShaderRes: Int,
        secondFShaderRes: Int)
    : GLTwoPassFilter(
        context,
        firstVShaderRes, firstFShaderRes,
        secondVShaderRes, secondFShaderRes) {

    /**
     * A new ratio takes effect only at the next initTexelOffsets call, since neither property has
     * a custom setter.
     */
    open var verticalTexelOffsetRatio = 1.0f
    open var horizontalTexelOffsetRatio = 1.0f

    fun initTexelOffsets() {
        run {
            val filter = filters[0]
            val texelWidthOffsetLocation = GLES20.glGetUniformLocation(filter.program, "texelWidthOffset")
            val texelHeightOffsetLocation = GLES20.glGetUniformLocation(filter.program, "texelHeightOffset")

            // Example: ratio 1 and outputWidth 400 give a texelWidthOffset of 0.0025 with a height
            // offset of 0, so pass one steps only along x.
            filter.setFloat(
                    texelWidthOffsetLocation,
                    horizontalTexelOffsetRatio / outputWidth)
            filter.setFloat(texelHeightOffsetLocation, 0f)
        }
        run {
            val filter = filters[1]
            val texelWidthOffsetLocation = GLES20.glGetUniformLocation(filter.program, "texelWidthOffset")
            val texelHeightOffsetLocation = GLES20.glGetUniformLocation(filter.program, "texelHeightOffset")
            filter.setFloat(texelWidthOffsetLocation, 0f)
            filter.setFloat(
                    texelHeightOffsetLocation,
                    verticalTexelOffsetRatio / outputHeight)
        }
    }

    override fun onInit() {
        super.onInit()
        initTexelOffsets()
    }

    override fun onOutputSizeChanged(width: Int, height: Int) {
        // The offsets are recomputed after super handles the new size, because they divide by
        // outputWidth and outputHeight.
        super.onOutputSizeChanged(width, height)
        initTexelOffsets()
    }
}
