package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * Lord Kelvin: a strong warm orange-yellow cast.
 */
class IFLordKelvinFilter(context: Context) : GLFilter(context) {
    /**
     * Grey 0.5 becomes 0.65, 0.52, 0.35. Red saturates for inputs above about 0.79.
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 c = color.rgb * vec3(1.2, 1.0, 0.7) + vec3(0.05, 0.02, 0.0);
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
