/*
 * Caps text at 90 characters, and null becomes an empty string.
 */
package text.util

object TextLimiter {

    private const val MAX_LENGTH = 90

    fun truncate(text: String?) : String = text?.take(MAX_LENGTH).orEmpty()

}
