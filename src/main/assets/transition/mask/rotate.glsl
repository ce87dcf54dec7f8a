// The picture spins away into the centre, leaving the next one behind it.
vec4 transition(vec2 uv) {
    float angle = progress * 6.28318;
    float scale = max(1.0 - progress, 0.0001);
    vec2 p = uv - 0.5;
    p = vec2(p.x * cos(angle) - p.y * sin(angle), p.x * sin(angle) + p.y * cos(angle)) / scale + 0.5;
    bool inside = p.x >= 0.0 && p.x <= 1.0 && p.y >= 0.0 && p.y <= 1.0;
    return inside ? getFromColor(p) : getToColor(uv);
}
