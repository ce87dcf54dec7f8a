/*
 * Sends images and generation settings to an ImageService as multipart forms and turns each
 * ApiResult into a saved file or an error code with a message. Private builders attach files with
 * a MIME type guessed from the extension. Image responses become new UUID-named PNG files, either
 * saved byte for byte through FileDownloader or decoded and resized first. Network errors map to
 * 1000, unknown errors to 1001, and API errors keep the server code.
 */
package app.network3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import android.webkit.MimeTypeMap
import app.either.Either
import app.either.left
import app.either.right
import app.media2.BitmapResizer
import app.media2.FileDownloader
import app.model2.AiSyneVanRequest
import app.model2.SegmentationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The only mutable state is cachedEnhanceFlow, which only enhanceImage reads and writes.
 */
class ApiServiceAIRepo(private val apiService: ImageService) {
    private val tag = "ApiServiceAIRepo"

    /**
     * Builds the out-painting form with a fixed aiFamily. Null prompts are left out. The four
     * scales and maxSize are always sent as their toString text, so a leftScale of 1.5 is sent as
     * "1.5".
     */
    private fun buildSyneVanBody(request: AiSyneVanRequest): MultipartBody {
        val imageFile = request.fileSource
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("aiFamily", "out-painting")

        request.prompt?.let { builder.addFormDataPart("prompt", it) }
        request.negativePrompt?.let { builder.addFormDataPart("negativePrompt", it) }
        builder.addFormDataPart("leftScale", request.leftScale.toString())
        builder.addFormDataPart("rightScale", request.rightScale.toString())
        builder.addFormDataPart("upScale", request.upScale.toString())
        builder.addFormDataPart("downScale", request.downScale.toString())
        builder.addFormDataPart("maxSize", request.maxSize.toString())

        // The image goes in a part named "files" and is attached only when fileSource is not null.
        imageFile?.let { file ->
            builder.addFormDataPart(
                name = "files",
                filename = file.name,
                body = file.asRequestBody(resolveMimeType(file).toMediaTypeOrNull())
            )
        }

        return builder.build()
    }

