package com.elrino.aigenerate.network.repository.common

import app.network2.PresignedLink
import result.ApiResult
import java.io.File
import retrofit2.Response

interface HandlerApiWithImageRepo {
    /**
     * Each photo goes to a presigned link first; the job callback gets the uploaded path(s) and
     * answers with the link of the result, which may be missing.
     */
    suspend fun callApiWithImage(
        imagePath: String,
        callPreSignedLink: suspend () -> Response<PresignedLink>,
        callApiAfterGetLink: suspend (String) -> ApiResult<String?, Throwable>,
        type: String
    ): ApiResult<File, Throwable>

    suspend fun callApiWithImages(
        image: List<String>,
        requestTokenFunc: suspend () -> Response<PresignedLink>,
        requestServiceProcessFn: suspend (List<String>) -> ApiResult<String?, Throwable>,
        featureName: String
    ): ApiResult<File, Throwable>
}
