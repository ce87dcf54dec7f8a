// The current picture stays inside a shrinking soft circle; the next one comes in from the edges.
vec4 transition(vec2 uv) {
    float d = distance(uv, vec2(0.5));
    float radius = (1.0 - progress) * 0.8;
    return mix(getFromColor(uv), getToColor(uv), smoothstep(radius - 0.08, radius, d));
}
