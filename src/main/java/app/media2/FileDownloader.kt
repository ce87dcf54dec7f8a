/*
 * Streams an OkHttp response body into a file path in 1024-byte chunks and reports the outcome
 * once through the callback.
 */
package app.media2

import java.io.FileOutputStream
import okhttp3.ResponseBody

object FileDownloader {
    fun saveToFile(body: ResponseBody, destination: String, onComplete: (Boolean) -> Unit) {
        try {
            body.byteStream().use { inputStream ->
                FileOutputStream(destination).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var read: Int
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }
                    outputStream.flush()
                }
            }
            // Reached only after both streams have been closed by use.
            onComplete.invoke(true)
        } catch (e: Exception) {
            // Any exception while opening, reading or writing lands here, so the callback gets
            // false and any bytes already written stay in the file.
            onComplete.invoke(false)
            e.printStackTrace()
        }
    }
}
