package imageutils

import android.content.Context
import android.net.Uri
import com.elrino.artimindchatbox.utils.FileUtils
import java.io.File
import java.io.IOException

/** The file behind a picked photo, for uploading it. */
object ImageUtils {
    /**
     * A file uri's own path; any other uri is copied under its own file name into the cache. Null
     * when the photo can't be read.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val name = FileUtils.getFileName(context, uri) ?: "photo_${System.currentTimeMillis()}.jpg"
            val file = File(File(context.cacheDir, "avatar_upload").apply { mkdirs() }, name)
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: IOException) {
            null
        }
    }
}
