package crop

import android.graphics.Bitmap

/**
 * A bitmap that came out of the crop pipeline: a loaded source, or the part a crop view cut out.
 */
class CroppedResult(val bitmap: Bitmap?)
