package glmath

import android.opengl.Matrix

/**
 * A 4x4 column-major matrix for GL, the identity when created.
 */
class Mat4 {
    val array: FloatArray = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
}
