package app.http

import app.aigenerate.config.AiGenerateConfig
import okhttp3.Interceptor
import okhttp3.Response

/** Names the app to the AI services: the key, project and application id set in AiGenerateConfig.initialize. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("x-api-key", AiGenerateConfig.apiKey)
            .header("x-project", AiGenerateConfig.projectName)
            .header("x-app-id", AiGenerateConfig.applicationId)
            .build()
        return chain.proceed(request)
    }
}
