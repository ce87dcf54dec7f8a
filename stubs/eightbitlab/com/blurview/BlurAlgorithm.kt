// Stand-in for BlurView (eightbitlab.com.blurview, JitPack only, not served): how a blur view blurs.
package eightbitlab.com.blurview

import android.graphics.Bitmap

interface BlurAlgorithm {
    /** Blurs bitmap in place by radius pixels and returns it. */
    fun blur(bitmap: Bitmap, radius: Float): Bitmap
}
