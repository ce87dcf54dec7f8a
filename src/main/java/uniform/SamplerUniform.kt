package uniform

import android.opengl.GLES20

/**
 * The value is a texture unit index: 0 for GL_TEXTURE0, 1 for GL_TEXTURE1 and so on.
 */
class SamplerUniform(name: String) : Uniform<Int>(name) {
    override fun setValue(value: Int) {
        GLES20.glUniform1i(location, value)
    }
}
