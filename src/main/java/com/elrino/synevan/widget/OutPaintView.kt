/*
 * Shows a bitmap inside a clip rectangle of a chosen ratio size, centred in the view, over a
 * background that is clipped to the same rectangle. setRatio or setOriginBitmap requests layout.
 * onLayout then rebuilds both rectangles and refits the bitmap into the clip rectangle. Refitting
 * resets the matrix and the zoom limits, so any pinch zoom is lost on every layout pass. Pinch
 * gestures run through ScaleListener into scaleImage, which scales about the clip centre. The four
 * edge getters report, as a fraction of the shown image size, how far each image edge lies from
 * the matching clip edge.
 */
package com.elrino.synevan.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.abs
import app.media.BitmapUtils
import app.media.ImageRatios
import app.media.MatrixUtils
import app.di.DrawableRes as DrawableIds

class OutPaintView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * The ratio only takes effect at the next onLayout, which resizes clipRect and refits the
     * bitmap.
     */
    fun setRatio(ratioId: String) {
        originSize = ImageRatios.getSizeForRatio(ratioId)
        requestLayout()
    }

    /**
     * The background is loaded the first time onDraw asks for it, not when the view is built.
     */
    private val backgroundLazy = lazy { createBackground(context) }

    private fun createBackground(context: Context): Bitmap? {
        return BitmapUtils.loadBitmapResource(context, DrawableIds.outPaintBackground)
    }

    private var scaledBitmap: Bitmap? = null

    private var originBitmap: Bitmap? = null

    fun setOriginBitmap(bmOrigin: Bitmap) {
        originBitmap = bmOrigin
        requestLayout()
        invalidate()
    }

    private var imageMatrix = Matrix()

    private val imageRect = RectF()

    private val clipRect = RectF()

    private val viewRect = RectF()

    private var originSize: Size = ImageRatios.squareSize

    init {
        // Fills the ratio size cache when the view is built, before any setRatio call looks up a
        // size.
        ImageRatios.populateSizeCache()
    }

    /**
     * Fits the bitmap to the rectangle, then translates it so the centres match. For example, a
     * rect with left 100 and width 600 and a bitmap 400 wide give x = 100 + 300 − 200 = 200.
     * Nothing happens until setOriginBitmap has been called.
     */
    private fun updateScaledBitmap(rect: RectF) {
        originBitmap?.let { origin ->
            scaledBitmap = BitmapUtils.fitBitmap(origin, rect.width(), rect.height())
            imageMatrix.setTranslate(
                rect.left + rect.width() / 2 - scaledBitmap!!.width / 2f,
                rect.top + rect.height() / 2 - scaledBitmap!!.height / 2f
            )
            resetScaleLimits(scaledBitmap!!, rect)
        }
    }

    /**
     * These starting limits hold only until the first fit, which replaces them with 0.3 and 1.0.
     */
    private var minScale = 0.5f
    private var maxScale = 2.0f

    private fun resetScaleLimits(bitmap: Bitmap, clipRect: RectF) {
        maxScale = 1.0f
        minScale = 0.3f
    }

    private fun getMatrixScale(matrix: Matrix): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        // values[0] is the x scale. Only uniform postScale and translate are applied here, so it
        // stands for the whole scale.
        return values[0]
    }

    /**
     * A grow step is dropped when it would reach maxScale. For example, current 0.95 and factor
     * 1.1 give 1.05 ≥ 1.0, so the factor becomes 1. A shrink step is dropped only once the scale
     * is already at or below minScale, so a single step can end just under it: 0.35 × 0.8 = 0.28.
     */
    private fun scaleImage(scaleFactor: Float) {
        val change = scaleFactor - 1f
        val currentScale = getMatrixScale(imageMatrix)
        val actualScaleFactor = when {
            change > 0 && currentScale + change >= maxScale -> 1f
            change < 0 && currentScale <= minScale -> 1f
            else -> scaleFactor
        }
        // Scaling about the clip centre keeps the image centred on it while zooming.
        imageMatrix.postScale(
            actualScaleFactor,
            actualScaleFactor,
            clipRect.left + clipRect.width() / 2,
            clipRect.top + clipRect.height() / 2
        )
    }

    private val bmBackground: Bitmap?
        get() = backgroundLazy.value

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is stretched into the square imageRect and shown only inside clipRect.
        // The bitmap is drawn after it and without the clip, so it can extend past the rectangle.
        bmBackground?.let { bmBackground ->
            canvas.save()
            canvas.clipRect(clipRect)
            canvas.drawBitmap(bmBackground, null, imageRect, null)
            canvas.restore()
        }
        scaledBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, imageMatrix, null)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        imageRect.apply {
            // imageRect always has the square size, while clipRect follows the chosen ratio; both
            // are centred in the view.
            left = width / 2f - ImageRatios.squareSize.width / 2f
            top = height / 2f - ImageRatios.squareSize.height / 2f
            right = width / 2f + ImageRatios.squareSize.width / 2f
            bottom = height / 2f + ImageRatios.squareSize.height / 2f
        }
        clipRect.apply {
            left = width / 2f - originSize.width / 2f
            top = height / 2f - originSize.height / 2f
            right = width / 2f + originSize.width / 2f
            bottom = height / 2f + originSize.height / 2f
        }
        // Every layout pass refits the bitmap and resets the matrix and limits.
        updateScaledBitmap(clipRect)
    }

    /**
     * Distance from the image's bottom to the clip's bottom divided by the shown height. abs drops
     * the sign, so an image inside or past the edge gives the same value. All four edge getters
     * return 0 with no bitmap.
     */
    val bottomScale: Float
        get() = scaledBitmap?.let { bm ->
            abs(((clipRect.bottom - MatrixUtils.getTranslateY(imageMatrix)) - bm.height * getMatrixScale(imageMatrix)) / (bm.height * getMatrixScale(imageMatrix)))
        } ?: 0f
    /**
     * For example, shown height 400, top 100 and clip top 50 give 50 / 400 = 0.125.
     */
    val topScale: Float
        get() = scaledBitmap?.let { bm ->
            abs((MatrixUtils.getTranslateY(imageMatrix) - clipRect.top) / (bm.height * getMatrixScale(imageMatrix)))
        } ?: 0f
    val leftScale: Float
        get() = scaledBitmap?.let { bm ->
            abs((MatrixUtils.getTranslateX(imageMatrix) - clipRect.left) / (bm.width * getMatrixScale(imageMatrix)))
        } ?: 0f
    val rightScale: Float
        get() = scaledBitmap?.let { bm ->
            abs((((clipRect.right - MatrixUtils.getTranslateX(imageMatrix)) - bm.width * getMatrixScale(imageMatrix)) / (bm.width * getMatrixScale(imageMatrix))))
        } ?: 0f

    private var scaleDetector: ScaleGestureDetector? = null

    init {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true always consumes the gesture, so the detector receives the whole event
        // stream.
        super.onTouchEvent(event)
        scaleDetector?.onTouchEvent(event)
        val action = event.action
        // ACTION_MASK removes the pointer index, so only a real up counts as a click.
        if (action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            performClick()
        }
        return true
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleImage(detector.scaleFactor)
            invalidate()
            return true
        }
    }
}
