/*
 * Takes a bitmap of at least the needed byte size from the pool and checks it can hold the
 * requested pixels. It then reconfigures the bitmap to the requested shape and wraps it, so
 * closing the reference hands it back to the pool.
 */
package graphics.bitmappool

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import com.facebook.imageutils.BitmapUtil
import com.facebook.imagepipeline.core.CloseableReferenceFactory
import com.facebook.imagepipeline.memory.BitmapPool
import com.facebook.common.references.CloseableReference

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class PooledBitmapFactory(
    private val bitmapPool: BitmapPool,
    private val closeableReferenceFactory: CloseableReferenceFactory
) : BitmapFactory2() {
    override fun createBitmapInternal(
        width: Int, height: Int, bitmapConfig: Bitmap.Config
    ): CloseableReference<Bitmap> {
        val bitmapSize = BitmapUtil.getSizeInByteForBitmap(width, height, bitmapConfig)
        val bitmap = bitmapPool[bitmapSize]
        // Throws IllegalStateException if the bitmap is too small; for example, 100x50 in
        // ARGB_8888 needs 100*50*4 = 20000 bytes.
        check(bitmap.allocationByteCount >= (width * height * BitmapUtil.getPixelSizeForBitmapConfig(bitmapConfig)))
        bitmap.reconfigure(width, height, bitmapConfig)
        return closeableReferenceFactory.create(bitmap, bitmapPool)
    }
}
