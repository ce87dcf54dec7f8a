/*
 * Keeps a private enabled flag that enable() sets to true.
 */
package debug

object DebugState {

    private var enabled = false
    private val TAG = DebugState::class.java.canonicalName

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
