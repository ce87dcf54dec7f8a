package network

import retrofit2.Retrofit

/**
 * The client of the video templates' media server, built on first use.
 */
object ApiClient {
    private const val BASE_URL = "https://static.cdn.example/android-app/audio/"

    private val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .build()
            .create(ApiService::class.java)
    }

    fun getService(): ApiService = apiService
}
