package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Asks the integrity server for its verdict as JSON, the form the check parses. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
