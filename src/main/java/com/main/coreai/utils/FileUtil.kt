/*
 * Groups image file helpers. They save a bitmap to the shared DCIM gallery through MediaStore and
 * write a share copy to a fixed file on external storage. They also read bitmaps or just their
 * dimensions from a path, and name unique PNG files inside the app's private Artimind folder. Each
 * helper works on its own; getPhotoAIFile is the one BitmapUtils uses for its output.
 */
package com.main.coreai.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

object FileUtil {
    /**
     * Only builds a timestamped path in DCIM and creates no file; returns null when DCIM does not
     * exist, and calls within the same second yield the same name.
     */
    fun getOutputMediaFile(context: Context): File? {
        val image_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

        if (!image_path.exists()) {
            return null
        }

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "MI_$timeStamp.jpg"
        return File(image_path.path + File.separator + imageFileName)
    }

    /**
     * Errors other than FileNotFoundException and IOException are not caught here and reach the
     * caller.
     */
    fun storeImage(image: Bitmap, context: Context) {
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val mImageName = "MI_$timeStamp.jpg"

            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, mImageName)
            values.put(
                MediaStore.Images.Media.MIME_TYPE, "image/jpg"
            )

            // From Android Q on, the entry is placed by relative path and marked pending so other
            // apps do not see it half written; older versions take an absolute DCIM file path
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
                values.put(MediaStore.Images.Media.IS_PENDING, 1)
            } else {
                val directory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val fileOutputFolder = File(directory, mImageName)
                values.put(MediaStore.Images.Media.DATA, fileOutputFolder.absolutePath)
            }
            // A null uri from insert ends the call quietly with nothing saved.
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            ) ?: return

            context.contentResolver.openOutputStream(uri).use { fos ->
                image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Make the written image visible to other apps
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
            }
        } catch (e: FileNotFoundException) {
            Log.d("storeImage", "File not found: " + e.message)
        } catch (e: IOException) {
            Log.d("storeImage", "Error accessing file: " + e.message)
        }
    }

    /**
     * Always writes to the same image_share.png at the external storage root, so each call
     * overwrites the last; the path is returned even if the write failed.
     */
    fun storeImageShare(image: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val f = File(
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + "image_share.png"
        )
        try {
            f.createNewFile()
            FileOutputStream(f).use { it.write(bytes.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return f.absolutePath
    }

    /**
     * Same write as storeImageShare, returning the File rather than its path.
     */
    fun createFileImageShare(image: Bitmap):File {
        val bytes = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val f = File(
            Environment.getExternalStorageDirectory()
                .toString() + File.separator + "image_share.png"
        )
        try {
            f.createNewFile()
            FileOutputStream(f).use { it.write(bytes.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return f
    }

    fun getBitmapFromPath(path: String): Bitmap? {
        val imgFile = File(path)
        return if (imgFile.exists()) {
            // decodeFile can still return null when the file exists but cannot be decoded.
            BitmapFactory.decodeFile(imgFile.absolutePath)
        } else{
            null
        }
    }

    fun getDropboxIMGSize(uri: Uri): ArrayList<Int> {
        val dimensions = ArrayList<Int>()
        val options = BitmapFactory.Options()
        // Reads only the image header, so no pixels are loaded; the list holds width then height,
        // each -1 when decoding fails.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(uri.path, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        dimensions.add(imageWidth)
        dimensions.add(imageHeight)
        return dimensions
    }


    private fun getPhotoAIFolder(context :Context): File {
        val mediaStorageDir = File(context.filesDir.toString() + "/" + Constants.AI_TEMPLATE_PHOTO_FOLDER_NAME)
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }
        return mediaStorageDir
    }

    fun getPhotoAIFile(context :Context): File {
        // A random UUID name gives a fresh path per call; the file itself appears only when
        // written.
        return File(getPhotoAIFolder(context), UUID.randomUUID().toString() + ".png")
    }

}
