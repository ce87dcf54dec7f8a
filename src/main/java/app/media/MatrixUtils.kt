package app.media

import android.graphics.Matrix

/**
 * One buffer shared by both getters, so calls must stay on one thread; indices 2 and 5 are
 * MTRANS_X and MTRANS_Y.
 */
private val matrixValues = FloatArray(9)

fun Matrix.getTranslateX(): Float {
    getValues(matrixValues)
    return matrixValues[2]
}

fun Matrix.getTranslateY(): Float {
    getValues(matrixValues)
    return matrixValues[5]
}

/** The getters above under the names the views call them by. */
object MatrixUtils {
    fun getTranslateX(matrix: Matrix): Float = matrix.getTranslateX()

    fun getTranslateY(matrix: Matrix): Float = matrix.getTranslateY()
}
