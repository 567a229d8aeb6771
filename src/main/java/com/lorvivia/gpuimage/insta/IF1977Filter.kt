package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * 1977: a faded rosy tint over slightly lifted colours.
 */
class IF1977Filter(context: Context) : GLFilter(context) {
    /**
     * Each channel moves 15% toward the pink tint, then gains 5%: pure white goes to 1.05 and
     * clamps to 1.0.
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 c = mix(color.rgb, vec3(1.0, 0.75, 0.8), 0.15) * 1.05;
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
