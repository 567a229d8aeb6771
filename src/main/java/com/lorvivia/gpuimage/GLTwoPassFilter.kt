/*
 * A filter group of two passes, each a GLFilter built from its own vertex and fragment shader
 * resources, added first and then second.
 */
package com.lorvivia.gpuimage

import android.content.Context

open class GLTwoPassFilter(
        c: Context,
        firstVShaderRes: Int,
        firstFShaderRes: Int,
        secondVShaderRes: Int,
        secondFShaderRes: Int)
    : GLFilterGroup(c) {
    init {
        addFilter(GLFilter(c, firstVShaderRes, firstFShaderRes))
        addFilter(GLFilter(c, secondVShaderRes, secondFShaderRes))
    }
}
