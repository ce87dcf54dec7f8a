// Bright parts of the picture melt down faster than dark ones.
vec4 transition(vec2 uv) {
    vec4 color = getFromColor(uv);
    float lum = dot(color.rgb, vec3(0.299, 0.587, 0.114));
    vec2 p = vec2(uv.x, uv.y + progress * (0.6 + lum));
    vec4 melted = p.y > 1.0 ? getToColor(uv) : getFromColor(p);
    return mix(melted, getToColor(uv), smoothstep(0.8, 1.0, progress));
}
