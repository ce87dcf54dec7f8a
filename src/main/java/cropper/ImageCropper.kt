package cropper

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import crop.CroppedResult
import io.reactivex.Single

/**
 * Loads the picture a crop screen starts from: the image at the request's source uri, decoded at
 * a size that keeps its longer side at or below MAX_SIDE, as the CroppedResult the crop view shows.
 */
object ImageCropper {
    private const val MAX_SIDE = 2048

    fun crop(uri: Uri, context: Context): Single<CroppedResult> = Single.fromCallable {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        CroppedResult(resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) })
    }
}
