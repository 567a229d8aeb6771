package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * Nashville: washed-out warm pink tint with lifted blacks.
 */
class IFNashvilleFilter(context: Context) : GLFilter(context) {
    /**
     * Grey 0.5 becomes 0.61, 0.52, 0.47, and black lifts to 0.14, 0.12, 0.13.
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 c = mix(color.rgb * vec3(1.1, 0.95, 0.8), vec3(0.95, 0.8, 0.85), 0.15);
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
