/*
 * Declares two GET calls on the same category path, told apart only by their query parameters.
 */
package app.network.service

import app.network2.ApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The style catalogue (https://catalog.example/), read by AiStyleRepositoryImpl. */
interface StyleService {
    /**
     * With no argument, the styleType query is sent as imageToImage.
     */
    @GET("category")
    suspend fun getAiStyles(@Query("styleType") styleType: String = "imageToImage"): Response<ApiResponse<List<Any>>>

    /**
     * Sends all three queries, with styleType defaulting to aiFashion.
     */
    @GET("category")
    suspend fun getStyleClothes(
        @Query("categoryId") categoryId: String,
        @Query("artStyleId") artStyleId: String,
        @Query("styleType") styleType: String = "aiFashion"
    ): Response<ApiResponse<List<Any>>>
}
