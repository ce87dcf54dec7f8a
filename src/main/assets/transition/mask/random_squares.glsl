// Squares of a 10 by 10 grid switch to the next picture in random order.
vec4 transition(vec2 uv) {
    float order = random(floor(uv * 10.0));
    return mix(getFromColor(uv), getToColor(uv), smoothstep(0.0, -0.1, order - progress * 1.1));
}
