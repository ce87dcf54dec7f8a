/*
 * Times each OkHttp call and passes its response on unchanged.
 */
package app.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** One log line per call: method, url, status and time taken. */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Integer division truncates, so 1,999,999 ns logs as 1 ms. A call that throws in proceed
        // is never logged.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "${request.method} ${request.url} -> ${response.code} (${tookMs} ms)")
        return response
    }

    private companion object {
        const val TAG = "ApiClient"
    }
}
