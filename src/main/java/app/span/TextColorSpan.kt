package app.span

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Paints the spanned text in one colour at the given opacity (0 to 1): the paywall's before and
 * after labels use it.
 */
class TextColorSpan(
    private val color: Int,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint) {
        paint.color = color
        paint.alpha = (alpha * 255).toInt()
    }
}
