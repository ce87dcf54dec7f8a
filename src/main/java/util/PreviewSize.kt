package util

import android.util.Size

object PreviewSize {
    /**
     * The size a video is exported at: the preview's shape, scaled so its shorter side is
     * quality pixels. A 1080x1350 preview at 720 gives 720x900.
     */
    fun compute(width: Int, height: Int, quality: Int): Size {
        if (width <= 0 || height <= 0) return Size(quality, quality)
        val scale = quality.toFloat() / minOf(width, height)
        return Size(Math.round(width * scale), Math.round(height * scale))
    }
}
