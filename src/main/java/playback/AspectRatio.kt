/*
 * Fixed width-to-height ratios, e.g. RATIO_16_9 stores width 16, height 9.
 */
package playback

enum class AspectRatio(val width: Int, val height: Int) {
    RATIO_1_1(1, 1),
    RATIO_2_3(2, 3),
    RATIO_16_9(16, 9),
    RATIO_4_5(4, 5),
    RATIO_9_16(9, 16)
}
