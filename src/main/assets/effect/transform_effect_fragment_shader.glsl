precision mediump float;

// Shared part of the effects that move the picture: the effect source appended below defines
// transformUv(uv), the point of the picture to show at uv. uTime is in seconds.
varying vec2 texCoord;
uniform sampler2D texture;
uniform float uTime;
uniform float uRatio;
uniform vec2 uResolution;

vec2 transformUv(vec2 uv);

void main() {
    gl_FragColor = texture2D(texture, transformUv(texCoord));
}
