/*
 * Writes a bitmap as a PNG into a Pictures subfolder of shared storage and returns its content
 * uri. From API 29 it inserts a MediaStore row with a relative path and streams into it. On older
 * releases it writes the file directly, then registers its path with the MediaStore.
 */
package storage

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/** Saves pictures into the shared gallery. */
class FileSaver(private val context: Context) {
    /**
     * Writes bitmap as a PNG into Pictures/folderName and returns its uri, or null when the
     * gallery gave no place for it. From API 29 it goes through MediaStore, pending until written.
     */
    fun saveImageToGallery(bitmap: Bitmap, folderName: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
        }
        // RELATIVE_PATH and IS_PENDING exist only from API 29, so older releases take the direct
        // file route below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folderName)
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            // When the insert is refused, this returns null before anything is written.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            // PNG is lossless, so the quality argument of 100 does not change the output.
            context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Clearing values lets the update change only IS_PENDING, which makes the finished
            // image visible to other apps.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            context.contentResolver.update(uri, values, null, null)
            return uri
        }
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName)
        directory.mkdirs()
        val file = File(directory, "${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The DATA column points the new row at the file already written. The uri returned is
        // whatever the insert gives, null if it is refused.
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }
}
