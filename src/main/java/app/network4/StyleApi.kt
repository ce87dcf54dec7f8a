/*
 * Declares the Retrofit endpoints for style categories, inspirations, text-to-image models, image
 * generation and a server timestamp. Every method names a full absolute URL, either in its
 * annotation or through a defaulted @Url argument, so the Retrofit base URL is not used to resolve
 * these paths. Kotlin fills in default argument values at the call site before Retrofit sees the
 * call, so omitted parameters still reach the server as query values.
 */
package app.network4

import app.analytics.AnalyticsBuilder
import com.main.coreai.network.action.response.BaseDataResponse
import com.main.coreai.network.action.response.CategoryResponse
import com.main.coreai.network.action.response.TimeStampResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface StyleApi {
    @GET("https://api-style-manager.example/category")
    fun getListCategory(
        @Query("project") project: String = AnalyticsBuilder.DefaultConfig.config.project,
        @Query("segmentValue") segmentValue: String = "IN",
        @Query("styleType") styleType: String = "imageToImage",
        @Query("isApp") isApp: Boolean = true,
    ): Observable<BaseDataResponse<CategoryResponse>>

    @Multipart
    @POST
    fun generateAiImage(
        @Url url: String = "https://api-img-gen-wrapper.example/api/v4/image-ai",
        @Part image: MultipartBody.Part?,
        @Part("styleId") styleId: RequestBody?,
        @Part("prompt") prompt: RequestBody
    ): Observable<Response<ResponseBody>>

    @GET
    fun getTimestamp(
        @Url url: String = "https://api-img-gen-wrapper.example/timestamp",
    ): Observable<BaseDataResponse<TimeStampResponse>>

    /**
     * Sends the same form as generateAiImage, but the Observable yields only the body, without
     * status code or headers.
     */
    @Multipart
    @POST
    fun generateForm(
        @Url url: String = "https://api-img-gen-wrapper.example/api/v4/image-ai",
        @Part image: MultipartBody.Part?,
        @Part("styleId") styleId: RequestBody?,
        @Part("prompt") prompt: RequestBody
    ): Observable<ResponseBody>

    /**
     * Unlike in getListCategory, segmentValue has no default here and must be passed.
     */
    @GET("https://api-style-manager.example/category")
    fun getListInspiration(
        @Query("project") project: String = AnalyticsBuilder.DefaultConfig.config.project,
        @Query("type") type: String = "inspirations",
        @Query("isApp") isApp: Boolean = true,
        @Query("segmentValue") segmentValue: String,
    ): Observable<BaseDataResponse<CategoryResponse>>

    //text2img
    @GET("https://api-style-manager.example/category")
    fun getListModelOfTextToImage(
        @Query("segmentValue") segmentValue: String,
        @Query("project") project: String = AnalyticsBuilder.DefaultConfig.config.project,
        @Query("isApp") isApp: Boolean = true,
        @Query("type") type: String = "textToImage",
        @Query("property") property: String = "model",
    ): Observable<BaseDataResponse<CategoryResponse>>
}
