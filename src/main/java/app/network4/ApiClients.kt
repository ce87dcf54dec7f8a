/*
 * Builds one shared Retrofit over one OkHttpClient and hands out service proxies for the style and
 * art endpoints. The lazy properties form a chain: the first createStyleApi or createArtApi call
 * builds retrofit, which forces client, which forces builder. Later calls reuse all three, so
 * every proxy shares one connection pool, one set of timeouts and one interceptor stack.
 */
package app.network4

import api.ArtApiService
import com.main.coreai.network.api.errorObservable.ErrorHandlingCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClients {

    companion object ApiClientFactory {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first calls still produce a single
         * instance.
         */
        private val builder: OkHttpClient.Builder by lazy { createBuilderWithInterceptors() }
        private val client: OkHttpClient by lazy { createClient() }
        private val retrofit: Retrofit by lazy { createRetrofit() }

        private fun createClient(): OkHttpClient = builder.build()

        private fun createRetrofit(): Retrofit {
            // Retrofit tries call adapter factories in the order they are added, so
            // ErrorHandlingCallAdapterFactory sees each return type before the plain RxJava2
            // adapter does.
            return Retrofit.Builder()
                .baseUrl("https://api-style-manager.example/")
                .client(client)
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        private fun createBuilderWithInterceptors(): OkHttpClient.Builder =
            OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(ResponseCodeInterceptor())
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(RetryInterceptor())
                .addInterceptor(LoggingInterceptorProvider.createLoggingInterceptor())

        fun createStyleApi(): StyleApi = retrofit.create(StyleApi::class.java)

        fun createArtApi(): ArtApiService = retrofit.create(ArtApiService::class.java)
    }
}
