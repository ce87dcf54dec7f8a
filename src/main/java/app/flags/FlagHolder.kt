/*
 * Exposes a read-only flag backed by a private field initialised to false.
 */
package app.flags

object FlagHolder {
    private var _isEnabled: Boolean = false

    @JvmStatic
    val isEnabled: Boolean get() = _isEnabled
}
