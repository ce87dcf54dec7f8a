package app.repository

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap

import app.util.BitmapUtils

import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.data.model.SubOnBoardConfig

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements FileStorage on top of the app's private files and cache directories, its bundled
 * assets, and the shared Pictures collection for exported images.
 */
class LocalFileRepository @Inject constructor(
    private val context: Context,
) : FileStorage {
    override fun getOutputDirectory(): File {
        return context.filesDir
    }

    // Falls back to the bundled asset config when the given JSON cannot be parsed
    override suspend fun loadSubOnBoardConfigs(json: String): List<SubOnBoardConfig> {
        // If the asset read also fails, readAsset returns an empty string, and JSONArray throws on
        // that, so the exception leaves this method.
        return try {
            parseSubOnboardConfig(json)
        } catch (e: Exception) {
            parseSubOnboardConfig(readAsset("sub/sub_onboard_config.json"))
        }
    }

    private fun parseSubOnboardConfig(json: String): List<SubOnBoardConfig> {
        val array = JSONArray(json)
        val result = mutableListOf<SubOnBoardConfig>()
        val size = array.length()
        for (i in 0 until size) {
            val objectJson: JSONObject = array.getJSONObject(i)
            // A missing key gives an empty string or 0F. A sale value that will not parse as a
            // float also becomes 0F, so "abc" gives 0F while "0.3" gives 0.3F.
            val pkg = if (objectJson.has("package")) objectJson.get("package").toString() else ""
            val packageId = if (objectJson.has("package_id")) objectJson.get("package_id").toString() else ""
            val sale = if (objectJson.has("sale")) objectJson.get("sale").toString().toFloatOrNull() ?: 0F else 0F
            // Entries keep the order they have in the JSON array.
            result.add(SubOnBoardConfig(pkg, packageId, sale))
        }
        return result
    }

    override suspend fun readAsset(fileName: String): String {
        var inputStream: InputStream? = null
        var reader: BufferedReader? = null
        try {
            // Reads through the application context from App rather than the injected one.
            inputStream = App.getContext().assets.open(fileName)
            reader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            var line = reader.readLine()
            while (line != null) {
                // readLine drops line terminators, so the lines are joined with no newline between
                // them.
                stringBuilder.append(line)
                line = reader.readLine()
            }
            return stringBuilder.toString()
        } catch (ioException: IOException) {
            Log.e("LocalFileRepository", "Open sub config file failed: $ioException")
            // Returns an empty string instead of throwing, which leaves the caller to cope with
            // unparseable content.
            return ""
        } finally {
            inputStream?.close()
            reader?.close()
        }
    }

    override fun getCacheDirectory(): File {
        return context.cacheDir
    }

    /**
     * Only builds the path under filesDir and never checks whether the file exists, so the result
     * is never null.
     */
    override fun resolveFilePath(fileName: String): String? {
        val file = File(context.filesDir, fileName)
        return file.path
    }

    // Copies an asset into the app's files directory unless it is already there
    override fun copyAssetToFiles(assetsFileName: String) {
        try {
            context.assets.open(assetsFileName).use { input ->
                val file = File(context.filesDir, assetsFileName)
                // The asset is opened before this check, so a missing asset throws and is logged
                // even when the target file already exists.
                if (file.exists()) {
                    return
                }
                context.openFileOutput(file.name, Context.MODE_PRIVATE).use { outStream ->
                    val buffer = ByteArray(1024)
                    // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
                    var read = input.read(buffer)
                    while (read != -1) {
                        //write to file
                        outStream.write(buffer, 0, read)
                        read = input.read(buffer)
                    }
                    outStream.flush()
                }
            }
        } catch (e: Exception) {
            // Every failure is only logged, so a caller cannot tell whether the copy happened.
            Log.d("FileError", "copyFileSample: " + e.message)
        }
    }

    override suspend fun saveImage(path: String, isFullSizeOutput: Boolean): Uri? {
        // For "/data/out/img_1.png" the name is "img_1.png"; the bytes and MIME type are PNG.
        val name = path.substring(path.lastIndexOf("/") + 1)

        val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val relativePath = Environment.DIRECTORY_PICTURES

        var inputStream: InputStream? = null
        return try {
            // Opening this on the IO dispatcher throws if the source path does not exist, and the
            // method then returns null through the outer catch.
            inputStream = withContext(Dispatchers.IO) {
                FileInputStream(path)
            }
            var outputStream: OutputStream? = null
            var resultUri: Uri? = null
            // On Q and later, a MediaStore row is inserted under Pictures and the bytes are
            // written through its content URI. If the insert returns null, the method returns
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")
                    )
                    put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                }
                resultUri = context.contentResolver.insert(contentUri, contentValues)
                resultUri?.let {
                    outputStream = context.contentResolver.openOutputStream(it)
                } ?: return null
            } else {
                val imagePath = Environment.getExternalStoragePublicDirectory(relativePath)
                    .absolutePath
                val image = File(imagePath, name)
                outputStream = withContext(Dispatchers.IO) {
                    FileOutputStream(image)
                }.also {
                    resultUri = Uri.fromFile(image)
                }
            }

            outputStream?.let {
                var saved = false
                try {
                    // If decoding fails, the method returns null, but the finally block below
                    // still runs to close the stream and remove the inserted row.
                    val bitmap = BitmapUtils.decodeFile(path) ?: return null
                    // Output that is not full size is scaled by 0.8 and passed a quality of 100,
                    // while full-size output keeps its dimensions with a quality of 80. The PNG
                    // format ignores the quality value.
                    val compressBitmap = if (!isFullSizeOutput) {
                        with(BitmapUtils) { bitmap.scaleBitmap(0.8f) }
                    } else {
                        bitmap
                    }
                    val compressQuality = if (isFullSizeOutput) {
                        80
                    } else {
                        100
                    }
                    compressBitmap.compress(Bitmap.CompressFormat.PNG, compressQuality, it)
                    it.flush()
                    saved = true
                } finally {
                    it.close()
                    // On Q and later, removes the MediaStore row when the write did not finish, so
                    // no empty image entry is left behind.
                    if (!saved && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        resultUri?.let { uri -> context.contentResolver.delete(uri, null, null) }
                    }
                }

                return resultUri
            }

            return null
        } catch (e: Exception) {
            null
        } finally {
            inputStream?.close()
        }
    }

    override fun loadBitmap(uri: Uri): Bitmap? {
        var img: Bitmap? = null
        var input: InputStream? = null
        try {
            val source = ImageDecoder.createSource(context.contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
            input = context.contentResolver.openInputStream(uri)
            // Returns the BitmapFactory decode of the content stream. An IOException is printed
            // and leaves the result null.
            img = BitmapFactory.decodeStream(input)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            input?.close()
        }
        return img
    }

    companion object

}
