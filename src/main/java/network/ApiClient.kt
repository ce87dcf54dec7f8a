package network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The AI video's client: template sounds are named by paths on the content host. */
object ApiClient {
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://static.cdn.example/")
            .client(OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build())
            .build()
    }

    fun getService(): ApiService = retrofit.create(ApiService::class.java)
}
