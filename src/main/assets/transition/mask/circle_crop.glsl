// The picture closes into a circle over black, and the next one opens out of it.
vec4 transition(vec2 uv) {
    float d = length((uv - 0.5) * vec2(ratio, 1.0));
    float radius = pow(abs(2.0 * progress - 1.0), 2.0) * max(ratio, 1.0);
    vec4 color = progress < 0.5 ? getFromColor(uv) : getToColor(uv);
    return d < radius ? color : vec4(0.0, 0.0, 0.0, 1.0);
}
