/*
 * Contract for clothes-changing generation, plus the lower-level steps of fetching an upload link
 * and pushing an image to a URL.
 */
package com.elrino.aigenerate.network.repository.clothes

import java.io.File
import app.network2.Link
import result.ApiResult
import retrofit2.http.Url

interface ClothesRepository {
    suspend fun genClothesChangingAi(imagePath: String, prompt: String = "", style: String, category: String): ApiResult<File, Throwable>
    suspend fun getPreSignedLink(): ApiResult<Link?, Throwable>
    suspend fun pushImageToServer(@Url url: String, path: String): ApiResult<String, Throwable>
}
