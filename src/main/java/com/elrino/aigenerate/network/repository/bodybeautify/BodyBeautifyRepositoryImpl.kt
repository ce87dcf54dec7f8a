/*
 * Sends one body-beautify request on the IO dispatcher. The image path is first passed through
 * FileHelper preprocessing. The resulting file is then wrapped with its detected MIME type into a
 * multipart form, together with the seed and type fields. That form is posted through
 * BodyBeautifyService, and FileHelper converts the raw service response into the returned
 * ApiResult.
 */
package com.elrino.aigenerate.network.repository.bodybeautify

import com.elrino.aigenerate.utils.FileHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import result.ApiResult
import app.network.service.BodyBeautifyService

class BodyBeautifyRepositoryImpl(private val bodyBeautifyService: BodyBeautifyService) :
    BodyBeautifyRepository {
    override suspend fun genBodyBeautifyImageAi(
        imagePath: String,
        bodySeed: Int,
        type: String
    ): ApiResult<File, Throwable> = withContext(Dispatchers.IO) {
        // The upload uses the path returned by preprocessing, not the caller's original path; the
        // same body_beautify tag is passed again when the result is handled.
        val preProcessingImage = FileHelper.preProcessingPath(imagePath, "body_beautify")
        val sourceFile = File(preProcessingImage)
        // If the MIME string is not recognised, toMediaTypeOrNull gives null and the part is sent
        // without a content type.
        val requestBody =
            sourceFile.asRequestBody(FileHelper.getMimeType(sourceFile).toMediaTypeOrNull())
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        bodyBuilder.addFormDataPart(
            "file",
            sourceFile.name,
            requestBody
        )
        // Form fields are text, so the seed is sent as its decimal string; for example, 42 becomes
        // "42".
        bodyBuilder.addFormDataPart("bodySeed","$bodySeed")
        bodyBuilder.addFormDataPart("type",type)
        FileHelper.handleResultState(bodyBeautifyService.genBodyBeautify(bodyBuilder.build()), "body_beautify")
    }
}
