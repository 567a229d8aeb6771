package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * Hudson: cool bluish tone with raised contrast.
 */
class IFHudsonFilter(context: Context) : GLFilter(context) {
    /**
     * Contrast 1.15 comes first, then the tint: mid-grey 0.5 becomes 0.45, 0.5, 0.575.
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 c = ((color.rgb - 0.5) * 1.15 + 0.5) * vec3(0.9, 1.0, 1.15);
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
