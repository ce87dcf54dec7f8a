// The picture ripples like water while the next one rises through it.
vec4 transition(vec2 uv) {
    vec2 offset = 0.03 * progress * sin(uv.yx * 30.0 + progress * 10.0);
    return mix(getFromColor(uv + offset), getToColor(uv), progress);
}
