package app.interceptor

import app.http.createLoggingInterceptor
import okhttp3.Interceptor

object InterceptorProvider {
    /** The body logger of the AI services, on only while AiGenerateConfig.enabled is set. */
    fun provide(): Interceptor = createLoggingInterceptor()
}
