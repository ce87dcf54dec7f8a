package app.network4

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a call again when it fails in transport, up to MAX_ATTEMPTS in all; any HTTP answer, an
 * error status too, goes back at once.
 */
class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 1
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (attempt >= MAX_ATTEMPTS || chain.call().isCanceled()) throw e
                attempt++
            }
        }
    }

    private companion object {
        const val MAX_ATTEMPTS = 3
    }
}
