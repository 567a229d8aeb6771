package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * Hefe: strong contrast, warm saturated colours and darkened corners.
 */
class IFHefeFilter(context: Context) : GLFilter(context) {
    /**
     * Contrast 1.25 maps 0.2 to 0.125. Red then gains 10% and blue loses 15%, and corners darken
     * up to 40%.
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 c = (color.rgb - 0.5) * 1.25 + 0.5;
    c *= vec3(1.1, 1.0, 0.85);
    c *= 1.0 - smoothstep(0.45, 0.85, distance(textureCoordinate, vec2(0.5))) * 0.4;
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
