/*
 * File helpers for video work: reading a video's duration from its metadata, and saving or finding
 * JPEG images in a video_item folder under the app cache. saveBitmapAsJpeg and hasCachedImage use
 * the same <name>.jpg layout in that folder, so a name saved by one is found by the other. The
 * retriever is released after each duration read, whether it succeeded or not.
 */
package app.media3

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

object VideoUtils {
    fun hasCachedImage(context: Context, fileName: String): Boolean {
        val cacheDir = getVideoCacheDir(context)
        val imageFile = File("$cacheDir/$fileName.jpg")
        return imageFile.exists()
    }

    fun getVideoDurationFromFile(file: File): Long {
        var time: String? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(file.path)
            time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        // The duration is in milliseconds; missing metadata or a failed open gives 0.
        return time?.toLong() ?: 0L
    }

    fun getVideoDurationFromPath(filePath: String): Long {
        var duration: Long = 0
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Parsing sits inside the try here, so a non-numeric value also ends as 0.
            duration = time?.toLong() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }

        return duration
    }

    fun getVideoCacheDir(context: Context): File {
        // Created on first use, so callers can write into it right away.
        val cacheDir = File(context.cacheDir.toString() + "/video_item")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    fun saveBitmapAsJpeg(context: Context, bitmap: Bitmap, nameFile: String): File? {
        val file = File(
            getVideoCacheDir(context),
            (if (nameFile.isEmpty()) UUID.randomUUID().toString() else nameFile) + ".jpg"
        )

        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // Null tells the caller the JPEG could not be written.
            return null
        }

        return file
    }
}
