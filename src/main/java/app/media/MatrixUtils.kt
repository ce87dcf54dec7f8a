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
