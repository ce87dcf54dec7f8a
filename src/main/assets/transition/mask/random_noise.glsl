// Each pixel switches to the next picture at its own random moment.
vec4 transition(vec2 uv) {
    return mix(getFromColor(uv), getToColor(uv), step(random(uv), progress));
}
