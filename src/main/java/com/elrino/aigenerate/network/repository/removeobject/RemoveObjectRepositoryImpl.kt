/*
 * Sends an object-removal request on the IO dispatcher as a multipart form built from a
 * preprocessed image path and the mask. It then passes the service result to a shared handler
 * tagged remove_object.
 */
package com.elrino.aigenerate.network.repository.removeobject

import android.util.Size
import com.elrino.aigenerate.utils.FileHelper
import app.network.service.ObjectRemovalService
import result.ApiResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RemoveObjectRepositoryImpl(private val removeObjectService: ObjectRemovalService) :
    RemoveObjectRepository {

    /**
     * Builds a form with parts named file and mask. If a MIME type cannot be parsed, the media
     * type is null and that part is sent without a content type.
     */
    private fun createMultipartRemoveObj(file: File, mask: File): MultipartBody {
        return MultipartBody.Builder().setType(
            MultipartBody.FORM
        ).addFormDataPart(
            "file",
            file.name,
            file.asRequestBody(FileHelper.getMimeType(file).toMediaTypeOrNull())
        ).addFormDataPart(
            "mask",
            mask.name,
            mask.asRequestBody(FileHelper.getMimeType(mask).toMediaTypeOrNull())
        ).build()
    }

    override suspend fun removeObject(
        image: File,
        mask: File,
        resolution: Size?
    ): ApiResult<File, Throwable> = withContext(Dispatchers.IO) {
        // The uploaded image is the file at the returned path, not the caller's image object.
        val path = FileHelper.preProcessingPath(image.path, "remove_object")
        val file = File(path)
        val result = removeObjectService.removeObject(createMultipartRemoveObj(file, mask))
        FileHelper.handleResultState(result, "remove_object")
    }
}
