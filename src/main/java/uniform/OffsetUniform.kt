/*
 * Uploads an Offset's x and y to its uniform as a two-float vector.
 */
package uniform

import android.opengl.GLES20
import core.Offset

class OffsetUniform(name: String) : Uniform<Offset>(name) {
    override fun setValue(value: Offset) {
        GLES20.glUniform2f(location, value.x, value.y)
    }
}
