/*
 * Shows a photo with tappable detected-object regions for an object-removal screen. The owner
 * supplies the origin bitmap, an optional result bitmap and a list of PathItems. onDraw shows
 * either the origin alone, or the result with outlines around every object and a translucent fill
 * over the selected ones. A tap toggles the object under the finger and reports it through
 * onObjectDetectedClick, while setObjectSelected changes selection without firing that callback.
 * The view takes its size from the origin bitmap and draws every bitmap from its top-left corner.
 */
package com.elrino.artimindchatbox.classes.main.remove_obj.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.canvas.PathItem

class RemoveObjectView : View {
    /**
     * List order matters for taps, because onObjectTapped toggles only the first object whose
     * bounds contain the touch point.
     */
    private val detectedObjects = arrayListOf<PathItem>()
    private var originBitmap: Bitmap? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    private var removedBitmap: Bitmap? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    private var showOrigin = false

    var onObjectDetectedClick: ((String, Boolean) -> Unit)? = null

    private val bounds = RectF()
    /**
     * Rebuilt on every overlay draw from the paths of the selected objects only.
     */
    private val maskPath = Path()
    private val outlinePaint = Paint()
    private val fillPaint = Paint()
    /**
     * True only while getPreviewBitmap renders, so that capture holds the image without outlines
     * or mask.
     */
    private var maskHidden = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaint()
    }

    fun getPreviewBitmap(): Bitmap {
        // Render without the selection overlay
        hideMask()
        // The bitmap uses the view's current width and height, so this needs a laid-out view; at
        // zero size createBitmap throws IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // draw runs synchronously while the flag is set, so the flag keeps the overlay out of the
        // capture; showMask then restores it for the next on-screen frame.
        draw(Canvas(bitmap))
        showMask()
        return bitmap
    }

    /**
     * Lets the owner change selection without invoking onObjectDetectedClick. An unknown id is
     * ignored, and a redraw happens only when the state actually changes.
     */
    fun setObjectSelected(objectId: String, selected: Boolean) {
        val obj = detectedObjects.firstOrNull { it.id == objectId }
        if (obj != null && obj.selected != selected) {
            obj.selected = selected
            invalidate()
        }
    }

    private fun initPaint() {
        outlinePaint.apply {
            isAntiAlias = true
            color = Color.parseColor("#94D18A")
            style = Paint.Style.STROKE
            strokeWidth = 2F
            isDither = true
        }
        fillPaint.apply {
            isAntiAlias = true
            color = Color.parseColor("#F94343")
            style = Paint.Style.FILL
            // 255 * 7 / 10 is 178 in integer math, about 70% opacity, so the image under a
            // selected object stays visible.
            alpha = 255 * 7 / 10
        }
    }

    private fun hideMask() {
        maskHidden = true
        invalidate()
    }

    private fun showMask() {
        maskHidden = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showOrigin) {
            drawOriginBitmap(canvas)
        } else {
            drawOverlay(canvas)
        }
    }

    private fun drawOverlay(canvas: Canvas) {
        drawResultBitmap(canvas)
        if (!maskHidden) {
            maskPath.reset()
            // Every object gets an outline, but only selected ones join the mask, so with nothing
            // selected the filled path is empty.
            detectedObjects.forEach { obj ->
                drawObjectBounds(canvas, obj)
                addObjectPath(obj)
            }
            maskPath.close()
            canvas.drawPath(maskPath, fillPaint)
        }
    }

    private fun drawResultBitmap(canvas: Canvas) {
        // Falls back to the origin image until a removed result is set, and draws nothing if
        // neither bitmap exists.
        if (removedBitmap != null) {
            canvas.drawBitmap(removedBitmap!!, 0F, 0F, null)
        } else if (originBitmap != null) {
            canvas.drawBitmap(originBitmap!!, 0F, 0F, null)
        }
    }

    private fun drawOriginBitmap(canvas: Canvas) {
        if (originBitmap != null) {
            canvas.drawBitmap(originBitmap!!, 0F, 0F, null)
        }
    }

    private fun drawObjectBounds(canvas: Canvas, obj: PathItem) {
        canvas.drawRect(obj.bounds, outlinePaint)
    }

    private fun addObjectPath(obj: PathItem) {
        if (obj.selected) {
            maskPath.addPath(obj.path)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        originBitmap?.let {
            bounds.apply {
                this.left = (width) / 2f - it.width / 2f
                this.top = (height) / 2f - it.height / 2f
                this.right = (width) / 2f + it.width / 2f
                this.bottom = (height) / 2f + it.height / 2f
            }
        }
    }


    /**
     * Once an origin bitmap is set, the view ignores the parent's specs and takes the bitmap's
     * pixel size, e.g. 1080x1440; without one, default View measuring applies.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        originBitmap?.let {
            setMeasuredDimension(it.width, it.height)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                onObjectTapped(event)
                performClick()
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture coming to this
        // view until ACTION_UP.
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    private fun onObjectTapped(event: MotionEvent) {
        for (obj in detectedObjects) {
            // Raw touch coordinates are compared with object bounds directly, matching bitmaps
            // that are drawn unscaled at 0,0.
            if (obj.bounds.contains(event.x, event.y)) {
                obj.selected = !obj.selected
                // The callback receives the state after the toggle.
                onObjectDetectedClick?.invoke(obj.id, obj.selected)
                invalidate()
                break
            }
        }
    }

    fun setBitmapOrigin(bmOrigin: Bitmap) {
        this.originBitmap = bmOrigin
    }

    fun setBitmapRemoved(bmRemoved: Bitmap) {
        this.removedBitmap = bmRemoved
    }

    /**
     * Entries are copied into the view's own list, so later adds or removes on the caller's list
     * have no effect here. The PathItem objects are shared, though, so toggles made here are
     * visible to the caller.
     */
    fun setListObjDetected(listObjDetected: ArrayList<PathItem>) {
        detectedObjects.clear()
        detectedObjects.addAll(listObjDetected)
        invalidate()
    }

    fun setShowOrigin(showOrigin: Boolean) {
        this.showOrigin = showOrigin
        invalidate()
    }
}
