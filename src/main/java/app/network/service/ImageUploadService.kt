package app.network.service

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * What the services that work on uploaded photos share: a photo is put to the presigned link the
 * service gave, and the result is fetched from the link it answers with.
 */
interface ImageUploadService {
    @PUT
    suspend fun pushImage(@Url url: String, @Body body: RequestBody): Response<ResponseBody>

    @Streaming
    @GET
    suspend fun downloadImage(@Url url: String): Response<ResponseBody>
}
