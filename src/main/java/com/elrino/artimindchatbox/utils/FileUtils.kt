/*
 * Saves bitmaps and downloaded bytes into named subfolders of the app cache, checks whether such
 * files already exist, and exports a local image into the shared Pictures collection. The cache
 * folders come from getCacheSubfolder, which creates them on demand, so every saver and checker
 * can be called without setup. The JPEG savers all go through saveJpeg, while downloadFile
 * decodes, scales and re-encodes an image before writing it through either a direct file or
 * MediaStore, depending on the Android version.
 */
package com.elrino.artimindchatbox.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.util.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

object FileUtils {

    /**
     * The file at [path] when it exists, else null.
     */
    fun getValidFile(path: String?): File? = path?.let { File(it) }?.takeIf { it.exists() }
    /**
     * The folder, and any missing parents, is created on first use; the same File is returned
     * whether it already existed or was just made.
     */
    fun getCacheSubfolder(context: Context, folderName: String): File {
        val folder = File("${context.cacheDir}/$folderName")
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    fun getSynevanDir(context: Context): File = getCacheSubfolder(context, "image_synevan")

    fun getCroppedImageDir(context: Context): File = getCacheSubfolder(context, "image_cropped")

    fun getAudioDownloadDir(context: Context): File = getCacheSubfolder(context, "audio_downloaded")

    /**
     * An empty nameFile becomes a random UUID, so each such call writes a new file, while a
     * repeated non-empty name overwrites the earlier JPEG.
     */
    fun saveSynevanImage(context: Context, bitmap: Bitmap, nameFile: String): File? {
        return saveJpeg(
            bitmap, File(
                getSynevanDir(context),
                "${nameFile.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()}.jpg"
            )
        )
    }

    fun saveCroppedImage(context: Context, bitmap: Bitmap, nameFile: String): File? {
        return saveJpeg(
            bitmap, File(
                getCroppedImageDir(context),
                "${nameFile.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()}.jpg"
            )
        )
    }

    fun saveBitmapToFolder(
        bitmap: Bitmap,
        context: Context,
        fileName: String, folderName: String
    ): File? {
        // Unlike the two savers above, fileName is used as given, with no fallback for an empty
        // name.
        return saveJpeg(bitmap, File(getCacheSubfolder(context, folderName), "$fileName.jpg"))
    }

    /**
     * Writes the bitmap at JPEG quality 100, replacing any file already at that path; returns the
     * file on success or null when an IOException is thrown.
     */
    private fun saveJpeg(bitmap: Bitmap, file: File): File? {
        try {
            FileOutputStream(file).apply {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
                flush(); close()
            }; return file
        } catch (e: IOException) {
            e.printStackTrace(); return null
        }
    }

    /**
     * Copies the body to outputPath with blocking I/O on the caller's thread and reports the
     * outcome through onComplete rather than a return value.
     */
    fun writeResponseBodyToFile(
        body: ResponseBody, outputPath: String, onComplete: (Boolean) -> Unit
    ) {
        try {
            body.byteStream().use { inputStream: InputStream ->
                FileOutputStream(outputPath).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    // read gives -1 at end of stream; otherwise len holds how many bytes arrived,
                    // which can be fewer than 1024, so only that many are written.
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        outputStream.write(buffer, 0, len)
                    }
                    outputStream.flush()
                }
            }
            // Both streams have been closed by use before success is reported.
            onComplete(true)
        } catch (e: Exception) {
            onComplete(false)
            e.printStackTrace()
        }
    }
    /**
     * Matches the name and ".jpg" extension that saveCroppedImage uses, so a file saved under the
     * same non-empty name is found.
     */
    fun isCroppedImageCached(context: Context, fileName: String): Boolean {
        val file = File(getCroppedImageDir(context), "$fileName.jpg")
        return file.exists()
    }

    /**
     * Looks in the audio cache folder for the name with an ".mp3" extension.
     */
    fun isAudioDownloaded(context: Context, fileName: String): Boolean {
        val file = File(getAudioDownloadDir(context), "$fileName.mp3")
        return file.exists()
    }

    /**
     * fileName is a local path. The image is decoded, scaled and written as PNG into public
     * Pictures; the Uri of the new image is returned, or Uri.EMPTY on any failure.
     */
    suspend fun downloadFile(context: Context, fileName: String, isHigh: Boolean): Uri {
        var outputStream: OutputStream? = null
        var uriFile: Uri? = null
        val publicDirectory = Environment.DIRECTORY_PICTURES
        var inputStream: InputStream? = null
        return try {
            // Keeps the text after the last "/", so "dir/img.png" becomes "img.png". With no "/",
            // the whole name is kept.
            val nameFile = fileName.substringAfterLast("/")
            // Keeps the text after the last ".", so "dir/img.png" gives "png", the key for the
            // MIME type lookup.
            val typeName = fileName.substringAfterLast(".")
            val collection =
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Opening the source first makes a missing file throw here, which the catch turns into
            // Uri.EMPTY before anything is created.
            inputStream = withContext(Dispatchers.IO) {
                FileInputStream(fileName)
            }
            // Below Android Q the file is written straight into the public directory and gets a
            // file Uri; from Q on, a MediaStore row is inserted under RELATIVE_PATH.
            outputStream = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val file = File(
                    Environment.getExternalStoragePublicDirectory(publicDirectory).absolutePath,
                    nameFile
                )
                withContext(Dispatchers.IO) {
                    FileOutputStream(file)
                }.also {
                    uriFile = Uri.fromFile(file)
                }
            } else {
                ContentValues().run {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, nameFile)
                    put(
                        MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(typeName)
                    )
                    put(MediaStore.MediaColumns.RELATIVE_PATH, publicDirectory)
                    val contentResolver = context.contentResolver
                    // A null insert result returns Uri.EMPTY from the whole function; the finally
                    // block still closes the input.
                    uriFile = context.contentResolver.insert(collection, this)
                    uriFile?.let {
                        contentResolver.openOutputStream(it)
                    } ?: return Uri.EMPTY
                }
            }
            if (outputStream != null) {
                // A decode failure throws, so the catch removes the MediaStore row that was just
                // inserted.
                val bitmap = BitmapUtils.decodeFile(fileName) ?: throw IOException("Cannot decode $fileName")
                val bitmapFinal: Bitmap = with(BitmapUtils) {
                    (if (isHigh) bitmap.scaleBitmap(0.8f) else bitmap).scaleBitmap(0.703125f)
                }

                // Always encoded as PNG, where the quality value has no effect.
                bitmapFinal.compress(Bitmap.CompressFormat.PNG, 100, outputStream!!)
                return withContext(Dispatchers.IO) {
                        outputStream?.flush()
                        outputStream?.close()
                    }.run {
                        return uriFile ?: Uri.EMPTY
                    }
            } else {
                return Uri.EMPTY
            }
        } catch (e: Exception) {
            // On Q and later, the inserted row is deleted so that no empty entry stays in the
            // collection.
            withContext(Dispatchers.IO) {
                outputStream?.close()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) uriFile?.let { context.contentResolver.delete(it, null, null) }
            }
            return Uri.EMPTY
        } finally {
            // Runs on every exit, including the early returns, to close the source stream.
            withContext(Dispatchers.IO) {
                inputStream?.close()
            }
        }
    }

    /** The display name of the file behind [uri]; its last path segment when the provider gives none. */
    fun getFileName(context: Context, uri: Uri): String? {
        // The cursor is closed by use; a null cursor, an empty result or a null column falls
        // through to the last path segment.
        context.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
        }
        return uri.lastPathSegment
    }
}
