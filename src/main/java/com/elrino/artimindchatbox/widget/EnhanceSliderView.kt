/*
 * Shows a before/after comparison of two bitmaps inside one rounded image area whose aspect
 * follows a selected ratio, split by a draggable vertical divider. onMeasure centres the divider
 * and sets the two half-view clip rectangles. onLayout fits the image rectangle to the ratio,
 * places the two labels and shrinks oversized bitmaps. onDraw paints the first bitmap left of the
 * divider, the second one right of it, then the divider and its handle. Touch handling moves
 * dividerX and redraws, testing against the handle position stored by the most recent draw, so
 * grabbing the handle needs onDraw to have run at least once.
 */
package com.elrino.artimindchatbox.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.bitmap.AspectRatios
import app.bitmap.BitmapScaler
import app.di.DrawableRes
import app.di.FontIds
import app.util.BitmapUtils

class EnhanceSliderView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var measuredWidth = 0
    private var measuredHeight = 0
    /**
     * Horizontal split position in view pixels. Every measure pass resets it to the middle, and
     * dragging sets it to the finger's x; both clip rectangles and the handle are derived from it
     * at draw time.
     */
    private var dividerX = 0f


    /**
     * Last drawn handle centre: drawDivider writes it and onTouchEvent reads it for the hit test,
     * so it stays at 0,0 until the first draw.
     */
    private var handleCenterX = 0f
    private var handleCenterY = 0f
    private var beforeBitmap: Bitmap? = null
    private var afterBitmap: Bitmap? = null
    /**
     * True only between an ACTION_DOWN that lands on the handle and the next ACTION_UP or
     * ACTION_CANCEL.
     */
    private var dragging = false

// Label "After"
    private val afterLabelRect = RectF()

