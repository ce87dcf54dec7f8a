/*
 * Builds the ImageService through a chain of lazy values: createService reads retrofit, which
 * reads client, which reads clientBuilder, so nothing is built until the first createService call.
 * Kotlin's default lazy is synchronized, so the builder, client and Retrofit are each made once
 * and shared, while each createService call gets a new proxy over them.
 */
package app.network3

import app.interceptor.AuthInterceptor
import app.interceptor.InterceptorProvider
import app.interceptor.LoggingInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import net.rallazo.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    // Lazy initialization of Retrofit instance
    private val retrofitLazy = lazy { createRetrofit() }
    private val clientLazy = lazy { createClient() }
    private val clientBuilderLazy = lazy { createClientBuilder() }
    /**
     * Lenient mode lets Gson accept JSON that strict parsing would reject.
     */
    private var gson: Gson = GsonBuilder().setLenient().create()
    private val client: OkHttpClient
        get() = clientLazy.value

    // Accessor for client builder
    private val clientBuilder: OkHttpClient.Builder
        get() = clientBuilderLazy.value

    // Accessor for Retrofit instance
    private val retrofit: Retrofit
        get() = retrofitLazy.value
    /**
     * Interceptors run in the order added: auth, then logging, then the provided one, and failed
     * connections are not retried.
     */
    private fun createClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .addInterceptor(AuthInterceptor())
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(InterceptorProvider.provide())
    }

    // Builds the OkHttpClient instance
    private fun createClient(): OkHttpClient {
        return clientBuilder.build()
    }

    // Creates and configures Retrofit instance
    private fun createRetrofit(): Retrofit {
        // Every ImageService method passes an absolute @Url, which overrides this base URL.
        return Retrofit.Builder()
            .baseUrl("https://api-style-manager.example")
            .client(client)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    // Creates the image service
    fun createService(): ImageService {
        return retrofit.create(ImageService::class.java)
    }
}
