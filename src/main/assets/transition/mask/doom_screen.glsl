// Columns of the picture drip away one after another, uncovering the next one.
vec4 transition(vec2 uv) {
    float column = floor(uv.x * 24.0);
    float delay = random(vec2(column, 1.0)) * 0.4;
    float shift = clamp((progress - delay) / (1.0 - delay), 0.0, 1.0);
    vec2 p = vec2(uv.x, uv.y + shift * 1.2);
    return p.y > 1.0 ? getToColor(uv) : getFromColor(p);
}
