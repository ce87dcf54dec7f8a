// A soft white flash that pulses once a second.
vec4 effect(vec4 color, vec2 uv) {
    float flash = abs(sin(uTime * 3.14159));
    return mix(color, vec4(1.0), flash * 0.3);
}
