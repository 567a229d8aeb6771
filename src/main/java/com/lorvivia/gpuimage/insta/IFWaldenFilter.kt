/*
 * Gives the GLFilter base a fragment shader that scales every channel by 0.9 and adds a
 * per-channel offset that is smaller for blue; alpha passes through.
 */
package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * Walden: brightened, washed-out colours with a yellow lift.
 */
class IFWaldenFilter(context: Context) : GLFilter(context) {
    /**
     * Example: black becomes (0.1, 0.1, 0.02) and white becomes (1.0, 1.0, 0.92).
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 c = color.rgb * 0.9 + vec3(0.1, 0.1, 0.02);
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
