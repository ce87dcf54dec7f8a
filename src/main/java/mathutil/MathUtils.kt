package mathutil

import kotlin.math.roundToInt

/**
 * Rounding to the nearest whole pixel or alpha value, halves rounding up.
 */
object MathUtils {
    fun roundFloatToInt(value: Float): Int = value.roundToInt()

    fun roundDoubleToInt(value: Double): Int = value.roundToInt()
}
