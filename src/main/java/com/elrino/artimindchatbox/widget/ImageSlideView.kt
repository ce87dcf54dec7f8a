/*
 * Draws three square image cards in a row: a larger centre card with a smaller card on each side,
 * the centre one painted last so it overlaps them. loadBitmaps or setImageAi decode bitmaps from
 * file paths into empty slots. A Glide-loaded image set by setImageOrigin stands in for any slot
 * that is still empty. onMeasure fixes the view size and onLayout places the three card rectangles
 * that onDraw fills.
 */
package com.elrino.artimindchatbox.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.image.RoundedCornersTransform
import app.util.BitmapUtils

class ImageSlideView(
    context: Context, attrs: AttributeSet
) : View(context, attrs) {

    private var placeholderBitmap: Bitmap? = null
    private var leftBitmap: Bitmap? = null
    private var centerBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null

    private val leftRect = RectF()
    private val centerRect = RectF()
    private val rightRect = RectF()
    private val borderRect = RectF()
    private val shadowRect = RectF()

    private val borderPaint = Paint()
    private val shadowPaint = Paint()

    private val clipPath = Path()
    /**
     * x/y radius pairs for the four corners, 12 px each, used to clip every card image.
     */
    private var cornerRadii = floatArrayOf(12f, 12f, 12f, 12f, 12f, 12f, 12f, 12f)

    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    /**
     * Card edge lengths as fractions of the screen width: on a 1080 px screen the centre card is
     * 345.6 px and each side card 280.8 px.
     */
    private val cardSize = screenWidth * 0.32f
    private val sideCardSize = screenWidth * 0.26f

    /**
     * Saves and restores around the clip so the rounded clip applies to this card only; a null
     * bitmap leaves the area empty.
     */
    private fun drawClippedBitmap(canvas: Canvas, bitmap: Bitmap?, rect: RectF) {
        canvas.save()
        clipPath.reset()
        clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW)
        clipPath.close()
        canvas.clipPath(clipPath)
        bitmap?.let { canvas.drawBitmap(it, null, rect, null) }
        canvas.restore()
    }

    /**
     * A card with a bitmap gets an 8 px outset translucent white shadow, then a 2 px outset white
     * border, then the image, so the border shows as a 2 px frame. An empty slot shows the
     * placeholder image with no frame or shadow, or nothing if no placeholder has loaded.
     */
    private fun drawCard(canvas: Canvas, bitmap: Bitmap?, rect: RectF) {
        bitmap?.let {
            computeBorderRects(rect)
            canvas.drawRoundRect(shadowRect, 12f, 12f, shadowPaint)
            canvas.drawRoundRect(borderRect, 12f, 12f, borderPaint)
            drawClippedBitmap(canvas, it, rect)
        } ?: run {
            drawClippedBitmap(canvas, placeholderBitmap, rect)
        }
    }

    init {
        borderPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
        }

        shadowPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
            // 0x3F of 255, about 25% opacity.
            alpha = 0x3F
        }
    }

    private fun computeBorderRects(rect: RectF) {
        borderRect.apply {
            left = rect.left - 2f
            right = rect.right + 2f
            top = rect.top - 2f
            bottom = rect.bottom + 2f
        }
        shadowRect.apply {
            left = rect.left - 8f
            right = rect.right + 8f
            top = rect.top - 8f
            bottom = rect.bottom + 8f
        }
    }

    /**
     * Fills each slot only while it is still null, so later calls leave a card that already has an
     * image unchanged. Each path is decoded and cropped to a square. A null path or a failed
     * decode leaves the slot null, so it falls back to the placeholder.
     */
    fun loadBitmaps(left: String?, right: String?, center: String?) {
        if (centerBitmap == null) {
            centerBitmap = center?.let { BitmapUtils.decodeFile(it)?.let { bitmap -> BitmapUtils.cropToSquare(bitmap) } }
        }
        if (leftBitmap == null) {
            leftBitmap = left?.let { BitmapUtils.decodeFile(it)?.let { bitmap -> BitmapUtils.cropToSquare(bitmap) } }
        }
        if (rightBitmap == null) {
            rightBitmap = right?.let { BitmapUtils.decodeFile(it)?.let { bitmap -> BitmapUtils.cropToSquare(bitmap) } }
        }
        invalidate()
    }

    /**
     * Side cards go first so the centre card, drawn last, covers the parts where they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCard(canvas, leftBitmap, leftRect)
        drawCard(canvas, rightBitmap, rightRect)
        drawCard(canvas, centerBitmap, centerRect)
    }

    /**
     * Centres both card sizes in the view, then shifts copies of the side rectangle one side-card
     * width each way. With a 1000 px view and a 1000 px screen, the centre card spans x 340 to
     * 660, the left card 110 to 370 and the right card 630 to 890, so each side card tucks 30 px
     * under the centre.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerRect.left = width / 2f - cardSize / 2f
        centerRect.right = width / 2f + cardSize / 2f
        centerRect.top = height / 2f - cardSize / 2f
        centerRect.bottom = height / 2f + cardSize / 2f

        leftRect.left = width / 2f - sideCardSize / 2f
        leftRect.right = width / 2f + sideCardSize / 2f
        leftRect.top = height / 2f - sideCardSize / 2f
        leftRect.bottom = height / 2f + sideCardSize / 2f

        rightRect.set(leftRect)
        leftRect.offset(-sideCardSize, 0f)
        rightRect.offset(sideCardSize, 0f)
    }

    /**
     * Ignores the parent's specs: the width is always the screen width and the height the centre
     * card size plus 20, for example 365 px on a 1080 px screen.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(screenWidth, (cardSize + 20).toInt())
    }

    /**
     * Follows the same fill-only-empty rule as loadBitmaps, but puts the one image into all three
     * slots and decodes the file separately for each.
     */
    fun setImageAi(path: String?) {

        if (centerBitmap == null) {
            centerBitmap = path?.let { BitmapUtils.decodeFile(it)?.let { bitmap -> BitmapUtils.cropToSquare(bitmap) } }
        }
        if (leftBitmap == null) {
            leftBitmap = path?.let { BitmapUtils.decodeFile(it)?.let { bitmap -> BitmapUtils.cropToSquare(bitmap) } }
        }
        if (rightBitmap == null) {
            rightBitmap = path?.let { BitmapUtils.decodeFile(it)?.let { bitmap -> BitmapUtils.cropToSquare(bitmap) } }
        }
        invalidate()
    }

    /**
     * Loads through Glide tied to this view. When the result arrives it is cropped to a square and
     * stored as the placeholder for empty cards, and the view redraws.
     */
    fun setImageOrigin(path: String) {
        Glide.with(this@ImageSlideView)
            .asBitmap()
            .load(path)
            .transform(RoundedCornersTransform(60))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    // Crop the loaded Bitmap and set it as the placeholder
                    placeholderBitmap = BitmapUtils.cropToSquare(resource)
                    invalidate() // Redraw the view to display the placeholder
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    fun setRatio(ratio: String) {
        val w = ratio.substring(0, ratio.indexOf(":"))
        val h = ratio.substring(ratio.indexOf(":"))
    }

    companion object
}
