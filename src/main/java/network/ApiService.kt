package network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The AI video's downloads: a template's sound, by its path on the content host. */
interface ApiService {
    @Streaming
    @GET
    suspend fun getAudio(@Url url: String): Response<ResponseBody>
}
