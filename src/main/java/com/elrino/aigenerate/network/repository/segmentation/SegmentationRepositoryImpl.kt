/*
 * Uploads an image for segmentation on the IO dispatcher. The caller's path goes through
 * FileHelper.preProcessingPath. The file at the returned path is wrapped as a multipart form part
 * named "file", with a MIME type from FileHelper. It is sent with
 * SegmentationService.uploadSegment, and FileHelper.handleResultSegmentState turns the response
 * into an ApiResult.
 */
package com.elrino.aigenerate.network.repository.segmentation

import com.elrino.aigenerate.network.model.ResponseSegment
import com.elrino.aigenerate.utils.FileHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import result.ApiResult
import app.network.service.SegmentationService
import java.io.File

class SegmentationRepositoryImpl(
    private val segmentationServiceAI: SegmentationService,
) : SegmentationRepository {
    override suspend fun getSegmentObject(file: File): ApiResult<ResponseSegment, Throwable> =
        withContext(Dispatchers.IO) {
            val path = FileHelper.preProcessingPath(file.path, "remove_object")
            // The upload reads the file at the path returned by the helper, not the passed-in file
            // directly.
            val fileProcessing = File(path)
            val requestBody =
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "file",
                        fileProcessing.name,
                        fileProcessing.asRequestBody(FileHelper.getMimeType(fileProcessing).toMediaTypeOrNull()),
                    ).build()
            val response = segmentationServiceAI.uploadSegment(requestBody)
            return@withContext FileHelper.handleResultSegmentState(response)
        }
}
