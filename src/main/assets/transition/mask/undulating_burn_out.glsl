// A wavy burning edge spreads from the centre, with the next picture behind it.
vec4 transition(vec2 uv) {
    vec2 p = uv - 0.5;
    float d = length(p) + 0.05 * sin(atan(p.y, p.x) * 8.0 + progress * 10.0);
    float edge = progress * 0.9;
    if (d < edge - 0.03) return getToColor(uv);
    if (d < edge) return vec4(1.0, 0.45, 0.1, 1.0);
    return getFromColor(uv);
}
