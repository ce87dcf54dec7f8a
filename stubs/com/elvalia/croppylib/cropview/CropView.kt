// Stand-in for the croppylib module (com.elvalia.croppylib, not served): the crop view the photo
// screens bind. It shows a bitmap with a crop frame the user can drag by its corners, edges or
// middle, optionally locked to an aspect ratio, and cuts that part out of the original bitmap.
// The frame's geometry comes from the in-tree croppylib pieces (app.crop3, util.model).
package com.elvalia.croppylib.cropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.crop3.animateRectTo
import app.crop3.getCornerAt
import app.crop3.getEdgeAt
import aspectratio.AspectRatio
import com.elvalia.croppylib.util.model.AnimatableRectF
import com.elvalia.croppylib.util.model.Corner
import com.elvalia.croppylib.util.model.DraggingState
import com.elvalia.croppylib.util.model.Edge
import crop.CroppedResult
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

open class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private var aspectRatio: AspectRatio = AspectRatio.ASPECT_FREE

    /** Maps the original bitmap onto the view (fit-center inside the padding). */
    protected val bitmapMatrix = Matrix()
    /** The bitmap's bounds in view coordinates: the crop frame never leaves them. */
    protected val bitmapRect = RectF()
    /** The crop frame in view coordinates. */
    protected val cropRect = AnimatableRectF()

    private var draggingState: DraggingState = DraggingState.Idle
    private var lastX = 0f
    private var lastY = 0f
    private val touchTolerance = 24f * resources.displayMetrics.density
    private val minCropSize = 48f * resources.displayMetrics.density

    private var onInitialized: (() -> Unit)? = null
    private var observeCropRectOnOriginalBitmapChanged: ((RectF) -> Unit)? = null

    private val dimPaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        initialize()
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        if (bitmap == null || bitmapRect.isEmpty) return
        val target = AnimatableRectF(fitRatio(cropRect))
        if (isAttachedToWindow) {
            cropRect.animateRectTo(target) {
                invalidate()
                notifyCropRectChanged()
            }
        } else {
            cropRect.set(target)
            notifyCropRectChanged()
        }
    }

    fun setOnInitialized(onInitialized: () -> Unit) {
        this.onInitialized = onInitialized
    }

    fun setObserveCropRectOnOriginalBitmapChanged(observer: (RectF) -> Unit) {
        observeCropRectOnOriginalBitmapChanged = observer
    }

    /** The crop frame in the original bitmap's pixels. */
    fun getCropSizeOriginal(): RectF {
        val inverse = Matrix()
        bitmapMatrix.invert(inverse)
        val rect = RectF(cropRect)
        inverse.mapRect(rect)
        val source = bitmap ?: return rect
        rect.intersect(0f, 0f, source.width.toFloat(), source.height.toFloat())
        return rect
    }

    /** Cuts the framed part out of the original bitmap, at the original's resolution. */
    fun getCroppedData(): CroppedResult {
        val source = bitmap ?: return CroppedResult(null)
        val rect = getCropSizeOriginal()
        val left = rect.left.roundToInt().clamp(0, source.width - 1)
        val top = rect.top.roundToInt().clamp(0, source.height - 1)
        val width = rect.width().roundToInt().clamp(1, source.width - left)
        val height = rect.height().roundToInt().clamp(1, source.height - top)
        return CroppedResult(Bitmap.createBitmap(source, left, top, width, height))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initialize()
    }

    /** Fits the bitmap into the view and frames as much of it as the aspect ratio allows. */
    private fun initialize() {
        val source = bitmap
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        if (source == null || availableWidth <= 0 || availableHeight <= 0) {
            bitmapRect.setEmpty()
            cropRect.setEmpty()
            invalidate()
            return
        }
        val scale = min(
            availableWidth / source.width.toFloat(),
            availableHeight / source.height.toFloat()
        )
        val dx = paddingLeft + (availableWidth - source.width * scale) / 2f
        val dy = paddingTop + (availableHeight - source.height * scale) / 2f
        bitmapMatrix.setScale(scale, scale)
        bitmapMatrix.postTranslate(dx, dy)
        bitmapRect.set(0f, 0f, source.width.toFloat(), source.height.toFloat())
        bitmapMatrix.mapRect(bitmapRect)
        cropRect.set(fitRatio(bitmapRect))
        invalidate()
        onInitialized?.invoke()
    }

    /** The largest rect of the current aspect ratio inside the bitmap, centred on around. */
    private fun fitRatio(around: RectF): RectF {
        if (aspectRatio.isFree) return RectF(bitmapRect)
        val ratio = aspectRatio.widthRatio / aspectRatio.heightRatio
        var width = bitmapRect.width()
        var height = width / ratio
        if (height > bitmapRect.height()) {
            height = bitmapRect.height()
            width = height * ratio
        }
        val left = (around.centerX() - width / 2f).clamp(bitmapRect.left, bitmapRect.right - width)
        val top = (around.centerY() - height / 2f).clamp(bitmapRect.top, bitmapRect.bottom - height)
        return RectF(left, top, left + width, top + height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        canvas.drawBitmap(source, bitmapMatrix, null)
        val outside = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(bitmapRect, Path.Direction.CW)
            addRect(cropRect, Path.Direction.CW)
        }
        canvas.drawPath(outside, dimPaint)
        canvas.drawRect(cropRect, framePaint)
    }

    /**
     * This stub only moves the crop frame under a single finger and keeps the picture fitted in
     * place, while the croppylib view also lets the user pinch-zoom and move the picture beneath
     * the frame.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggingState = grab(event)
                lastX = event.x
                lastY = event.y
                if (draggingState != DraggingState.Idle) parent?.requestDisallowInterceptTouchEvent(true)
                return draggingState != DraggingState.Idle
            }
            MotionEvent.ACTION_MOVE -> {
                drag(event.x - lastX, event.y - lastY, draggingState)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (draggingState != DraggingState.Idle) notifyCropRectChanged()
                draggingState = DraggingState.Idle
            }
        }
        return true
    }

    /** What the touch holds: a corner first, then an edge (free ratio only), then the frame. */
    private fun grab(event: MotionEvent): DraggingState {
        val corner = cropRect.getCornerAt(event, touchTolerance)
        if (corner != Corner.NONE) return DraggingState.DraggingCorner(corner)
        val edge = cropRect.getEdgeAt(event, touchTolerance)
        if (edge != Edge.NONE && aspectRatio.isFree) return DraggingState.DraggingEdge(edge)
        if (cropRect.contains(event.x, event.y)) return DraggingState.DraggingBitmap
        return DraggingState.Idle
    }

    private fun drag(dx: Float, dy: Float, state: DraggingState) {
        when (state) {
            is DraggingState.DraggingBitmap -> {
                val moveX = dx.clamp(bitmapRect.left - cropRect.left, bitmapRect.right - cropRect.right)
                val moveY = dy.clamp(bitmapRect.top - cropRect.top, bitmapRect.bottom - cropRect.bottom)
                cropRect.offset(moveX, moveY)
            }
            is DraggingState.DraggingEdge -> when (state.edge) {
                Edge.LEFT -> cropRect.left = (cropRect.left + dx).clamp(bitmapRect.left, cropRect.right - minCropSize)
                Edge.RIGHT -> cropRect.right = (cropRect.right + dx).clamp(cropRect.left + minCropSize, bitmapRect.right)
                Edge.TOP -> cropRect.top = (cropRect.top + dy).clamp(bitmapRect.top, cropRect.bottom - minCropSize)
                Edge.BOTTOM -> cropRect.bottom = (cropRect.bottom + dy).clamp(cropRect.top + minCropSize, bitmapRect.bottom)
                Edge.NONE -> Unit
            }
            is DraggingState.DraggingCorner -> dragCorner(state.corner, dx, dy)
            DraggingState.Idle -> Unit
        }
    }

    /**
     * Moves one corner while the opposite one stays; a locked ratio keeps its shape by following
     * the larger of the two moves.
     */
    private fun dragCorner(corner: Corner, dx: Float, dy: Float) {
        val anchorX = if (corner == Corner.TOP_LEFT || corner == Corner.BOTTOM_LEFT) cropRect.right else cropRect.left
        val anchorY = if (corner == Corner.TOP_LEFT || corner == Corner.TOP_RIGHT) cropRect.bottom else cropRect.top
        val signX = if (anchorX == cropRect.right) -1f else 1f
        val signY = if (anchorY == cropRect.bottom) -1f else 1f
        val maxWidth = if (signX < 0) anchorX - bitmapRect.left else bitmapRect.right - anchorX
        val maxHeight = if (signY < 0) anchorY - bitmapRect.top else bitmapRect.bottom - anchorY
        var width = (cropRect.width() + signX * dx).clamp(minCropSize, maxWidth)
        var height = (cropRect.height() + signY * dy).clamp(minCropSize, maxHeight)
        if (!aspectRatio.isFree) {
            val ratio = aspectRatio.widthRatio / aspectRatio.heightRatio
            width = max(width, height * ratio)
            height = width / ratio
            if (height > maxHeight) {
                height = maxHeight
                width = height * ratio
            }
            if (width > maxWidth) {
                width = maxWidth
                height = width / ratio
            }
        }
        val left = if (signX < 0) anchorX - width else anchorX
        val top = if (signY < 0) anchorY - height else anchorY
        cropRect.set(left, top, left + width, top + height)
    }

    /** Like coerceIn, but a range that rounding left empty gives its lower end. */
    private fun Float.clamp(low: Float, high: Float): Float = max(low, min(this, high))

    private fun Int.clamp(low: Int, high: Int): Int = max(low, min(this, high))

    private fun notifyCropRectChanged() {
        observeCropRectOnOriginalBitmapChanged?.invoke(getCropSizeOriginal())
    }
}
