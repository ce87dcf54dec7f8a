package shader

/**
 * The full-screen quad drawn as a triangle strip: bottom-left, bottom-right, top-left, top-right.
 */
object Quad {
    fun positions(): FloatArray = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)

    fun textureCoords(): FloatArray = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)
}
