/*
 * Generates art from one source image: the image path is prepared, copied into the request, sent
 * as a single-part multipart form through ImgGenService, and FileHelper turns the call into the
 * File result.
 */
package com.elrino.aigenerate.network.repository.alledor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.elrino.aigenerate.utils.FileHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.network2.ParamDefaults
import result.ApiResult
import app.network.service.ImgGenService
import java.io.File

class AlleDorRepositoryImpl(
    private val artService: ImgGenService,
) : AlleDorRepository {

    override suspend fun genArtAi(request: ParamDefaults): ApiResult<File, Throwable> {
        // The block's last expression becomes the returned ApiResult, and Dispatchers.IO keeps
        // file and network work off the caller's thread.
        return withContext(Dispatchers.IO) {
            // Prepare the source image and upload it with the updated path
            val preparedPath = FileHelper.resizeImage(request.pathImage)
            val multipartBody = createMultipartBodyAlleDor(request.copy(preparedPath))
            val call = artService.generateArt(multipartBody)
            FileHelper.handleResultState(call, "ai_art")
        }
    }

    private fun createMultipartBodyAlleDor(request: ParamDefaults): MultipartBody {
        // The form part is named "file" and keeps the file's own name.
        val file = File(request.pathImage)
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            .build()
    }

}
