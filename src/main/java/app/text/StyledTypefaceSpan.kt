/*
 * Text span that applies one given Typeface when text is measured and when it is drawn, so both
 * passes see the same font. The family passed to the parent plays no part in these overrides.
 * Where the paint's previous typeface had a style that the new one lacks, that style is emulated
 * on the paint.
 */
package app.text

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class StyledTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyToPaint(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyToPaint(paint, newType)
    }

    companion object {
        // Styles the paint had but the new typeface lacks are emulated with fake bold and skew.
        private fun applyToPaint(paint: Paint, typeface: Typeface) {
            val currentTypeface = paint.typeface
            // A paint with no typeface counts as style 0, so nothing is faked.
            val currentStyle = currentTypeface?.style ?: 0
            val updatedStyle = typeface.style
            // For example, a current style of BOLD_ITALIC (3) and a new style of BOLD (1) give 3
            // and not 1 = 2, so only italic is faked.
            val fake = currentStyle and (updatedStyle.inv())
            if ((Typeface.BOLD and fake) != 0) {
                paint.isFakeBoldText = true
            }
            if ((Typeface.ITALIC and fake) != 0) {
                // A negative skew slants the glyphs forward.
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }
    }
}
