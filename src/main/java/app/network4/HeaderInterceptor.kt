package app.network4

import com.elrino.artimindchatbox.utils.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the style service key the app got from Remote Config with each catalogue and generate request. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("x-api-key", AppPreferences.getInstance().getServiceApiKey())
            .build()
        return chain.proceed(request)
    }
}
