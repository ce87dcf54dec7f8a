/*
 * Uploads one 4x4 matrix from the Mat4 array, untransposed, starting at offset 0.
 */
package uniform

import android.opengl.GLES20
import glmath.Mat4

class MatrixUniform(name: String) : Uniform<Mat4>(name) {
    override fun setValue(value: Mat4) {
        GLES20.glUniformMatrix4fv(location, 1, false, value.array, 0)
    }
}
