package app.network.service

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Body retouching (https://retouch.example); the answer is the retouched image. */
interface BodyBeautifyService {
    @POST("api/v1/body-beautify")
    suspend fun genBodyBeautify(@Body body: MultipartBody): Response<ResponseBody>
}
