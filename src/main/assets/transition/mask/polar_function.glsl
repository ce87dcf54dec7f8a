// The next picture grows inside a five-petal rose curve.
vec4 transition(vec2 uv) {
    vec2 p = uv - 0.5;
    float a = atan(p.y, p.x);
    float r = (0.6 + 0.4 * cos(5.0 * a)) * progress * 1.3;
    float inside = max(step(length(p), r), step(1.0, progress));
    return mix(getFromColor(uv), getToColor(uv), inside);
}
