package app.network4

import Of.f_2

/**
 * Hands every accepted value unchanged to the wrapped function, whose exceptions reach the caller.
 */
class FunctionConsumerE(private val function: (Any) -> Unit) : f_2<Any> {
    override fun accept(value: Any) {
        function.invoke(value)
    }
}
