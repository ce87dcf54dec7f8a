package app.network.service

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Image-to-image generation (https://imaging.example); the answer is the generated image. */
interface ImgGenService {
    @POST("api/v4/image-ai")
    suspend fun generateArt(@Body body: MultipartBody): Response<ResponseBody>
}
