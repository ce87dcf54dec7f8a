package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

object UploadHelper {
    fun createImagePart(context: Context, path: String): MultipartBody.Part? {
        val result: Triple<String, Int, Int> = BitmapUtils.resizeForAi(context, path, 0f)
        val uri = Uri.fromFile(File(result.first))
        // With randomName false, the cache name is fixed, for example "temp_file_.png", so each
        // call overwrites the previous copy.
        val myFile = copyUriToCache(context, uri, false)
        // Keeps the text after the last "/", for example "temp_file_.png".
        val fileName = myFile.absolutePath.substring(
            myFile.absolutePath.lastIndexOf("/") + 1, myFile.absolutePath.length
        )
        return MultipartBody.Part.createFormData(
            "file", fileName,
            RequestBody.create(
                "image/*".toMediaTypeOrNull(), myFile
            )
        )
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network, which means no default network, gives false.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
