// Stand-in for the aspect-ratio list of the croppylib modules (not served), in the package its
// callers import it from: the crop shapes the crop view can be locked to.
package aspectratio

/**
 * widthRatio : heightRatio is the locked shape; ASPECT_FREE (0 : 0) leaves the crop rect free.
 */
enum class AspectRatio(val widthRatio: Float, val heightRatio: Float) {
    ASPECT_FREE(0f, 0f),
    ASPECT_INS_1_1(1f, 1f),
    ASPECT_INS_4_5(4f, 5f),
    ASPECT_PIN_POST(2f, 3f),
    ASPECT_9_16(9f, 16f),
    ASPECT_16_9(16f, 9f);

    val isFree: Boolean
        get() = this == ASPECT_FREE
}
