// Squares open along the diagonal, each growing from its own centre.
vec4 transition(vec2 uv) {
    vec2 cell = abs(fract(uv * 10.0) - 0.5);
    float sweep = (uv.x + uv.y) * 0.5;
    float local = clamp(progress * 1.6 - sweep * 0.6, 0.0, 1.0);
    return mix(getFromColor(uv), getToColor(uv), step(max(cell.x, cell.y), local * 0.5));
}
