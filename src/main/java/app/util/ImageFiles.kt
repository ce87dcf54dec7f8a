/*
 * Builds file locations for PNG images. createImageFile returns a new UUID-named path in an
 * app-private directory and creates that directory on demand. saveBitmapForSharing encodes a
 * bitmap to PNG bytes in memory, then writes them to one fixed name at the root of external
 * storage, replacing any earlier copy.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

object ImageFiles {
    private fun getArtimindDir(context: Context): File {
        val dir = File("${context.filesDir}/Artimind")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
    fun saveBitmapForSharing(image: Bitmap): File {
        val bytes = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        image.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val f = File("${Environment.getExternalStorageDirectory()}${File.separator}image_share.png")
        try {
            // createNewFile does nothing when the file already exists; the stream opened next
            // truncates it.
            f.createNewFile()
            val fo = FileOutputStream(f)
            fo.use { it.write(bytes.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
            f.delete()
        }
        // On an IOException the file is deleted, so the caller finds no file to share.
        return f
    }
    fun createImageFile(context: Context): File {
        val dir = getArtimindDir(context)
        // Only the path is made here; the file itself exists only once the caller writes to it.
        return File(dir, UUID.randomUUID().toString() + ".png")
    }
}
