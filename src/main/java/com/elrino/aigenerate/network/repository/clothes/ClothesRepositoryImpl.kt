/*
 * Implements the clothes repository over ClothesService. Generation is delegated to
 * HandlerApiWithImageRepo, which receives two lambdas. One lambda fetches the pre-signed link, and
 * the other takes the value handed over after that step and submits the clothes request with
 * prompt, style and category. The two standalone methods expose the link and upload steps
 * directly. Each of them runs on the IO dispatcher and maps a non-success HTTP response to
 * ApiResult.Error carrying the status code.
 */
package com.elrino.aigenerate.network.repository.clothes

import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.utils.FileHelper
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.network2.Link
import result.ApiResult
import app.network.service.ClothesService
import com.elrino.aigenerate.network.model.ClothesUploadRequest

class ClothesRepositoryImpl(private val clothesServiceAI: ClothesService, private val handlerApiWithImageRepo: HandlerApiWithImageRepo) :
    ClothesRepository {
    override suspend fun genClothesChangingAi(
        imagePath: String,
        prompt: String,
        style: String,
        category: String,
    ): ApiResult<File, Throwable> = handlerApiWithImageRepo.callApiWithImage(
        imagePath = imagePath,
        callPreSignedLink = { clothesServiceAI.getPreSignedLink() },
        callApiAfterGetLink = { clothesServiceAI.uploadClothes(ClothesUploadRequest(it, prompt, style, category)).let {
            // A failed response is thrown rather than returned as ApiResult.Error, and it carries
            // only the HTTP status message.
            if (!it.isSuccessful) {
                throw Exception(it.message())
            } else {
                // A missing body, data or url yields a Success holding null, not an error.
                ApiResult.Success(it.body()?.data?.url)
            }
        } },
        type = "clothes"
    )

    override suspend fun getPreSignedLink(): ApiResult<Link?, Throwable> = withContext(Dispatchers.IO) {
        val response = clothesServiceAI.getPreSignedLink()
        // The body is checked for null first so the !! below cannot fail; its data may still be
        // null, hence Link?.
        if (response.isSuccessful && response.body() != null) {
            ApiResult.Success(response.body()!!.data)
        } else {
            ApiResult.Error(Throwable("Error"), response.code())
        }
    }

    override suspend fun pushImageToServer(url: String, path: String): ApiResult<String, Throwable> {
        return withContext(Dispatchers.IO) {
            // The media type is chosen from the extension of the preprocessed file, so any
            // extension other than png, jpg or jpeg throws IllegalArgumentException, which is not
            // caught here.
            val preProcessingPath = FileHelper.preProcessingPath(path, "clothes")
            val file = File(preProcessingPath)
            val requestBody = createRequestBody(file)
            val response = clothesServiceAI.pushImage(url, requestBody)
            if (response.isSuccessful) {
                // The response body is not read; success is reported with a fixed string.
                ApiResult.Success("Success")
            } else {
                ApiResult.Error(Throwable("Error"), response.code())
            }
        }
    }

    // Only PNG and JPG/JPEG images are accepted; JPG files are sent as image/jpeg.
    private fun createRequestBody(file: File): RequestBody {
        val mediaType = when (file.extension.lowercase(Locale.ROOT)) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            else -> throw IllegalArgumentException("Only PNG or JPG files are supported")
        }
        return file.asRequestBody(mediaType.toMediaTypeOrNull())
    }
}
