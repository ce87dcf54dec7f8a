/*
 * Generates an image from a text prompt and saves it in the app cache. generateImageFromText calls
 * the service on the IO dispatcher and takes the returned URL. It adds a fixed base prefix when
 * the URL is relative, then passes it to downloadImageFileToCache, which streams the body into
 * cache/texttoimage. Any failure is logged and returned as null.
 */
package com.elrino.aigenerate.network.repository.texttoimage

import android.content.Context
import android.util.Log
import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.service.TextToImageService
import java.io.File
import java.io.FileOutputStream

class TextToImageGeneratorRepositoryImpl(
    private val context: Context,
    private val service: TextToImageService,
) : TextToImageGeneratorRepository {
    override suspend fun generateImageFromText(options: TextToImageOptions): String? =
        withContext(Dispatchers.IO) {
            try {
                val resultJobId = service.generateImageFromText(options)
                // A missing data or url gives a null path without any download.
                val urlImage = resultJobId.data?.url
                val filePath =
                    if (urlImage != null) {
                        val fullUrlImage =
                            if (urlImage.startsWith("https://static.cdn.example/")) urlImage else "https://static.cdn.example/$urlImage"
                        downloadImageFileToCache(fullUrlImage)
                    } else {
                        null
                    }
                Log.d(TAG, "Image path on device: $filePath")
                filePath
            } catch (e: Throwable) {
                Log.e(TAG, "Generate text to image error: ${e.message}")
                null
            }
        }

    /**
     * Copy file from server to app cache directory
     * Ví dụ file sẽ nằm ở đường dẫn data/data/com.packname/cache/texttoimage/filename.jpg
     */
    private suspend fun downloadImageFileToCache(url: String): String {
        service.downloadImage(url).use { responseBody ->
            val fileName = url.substringAfterLast("/").ifEmpty { "cache.jpg" }
            val cacheDir = File(context.cacheDir, "texttoimage")
            if (!cacheDir.exists()) cacheDir.mkdirs()
            val file = File(cacheDir, fileName)
            val fileOutputStream = FileOutputStream(file)

            try {
                responseBody.byteStream().copyTo(fileOutputStream)
            } catch (e: Throwable) {
                // Deletes the partial file before rethrowing, so no truncated image stays in the
                // cache.
                file.delete()
                throw e
            } finally {
                fileOutputStream.close()
            }

            return file.absolutePath
        }
    }

    companion object {
        private const val TAG = "TextToImageGeneratorRepository"
    }
}
