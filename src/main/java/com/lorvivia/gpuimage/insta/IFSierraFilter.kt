/*
 * Gives the GLFilter base a fragment shader that squeezes contrast around mid-grey, lifts the
 * result by 0.05, then tints red up and blue down; alpha passes through.
 */
package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * Sierra: faded, low contrast and slightly warm.
 */
class IFSierraFilter(context: Context) : GLFilter(context) {
    /**
     * Example: black becomes −0.4 + 0.55 = 0.15, giving red 0.1575 and blue 0.1425; white becomes
     * 0.95, with red 0.9975 and blue 0.9025.
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 c = ((color.rgb - 0.5) * 0.8 + 0.55) * vec3(1.05, 1.0, 0.95);
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
