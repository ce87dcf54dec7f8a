package com.elrino.aigenerate.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.aigenerate.config.AiGenerateConfig
import com.elrino.aigenerate.network.model.ResponseSegment
import java.io.File
import java.io.FileOutputStream
import okhttp3.ResponseBody
import result.ApiResult
import retrofit2.Response

/**
 * Files of the AI services: photos are prepared for upload and results are written, each feature
 * in its own folder of the app's cache.
 */
object FileHelper {
    private const val MAX_SIZE = 1024

    private fun featureDir(featureName: String): File =
        File(AiGenerateConfig.application.cacheDir, "aigenerate/$featureName").apply { mkdirs() }

    /**
     * Writes the photo as a JPEG whose long side is at most MAX_SIZE and returns the new path; a
     * file that does not decode as an image is sent as it is.
     */
    fun preProcessingPath(path: String, featureName: String): String {
        val source = BitmapFactory.decodeFile(path) ?: return path
        val scale = minOf(1f, MAX_SIZE.toFloat() / maxOf(source.width, source.height))
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(source, (source.width * scale).toInt(), (source.height * scale).toInt(), true)
        } else {
            source
        }
        val file = File(featureDir(featureName), "input_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.path
    }

    fun resizeImage(path: String): String = preProcessingPath(path, "resize")

    fun getMimeType(file: File): String = when (file.extension.lowercase()) {
        "png" -> "image/png"
        "webp" -> "image/webp"
        else -> "image/jpeg"
    }

    /** The image the service answered with, saved to a file, or the HTTP failure. */
    fun handleResultState(response: Response<ResponseBody>, featureName: String): ApiResult<File, Throwable> {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            return ApiResult.Error(Throwable(response.message()), response.code())
        }
        val file = File(featureDir(featureName), "result_${System.currentTimeMillis()}.png")
        body.use { FileOutputStream(file).use { output -> it.byteStream().copyTo(output) } }
        return ApiResult.Success(file)
    }

    fun handleResultSegmentState(response: Response<ResponseSegment>): ApiResult<ResponseSegment, Throwable> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            ApiResult.Success(body)
        } else {
            ApiResult.Error(Throwable(response.message()), response.code())
        }
    }
}
