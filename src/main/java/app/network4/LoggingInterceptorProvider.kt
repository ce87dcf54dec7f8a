/*
 * Creates an HttpLoggingInterceptor at BODY level, which logs the headers and full bodies of every
 * exchange.
 */
package app.network4

import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptorProvider {
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
}
