/*
 * Int-backed inline input kind: 1 is TOUCH, 2 is KEYBOARD, and any other value prints as Error.
 */
package input

@JvmInline
value class InputSource(private val value: Int) {
    override fun toString(): String = when (this) {
        TOUCH -> "Touch"
        KEYBOARD -> "Keyboard"
        else -> "Error"
    }

    companion object {
        val TOUCH = InputSource(1)

        val KEYBOARD = InputSource(2)
    }
}
