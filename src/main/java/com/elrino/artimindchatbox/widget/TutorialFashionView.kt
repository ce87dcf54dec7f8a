/*
 * Draws a two-step coach-mark overlay on a fashion screen. Each step dims the whole view, leaves a
 * transparent hole over a target (the gender selector, then the banner), and draws an arrow,
 * wrapped instruction text, icons and an underlined next or previous label. The host passes target
 * bounds, in this view's coordinates, to setGenderRect and setBannerRect; each call builds its
 * mask bitmap. onDraw picks the step from state, and ACTION_UP taps move between steps and fire
 * the gender and finish callbacks. If a step's target is empty or its mask could not be built,
 * drawing that step ends the tutorial through onFinishTutorial.
 */
package com.elrino.artimindchatbox.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import app.analytics.FashionEvents
import app.util.BitmapUtils
import app.di.DrawableRes
import app.di.IdsMain

import com.elrino.artimindchatbox.utils.AppPreferences

import app.di.FontIds as AppFontResources

class TutorialFashionView(
    context: Context, attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Black at alpha 229 of 255. Both masks copy it, and the plain start-state overlay uses it
     * directly.
     */
    private val overlayPaint by lazy { Paint() }
    private val textPaintStep1 by lazy { TextPaint() }
    private val underlinePaint by lazy { TextPaint() }
    private val strokePaint by lazy { Paint() }
    private val highlightPaint by lazy { Paint() }

    private val screenRect by lazy { RectF() }
    private val genderRect by lazy { RectF() }

    private val genderLeftRect by lazy { RectF() }
    private val genderRightRect by lazy { RectF() }
    private val bannerRect by lazy { RectF() }

    private val textBounds by lazy { Rect() }
    private val layoutBounds by lazy { Rect() }

    /**
     * These load lazily on first draw. If any one is null, the draw method returns at that point
     * and skips every element after it.
     */
    private val bmArrowStep1: Bitmap? by lazy { BitmapUtils.loadBitmapFromResource(context, DrawableRes.arrowStep1) }
    private val bmArrowStep2: Bitmap? by lazy { BitmapUtils.loadBitmapFromResource(context, DrawableRes.arrowStep2) }
    private val bmIconStep1: Bitmap? by lazy { BitmapUtils.loadBitmapFromResource(context, DrawableRes.iconStep1) }
    private val bmIconStep2: Bitmap? by lazy { BitmapUtils.loadBitmapFromResource(context, DrawableRes.iconStep2) }
    private val bmNextStep: Bitmap? by lazy { BitmapUtils.loadBitmapFromResource(context, DrawableRes.nextStep) }
    /**
     * The previous-step arrow is the next-step bitmap mirrored horizontally.
     */
    private val bmPreviousStep: Bitmap? by lazy {
        BitmapUtils.flipHorizontal(BitmapUtils.loadBitmapFromResource(context, DrawableRes.nextStep))
    }

    /**
     * Until setGenderRect runs, state stays STATE_START and onDraw only dims the view, with no
     * hole.
     */
    private var state: Int = STATE_START
    private val step1Text: String = context.getString(IdsMain.fashionTutorialStep1)
    private val step2Text: String = context.getString(IdsMain.fashionTutorialStep2)
    private val nextLabel: String = context.getString(IdsMain.fashionTutorialNext)
    private val previousLabel: String = context.getString(IdsMain.fashionTutorialPrevious)
    /**
     * These are filled by createStep1Mask and createStep2Mask. They stay null when bitmap creation
     * threw.
     */
    private var overlayStep1: Bitmap? = null
    private var overlayStep2: Bitmap? = null
    private var step1Layout: StaticLayout? = null
    private var step2Layout: StaticLayout? = null

    /**
     * The callbacks default to the companion no-ops, so a host that assigns none gets no effect.
     */
    var onFinishTutorial: () -> Unit = ::noOpFinishTutorial
    var onTouchFemale: () -> Unit = ::noOpTouchFemale
    var onTouchMale: () -> Unit = ::noOpTouchMale

    init {
        overlayPaint.apply {
            isAntiAlias = true
            color = Color.BLACK
            alpha = 229
            style = Paint.Style.FILL
        }
        textPaintStep1.apply {
            isAntiAlias = true
            color = Color.WHITE
            typeface = ResourcesCompat.getFont(context, AppFontResources.tutorialFont)
            // The size is 16 times the system density, so density 3 gives 48 px; the user's font
            // scale is not applied.
            textSize = 16f * Resources.getSystem().displayMetrics.density
        }
        underlinePaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            typeface = ResourcesCompat.getFont(context, AppFontResources.tutorialFont)
            textAlign = Paint.Align.CENTER
            textSize = 14f * Resources.getSystem().displayMetrics.density
            isUnderlineText = true
        }
        strokePaint.apply {
            isAntiAlias = true
            color = Color.YELLOW
            style = Paint.Style.STROKE
            strokeWidth = 4f
        }
        highlightPaint.apply {
            isAntiAlias = true
            color = Color.YELLOW
            style = Paint.Style.FILL
        }
        // Both layouts are built once, here, with layoutBounds as shared scratch space, so later
        // string changes are not reflected.
        step1Layout = createLayout(step1Text, textPaintStep1, layoutBounds)
        step2Layout = createLayout(step2Text, textPaintStep1, layoutBounds)
    }

    private fun createStep1Mask() {
        overlayStep1 = try {
            // Before the first layout, width and height are 0 and screenRect is used instead; if
            // that is also empty, createBitmap throws and the catch leaves the mask null.
            val widthSafe = if (width > 0) width else screenRect.width().toInt()
            val heightSafe = if (height > 0) height else screenRect.height().toInt()

            val bitmap = Bitmap.createBitmap(widthSafe, heightSafe, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // A copy is drawn with so the CLEAR xfermode below never reaches the shared
            // overlayPaint used by drawOverlay.
            val paint = Paint().apply { set(overlayPaint) }
            canvas.drawRect(screenRect, paint)

            // Punch a transparent hole over the gender selector
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            // CLEAR sets the oval's pixels fully transparent in the bitmap, so the selector shows
            // through when the mask is drawn.
            canvas.drawOval(genderRect, paint)

            bitmap
        } catch (_: Exception) {
            null
        }
    }

    private fun createStep2Mask() {
        overlayStep2 = try {
            val widthSafe = if (width > 0) width else screenRect.width().toInt()
            val heightSafe = if (height > 0) height else screenRect.height().toInt()
            val bitmap = Bitmap.createBitmap(widthSafe, heightSafe, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val paint = Paint().apply { set(overlayPaint) }
            canvas.drawRect(screenRect, paint)

            // Punch a transparent hole over the banner
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvas.drawRect(bannerRect, paint)
            bitmap
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Returns centred text wrapped at the smaller of the widest line's measured width and
     * maxTextWidth. For example, with maxTextWidth 583.2, a 700 px line wraps at 583, while a 400
     * px line keeps 400. For empty text, res is not remeasured and keeps whatever bounds it
     * already held.
     */
    private fun createLayout(text: String, paint: TextPaint, res: Rect): StaticLayout {
        if (text.contains("\n")) {
            val lines = text.split("\n").toTypedArray()
            var longestLineIndex = 0
            for (i in lines.indices) {
                // Picks the longest line by character count, not pixel width; on a tie, the
                // earlier line wins.
                longestLineIndex = if (lines[longestLineIndex].length < lines[i].length) i else longestLineIndex
            }
            paint.getTextBounds(lines[longestLineIndex], 0, lines[longestLineIndex].length, res)
        } else if (text.isNotEmpty()) {
            paint.getTextBounds(text, 0, text.length, res)
        }
        val wrapWidth = if (res.width() < maxTextWidth) res.width() else maxTextWidth.toInt()
        val layout =
            StaticLayout.Builder.obtain(text, 0, text.length, paint, wrapWidth).setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0f, 1.2f) // Tăng khoảng cách giữa các dòng
                .setIncludePad(true).build()
        return layout
    }

    private fun drawStep1(canvas: Canvas) {
        val overlay = overlayStep1
        // This runs inside onDraw, so an empty gender rect or a failed mask ends the tutorial on
        // the first frame of step 1.
        if (genderRect.width() == 0f || genderRect.height() == 0f || overlay == null) {
            onFinishTutorial()
            return
        }
        canvas.drawBitmap(overlay, 0f, 0f, null)
        val arrowBitmap = bmArrowStep1 ?: return
        val top = genderRect.bottom
        // The arrow hangs from the selector's bottom edge, shifted right by its own width.
        canvas.drawBitmap(arrowBitmap, genderRect.left + arrowBitmap.width, top, null)

        val sl = step1Layout ?: return
        val lineTop = top + arrowBitmap.height
        canvas.save()
        // The text block begins half its own height below the arrow, so it spans lineTop + 0.5h to
        // lineTop + 1.5h.
        canvas.translate(genderRect.left, lineTop + sl.height / 2f)
        sl.draw(canvas)
        canvas.restore()

        val icon = bmIconStep1 ?: return
        // With that span, 1.5 × height places the icon right at the text's bottom edge.
        val top2 = lineTop + sl.height * 1.5f
        canvas.drawBitmap(
            icon, genderRect.left + sl.width - (icon.width * 0.6f), top2, null
        )

        val iconNext = bmNextStep ?: return
        // The next arrow sits 1.2 icon heights below the icon's top and is lifted by 40% of its
        // own height.
        val top3 = top2 + (icon.height + icon.height * 0.2f)
        canvas.drawBitmap(
            iconNext,
            genderRect.left + sl.width + icon.width * 0.3f - iconNext.width,
            top3 - iconNext.height * 0.4f,
            null
        )

        underlinePaint.getTextBounds(nextLabel, 0, nextLabel.length, textBounds)
        // underlinePaint centres text on x. This x is one label width left of the next arrow's
        // centre, so the label ends half a label width before that centre.
        canvas.drawText(
            nextLabel,
            genderRect.left + sl.width + icon.width * 0.3f - iconNext.width / 2f - textBounds.width(),
            top3 + textBounds.height() / 2f,
            underlinePaint
        )
    }

    private fun drawStep2(canvas: Canvas) {
        val overlay = overlayStep2
        if (bannerRect.width() == 0f || bannerRect.height() == 0f || overlay == null) {
            onFinishTutorial()
            return
        }

        canvas.drawBitmap(overlay, 0f, 0f, null)

        val arrowBitmap = bmArrowStep2 ?: return
        val top = bannerRect.bottom
        // The arrow is placed 80 px inside the banner's right edge and starts 40 px above its
        // bottom. These offsets are raw pixels, not scaled by density.
        canvas.drawBitmap(
            arrowBitmap, bannerRect.right - arrowBitmap.width - 80f, top - 40f, null
        )

        val sl = step2Layout ?: return
        // The text is drawn so its bottom 90% overlaps the lower end of the arrow.
        val lineTop = top + (arrowBitmap.height - sl.height * 0.9f)
        // The text block is inset by 5% of its width from the left. midX, its horizontal centre,
        // is used to centre the icon, the previous label and its arrow.
        val tx = sl.width * 0.05f
        val midX = tx + sl.width / 2f
        canvas.save()
        canvas.translate(tx, lineTop)
        sl.draw(canvas)
        canvas.restore()

        val icon = bmIconStep2 ?: return
        val top2 = lineTop + (sl.height + icon.height * 0.25f)
        canvas.drawBitmap(icon, midX - icon.width / 2f, top2, null)

        val bottom = top2 + (icon.height + icon.height * 0.5f)
        underlinePaint.getTextBounds(previousLabel, 0, previousLabel.length, textBounds)
        // This is the baseline, half the label height above bottom, with the label centred on
        // midX.
        canvas.drawText(previousLabel, midX, bottom - textBounds.height() / 2f, underlinePaint)

        val leftIcon = bmPreviousStep ?: return
        canvas.drawBitmap(
            leftIcon,
            midX - textBounds.width() / 2f - leftIcon.width * 1.25f,
            bottom - textBounds.height() - leftIcon.height / 2f,
            null
        )
        // The tap target is set only on the first step-2 draw and never reset, so later
        // setBannerRect calls or size changes leave it as first computed. It runs from 1.5 arrow
        // widths left of the label to the label's right edge.
        if (step2TouchArea == null) {
            step2TouchArea = RectF(
                midX - textBounds.width() / 2f - leftIcon.width * 1.5f,
                bottom - textBounds.height() - leftIcon.height / 2f,
                midX + textBounds.width() / 2f,
                bottom - textBounds.height() + leftIcon.height / 2f
            )
        }
    }

    private var step2TouchArea: RectF? = null

    private fun drawOverlay(canvas: Canvas) {
        canvas.drawRect(screenRect, overlayPaint)
    }

    /**
     * This forces step 1 from any state. It also splits the selector into halves: x = 100 and
     * width 400 give a female half from 100 to 300 and a male half from 300 to 500.
     */
    fun setGenderRect(genderCoordinate: PointF, genderSize: Size) {
        state = STATE_STEP1
        genderRect.left = genderCoordinate.x
        genderRect.top = genderCoordinate.y
        genderRect.right = genderRect.left + genderSize.width
        genderRect.bottom = genderCoordinate.y + genderSize.height
        genderLeftRect.set(genderRect)
        genderRightRect.set(genderRect)
        genderLeftRect.right = genderRect.right - genderRect.width() / 2
        genderRightRect.left = genderRect.left + genderRect.width() / 2

        createStep1Mask()
        invalidate()
    }

    /**
     * From step 2 this returns to step 1 and redraws. From step 1 or the start state, it only runs
     * onNext.
     */
    fun continueTutorial(onNext: () -> Unit) {
        if (state == STATE_STEP2) {
            state = STATE_STEP1
            invalidate()
            return
        }
        onNext()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The preference is checked on every frame; once it is off, the view hides itself and
        // draws nothing.
        if (!AppPreferences.getInstance().isShowFashionTutorial) {
            visibility = GONE
            return
        }
        when (state) {
            STATE_STEP1 -> drawStep1(canvas)
            STATE_STEP2 -> drawStep2(canvas)
            else -> drawOverlay(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        screenRect.apply {
            this.left = 0f
            this.top = 0f
            // screenRect uses local coordinates starting at 0, sized from the new bounds.
            this.right = (right - left).toFloat()
            this.bottom = (bottom - top).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Every event is consumed, so touches never reach views below, but only ACTION_UP changes
     * anything.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                if (state == STATE_STEP1) {
                    // In step 1 any tap advances to step 2; only a tap inside one of the halves
                    // also fires a gender callback.
                    if (genderLeftRect.contains(event.x, event.y)) {
                        onTouchFemale()
                    } else if (genderRightRect.contains(event.x, event.y)) {
                        onTouchMale()
                    }
                    state = STATE_STEP2
                    FashionEvents.trackTutorialPass1()
                } else if (bannerRect.contains(event.x, event.y)) {
                    FashionEvents.trackTutorialPass2()
                    onFinishTutorial()
                } else {
                    // step2TouchArea is null until step 2 has been drawn once; before then, taps
                    // here change nothing.
                    step2TouchArea?.let {
                        if (it.contains(event.x, event.y)) {
                            state = STATE_STEP1
                        }
                    }
                }

                invalidate()
            }
        }
        return true
    }

    /**
     * This does not change state; it only sets the banner and rebuilds the step-2 mask, so it must
     * be called before step 2 is drawn.
     */
    fun setBannerRect(bannerCoordinate: PointF, bannerSize: Size) {
        bannerRect.left = bannerCoordinate.x
        bannerRect.top = bannerCoordinate.y
        bannerRect.right = bannerRect.left + bannerSize.width
        bannerRect.bottom = bannerCoordinate.y + bannerSize.height
        createStep2Mask()
        invalidate()
    }

    companion object {
        /**
         * These values are only compared with each other to choose the step.
         */
        private const val STATE_START = 100
        private const val STATE_STEP1 = 96
        private const val STATE_STEP2 = 69

        /**
         * This is 54% of the system display's pixel width, read once when the companion is
         * initialised; 1080 px gives 583.2.
         */
        private var maxTextWidth =
            Resources.getSystem().displayMetrics.widthPixels * 0.54f

        private fun noOpFinishTutorial() = Unit

        private fun noOpTouchFemale() = Unit

        private fun noOpTouchMale() = Unit
    }
}
