precision mediump float;

// Shared part of every transition: the mask source appended below defines transition(uv),
// reading the outgoing picture with getFromColor and the incoming one with getToColor.
varying vec2 texCoord;
uniform sampler2D uTextureFrom;
uniform sampler2D uTextureTo;
uniform float progress;
uniform float ratio;
uniform vec2 uResolution;

vec4 getFromColor(vec2 uv) {
    return texture2D(uTextureFrom, uv);
}

vec4 getToColor(vec2 uv) {
    return texture2D(uTextureTo, uv);
}

float random(vec2 seed) {
    return fract(sin(dot(seed, vec2(12.9898, 78.233))) * 43758.5453);
}

vec4 transition(vec2 uv);

void main() {
    gl_FragColor = transition(texCoord);
}
