/*
 * Extension helpers that map an Android KeyEvent onto this package's Key and KeyEventType values
 * and expose its Ctrl and Shift modifier flags.
 */
package app.keyevent

import android.view.KeyEvent

inline fun KeyEvent.toKey(): Key {
    return this.keyCode.toKey()
}



/**
 * Any action other than ACTION_DOWN or ACTION_UP maps to Unknown.
 */
inline val KeyEvent.type: KeyEventType
    get() = when (action) {
        KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
        KeyEvent.ACTION_UP -> KeyEventType.KeyUp
        else -> KeyEventType.Unknown
    }



inline val KeyEvent.isCtrl: Boolean
    get() = isCtrlPressed



inline val KeyEvent.isShift: Boolean
    get() = isShiftPressed
