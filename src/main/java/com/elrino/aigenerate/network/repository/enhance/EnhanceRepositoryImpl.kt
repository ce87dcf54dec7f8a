/*
 * Sends one image to the enhance service as a multipart form upload and returns the service reply
 * as a file result. FileHelper prepares the path before the upload and converts the response after
 * it, both times under the "enhance" tag. The whole sequence runs on the IO dispatcher.
 */
package com.elrino.aigenerate.network.repository.enhance

import com.elrino.aigenerate.utils.FileHelper
import app.network.service.EnhanceService
import result.ApiResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EnhanceRepositoryImpl(
    private val enhanceServiceAI: EnhanceService
) : EnhanceRepository {

    override suspend fun genEnhanceImageAi(imagePath: String): ApiResult<File, Throwable> {
        return withContext(Dispatchers.IO) {
            val filePath = FileHelper.preProcessingPath(imagePath, "enhance")
            val file = File(filePath)
            // If the guessed MIME string does not parse, the type is null and the part is sent
            // without a content type.
            val type = FileHelper.getMimeType(file).toMediaTypeOrNull()
            val builder = MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                this.addFormDataPart(
                    "file", file.name,
                    file.asRequestBody(type)
                ) // filePart
            }
            val res = enhanceServiceAI.enhanceImage(builder.build())
            FileHelper.handleResultState(res, "enhance")
        }
    }
}
