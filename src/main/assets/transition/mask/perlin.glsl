// The next picture spreads in cloudy patches of smooth noise.
float valueNoise(vec2 p) {
    vec2 i = floor(p);
    vec2 f = fract(p);
    vec2 u = f * f * (3.0 - 2.0 * f);
    float a = random(i);
    float b = random(i + vec2(1.0, 0.0));
    float c = random(i + vec2(0.0, 1.0));
    float d = random(i + vec2(1.0, 1.0));
    return mix(mix(a, b, u.x), mix(c, d, u.x), u.y);
}

vec4 transition(vec2 uv) {
    float n = 0.6 * valueNoise(uv * 6.0) + 0.4 * valueNoise(uv * 12.0);
    float amount = smoothstep(0.0, 0.1, progress * 1.1 - n);
    return mix(getFromColor(uv), getToColor(uv), amount);
}
