/*
 * Runs an image job. Each local photo is shrunk by FileHelper and pushed to its own presigned
 * link. The paths the uploads got are passed to the service call, and the result link it returns
 * is downloaded and saved under the feature's cache folder. The first failure at any step comes
 * back as ApiResult.Error and stops the remaining steps.
 */
package com.elrino.aigenerate.network.repository.common

import app.network.service.ImageUploadService
import app.network2.PresignedLink
import com.elrino.aigenerate.utils.FileHelper
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import result.ApiResult
import retrofit2.Response

class HandlerApiWithImageImpl(private val uploadService: ImageUploadService) : HandlerApiWithImageRepo {

    /**
     * The single-photo form wraps the path in a list and gives the callback only the one uploaded
     * path.
     */
    override suspend fun callApiWithImage(
        imagePath: String,
        callPreSignedLink: suspend () -> Response<PresignedLink>,
        callApiAfterGetLink: suspend (String) -> ApiResult<String?, Throwable>,
        type: String
    ): ApiResult<File, Throwable> =
        callApiWithImages(listOf(imagePath), callPreSignedLink, { callApiAfterGetLink(it.first()) }, type)

    override suspend fun callApiWithImages(
        image: List<String>,
        requestTokenFunc: suspend () -> Response<PresignedLink>,
        requestServiceProcessFn: suspend (List<String>) -> ApiResult<String?, Throwable>,
        featureName: String
    ): ApiResult<File, Throwable> {
        // Photos upload one at a time in list order. The return inside map leaves the whole method
        // at the first failed upload, so later photos are not sent and the service is not called.
        // An empty list skips uploading and calls the service with an empty list.
        val uploadedPaths = image.map { path ->
            when (val uploaded = upload(path, requestTokenFunc, featureName)) {
                is ApiResult.Success -> uploaded.data
                is ApiResult.Error -> return uploaded
            }
        }
        return when (val result = requestServiceProcessFn(uploadedPaths)) {
            is ApiResult.Error -> result
            is ApiResult.Success -> result.data?.let {
                // A Success whose link is null falls through to an Error with no HTTP code.
                FileHelper.handleResultState(uploadService.downloadImage(it), featureName)
            } ?: ApiResult.Error(Throwable("No result link"))
        }
    }

    /** Puts one prepared photo to a fresh presigned link and gives the path it got there. */
    private suspend fun upload(
        path: String,
        requestLink: suspend () -> Response<PresignedLink>,
        featureName: String
    ): ApiResult<String, Throwable> {
        // Every photo asks for a fresh link, so two photos mean two link requests.
        val linkResponse = requestLink()
        val link = linkResponse.body()?.data
        if (!linkResponse.isSuccessful || link == null) {
            return ApiResult.Error(Throwable(linkResponse.message()), linkResponse.code())
        }
        // The file pushed is the prepared JPEG copy; a path that does not decode as an image is
        // pushed as it is.
        val file = File(FileHelper.preProcessingPath(path, featureName))
        // The content type comes from the pushed file's extension, so a prepared ".jpg" goes as
        // image/jpeg. The path returned on success is the link's own path, not its url.
        val pushed = uploadService.pushImage(link.url, file.asRequestBody(FileHelper.getMimeType(file).toMediaTypeOrNull()))
        return if (pushed.isSuccessful) ApiResult.Success(link.path) else ApiResult.Error(Throwable(pushed.message()), pushed.code())
    }
}
