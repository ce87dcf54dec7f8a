package network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    /**
     * Fetches a template's music file; audioUrl is its path under the audio folder.
     */
    @Streaming
    @GET
    suspend fun getAudio(@Url audioUrl: String): Response<ResponseBody>
}
