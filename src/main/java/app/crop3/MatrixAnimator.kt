package app.crop3

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.animation.AccelerateDecelerateInterpolator

// Recycle array for matrix values to avoid allocations
private val valuesBuffer = FloatArray(9)

/**
 * Animate phóng to/thu nhỏ matrix hiện tại theo hệ số targetScale quanh pivot xpivot, ypivot
 */
fun Matrix.animateScaleTo(targetScale: Float, xpivot: Float, ypivot: Float, onUpdate: () -> Unit) {
    // Copy of the current matrix, which becomes the target after scaling
    val startMatrix = copyMatrix()

    // Scale matrix around the pivot, applied after the current transform
    val endMatrix = Matrix()
    endMatrix.setScale(targetScale, targetScale, xpivot, ypivot)
    startMatrix.postConcat(endMatrix)

    // Animate this matrix to the scaled copy
    animateToMatrix(startMatrix, onUpdate)
}

/**
 * Animate đến ma trận đích
 */
fun Matrix.animateToMatrix(targetMatrix: Matrix, onUpdate: () -> Unit) {
    // Extract transformation values from both matrices
    val scaleStart = getMatrixScaleX()
    // Only X scale is read and applied to both axes, so the animated matrix keeps uniform scale
    // and translation; rotation and skew are not carried over.
    val scaleEnd = targetMatrix.getMatrixScaleX()

    val translateXStart = getMatrixTranslateX()
    val translateXEnd = targetMatrix.getMatrixTranslateX()

    val translateYStart = getMatrixTranslateY()
    val translateYEnd = targetMatrix.getMatrixTranslateY()

    // Create animators for each value
    val scaleAnimator = ValueAnimator.ofFloat(scaleStart, scaleEnd)
    val translateXAnimator = ValueAnimator.ofFloat(translateXStart, translateXEnd)
    val translateYAnimator = ValueAnimator.ofFloat(translateYStart, translateYEnd)

    // Update listener that rebuilds this matrix at each step
    translateYAnimator.addUpdateListener {
        // A single listener is enough because all three animators share one set, start and
        // duration, so they update on the same frames.
        applyAnimatedMatrix(scaleAnimator, translateXAnimator, translateYAnimator, onUpdate, it)
    }

    // Combine animations
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleAnimator, translateXAnimator, translateYAnimator)
    animatorSet.interpolator = AccelerateDecelerateInterpolator()
    animatorSet.duration = 300
    animatorSet.start()
}

/**
 * Hàm trợ giúp để áp dụng giá trị animation vào matrix
 */
private fun Matrix.applyAnimatedMatrix(
    scaleAnimator: ValueAnimator,
    translateXAnimator: ValueAnimator,
    translateYAnimator: ValueAnimator,
    onUpdate: () -> Unit,
    animator: ValueAnimator,
) {
    // The order is reset, then scale, then translate, so the translation is not scaled and matches
    // the MTRANS values read earlier. For example, scale 2 with (10, 20) gives [2 0 10; 0 2 20].
    reset()
    preScale(scaleAnimator.animatedValue as Float, scaleAnimator.animatedValue as Float)
    postTranslate(
        translateXAnimator.animatedValue as Float,
        translateYAnimator.animatedValue as Float
    )
    onUpdate()
}

/**
 * Helper functions to extract values from matrix
 */
fun Matrix.copyMatrix(): Matrix {
    // Every helper shares valuesBuffer and overwrites it, so use each value before the next helper
    // call. The copy is independent, so the postConcat in animateScaleTo leaves this matrix
    // unchanged.
    getValues(valuesBuffer)
    return Matrix().apply { setValues(valuesBuffer) }
}

fun Matrix.getMatrixScaleX(): Float {
    getValues(valuesBuffer)
    return valuesBuffer[Matrix.MSCALE_X]
}

fun Matrix.getMatrixTranslateX(): Float {
    getValues(valuesBuffer)
    return valuesBuffer[Matrix.MTRANS_X]
}

fun Matrix.getMatrixTranslateY(): Float {
    getValues(valuesBuffer)
    return valuesBuffer[Matrix.MTRANS_Y]
}
