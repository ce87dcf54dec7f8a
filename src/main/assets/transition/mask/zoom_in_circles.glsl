// The picture zooms in while rings of the next one open around the centre.
vec4 transition(vec2 uv) {
    float d = length((uv - 0.5) * vec2(ratio, 1.0));
    vec2 zoomed = (uv - 0.5) / (1.0 + progress) + 0.5;
    return mix(getFromColor(zoomed), getToColor(uv), step(fract(d * 6.0), progress));
}
