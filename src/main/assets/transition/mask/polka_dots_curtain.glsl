// Dots grow from left to right like a curtain until they join and cover the picture.
vec4 transition(vec2 uv) {
    vec2 cell = fract(uv * 12.0) - 0.5;
    float local = clamp((progress * 1.5 - uv.x * 0.5), 0.0, 1.0);
    return mix(getFromColor(uv), getToColor(uv), step(length(cell), local * 0.72));
}
