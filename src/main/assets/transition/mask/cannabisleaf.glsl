// The next picture shows through a leaf that grows from the lower middle.
vec4 transition(vec2 uv) {
    vec2 p = (uv - vec2(0.5, 0.3)) / max(progress * 3.0, 0.0001);
    float a = atan(p.y, p.x);
    float r = 0.2 * (1.0 + sin(a)) * (1.0 + 0.9 * cos(8.0 * a)) * (1.0 + 0.1 * cos(24.0 * a));
    float inside = max(step(length(p), r), step(1.0, progress));
    return mix(getFromColor(uv), getToColor(uv), inside);
}
