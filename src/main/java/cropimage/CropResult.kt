package cropimage

import android.graphics.Bitmap

/** A photo loaded for the crop view: its bitmap, or null where it could not be decoded. */
data class CropResult(val bitmap: Bitmap?)
