/*
 * Runs an undelivered-element callback and sends any exception it throws to the context's
 * exception reporter; makeUndeliveredHandler wraps this as a Throwable handler, and invokeHandler
 * does the catching and wrapping.
 */
package channels

import coroutines.ExceptionReporter
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlin.coroutines.CoroutineContext

public fun <E> makeUndeliveredHandler(
    onUndeliveredElement: (E) -> Unit, element: E, context: CoroutineContext
): (Throwable) -> Unit {
    // The Throwable argument is ignored.
    return { _: Throwable ->
        reportUndelivered(onUndeliveredElement, element, context)
    }
}

public fun <E> reportUndelivered(
    function: (E) -> Unit,
    e: E,
    coroutineContext: CoroutineContext
) {
    val exception = invokeHandler(function, e, null)
    exception?.let { ExceptionReporter.reportException(coroutineContext, it) }
}

internal fun <E> invokeHandler(
    function: (E) -> Unit, e: E, exception: UndeliveredElementException? = null
): UndeliveredElementException? {
    try {
        function(e)
    } catch (exception1: Throwable) {
        // A new exception wraps the failure if none was given or the failure is already that one's
        // cause; otherwise the failure is added as suppressed.
        if (exception == null || exception.cause === exception1) return UndeliveredElementException(
            "Exception in undelivered element handler for $e", exception1
        ) else exception.addSuppressed(exception1)
    }
    return exception
}
