/*
 * Copies the content behind a Uri into a file in the app's cache directory. copyUriToCache picks
 * an extension, from the MIME type for content URIs and from the path otherwise. It then creates
 * the file and streams the bytes through copyStream in 8 KB chunks. Both streams are closed in
 * finally, and exceptions are printed and rethrown.
 */
package app.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Throws(IOException::class)
private fun copyStream(`in`: InputStream, out: OutputStream) {
    val buffer = ByteArray(8 * 1024)
    while (true) {
        val count = `in`.read(buffer)
        // read returns -1 at the end of the stream, which ends the loop.
        if (count <= 0) break
        out.write(buffer, 0, count)
    }
}

private fun getFileExtension(context: Context, uri: Uri): String? {
    return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else {
        uri.path?.let { MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(it)).toString()) }
    }
}

fun copyUriToCache(context: Context, contentUri: Uri, randomName: Boolean): File {
    // An unknown extension becomes "", leaving a name that ends with a dot, such as "temp_file_.".
    val extension = getFileExtension(context, contentUri) ?: ""
    // With randomName true, a timestamp with second resolution is added, so two calls within the
    // same second still share one name.
    val myFile = File(context.cacheDir, "temp_file_" + (if (randomName) SimpleDateFormat(
        "yyyyMMdd_HHmmss", Locale.getDefault()
    ).format(Date()) else "") + "." + extension)
    // Does nothing if the file exists; the FileOutputStream below truncates it.
    myFile.createNewFile()
    var `in`: InputStream? = null
    var out: OutputStream? = null
    try {
        out = FileOutputStream(myFile)
        `in` = context.contentResolver.openInputStream(contentUri)
        // If openInputStream returns null, no bytes are copied and the empty file is still
        // returned.
        `in`?.let { copyStream(it, out) }
        out.flush()
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    } finally {
        `in`?.close()
        out?.close()
    }
    return myFile
}
