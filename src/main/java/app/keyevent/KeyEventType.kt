/*
 * Wraps an Int as a KeyEventType with three fixed instances: KeyDown is 2, KeyUp is 1 and Unknown
 * is 0.
 */
package app.keyevent

/**
 * The internal constructor keeps code outside this module from creating other values.
 */
inline class KeyEventType internal constructor(private val value: Int) {
    companion object {
        val KeyDown: KeyEventType = KeyEventType(2)

        val KeyUp: KeyEventType = KeyEventType(1)

        val Unknown: KeyEventType = KeyEventType(0)
    }
}
