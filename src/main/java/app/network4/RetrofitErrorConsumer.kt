/*
 * Forwards only RetrofitException errors to the optional onError callback; any other Throwable, or
 * any error when the callback is null, is dropped silently.
 */
package app.network4

import com.main.coreai.network.api.errorObservable.RetrofitException

class RetrofitErrorConsumer(
    private val onError: ((RetrofitException) -> Unit)?
) : (Throwable) -> Unit {
    override  fun invoke(error: Throwable) {
       dispatchError(error)
    }

    fun dispatchError(e: Throwable) {
        (e as? RetrofitException)?.let {
            onError?.invoke(it)

        }
    }
}
