package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * Lomo-fi: saturated, high contrast, with strongly darkened corners.
 */
class IFLomofiFilter(context: Context) : GLFilter(context) {
    /**
     * Mix factor 1.4 runs past the original colour, adding 40% saturation. Values can leave 0..1,
     * and only the final clamp bounds them.
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float luminance = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));
    vec3 c = mix(vec3(luminance), color.rgb, 1.4);
    c = (c - 0.5) * 1.3 + 0.5;
    c *= 1.0 - smoothstep(0.35, 0.75, distance(textureCoordinate, vec2(0.5))) * 0.7;
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
