package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * Brannan: high contrast, partly desaturated, with a yellow-green cast.
 */
class IFBrannanFilter(context: Context) : GLFilter(context) {
    /**
     * Contrast 1.3 about mid-grey maps 0.2 to 0.11 and 0.8 to 0.89. Then 30% of the saturation
     * goes before the tint.
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 c = (color.rgb - 0.5) * 1.3 + 0.5;
    float luminance = dot(c, vec3(0.2125, 0.7154, 0.0721));
    c = mix(vec3(luminance), c, 0.7) * vec3(1.05, 1.0, 0.9);
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
