package com.elrino.aigenerate.network.repository.common

import app.network2.PresignedLink
import result.ApiResult
import java.io.File
import retrofit2.Response

interface HandlerApiWithImageRepo {
    /**
     * Both calls return a nullable ApiResult, unlike the feature repositories. callApi yields a
     * PresignedLink, and the upload callbacks may also return null.
     */
    suspend fun callApiWithImage(
        imagePath: String,
        callApi: suspend () -> Response<PresignedLink>,
        uploadImage: suspend (String) -> ApiResult<String, Throwable>?,
        effect: String
    ): ApiResult<File, Throwable>?

    suspend fun callApiWithImages(
        imagePaths: List<String>,
        callApi: suspend () -> Response<PresignedLink>,
        uploadImages: suspend (List<String>) -> ApiResult<String, Throwable>?,
        effect: String
    ): ApiResult<File, Throwable>?
}