// Label "Before"
    private val beforeLabelRect = RectF()

    private val defaultSize = 24f
    /**
     * Half the side of the square hit area around the handle, so the handle can be grabbed
     * anywhere in a 60 by 60 pixel box.
     */
    private var touchRadius = 30f
    private var labelRadius = 20f
    private var trackPadding = 10f
    /**
     * layoutLabels recomputes these three from the screen width: the padding is 8% of it, the
     * inset half the padding and the offset 80% of the inset.
     */
    private var labelPadding = 0f
    private var labelInset = 0f
     private  var labelOffset = 0f
    private var handlePadding = 10f
    /**
     * Half-view clip rectangles: onMeasure fills their fixed edges, and each draw moves the inner
     * edge (the right edge of the first, the left edge of the second) to dividerX.
     */
    private var beforeClipRect = RectF()
    private var afterClipRect = RectF()
    private var roundPath = Path()
    private var beforePath = Path()
    private var afterPath = Path()

    private var dividerPaint = Paint()
    private var handlePaint = Paint()
    private var placeholderPaint = Paint()

    private val imageRect = RectF()

    private val outlineRect = RectF()

    /**
     * Aspect ratio the image area is fitted to, and the size above which scaleBitmapsToView
     * shrinks the bitmaps; setRatio changes it.
     */
    private var ratioSize: Size = AspectRatios.size45

    private val beforeLabel = "Before"
    private val afterLabel = "After"
    private val beforeLabelBounds = Rect()
    private val afterLabelBounds = Rect()

    private val beforeTextPaint: Paint = Paint()
    private val afterTextPaint: Paint = Paint()
    private val labelBackgroundPaint: Paint = Paint()
    private val labelCornerRadius = 50f

    /**
     * Handle diameter, 7% of the screen width (75.6 px on a 1080 px wide screen), and also the
     * size the clip icon is scaled to.
     */
    private val handleSize = 0.07f * Resources.getSystem().displayMetrics.widthPixels
    /**
     * Loaded on first use in drawDivider. A Kotlin lazy value is computed only once, so a failed
     * load stays null and the handle is then never drawn.
     */
    private val bmClip by lazy {
        BitmapUtils.loadBitmapFromResource(
            this.context,
            DrawableRes.clipIcon
        )?.let { with(BitmapUtils) { it.scaleToSize(handleSize, handleSize) } }
    }

    /**
     * Eight values as x/y radius pairs for the four corners, giving the image area 24 px rounded
     * corners.
     */
    private var cornerRadii = floatArrayOf(24f, 24f, 24f, 24f, 24f, 24f, 24f, 24f)

    init {
        AspectRatios.registerSizes()
        dividerPaint.apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 3f
        }
        handlePaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }
        placeholderPaint.apply {
            isAntiAlias = true
            color = Color.GRAY
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }
        beforeTextPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            // The view has no size yet at construction, so width is 0 here; layoutLabels
            // recomputes the text size and bounds once the real width is known.
            textSize = width * 0.037f
            typeface = ResourcesCompat.getFont(this@EnhanceSliderView.context, FontIds.lexend_regular)
        }
        beforeTextPaint.getTextBounds(
            beforeLabel,
            0,
            beforeLabel.length,
            beforeLabelBounds
        )

        afterTextPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            textSize = width * 0.037f
            typeface = ResourcesCompat.getFont(this@EnhanceSliderView.context, FontIds.lexend_regular)
        }
        afterTextPaint.getTextBounds(
            afterLabel,
            0,
            afterLabel.length,
            afterLabelBounds
        )

        labelBackgroundPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
            // 153 of 255, so the label pill is black at 60% opacity.
            alpha = 153
        }
    }

    /**
     * Shrinks both bitmaps to the image rectangle only when the second one is larger than the
     * selected ratio size in either dimension, and does nothing until both are set. The fields are
     * replaced by the scaled copies, so later layout passes compare the already reduced sizes.
     * Drawing stretches each bitmap into imageRect anyway, so this step does not change where the
     * bitmaps appear.
     */
    private fun scaleBitmapsToView() {
        val original = beforeBitmap ?: return
        val enhance = afterBitmap ?: return
        if (enhance.width > ratioSize.width || enhance.height > ratioSize.height) {

            afterBitmap = BitmapScaler.scaleToFit(enhance, imageRect.width(), imageRect.height())
            beforeBitmap = BitmapScaler.scaleToFit(original, imageRect.width(), imageRect.height())
        }
    }

    /**
     * Fits a rectangle of the selected aspect ratio into the view and centres it. Ratios wider
     * than tall take the full view width. All others take the full height and shrink to the width
     * if they would overflow it. Example: a 600 by 1000 view with a 1:1 ratio first gets 1000 by
     * 1000, then the scale factor 1000/600 reduces it to 600 by 600, spanning y 200 to 800.
     */
    private fun computeImageRect() {
        // Tính tỷ lệ gốc
        val imageRatio = ratioSize.width.toFloat() / ratioSize.height.toFloat()

        var imageWidth: Float
        var imageHeight: Float
        if (imageRatio > 1f) {
            // Ảnh ngang: lấy theo chiều rộng View
            imageWidth = width.toFloat()
            imageHeight = imageWidth / imageRatio
        } else {
            // Ảnh dọc hoặc vuông: lấy theo chiều cao View
            imageHeight = height.toFloat()
            imageWidth = imageRatio * imageHeight

            // Nếu chiều rộng tính toán vượt quá chiều rộng View, co lại theo chiều rộng
            if (imageWidth > width) {
                val scaleFactor = imageWidth / width
                imageWidth /= scaleFactor
                imageHeight /= scaleFactor
            }
        }

        // Tính toán vị trí trung tâm
        val centerX = width / 2f
        val centerY = height / 2f

        // Đặt kích thước và vị trí cho ảnh trong imageRect
        imageRect.left = centerX - imageWidth / 2
        imageRect.top = centerY - imageHeight / 2
        imageRect.right = centerX + imageWidth / 2
        imageRect.bottom = centerY + imageHeight / 2
    }

    /**
     * Sizes the two label pills from the current view width and the image rectangle, so it must
     * run after computeImageRect. Each pill is the text bounds widened by labelInset on both sides
     * and made taller by labelOffset above and below. On a 1080 px wide screen the padding is
     * 86.4, the inset 43.2 and the offset 34.56, so the first pill starts 43.2 px in from the
     * image's left edge and 51.84 px down from its top.
     */
    private fun layoutLabels() {
        labelPadding = 0.08f * Resources.getSystem().displayMetrics.widthPixels
        labelInset = labelPadding * 0.5f
        labelOffset = labelInset * 0.8f
        beforeTextPaint.apply {
            isAntiAlias = true
            // Text size is 3.7% of the view width, 37 px for a 1000 px wide view.
            textSize = width * 0.037f
        }
        beforeTextPaint.getTextBounds(
            beforeLabel,
            0,
            beforeLabel.length,
            beforeLabelBounds
        )

        afterTextPaint.apply {
            isAntiAlias = true
            textSize = width * 0.037f
        }
        afterTextPaint.getTextBounds(
            afterLabel,
            0,
            afterLabel.length,
            afterLabelBounds
        )

        beforeLabelRect.set(
            imageRect.left + labelPadding - labelInset,
            imageRect.top + labelPadding - labelOffset,
            imageRect.left + beforeLabelBounds.width() + labelInset + labelPadding,
            imageRect.top + beforeLabelBounds.height() + labelOffset + labelPadding
        )


        // Mirror of the first pill: its right edge sits labelPadding minus labelInset in from the
        // image's right edge.
        afterLabelRect.set(
            imageRect.right - labelPadding - afterLabelBounds.width() - labelInset,
            imageRect.top + labelPadding - labelOffset,
            imageRect.right - labelPadding + labelInset,
            imageRect.top + afterLabelBounds.height() + labelOffset + labelPadding
        )
    }

    /**
     * Clips without save or restore, so every later draw in the same onDraw, including the divider
     * line and handle, stays inside the rounded image area.
     */
    private fun clipRoundedImage(canvas: Canvas) {
        roundPath.reset()
        roundPath.addRoundRect(imageRect, cornerRadii, Path.Direction.CW)
        roundPath.close()
        canvas.clipPath(roundPath)
    }




    /**
     * Shows the second bitmap only to the right of dividerX. The label is drawn inside the same
     * clip, so it gets cut off as the divider moves over it. Both the pill and the text are
     * skipped when no bitmap is set.
     */
    private fun drawAfterSide(canvas: Canvas) {
        canvas.save()
        afterClipRect.left = dividerX
        afterPath.reset()
        afterPath.addRect(afterClipRect, Path.Direction.CW)
        canvas.clipPath(afterPath)
        afterBitmap?.let {
            canvas.drawBitmap(it, null, imageRect, null)
            afterTextPaint.getTextBounds(
                afterLabel,
                0,
                afterLabel.length,
                afterLabelBounds
            )
            canvas.drawRoundRect(
                afterLabelRect,
                labelCornerRadius,
                labelCornerRadius,
                labelBackgroundPaint
            )
            // The x value centres the text bounds in the pill. The y value is the baseline, placed
            // half the text height below the pill centre so the glyphs sit roughly centred
            // vertically.
            canvas.drawText(
                afterLabel,
                afterLabelRect.centerX() - afterLabelBounds.width() / 2f,
                afterLabelRect.centerY() + afterLabelBounds.height() / 2f,
                afterTextPaint
            )
        }

        canvas.restore()
    }


    /**
     * Counterpart of drawAfterSide for the first bitmap, clipped to the area left of dividerX.
     */
    private fun drawBeforeSide(canvas: Canvas) {
        canvas.save()
        beforeClipRect.right = dividerX
        beforePath.reset()
        beforePath.addRect(beforeClipRect, Path.Direction.CW)
        canvas.clipPath(beforePath)
        beforeBitmap?.let {
            canvas.drawBitmap(it, null, imageRect, null)
            beforeTextPaint.getTextBounds(
                beforeLabel,
                0,
                beforeLabel.length,
                beforeLabelBounds
            )
            canvas.drawRoundRect(
                beforeLabelRect,
                labelCornerRadius,
                labelCornerRadius,
                labelBackgroundPaint
            )
            canvas.drawText(
                beforeLabel,
                beforeLabelRect.centerX() - beforeLabelBounds.width() / 2f,
                beforeLabelRect.centerY() + beforeLabelBounds.height() / 2f,
                beforeTextPaint
            )
        }

        canvas.restore()
    }

    /**
     * Stores the handle centre for the next touch test before drawing. The line spans the measured
     * height, but the earlier rounded clip cuts it to the image area. The white disc of diameter
     * handleSize and the centred clip icon are drawn only if the icon loaded.
     */
    private fun drawDivider(canvas: Canvas) {
        handleCenterX = dividerX
        handleCenterY = height / 2f
        canvas.drawLine(
            dividerX,
            0f,
            dividerX,
            measuredHeight.toFloat(),
            dividerPaint
        )
        if (bmClip != null) {
            canvas.drawCircle(
                dividerX,
                height / 2f,
                handleSize / 2f,
                handlePaint
            )
            canvas.drawBitmap(
                bmClip!!,
                dividerX - bmClip!!.width / 2f,
                height / 2f - bmClip!!.height / 2f,
                null
            )
        }
    }

    /**
     * Either image may be null, and that side then shows nothing. requestLayout makes onLayout
     * rescale the new bitmaps.
     */
    fun setImages(originImage: Bitmap?, enhanceImage: Bitmap?) {
        this.beforeBitmap = originImage
        this.afterBitmap = enhanceImage
        requestLayout()
        invalidate()
    }

    /**
     * The rounded clip must come first because it is never restored, and the divider is drawn last
     * so it lies over both images.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        clipRoundedImage(canvas)
        drawBeforeSide(canvas)
        drawAfterSide(canvas)
        drawDivider(canvas)
    }

    /**
     * The image rectangle feeds both the label positions and the bitmap scaling, so these three
     * calls must keep this order.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        computeImageRect()
        layoutLabels()
        scaleBitmapsToView()
    }

    /**
     * Takes the raw spec sizes rather than the measured dimensions, and puts the divider back in
     * the middle on every pass, for example x 540 for a 1080 px spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        dividerX = (measuredWidth / 2).toFloat()
        // Update clipping rects.
        beforeClipRect.left = 0f
        beforeClipRect.top = 0f
        beforeClipRect.right = measuredWidth / 2f
        beforeClipRect.bottom = measuredHeight.toFloat()
        afterClipRect.left = (measuredWidth / 2).toFloat()
        afterClipRect.top = 0f
        afterClipRect.right = measuredWidth.toFloat()
        afterClipRect.bottom = measuredHeight.toFloat()
    }

    /**
     * Always returns true, so the view takes every gesture that reaches it. A drag starts only if
     * ACTION_DOWN lands within touchRadius of the last drawn handle centre on both axes: with the
     * handle at (540, 400) the hit box is 510 to 570 by 370 to 430. Move events outside imageRect
     * are ignored without ending the drag, which keeps the divider inside the image.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val touchRect = RectF(
                    handleCenterX - touchRadius,
                    handleCenterY - touchRadius,
                    handleCenterX + touchRadius,
                    handleCenterY + touchRadius
                )
                if (touchRect.contains(event.x, event.y)) {
                    dragging = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> if (dragging && imageRect.contains(event.x, event.y)) {
                dividerX = event.x
                invalidate()
            }
        }
        return true
    }

    /**
     * Looks up the ratio size and requests a layout, so computeImageRect and layoutLabels run with
     * the new ratio.
     */
    fun setRatio(ratioId: String) {
        ratioSize = AspectRatios.getSize(ratioId)
        requestLayout()
    }
}
