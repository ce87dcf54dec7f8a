// The luma map decides the order: its dark parts change first, its bright parts last.
uniform sampler2D luma;

vec4 transition(vec2 uv) {
    float level = texture2D(luma, uv).r;
    float amount = smoothstep(0.0, 0.1, progress * 1.1 - level);
    return mix(getFromColor(uv), getToColor(uv), amount);
}
