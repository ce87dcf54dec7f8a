package imagestorage

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/** Keeps a copy of a picked photo in the app's own files, so a saved avatar session still has it later. */
object ImageSaver {
    /** The copy's path; an empty string when the photo can't be read (Uri.EMPTY included). */
    fun save(context: Context, uri: Uri): String {
        if (uri == Uri.EMPTY) return ""
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return ""
            val file = File(File(context.filesDir, "avatar").apply { mkdirs() }, "avatar_${System.currentTimeMillis()}.jpg")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: IOException) {
            ""
        }
    }
}
