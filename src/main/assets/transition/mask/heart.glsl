// The next picture shows inside a heart that grows from the centre.
vec4 transition(vec2 uv) {
    vec2 p = (uv - vec2(0.5, 0.45)) / max(progress * 1.6, 0.0001);
    p *= 1.6;
    float x2 = p.x * p.x;
    float f = pow(x2 + p.y * p.y - 1.0, 3.0) - x2 * p.y * p.y * p.y;
    float inside = max(step(f, 0.0), step(1.0, progress));
    return mix(getFromColor(uv), getToColor(uv), inside);
}
