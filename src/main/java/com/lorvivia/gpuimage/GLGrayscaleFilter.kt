/*
 * A GLFilter that takes its fragment shader from the gl_grayscale_fragment_shader raw resource.
 */
package com.lorvivia.gpuimage

import android.content.Context

class GLGrayscaleFilter(context: Context) : GLFilter(context, fragmentShaderRes = R.raw.gl_grayscale_fragment_shader)
