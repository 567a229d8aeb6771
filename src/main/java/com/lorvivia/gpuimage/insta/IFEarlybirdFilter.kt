package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * Earlybird: warm sepia wash with darkened corners.
 */
class IFEarlybirdFilter(context: Context) : GLFilter(context) {
    /**
     * 40% of each pixel becomes tinted grey: grey 0.5 turns into 0.52, 0.49, 0.45. Corners darken
     * toward half beyond distance 0.4.
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float luminance = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));
    vec3 c = mix(color.rgb, luminance * vec3(1.1, 0.95, 0.75), 0.4);
    c *= 1.0 - smoothstep(0.4, 0.8, distance(textureCoordinate, vec2(0.5))) * 0.5;
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
