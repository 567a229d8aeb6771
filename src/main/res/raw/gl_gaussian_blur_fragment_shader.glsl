// Samples 9 texels along blurStep (from the vertex shader) with Gaussian weights summing to 1.
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;
varying vec2 blurStep;

void main()
{
    vec4 center = texture2D(inputImageTexture, textureCoordinate);
    vec3 sum = center.rgb * 0.18;
    sum += texture2D(inputImageTexture, textureCoordinate - 4.0 * blurStep).rgb * 0.05;
    sum += texture2D(inputImageTexture, textureCoordinate - 3.0 * blurStep).rgb * 0.09;
    sum += texture2D(inputImageTexture, textureCoordinate - 2.0 * blurStep).rgb * 0.12;
    sum += texture2D(inputImageTexture, textureCoordinate - 1.0 * blurStep).rgb * 0.15;
    sum += texture2D(inputImageTexture, textureCoordinate + 1.0 * blurStep).rgb * 0.15;
    sum += texture2D(inputImageTexture, textureCoordinate + 2.0 * blurStep).rgb * 0.12;
    sum += texture2D(inputImageTexture, textureCoordinate + 3.0 * blurStep).rgb * 0.09;
    sum += texture2D(inputImageTexture, textureCoordinate + 4.0 * blurStep).rgb * 0.05;
    gl_FragColor = vec4(sum, center.a);
}
