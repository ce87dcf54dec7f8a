/*
 * Declares four suspend POST calls that each send a multipart body to an absolute default URL
 * replacing the base URL; results come wrapped in ApiResult, raw for three and Gson-parsed for
 * segmentation.
 */
package app.network3

import app.model2.BaseResponse
import app.model2.SegmentationRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ImageService {
    /**
     * Because url comes first with a default, callers must pass body by name to keep that default.
     */
    @POST
    suspend fun generateSyneVan(
        @Url url: String = "https://core-outpaint.example/api/v4/image-ai",
        @Body body: MultipartBody
    ) : ApiResult<ResponseBody,Error>

    @POST
    suspend fun removeObject(
        @Url url: String = "https://objectremoval-core.example/api/v1/remove-object/remove",
        @Body body: MultipartBody
    ) : ApiResult<ResponseBody,Error>

    /**
     * Here body comes first, so it can be passed by position.
     */
    @POST
    suspend fun getSegmentationObject(
        @Body body: MultipartBody,
        @Url url: String = "https://segment-core.example/api/v1/remove-object/segment",
    ) : ApiResult<BaseResponse<List<SegmentationRequest>>, Error>

    @POST
    suspend fun enhanceImage(
        @Url url: String = "https://enhance-core.example/api/v2/image-enhance",
        @Body body: MultipartBody
    ) : ApiResult<ResponseBody,Error>
}
