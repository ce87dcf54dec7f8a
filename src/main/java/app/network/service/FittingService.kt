package app.network.service

import app.network2.PresignedLink
import com.elrino.aigenerate.network.model.FittingRequest
import com.elrino.aigenerate.network.model.FittingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** Virtual try-on (https://tryon.example): a person photo and a clothes photo in, the result link out. */
interface FittingService : ImageUploadService {
    @GET("api/v1/presigned-link")
    suspend fun requestFittingToken(): Response<PresignedLink>

    @POST("api/v1/fitting")
    suspend fun requestFitting(@Body request: FittingRequest): Response<FittingResponse>
}
