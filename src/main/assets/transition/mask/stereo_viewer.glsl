// Like a slide viewer: the picture draws back, slides out to the left and the next slides in.
vec4 transition(vec2 uv) {
    float zoom = 1.0 - 0.3 * sin(3.14159 * progress);
    vec2 q = (uv - 0.5) / zoom + 0.5;
    float x = q.x + progress * 1.1;
    if (q.y < 0.0 || q.y > 1.0) return vec4(0.0, 0.0, 0.0, 1.0);
    if (x < 1.0) return getFromColor(vec2(x, q.y));
    if (x > 1.1) return getToColor(vec2(x - 1.1, q.y));
    return vec4(0.0, 0.0, 0.0, 1.0);
}