    /**
     * The server receives the image as "file" and the mask as "mask", and each part is typed from
     * its own extension.
     */
    private fun buildImageAndMaskBody(imageFile: File, maskFile: File): MultipartBody {
        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                name = "file",
                filename = imageFile.name,
                body = imageFile.asRequestBody(resolveMimeType(imageFile).toMediaTypeOrNull())
            )
            .addFormDataPart(
                name = "mask",
                filename = maskFile.name,
                body = maskFile.asRequestBody(resolveMimeType(maskFile).toMediaTypeOrNull())
            )
            .build()
    }

    private fun resolveMimeType(imageFile: File, default: String = "image/*") =
        MimeTypeMap.getFileExtensionFromUrl(imageFile.toString())?.let { ext ->
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase(Locale.getDefault()))
        } ?: default

    private fun decodeAndSavePng(
        response: ApiResult.Success<ResponseBody>,
        inputSize: Size,
        file: File
    ): File {
        // decodeStream yields null for bytes it cannot decode; that case throws an
        // IllegalStateException instead of returning a file.
        val imageBitmap = BitmapFactory.decodeStream(response.body.byteStream())
            ?: throw IllegalStateException("Response body could not be decoded as an image")
        // Scales the decoded image to inputSize, so the saved file has the size the caller asked
        // for and not the size the server sent.
        val finalResultBitmap = BitmapResizer.resize(imageBitmap, inputSize)
        val stream = FileOutputStream(file)
        finalResultBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.close()
        imageBitmap.recycle()
        finalResultBitmap.recycle()
        return file
    }

    /**
     * Turns FileDownloader's callback into a suspend result. The coroutine resumes with
     * destination when the save succeeds and with null when it fails.
     */
    private suspend fun saveResponseBody(response: ResponseBody, destination: File) =
        suspendCoroutine<File?> { continuation ->
            FileDownloader.saveToFile(
                body = response,
                destination = destination.absolutePath
            ) { saved -> continuation.resume(if (saved) destination else null) }
        }

    /**
     * Wraps one file as a single "file" part. Because it is a member extension, it can only be
     * called where an ApiServiceAIRepo is in scope.
     */
    fun File.buildFileBody(): MultipartBody {
        return MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
            name = "file",
            filename = name,
            body = asRequestBody(resolveMimeType(this).toMediaTypeOrNull())
        ).build()
    }

    /**
     * The cast is unchecked because of generic erasure: it only checks that data is a List, and a
     * wrong element type shows up later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getSegmentObject(
        file: File
    ): Either<Pair<Int, String>, List<SegmentationRequest>> =
        when (val result = apiService.getSegmentationObject(body = file.buildFileBody())) {
            is ApiResult.ApiError -> {
                // Error pairs here and in removeObject follow one scheme: the server code with the
                // body text, 1000 for network errors and 1001 for unknown errors.
                left(result.code to result.body.toString())
            }

            is ApiResult.NetworkError -> {
                left(1000 to result.error.toString())
            }

            is ApiResult.Success -> {
                val effectBodyList = result.body.data
                right(effectBodyList as List<SegmentationRequest>)
            }

            is ApiResult.UnknownError -> {
                left(1001 to result.error.toString())
            }
        }

    /**
     * Set by each enhanceImage call that reaches the network, and returned by later calls that
     * pass forceRefresh as false.
     */
    private var cachedEnhanceFlow: Flow<Either<File, Pair<Int, String>>>? = null

    // Reuses the last flow unless a refresh is forced; the response is saved when the flow is collected.
    suspend fun enhanceImage(
        outputDir: File,
        imageFile: File,
        forceRefresh: Boolean
    ): Flow<Either<File, Pair<Int, String>>> {
        // When a cached flow exists, this call ignores its outputDir and imageFile and sends no
        // request.
        if (forceRefresh.not()) {
            val flowResult = cachedEnhanceFlow
            if (flowResult != null) {
                return flowResult
            }
        }
        // The request runs now, before anything collects the flow; only the handling of its result
        // waits until collection.
        val result = apiService.enhanceImage(body = imageFile.buildFileBody())
        // In this flow the saved file is on the left and the error pair on the right, the reverse
        // of getSegmentObject and removeObject.
        val newFlow = flow {
            when (result) {
                is ApiResult.ApiError -> {
                    emit(right(Pair(result.code, result.body.toString())))
                }

                is ApiResult.NetworkError -> {
                    emit(right(1000 to result.error.toString()))
                }

                is ApiResult.Success -> {
                    // Each collection picks a new random name, so two collectors would write two
                    // different files.
                    val destination = File(outputDir, "${UUID.randomUUID()}.png")
                    val file = saveResponseBody(result.body, destination)
                    if (file != null) {
                        emit(left(file))
                    } else {
                        emit(right(1001 to "Error when saving response body"))
                    }
                }

                is ApiResult.UnknownError -> {
                    emit(right(1001 to result.error.toString()))
                }
            }
        }
        cachedEnhanceFlow = newFlow
        return newFlow
    }

    /**
     * Reports through callbacks instead of a return value. onSuccess runs from FileDownloader's
     * save callback, after the file is written.
     */
    suspend fun generateSyneVan(
        request: AiSyneVanRequest,
        onSuccess: (File) -> Unit,
        onFail: (Int, String) -> Unit
    ) {
        val body = buildSyneVanBody(request)

        when (val response = apiService.generateSyneVan(body = body)) {
            is ApiResult.Success -> {
                // A failed save is reported as -1, while enhanceImage and removeObject use 1001
                // for the same case.
                val destination = File(request.fileDestination, "${UUID.randomUUID()}.png")
                FileDownloader.saveToFile(
                    body = response.body,
                    destination = destination.absolutePath
                ) { saved ->
                    if (saved) onSuccess(destination)
                    else onFail(-1, "Error when saving response body")
                }
            }

            is ApiResult.ApiError -> {
                onFail(response.code, "Server return error with code ${response.code}")
            }

            is ApiResult.NetworkError -> {
                onFail(1000, "Network error ${response.error}")
            }

            is ApiResult.UnknownError -> {
                onFail(1001, "Unknown error ${response.error}")
            }
        }
    }

    /**
     * The whole call runs on Dispatchers.IO, including decoding and writing the file.
     */
    suspend fun removeObject(
        outputDir: File,
        imageFile: File,
        maskFile: File,
        inputSize: Size?
    ): Either<Pair<Int, String>, File> = withContext(Dispatchers.IO) {
        when (val result = apiService.removeObject(body = buildImageAndMaskBody(imageFile, maskFile))) {
            is ApiResult.ApiError -> {
                left(result.code to result.body.toString())
            }

            is ApiResult.NetworkError -> {
                left(1000 to result.error.toString())
            }

            is ApiResult.Success -> {
                val destination = File(outputDir, "${UUID.randomUUID()}.png")
                // With inputSize, the body is decoded, resized and written again as PNG. Without
                // it, the raw bytes are saved unchanged under the .png name.
                if (inputSize != null) {
                    try {
                        right(decodeAndSavePng(result, inputSize, destination))
                    } catch (e: IllegalStateException) {
                        // Only the IllegalStateException that decodeAndSavePng throws for bytes it
                        // cannot decode becomes a 1001 error; other exceptions, such as a failure
                        // to open the file, reach the caller.
                        left(1001 to e.toString())
                    }
                } else {
                    val file = saveResponseBody(result.body, destination)
                    if (file != null) {
                        right(file)
                    } else {
                        left(1001 to "Error when saving response body")
                    }
                }
            }

            is ApiResult.UnknownError -> {
                left(1001 to result.error.toString())
            }
        }
    }
}
