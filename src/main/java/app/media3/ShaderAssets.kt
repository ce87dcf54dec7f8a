/*
 * Loads bitmaps and text from the app's assets through one shared instance. setResources must run
 * before either read, and the stored Resources serve every later call.
 */
package app.media3

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.text.Charsets

class ShaderAssets private constructor() {
    private lateinit var mResources: Resources

    fun setResources(resources: Resources) {
        mResources = resources
    }

    fun readBitmap(fileName: String): Bitmap {
        val mgr = mResources.assets
        val inputStream = mgr.open(fileName)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        // Throws if the asset can't be decoded, since decodeStream then returns null.
        return bitmap!!
    }

    fun readText(fileName: String): String {
        val stringBuffer = StringBuilder()

        // Any failure, including setResources not yet called, is logged and the text read so far
        // is returned, possibly empty.
        try {
            val mgr = mResources.assets
            mgr.open(fileName).reader(Charsets.UTF_8).use { inputReader ->
                val buffer = CharArray(1024)
                var read: Int
                while (-1 != inputReader.read(buffer).also { read = it }) {
                    stringBuffer.append(buffer, 0, read)
                }
            }
        } catch (ex: Exception) {
            Logger.logError(ex)
        }
        // The pattern is the regex \r\n, so Windows line endings become plain \n.
        return stringBuffer.toString().replace("\\r\\n".toRegex(), "\n")
    }

    companion object {
        val instance: ShaderAssets
            get() = InstanceHolder.reader
    }

    private object InstanceHolder {
        val reader = ShaderAssets()
    }
}
