package app.span

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

/**
 * Paints a text view's whole text with a horizontal gradient, as GradientSpan paints a span.
 */
object TextGradientUtils {
    /** The gradient runs from startColor to endColor across the width of the view's current text. */
    fun applyGradient(textView: TextView, startColor: Int, endColor: Int) {
        val width = textView.paint.measureText(textView.text.toString())
        textView.paint.shader = LinearGradient(
            0f, 0f, width, 0f,
            startColor, endColor,
            Shader.TileMode.CLAMP
        )
        textView.invalidate()
    }
}
