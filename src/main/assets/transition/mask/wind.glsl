// The next picture blows in from the left in ragged horizontal streaks.
vec4 transition(vec2 uv) {
    float streak = random(vec2(0.0, uv.y));
    float front = progress * 1.4 - 0.2 * streak;
    return mix(getFromColor(uv), getToColor(uv), clamp((front - uv.x) / 0.2, 0.0, 1.0));
}
