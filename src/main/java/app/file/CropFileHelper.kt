/*
 * Turns a FileOperationRequest into a File: createFile picks the app cache or the app's external
 * Pictures/croppy folder by storageType, and names the file from fileName plus the format's
 * extension.
 */
package app.file

import android.content.Context
import android.os.Environment
import crop.CacheLocation
import java.io.File

object CropFileHelper {

    private fun createCacheFile(request: FileOperationRequest, context: Context): File {
        val cacheDir = context.cacheDir
        // The empty file is created now, with a random part between "img" and the name, so
        // repeated names don't collide here.
        return File.createTempFile("img", request.fileName + request.fileExtension.extension, cacheDir)
    }

    private fun createExternalFile(request: FileOperationRequest, context: Context): File {
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val directory = File(externalFilesDir, "croppy")
        directory.mkdirs()
        // Only a path is built; a later write to the same name reuses the same file.
        return File(directory, request.fileName + request.fileExtension.extension)
    }

    fun createFile(fileOperationRequest: FileOperationRequest, context: Context): File {
        return when (fileOperationRequest.storageType) {
            CacheLocation.CACHE -> createCacheFile(fileOperationRequest, context)
            CacheLocation.EXTERNAL -> createExternalFile(fileOperationRequest, context)
        }
    }
}
