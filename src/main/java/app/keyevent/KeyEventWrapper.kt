/*
 * Wraps an Android KeyEvent so that equality, hashing and text form all defer to the wrapped event
 * through companion helpers. Instances come only from of, and unwrap hands back the held event.
 */
package app.keyevent

import android.view.KeyEvent

class KeyEventWrapper private constructor(
    private val nativeKeyEvent: KeyEvent
) {
    companion object {
        fun of(nativeKeyEvent: KeyEvent): KeyEventWrapper =
            KeyEventWrapper(nativeKeyEvent)

        fun unwrap(keyEventWrapper: KeyEventWrapper): KeyEvent =
            keyEventWrapper.nativeKeyEvent

        /**
         * Returns true only when other is a wrapper whose event equals nativeKeyEvent; a bare
         * KeyEvent passed as other is never equal.
         */
        fun isEqual(nativeKeyEvent: KeyEvent, other: Any?): Boolean {
            if (other !is KeyEventWrapper) return false
            if (nativeKeyEvent != unwrap(other)) return false
            return true
        }

        /**
         * Both this and isEqual defer to the wrapped event, so equal wrappers always get equal
         * hash codes.
         */
        fun hashCodeOf(nativeKeyEvent: KeyEvent): Int {
            return nativeKeyEvent.hashCode()
        }

        fun toStringOf(nativeKeyEvent: KeyEvent): String {
            return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
        }
    }

    override fun equals(other: Any?): Boolean = isEqual(nativeKeyEvent, other)
    override fun hashCode(): Int = hashCodeOf(nativeKeyEvent)
    override fun toString(): String = toStringOf(nativeKeyEvent)
}
