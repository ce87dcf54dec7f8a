// Stand-in for BeforeAfterSlider (com.github.developer__, JitPack only, not served): a before/after
// comparison. Its last child (the "before" picture) shows left of the split line, the children
// under it (the "after" picture) show right of it; dragging moves the line.
package com.github.developer__

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class BeforeAfterSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told true when the user starts dragging the line and false when they let go. */
    interface SliderListener {
        fun onSliderChanged(isChanged: Boolean)
    }

    private var listener: SliderListener? = null
    private var position = 0.5
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2f * resources.displayMetrics.density
    }

    init {
        setWillNotDraw(false)
    }

    fun setSliderListener(listener: SliderListener?) {
        this.listener = listener
    }

    /** Puts the split line at this fraction of the width, 0 (all after) to 1 (all before). */
    fun setSliderPosition(position: Double) {
        this.position = position.coerceIn(0.0, 1.0)
        invalidate()
    }

    private val splitX: Float
        get() = (width * position).toFloat()

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        if (childCount < 2 || child !== getChildAt(childCount - 1)) {
            return super.drawChild(canvas, child, drawingTime)
        }
        canvas.save()
        canvas.clipRect(0f, 0f, splitX, height.toFloat())
        val drawn = super.drawChild(canvas, child, drawingTime)
        canvas.restore()
        return drawn
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.drawLine(splitX, 0f, splitX, height.toFloat(), linePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onSliderChanged(true)
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onSliderChanged(false)
        }
        return true
    }

    private fun moveTo(x: Float) {
        if (width > 0) setSliderPosition(x.toDouble() / width)
    }
}
