/*
 * Gives the GLFilter base a fragment shader that cuts contrast around mid-grey by 10% and then
 * moves the result 15% toward a fixed warm colour; alpha passes through.
 */
package com.lorvivia.gpuimage.insta

import android.content.Context
import com.lorvivia.gpuimage.GLFilter

/**
 * Valencia: faded warm yellow tint, slightly lower contrast.
 */
class IFValenciaFilter(context: Context) : GLFilter(context) {
    /**
     * Example: black becomes 0.05 after the contrast step, then 0.05 × 0.85 + 0.98 × 0.15 ≈ 0.19
     * in red.
     */
    override val fragmentShader = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 c = mix((color.rgb - 0.5) * 0.9 + 0.5, vec3(0.98, 0.9, 0.75), 0.15);
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);
}
"""
}
