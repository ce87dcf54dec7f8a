package app.network.service

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Photo enhance (https://upscale.example); the answer is the enhanced image. */
interface EnhanceService {
    @POST("api/v2/image-enhance")
    suspend fun enhanceImage(@Body body: MultipartBody): Response<ResponseBody>
}
