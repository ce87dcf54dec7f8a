/*
 * Wraps an optional lambda as an RxJava Action, discarding its result; with a null lambda, run
 * does nothing.
 */
package app.network4

import io.reactivex.functions.Action

class FunctionRunnable(private val action: (() -> Any)?) : Action {
    override  fun run() {
        action?.invoke()
    }
}
