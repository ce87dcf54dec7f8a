package app.network4

import Of.a_2

/**
 * A null action makes run do nothing, and any return value is discarded.
 */
class FunctionRunnable(private val action: (() -> Any)?) : a_2 {
    override  fun run() {
        action?.invoke()
    }
}
