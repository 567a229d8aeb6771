// One pass of a separable 9-tap Gaussian blur (GLGaussianBlurFilter runs it twice).
// GLTwoPassTextureSamplingFilter sets texelWidthOffset / texelHeightOffset in texture units:
// the first pass gets (ratio / width, 0), the second (0, ratio / height).
attribute vec4 position;
attribute vec4 inputTextureCoordinate;

uniform float texelWidthOffset;
uniform float texelHeightOffset;

varying vec2 textureCoordinate;
varying vec2 blurStep;

void main()
{
    gl_Position = position;
    textureCoordinate = inputTextureCoordinate.xy;
    blurStep = vec2(texelWidthOffset, texelHeightOffset);
}
