/*
 * Draws a countdown in one of two forms. With layoutType 0 it shows four labelled boxes for day,
 * hours, minutes and seconds. With layoutType 1, the default, it shows four single-digit tiles
 * split into a minutes pair and a seconds pair, with two dots between them and two footers. The
 * init block reads the XML attributes, builds every Paint and measures the text bounds once. After
 * that, onMeasure fixes the size, onLayout places the RectF fields and onDraw dispatches on
 * layoutType. The setters only store strings and call invalidate. Bitmaps are rebuilt on attach or
 * layout and recycled on detach.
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
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.toColorInt

import app.util.BitmapUtils
import androidx.core.content.ContextCompat
import mathutil.MathUtils
import app.di.ColorRes
import app.di.DrawableRes
import app.di.FontIds
import app.di.IdsMain
import app.di.StyleableAttributes

class CountdownView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    // Screen size
    val widthScreen = Resources.getSystem().displayMetrics.widthPixels

    // Rect, Boxes, space
    var sizeOfRectangle = widthScreen * 0.13F
    /**
     * Insets the first box from the left and top edges; it also shifts the snow icon left of each
     * tile. sizeOfRectangle above starts at 13% of the full display width, so 140.4 on a 1080 px
     * screen.
     */
    var extraPaddingRectangle = 2F
    var paddingRectangle = 10F
    var cornerOfRectangle = 10F
    /**
     * Written only by updateLayout (height * 0.15), so it stays 0 in the compact layout, which
     * does not read it.
     */
    private var labelOffset = 0F //the space between bot label and rect


    // Left, top, right, bottom to draw Rect
    private var minuteTensRect = RectF()
    /**
     * The four tile rects are filled only by onLayout's compact branch; the four-box layout uses
     * dayRect and the three rects after it.
     */
    private val minuteOnesRect = RectF()
    private val secondTensRect = RectF()
    private val secondOnesRect = RectF()

    /**
     * Filled only by updateLayout, so these stay empty in the compact layout.
     */
    private var dayRect = RectF()
    private val hoursRect = RectF()
    private val minutesRect = RectF()
    private val secondsRect = RectF()


    // Drawing tools
    private val digitPaint = TextPaint()
    private val dayLabelPaint = TextPaint()
    private val hoursLabelPaint = TextPaint()
    private val minutesLabelPaint = TextPaint()
    private val secondsLabelPaint = TextPaint()
    private val leftFooterPaint = TextPaint()
    private val rightFooterPaint = TextPaint()
    private val strokePaint = Paint()
    private val fillPaint = Paint()          // For second layout
    private val dotPaint = Paint()           // To draw 2 dots in center

    // Measures
    private val digitBounds = Rect()
    /**
     * Measured once in init; only their width and height are used, to centre each label or footer.
     */
    private val dayBounds = Rect()
    private val hoursBounds = Rect()
    private val minutesBounds = Rect()
    private val secondsBounds = Rect()
    private val leftFooterBounds = Rect()
    private val rightFooterBounds = Rect()


    // Labels
    private val leftFooter = context.getString(IdsMain.countdownLeftFooter)
    private val rightFooter = context.getString(IdsMain.countdownRightFooter)


    /**
     * Always replaced in init, either by the XML attribute or by 11 scaled by the system density.
     */
    private var footerTextSize = 11f


    //constant
    companion object {
        const val DEFAULT_SPACING = 8
    }

    // Values
    private var dayValue = "00"
    /**
     * Values are drawn exactly as given. The compact layout reads only the first and last
     * character of minutes and seconds.
     */
    private var hoursValue = "00"
    private var minutesValue = "00"
    private var secondsValue = "00"
    private var showSnowIcon = false
    /**
     * Null after onDetachedFromWindow until onAttachedToWindow rebuilds it.
     */
    private var snowIconBitmap: Bitmap? = null
    /**
     * Both colours come from colour resources unless the XML attributes override them in init.
     */
    private var gradientStartColor = 0
    private var gradientEndColor = 0

    // Layout type: 0 = 4 box, 1 = 2 box
    private var layoutType = 1
    /**
     * Built only for layoutType 0, as a square with sides of sizeOfRectangle rounded to an int.
     */
    private var shapeBitmap: Bitmap? = null

    // Labels
    private val dayLabel = "Day"
    private val hoursLabel = "Hours"
    private val minutesLabel = "Minutes"
    private val secondsLabel = "Second"
    /**
     * 0 gives a horizontal gradient; any other value gives a vertical one.
     */
    private var gradientOrientation = 0

    fun setMinute(minute: String) {
        // In the compact layout the string must not be empty, because drawCompactLayout takes its
        // first and last character.
        minutesValue = minute
        invalidate()
    }

    fun setSecond(second: String) {
        secondsValue = second
        invalidate()
    }

    fun setShouldShowSnowIcon(show: Boolean) {
        showSnowIcon = show
        invalidate()
    }


    // 4 boxes layout
    private fun updateLayout(left: Int, right: Int) {
        // Box size and gap now scale with the view's own width, replacing the screen-based start
        // value. For example, width 1000 and height 340 give size 210, gap 50 and labelOffset 51.
        sizeOfRectangle = width * 0.21f
        paddingRectangle = width * 0.05f
        labelOffset = height * 0.15f
        // set background shape
        shapeBitmap?.recycle()
        // The old bitmap is recycled before it is replaced. createShapeBitmap also resets the
        // stroke width and cornerOfRectangle, which drawCell reads later.
        shapeBitmap = createShapeBitmap(MathUtils.roundFloatToInt(sizeOfRectangle))

        // Tính vị trí dayRect
        val dayLeft = extraPaddingRectangle
        val dayTop = extraPaddingRectangle
        // Right and bottom equal sizeOfRectangle, so with size 210 the day box spans 2 to 210.
        val dayRight = sizeOfRectangle
        val dayBottom = sizeOfRectangle

        // Day Rectangle
        dayRect.left = dayLeft
        dayRect.top = dayTop
        dayRect.right = dayRight
        dayRect.bottom = dayBottom

        // Hours Rectangle
        val hoursLeft = dayRight + paddingRectangle + extraPaddingRectangle
        val hoursTop = dayTop
        val hoursRight = hoursLeft + sizeOfRectangle
        val hoursBottom = dayBottom
        hoursRect.left = hoursLeft
        hoursRect.top = hoursTop
        hoursRect.right = hoursRight
        hoursRect.bottom = hoursBottom

        // Minutes Rectangle
        val minutesLeft = (right - left) - 2 * sizeOfRectangle - paddingRectangle
        val minutesTop = hoursTop
        val minutesRight = minutesLeft + sizeOfRectangle
        val minutesBottom = extraPaddingRectangle + sizeOfRectangle
        minutesRect.left = minutesLeft
        minutesRect.top = minutesTop
        minutesRect.right = minutesRight
        minutesRect.bottom = minutesBottom

        // Seconds Rectangle
        val secondsLeft = (right - left) - sizeOfRectangle
        val secondsTop = dayTop
        val secondsRight = secondsLeft + sizeOfRectangle
        val secondsBottom = extraPaddingRectangle + sizeOfRectangle
        secondsRect.left = secondsLeft
        secondsRect.top = secondsTop
        secondsRect.right = secondsRight
        secondsRect.bottom = secondsBottom


    }

    // 4 boxes
    private fun createShapeBitmap(size: Int): Bitmap {
        // The box is rendered once into an offscreen bitmap, so each draw only blits it. size must
        // be positive, or createBitmap throws.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Set the strokePaint and cornerOfRectangle
        strokePaint.strokeWidth = size * 0.03f
        // Stroke and corner scale with size and are written to shared fields. For 210 px the
        // stroke is 6.3 and the corner about 39.4.
        cornerOfRectangle = size * 0.1875f

        // Create a Paint object for filling the rectangle with a semi-transparent color
        val paint = Paint().apply {
            isAntiAlias = true           // Make edges smooth
            style = Paint.Style.FILL
            color = Color.WHITE
            // Alpha is set after colour because assigning color also resets alpha to that colour's
            // own value.
            alpha = MathUtils.roundDoubleToInt(51.0)     // Make color semi-transparent
        }
        // The path is inset by half the stroke so the stroke, which is centred on the path, stays
        // inside the bitmap: 3.15 to 206.85 for size 210.
        val leftTop = strokePaint.strokeWidth / 2
        val bottomRight = size.toFloat() - leftTop
        // Draw the filled rectangle with rounded corners
        canvas.drawRoundRect(
            leftTop,
            leftTop,
            bottomRight,
            bottomRight,
            cornerOfRectangle,
            cornerOfRectangle,
            paint
        )

        // Draw the border (stroke) after filling
        canvas.drawRoundRect(
            leftTop,
            leftTop,
            bottomRight,
            bottomRight,
            cornerOfRectangle,
            cornerOfRectangle,
            strokePaint
        )

        return bitmap
    }


    private fun drawCells(canvas: Canvas) {
        // Draw Day
        drawCell(canvas, dayRect, dayValue, dayLabel, dayBounds, digitPaint, dayLabelPaint)

        // Draw Hours
        drawCell(canvas, hoursRect, hoursValue, hoursLabel, hoursBounds, digitPaint, hoursLabelPaint)

        // Draw Minutes
        drawCell(
            canvas,
            minutesRect,
            minutesValue,
            minutesLabel,
            minutesBounds,
            digitPaint,
            minutesLabelPaint
        )

        // Draw Seconds
        drawCell(
            canvas,
            secondsRect,
            secondsValue,
            secondsLabel,
            secondsBounds,
            digitPaint,
            secondsLabelPaint
        )
    }

    /**
     * Blits the prebuilt box unscaled at the rect's top-left corner and skips it when shapeBitmap
     * is null. It then draws the value centred with digitBounds, which were measured for "00", and
     * the label centred below the box.
     */
    private fun drawCell(
        canvas: Canvas,
        rect: RectF,
        value: String,
        label: String,
        labelBounds: Rect,
        valuePaint: Paint,
        labelPaint: Paint
    ) {

        shapeBitmap?.let {
            canvas.drawBitmap(it, rect.left, rect.top, null)
        }

        val xLabel = rect.left + rect.width() / 2f - labelBounds.width() / 2f
        // The centred x is nudged by half the stroke minus extraPaddingRectangle. With a 6.3
        // stroke that is 3.15 - 2 = +1.15 px.
        val x = rect.left + rect.width() / 2f - digitBounds.width() / 2f + strokePaint.strokeWidth / 2f -
                extraPaddingRectangle
        // The baseline sits half the digit height below the rect's centre, so the digits appear
        // vertically centred.
        val y = rect.top + rect.height() / 2f + digitBounds.height() / 2f
        canvas.drawText(value, x, y, valuePaint)

        // The label baseline is labelOffset below the box bottom.
        val yLabel = rect.bottom + labelOffset
        canvas.drawText(label, xLabel, yLabel, labelPaint)
    }


    //2 boxes
    private fun drawCompactLayout(canvas: Canvas) {
        // Draw Minutes
        val minuteTens = minutesValue.substring(0, 1)
        // Tens is the first character and ones the last. "07" gives 0 and 7, a one-character "5"
        // shows 5 in both tiles, and an empty string makes substring throw.
        drawDigitTile(canvas, minuteTensRect, minuteTens)
        val minuteOnes = minutesValue.substring(minutesValue.length - 1, minutesValue.length)
        drawDigitTile(canvas, minuteOnesRect, minuteOnes)

        // Draw Seconds
        val secondTens = secondsValue.substring(0, 1)
        drawDigitTile(canvas, secondTensRect, secondTens)
        val secondOnes = secondsValue.substring(secondsValue.length - 1, secondsValue.length)
        drawDigitTile(canvas, secondOnesRect, secondOnes)

        //Draw verical dots
        canvas.drawCircle(width/2f, sizeOfRectangle/2 - paddingRectangle, 4f, dotPaint)
        // The dots sit at the horizontal centre, paddingRectangle above and below half the box
        // size. For a 140.4 box with a 10 gap they are at y 60.2 and 80.2.
        canvas.drawCircle(width/2f, sizeOfRectangle/2 + paddingRectangle, 4f, dotPaint)

        // Draw label
        val leftFooterX = minuteTensRect.right + paddingRectangle - leftFooterBounds.width() / 2f
        val leftFooterY = minuteTensRect.bottom + leftFooterBounds.height() + paddingRectangle*2
        canvas.drawText(leftFooter, leftFooterX, leftFooterY, leftFooterPaint)

        // The right footer follows the same rule from the seconds-tens tile.
        val rightFooterX = secondTensRect.right + paddingRectangle - rightFooterBounds.width() / 2f
        val rightFooterY = secondTensRect.bottom + rightFooterBounds.height() +  paddingRectangle*2
        canvas.drawText(rightFooter, rightFooterX, rightFooterY, rightFooterPaint)
    }

    /**
     * In this layout createShapeBitmap never runs, so the fill and border use the init values of
     * cornerOfRectangle (10) and stroke width (2). The digit is centred with the bounds of "6".
     */
    private fun drawDigitTile(canvas: Canvas, rect: RectF, digit: String) {
        // draw background
        canvas.drawRoundRect(rect, cornerOfRectangle, cornerOfRectangle, fillPaint)

        // border
        canvas.drawRoundRect(rect, cornerOfRectangle, cornerOfRectangle, strokePaint)

        val x = rect.left + rect.width() / 2f - digitBounds.width() / 2f
        val y = rect.top + rect.height() / 2f + digitBounds.height() / 2f
        canvas.drawText(digit, x,  y,  digitPaint)

        //Draw icon snow
        if (showSnowIcon && snowIconBitmap != null) {
            // When the flag is set and the bitmap exists, the icon is drawn on every tile at y 0,
            // starting extraPaddingRectangle left of the tile.
            val paint = Paint()
            canvas.drawBitmap(snowIconBitmap!!, rect.left - extraPaddingRectangle, 0f, paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds bitmaps that onDetachedFromWindow recycled. On the first attach, init has
        // already made the snow icon, so this check skips a second decode.
        if (snowIconBitmap == null) {
            snowIconBitmap = ContextCompat.getDrawable(
                context,
                DrawableRes.snowIcon
            )?.toBitmap()?.let {
                // The target passed is half the box by 0.54 of that: 70.2 by about 37.9 for a
                // 140.4 box.
                with(BitmapUtils) { it.scaleToSize(sizeOfRectangle / 2f, sizeOfRectangle / 2f * 0.54f) }
            }
        }
        // Built here only for the four-box layout, and only once a layout pass has set a width;
        // otherwise updateLayout builds it.
        if (shapeBitmap == null && layoutType == 0 && width > 0) {
            shapeBitmap = createShapeBitmap(MathUtils.roundFloatToInt(sizeOfRectangle))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Recycling and then nulling both bitmaps makes the draw code's null checks skip them
        // until the view is attached again.
        shapeBitmap?.recycle()
        shapeBitmap = null
        snowIconBitmap?.recycle()
        snowIconBitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A layoutType other than 0 or 1 draws nothing.
        when (layoutType) {
            0 -> drawCells(canvas)
            1 -> drawCompactLayout(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (layoutType == 0) {
            updateLayout(left, right)
        } else {
            // Calculate Minutes boxes
            val minuteTensLeft = extraPaddingRectangle
            // Compact tiles use the screen-based sizeOfRectangle. On a 1080 px screen (view 648
            // wide, size 140.4, gap 10), minute tens spans 2 to 140.4 and minute ones 152.4 to
            // 290.8.
            val minuteTensTop = extraPaddingRectangle
            val minuteTensRight = sizeOfRectangle
            val minuteTensBottom = sizeOfRectangle

            minuteTensRect.left = minuteTensLeft
            minuteTensRect.top = minuteTensTop
            minuteTensRect.right = minuteTensRight
            minuteTensRect.bottom = minuteTensBottom

            val minuteOnesLeft = minuteTensRight + paddingRectangle + extraPaddingRectangle
            val minuteOnesTop = minuteTensTop
            val minuteOnesRight = 2 * sizeOfRectangle + paddingRectangle
            val minuteOnesBottom = minuteTensBottom

            minuteOnesRect.left = minuteOnesLeft
            minuteOnesRect.top = minuteOnesTop
            minuteOnesRect.right = minuteOnesRight
            minuteOnesRect.bottom = minuteOnesBottom

            // Calculate Seconds boxes
            val secondOnesRight = (right - left).toFloat()
            // The seconds tiles are placed from the right edge: ones from 509.6 to 648 and tens
            // from 359.2 to 497.6 with the same numbers.
            val secondOnesTop = minuteTensTop
            val secondOnesLeft = secondOnesRight - sizeOfRectangle + extraPaddingRectangle
            val secondOnesBottom = minuteTensBottom

            secondOnesRect.left = secondOnesLeft
            secondOnesRect.top = secondOnesTop
            secondOnesRect.right = secondOnesRight
            secondOnesRect.bottom = secondOnesBottom

            val secondTensRight = (right - left) - sizeOfRectangle - paddingRectangle
            val secondTensTop = minuteTensTop
            val secondTensLeft = (right - left) - 2 * sizeOfRectangle - paddingRectangle + extraPaddingRectangle
            val secondTensBottom = minuteTensBottom

            secondTensRect.left = secondTensLeft
            secondTensRect.top = secondTensTop
            secondTensRect.right = secondTensRight
            secondTensRect.bottom = secondTensBottom

            // The final 1 px shifts move the left pair right, the right pair left and all four
            // down. This brings the seconds-ones edge, which sat at the full width of 648, inside
            // the view.
            minuteTensRect.offset(1f,1f)
            minuteOnesRect.offset(1f, 1f)
            secondTensRect.offset(-1f, 1f)
            secondOnesRect.offset(-1f, 1f)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The compact size ignores the measure specs: 60% of the screen width by 34% of that,
        // which is 648 by 220 on a 1080 px screen.
        if (layoutType == 1) {
            //fixed size for 2 boxes layout
            val widthLayout = (widthScreen * 0.6f).toInt()
            val heightLayout = (widthScreen * 0.6f * 0.34f).toInt()
            setMeasuredDimension(widthLayout, heightLayout)
        } else {
            // The four-box width takes the spec size in any mode but never less than 60% of the
            // screen. The height is 34% of the width, so 1000 gives 340.
            val desireWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            val minWidth = (widthScreen * 0.6f).toInt()

            val finalWidth = if (desireWidth < minWidth) minWidth else desireWidth

            val finalHeight = (finalWidth * 0.34f).toInt()
            setMeasuredDimension(finalWidth, finalHeight)
        }

    }

    /**
     * fillPaint is read only by drawDigitTile, so this colours only the compact tiles.
     */
    fun setColorFilled(color: Int){
        fillPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            this.color = color
        }
        invalidate()
    }

    init {
        // Attribute values override the colour resources read just before. The typed array is
        // recycled once all attributes are read and must not be used after that.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.CountdownView)
        layoutType = typedArray.getInt(StyleableAttributes.CountdownView_layoutType, 1)
        gradientStartColor = context.getColor(ColorRes.countdownGradientStart)
        gradientEndColor = context.getColor(ColorRes.countdownGradientEnd)

        gradientStartColor = typedArray.getColor(StyleableAttributes.CountdownView_gradientStartColor, gradientStartColor)
        gradientEndColor = typedArray.getColor( StyleableAttributes.CountdownView_gradientEndColor, gradientEndColor)
        gradientOrientation = typedArray.getInt( StyleableAttributes.CountdownView_gradientOrientation, 0)
        // The default footer size is 11 scaled by the system display density, not by this
        // context's resources.
        footerTextSize = typedArray.getDimension(
            StyleableAttributes.CountdownView_footerTextSize,
            11f * Resources.getSystem().displayMetrics.density
        )

        typedArray.recycle()

        // Init paint
        digitPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            textSize = 24f * Resources.getSystem().displayMetrics.density
            // Digit bounds are measured once, for a single "6" in compact tiles or "00" in boxes.
            // Later values are centred on these bounds whatever their real width.
            if (layoutType == 1){
                typeface = ResourcesCompat.getFont(context, FontIds.compactDigitFont )
                digitPaint.getTextBounds("6", 0, 1, digitBounds)
            }else{
                typeface = ResourcesCompat.getFont(context, FontIds.labelFont )
                digitPaint.getTextBounds("00", 0, 2, digitBounds)
            }
        }

        dayLabelPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            textSize = 10f * Resources.getSystem().displayMetrics.density
            typeface = ResourcesCompat.getFont(context, FontIds.labelFont)
            getTextBounds(dayLabel, 0, dayLabel.length, dayBounds)

        }
        hoursLabelPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            textSize = 10f * Resources.getSystem().displayMetrics.density
            typeface = ResourcesCompat.getFont(context, FontIds.labelFont )
            getTextBounds(hoursLabel, 0, hoursLabel.length, hoursBounds)
        }

        minutesLabelPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            textSize = 10f * Resources.getSystem().displayMetrics.density
            typeface = ResourcesCompat.getFont(context, FontIds.labelFont)
            getTextBounds(minutesLabel, 0, minutesLabel.length, minutesBounds)
        }

        secondsLabelPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            textSize = 10f * Resources.getSystem().displayMetrics.density
            typeface = ResourcesCompat.getFont(context, FontIds.labelFont)
            getTextBounds(secondsLabel, 0, secondsLabel.length, secondsBounds)
        }
        leftFooterPaint.apply {
            isAntiAlias = true
            color = context.getColor(ColorRes.countdownFooterText)
            textSize = footerTextSize
            typeface = ResourcesCompat.getFont(context, FontIds.footerFont)
            getTextBounds(leftFooter, 0, leftFooter.length, leftFooterBounds)
        }
        rightFooterPaint.apply {
            isAntiAlias = true
            color = context.getColor(ColorRes.countdownFooterText)
            textSize = footerTextSize
            typeface = ResourcesCompat.getFont(context, FontIds.footerFont)
            getTextBounds(rightFooter, 0, rightFooter.length, rightFooterBounds)
        }
        // The gradient spans the screen-based sizeOfRectangle in canvas coordinates and mirrors
        // beyond it. Compact tiles at different positions therefore show different slices, while
        // the four-box layout applies it inside the bitmap's own coordinates.
        val gradient = when (gradientOrientation) {
            0 -> LinearGradient(0f, 0f, sizeOfRectangle, 0f, gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR)
            else -> LinearGradient(0f, 0f, 0f, sizeOfRectangle, gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR)
        }

        strokePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            // A width of 2 holds for the compact layout; in the four-box layout createShapeBitmap
            // overwrites it.
            strokeWidth = 2f
            shader = gradient
        }
        fillPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = "#0F0E48".toColorInt()
        }
        dotPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
        }

        // The icon is sized from the box size at construction. It is not rescaled when
        // updateLayout later changes sizeOfRectangle.
        snowIconBitmap = ContextCompat.getDrawable(
            context,
            DrawableRes.snowIcon
        )?.toBitmap()?.let {
            with(BitmapUtils) { it.scaleToSize(sizeOfRectangle / 2f, sizeOfRectangle / 2f * 0.54f) }
        }
    }

    /** All four values at once, for the four-box layout (day, hours, minutes, seconds). */
    fun setTime(day: String, hours: String, minutes: String, second: String) {
        dayValue = day
        hoursValue = hours
        minutesValue = minutes
        secondsValue = second
        invalidate()
    }
}
