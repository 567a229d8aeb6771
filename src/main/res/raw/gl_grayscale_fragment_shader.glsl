// Grayscale: replaces each pixel by its luminance (Rec. 709 weights), keeping alpha.
// Used with GLFilter's default vertex shader, which passes the varying textureCoordinate.
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float luminance = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));
    gl_FragColor = vec4(vec3(luminance), color.a);
}
