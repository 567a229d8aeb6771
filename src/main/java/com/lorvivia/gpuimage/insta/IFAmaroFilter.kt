package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * Amaro: brighter exposure with lifted shadows and darkened corners.
 */
class IFAmaroFilter(context: Context) : GLFilter(context) {
    /**
     * Black lifts to 0.05 and 0.9 reaches 1.04 before clamping. Beyond distance 0.45 from the
     * centre, darkening grows toward 40%.
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 c = color.rgb * 1.1 + 0.05;
    c *= 1.0 - smoothstep(0.45, 0.85, distance(textureCoordinate, vec2(0.5))) * 0.4;
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
