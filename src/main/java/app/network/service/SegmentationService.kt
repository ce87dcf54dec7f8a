package app.network.service

import com.elrino.aigenerate.network.model.ResponseSegment
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Object segmentation (https://masking.example): the objects found in the uploaded image. */
interface SegmentationService {
    @POST("api/v1/remove-object/segment")
    suspend fun uploadSegment(@Body body: MultipartBody): Response<ResponseSegment>
}
