package com.elrino.artimindchatbox.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Self-running before/after preview. The after image fills the view and the before image shows
 * left of a divider; the callers' animator moves the divider with updateSlider(fraction, percent),
 * where percent runs 0 to 100 across the width. The divider fades out over the last fifth of a
 * cycle and resetAlpha brings it back when a cycle starts.
 */
class SliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var beforeBitmap: Bitmap? = null
    private var afterBitmap: Bitmap? = null
    private var percent = 50f
    private var dividerAlpha = 255

    private val imageRect = RectF()
    private val clipPath = Path()
    private val cornerRadius = 24f
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    /** Shows the two images; the divider starts where the last update left it. */
    fun setBitmaps(before: Bitmap?, after: Bitmap?) {
        beforeBitmap = before
        afterBitmap = after
        invalidate()
    }

    /**
     * fraction is the cycle's progress 0..1 and percent the divider's place 0..100 from the left.
     */
    fun updateSlider(fraction: Float, percent: Float) {
        this.percent = percent.coerceIn(0f, 100f)
        dividerAlpha = if (fraction < 0.8f) 255 else (255 * (1f - fraction) / 0.2f).toInt().coerceIn(0, 255)
        invalidate()
    }

    fun resetAlpha() {
        dividerAlpha = 255
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        imageRect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(imageRect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        afterBitmap?.let { canvas.drawBitmap(it, null, imageRect, bitmapPaint) }
        val dividerX = width * percent / 100f
        beforeBitmap?.let {
            canvas.save()
            canvas.clipRect(0f, 0f, dividerX, height.toFloat())
            canvas.drawBitmap(it, null, imageRect, bitmapPaint)
            canvas.restore()
        }
        if (beforeBitmap != null && afterBitmap != null) {
            dividerPaint.alpha = dividerAlpha
            canvas.drawLine(dividerX, 0f, dividerX, height.toFloat(), dividerPaint)
        }
    }
}
