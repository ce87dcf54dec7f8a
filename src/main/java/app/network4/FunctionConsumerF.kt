/*
 * Wraps a Kotlin lambda as an RxJava Consumer that forwards each value.
 */
package app.network4

import io.reactivex.functions.Consumer

class FunctionConsumerF(private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(value: Any) {
        function.invoke(value)
    }
}
