// Stand-in for the BlurView library (eightbitlab.com.blurview, served only from JitPack): the blur step.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Blurs the bitmap with the given radius (in pixels of the bitmap) and returns the blurred bitmap. */
    Bitmap blur(Bitmap bitmap, float blurRadius);
}
