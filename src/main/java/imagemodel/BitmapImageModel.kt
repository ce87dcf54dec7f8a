/*
 * Image model carrying a single bitmap, identified by an integer name.
 */
package imagemodel

import android.graphics.Bitmap

class BitmapImageModel(
    override val name: Int,
    val bitmap: Bitmap
) : ImageModel(name)
