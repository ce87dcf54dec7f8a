package api

import app.network4.ApiClients
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** Generation from a photo and a prompt, as the US result screen regenerates: the whole answer, headers too. */
interface ArtApiService {
    @Multipart
    @POST("https://api-img-gen-wrapper.example/api/v4/image-ai")
    fun generateImage(
        @Part image: MultipartBody.Part?,
        @Part("prompt") prompt: RequestBody,
        @Part("negativePrompt") negativePrompt: RequestBody
    ): Observable<Response<ResponseBody>>

    companion object {
        val instance: ArtApiService by lazy { ApiClients.createArtApi() }
    }
}
