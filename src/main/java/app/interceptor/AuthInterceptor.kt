package app.interceptor

import app.aigenerate.config.AiGenerateConfig
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the service key the app was set up with (AiGenerateConfig.initialize) with each image request. */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val apiKey = AiGenerateConfig.apiKey
        val request = chain.request()
        if (apiKey.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("x-api-key", apiKey).build())
    }
}
