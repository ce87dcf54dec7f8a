/*
 * Passes each request unchanged down the chain and returns whatever response comes back.
 */
package app.network4

import okhttp3.Interceptor
import okhttp3.Response

class ResponseCodeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return chain.proceed(originalRequest)
    }
}
