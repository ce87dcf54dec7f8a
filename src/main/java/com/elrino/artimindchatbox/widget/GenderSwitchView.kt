/*
 * Draws a two-segment switch, female left and male right of the horizontal centre, and reports
 * which one the user picks. Sizes come from companion values computed once from the system display
 * metrics. onMeasure sizes the view to the full screen width, onLayout turns those sizes into
 * segment and icon bounds, and onDraw paints fills, icons, a prebuilt highlight bitmap around the
 * selected segment and then the labels. A touch that ends inside a segment updates selectedGender,
 * notifies the listener and triggers a redraw.
 */
package com.elrino.artimindchatbox.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.elrino.artimindchatbox.R
import app.util.BitmapUtils

class GenderSwitchView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {

    /**
     * Receives "female" or "male" after each completed touch.
     */
    interface GenderSelectionListener {
        fun onGenderSelected(gender: String)
    }

    var listener: GenderSelectionListener? = null
    /**
     * These bounds stay empty until onLayout fills them, so before the first layout nothing useful
     * is drawn and no touch matches a segment.
     */
    private var femaleBounds = RectF()
    private var maleBounds = RectF()
    private var maleIconBounds = RectF()
    private var femaleIconBounds = RectF()
    private var selectionBounds = RectF()
    private val textBounds = Rect()
    private var fillPaint = Paint()
    private var textPaint = TextPaint()
    /**
     * Only "female" and "male" are ever assigned, and onDraw treats every value other than
     * "female" as male.
     */
    private var selectedGender = "female"
    private var femaleLabel: String
    private var maleLabel: String
    private var maleIcon: Bitmap? = null
    private var femaleIcon: Bitmap? = null
    /**
     * Built once in init and reused by every onDraw.
     */
    private var selectionBitmap: Bitmap? = null

    /**
     * The companion sizes are already set when this runs, which createSelectionBitmap relies on.
     */
    init {
        femaleLabel = context.getString(R.string.y)
        maleLabel = context.getString(R.string.L)
        maleIcon = BitmapUtils.loadBitmapFromResource(context, R.drawable.ic_gender_male)
        femaleIcon = BitmapUtils.loadBitmapFromResource(context, R.drawable.ic_gender_female)
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.parseColor("#201C21")
        textPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.textSize = context.resources.getDimension(com.intuit.ssp.R.dimen._12ssp)
        textPaint.typeface = ResourcesCompat.getFont(context, com.main.coreai.R.font.a)
        selectionBitmap = createSelectionBitmap()
    }

