// Snow in the middle of the change, as when a television switches channel.
vec4 transition(vec2 uv) {
    if (progress < 0.35) return getFromColor(uv);
    if (progress > 0.65) return getToColor(uv);
    float snow = random(uv + progress);
    return vec4(vec3(snow), 1.0);
}
