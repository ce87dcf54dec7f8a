/*
 * Bridges a coroutine Deferred to a ListenableFuture by completing a CallbackToFutureAdapter
 * completer from the Deferred's completion handler.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Create a ListenableFuture from a coroutine Deferred value.
 */
public fun <T> Deferred<T>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture { completer ->
        invokeOnCompletion { throwable ->
            if (throwable != null) {
                // Cancelling the Deferred yields a cancelled future, not an exceptional one.
                if (throwable is CancellationException) {
                    completer.setCancelled()
                } else {
                    completer.setException(throwable)
                }
            } else {
                // This runs only after normal completion, so getCompleted returns the value.
                completer.set(getCompleted())
            }
        }
        return@getFuture tag
    }
