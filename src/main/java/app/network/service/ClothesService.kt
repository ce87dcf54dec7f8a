package app.network.service

import app.network2.ApiResponse
import app.network2.Link
import app.network2.PresignedLink
import com.elrino.aigenerate.network.model.ClothesUploadRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Clothes changing (https://wardrobe.example): the photo goes to a presigned link first, then the
 * job names its path and answers with the link of the result.
 */
interface ClothesService : ImageUploadService {
    @GET("api/v1/presigned-link")
    suspend fun getPreSignedLink(): Response<PresignedLink>

    @POST("api/v1/clothes")
    suspend fun uploadClothes(@Body request: ClothesUploadRequest): Response<ApiResponse<Link>>
}
