/*
 * Gives the GLFilter base a fragment shader that scales red up and green and blue down, adds a
 * small red and green offset, and darkens toward the corners; alpha passes through.
 */
package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * Toaster: burnt orange warmth with darkened corners.
 */
class IFToasterFilter(context: Context) : GLFilter(context) {
    /**
     * Example: white becomes (1.23, 0.97, 0.8) before clamping, so red saturates. Corners keep
     * about 57% of their colour, since smoothstep gives 0.86 there, halved to 0.43.
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 c = color.rgb * vec3(1.15, 0.95, 0.8) + vec3(0.08, 0.02, 0.0);
    c *= 1.0 - smoothstep(0.4, 0.8, distance(textureCoordinate, vec2(0.5))) * 0.5;
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
