package app.network.service

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Object removal (https://eraser.example): image and mask in, the cleaned image out. */
interface ObjectRemovalService {
    @POST("api/v1/remove-object/remove")
    suspend fun removeObject(@Body body: MultipartBody): Response<ResponseBody>
}