    /**
     * Pre-renders the highlight as a gradient fill over a segment-sized rectangle centred in the
     * bitmap, plus a gradient stroke 4 px outside it. The bitmap adds 12 px to each dimension,
     * leaving 6 px around the segment. On a 1080 px screen it is 487 x 261 px for a 475.2 x 249.48
     * segment. onDraw later scales it into selectionBounds, which is only 8 px larger than the
     * segment.
     */
    private fun createSelectionBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            (segmentWidth + 8f + 4f).toInt(),
            (8f + segmentHeight + 4f).toInt(),
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        val tempPaint = Paint()
        tempPaint.isAntiAlias = true
        tempPaint.style = Paint.Style.FILL
        // The vertical fill starts fully transparent at a quarter of the segment height and
        // reaches its end colour at the segment height, in bitmap rows. CLAMP holds the end
        // colours beyond that range.
        tempPaint.shader = LinearGradient(
            0f,
            segmentHeight * 0.25f,
            0f,
            segmentHeight,
            0x00000000,
            Color.parseColor("#4DFF89F7"),
            Shader.TileMode.CLAMP,
        )
        val femaleBounds = RectF(
            bitmap.width / 2f - segmentWidth / 2f,
            bitmap.height / 2f - segmentHeight / 2f,
            bitmap.width / 2f + segmentWidth / 2f,
            bitmap.height / 2f + segmentHeight / 2f,
        )
        canvas.drawRoundRect(femaleBounds, cornerRadius, cornerRadius, tempPaint)
        val strokePaint = Paint()
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 2f
        // Horizontal border gradient spanning one segment width, clamped beyond it.
        strokePaint.shader = LinearGradient(
            0f,
            0f,
            segmentWidth,
            0f,
            Color.parseColor("#8550F5"),
            Color.parseColor("#FF79E2"),
            Shader.TileMode.CLAMP
        )
        // The border sits 4 px outside the fill, the same offset onDraw uses for selectionBounds.
        // The 2 px stroke is centred on it, so it ends 1 px inside the bitmap edge.
        val borderBounds = RectF()
        borderBounds.left = femaleBounds.left - 4f
        borderBounds.top = femaleBounds.top - 4f
        borderBounds.right = femaleBounds.right + 4f
        borderBounds.bottom = femaleBounds.bottom + 4f
        canvas.drawRoundRect(
            borderBounds, cornerRadius, cornerRadius, strokePaint
        )
        return bitmap
    }

    /**
     * Picks the segment under the lift point. A point in neither segment leaves the choice
     * unchanged, but the listener is still called with the current value.
     */
    private fun selectFromTouch(event: MotionEvent) {
        if (femaleBounds.contains(event.x, event.y)) {
            selectedGender = "female"
        } else if (maleBounds.contains(event.x, event.y)) {
            selectedGender = "male"
        }
        listener?.onGenderSelected(selectedGender)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Fills and icons are drawn first, then the highlight over them, and the labels last so
        // they stay on top.
        canvas.drawRoundRect(femaleBounds, cornerRadius, cornerRadius, fillPaint)
        femaleIcon?.let {
            canvas.drawBitmap(it, null, femaleIconBounds, null)
        }

        canvas.drawRoundRect(maleBounds, cornerRadius, cornerRadius, fillPaint)
        maleIcon?.let {
            canvas.drawBitmap(it, null, maleIconBounds, null)
        }

        if (selectedGender == "female") {
            // The highlight reaches 4 px beyond the segment on each side, so the border baked into
            // the bitmap frames the segment.
            selectionBounds.left = femaleBounds.left - 4f
            selectionBounds.top = femaleBounds.top - 4f
            selectionBounds.right = femaleBounds.right + 4f
            selectionBounds.bottom = femaleBounds.bottom + 4f

            if (selectionBitmap != null) {
                canvas.drawBitmap(selectionBitmap!!, null, selectionBounds, null)
            }
        } else {
            selectionBounds.left = maleBounds.left - 4f
            selectionBounds.top = maleBounds.top - 4f
            selectionBounds.right = maleBounds.right + 4f
            selectionBounds.bottom = maleBounds.bottom + 4f
            if (selectionBitmap != null) {
                canvas.drawBitmap(selectionBitmap!!, null, selectionBounds, null)
            }
        }

        // The baseline sits at the segment's vertical centre plus half the measured text height,
        // which centres the glyphs vertically. The text starts 6% into the segment width, for
        // example 28.5 px into a 475.2 px segment.
        textPaint.getTextBounds(femaleLabel, 0, femaleLabel.length, textBounds)
        val femaleTextX = femaleBounds.left + femaleBounds.width() * 0.06f
        canvas.drawText(
            femaleLabel,
            femaleTextX,
            femaleBounds.top + (femaleBounds.height() / 2) + (textBounds.height() / 2f),
            textPaint,
        )

        // textBounds is shared between labels, so it is measured again for the male label.
        textPaint.getTextBounds(maleLabel, 0, maleLabel.length, textBounds)
        val maleTextX = maleBounds.left + maleBounds.width() * 0.06f
        canvas.drawText(
            maleLabel,
            maleTextX,
            maleBounds.top + (maleBounds.height() / 2) + (textBounds.height() / 2f),
            textPaint,
        )
    }

    /**
     * The segments sit symmetrically about the view's centre with innerGap on each side and share
     * a top at half of TOP_INSET. With a 1080 px width and density 3, female spans x 52.8 to 528
     * and male spans 552 to 1027.2, both covering y 18 to 267.48. Each icon takes the right-hand
     * 60% of its segment's width and the lower 85% of its height.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        femaleBounds.left = ((width / 2f) - segmentWidth) - innerGap
        femaleBounds.top = TOP_INSET / 2f
        femaleBounds.right = (width / 2f) - innerGap
        femaleBounds.bottom = (TOP_INSET / 2f) + segmentHeight
        maleBounds.left = (width / 2f) + innerGap
        maleBounds.top = TOP_INSET / 2f
        maleBounds.right = (width / 2f) + innerGap + segmentWidth
        maleBounds.bottom = (TOP_INSET / 2f) + segmentHeight
        femaleIconBounds.left = ((width / 2f) - segmentWidth * 0.6f) - innerGap
        femaleIconBounds.top = (TOP_INSET / 2f) + (segmentHeight * 0.15f)
        femaleIconBounds.right = (width / 2f) - innerGap
        femaleIconBounds.bottom = (TOP_INSET / 2f) + segmentHeight
        maleIconBounds.left = (width / 2f) + innerGap + segmentWidth * 0.4f
        maleIconBounds.top = (TOP_INSET / 2f) + (segmentHeight * 0.15f)
        maleIconBounds.right = (width / 2f) + innerGap + segmentWidth
        maleIconBounds.bottom = (TOP_INSET / 2f) + segmentHeight
    }

    /**
     * The measure specs are overridden. Width is always the full display width, and height is the
     * segment height plus TOP_INSET, for example 249.48 + 36 truncated to 285 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            screenWidth,
            (segmentHeight + TOP_INSET).toInt(),
        )
    }

    /**
     * Returning true for every event keeps the gesture's events coming so that ACTION_UP arrives.
     * Only ACTION_UP selects and invalidates, so each lift triggers exactly one selection.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                selectFromTouch(event)
                invalidate()
            }
        }
        return true
    }

    /**
     * These values are computed once from the system display metrics when the class loads. Every
     * instance shares them, and they follow the whole display rather than this view's parent.
     */
    companion object {
        private val screenWidth = (Resources.getSystem().displayMetrics.widthPixels)

        private val TOP_INSET = 12f * Resources.getSystem().displayMetrics.density

        // Convert 4dp to pixels for inner gap
        private val innerGap = 4f * Resources.getSystem().displayMetrics.density

        /**
         * Each segment is 44% of the screen width and 0.525 of that tall. After both segments and
         * the two innerGaps, the remaining 12% of the width minus 2 x innerGap is split into the
         * two outer margins.
         */
        private val segmentWidth = 0.44f * screenWidth
        private val segmentHeight = segmentWidth * 0.525f
        private val cornerRadius = 14f * Resources.getSystem().displayMetrics.density
    }
}
