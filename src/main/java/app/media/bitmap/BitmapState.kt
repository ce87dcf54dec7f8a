/*
 * Keeps one nullable Bitmap in a view model, replaced by each setBitmap call and read back by
 * getBitmap.
 */
package app.media.bitmap

import android.graphics.Bitmap
import app.ui.base.DefaultViewModel

class BitmapState : DefaultViewModel() {
    private var bitmap: Bitmap? = null

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun getBitmap(): Bitmap? {
        return bitmap
    }
}
