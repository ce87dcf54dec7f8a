// Four blades sweep round the centre, each uncovering its share of the next picture.
vec4 transition(vec2 uv) {
    vec2 p = uv - 0.5;
    float a = atan(p.y, p.x) / 6.28318 + 0.5;
    float blade = fract(a * 4.0);
    return mix(getFromColor(uv), getToColor(uv), step(blade, progress));
}
