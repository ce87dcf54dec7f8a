// A slow zoom in and out around the centre.
vec2 transformUv(vec2 uv) {
    float scale = 1.0 + 0.1 * sin(uTime * 3.14159);
    return (uv - 0.5) / scale + 0.5;
}
