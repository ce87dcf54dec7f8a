precision mediump float;

// Shared part of the effects that change colours: the effect source appended below defines
// effect(color, uv). uTime is the timeline position in seconds.
varying vec2 texCoord;
uniform sampler2D texture;
uniform float uTime;
uniform float uRatio;
uniform vec2 uResolution;

vec4 effect(vec4 color, vec2 uv);

void main() {
    gl_FragColor = effect(texture2D(texture, texCoord), texCoord);
}
