/*
 * Uploads a single float to the uniform's location in the program in use.
 */
package uniform

import android.opengl.GLES20

class FloatUniform(name: String) : Uniform<Float>(name) {
    override fun setValue(value: Float) {
        GLES20.glUniform1f(location, value)
    }
}
