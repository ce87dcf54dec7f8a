/*
 * Image model carrying a before bitmap and an after bitmap.
 */
package imagemodel

import android.graphics.Bitmap

class BitmapPairImageModel(
    override val name: Int,
    val beforeBitmap: Bitmap,
    val afterBitmap: Bitmap
) : ImageModel(name)
