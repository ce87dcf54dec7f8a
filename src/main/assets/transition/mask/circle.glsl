// The next picture shows inside a circle that grows from the centre.
vec4 transition(vec2 uv) {
    float d = distance(uv, vec2(0.5));
    return mix(getFromColor(uv), getToColor(uv), step(d, progress * 0.75));
}
