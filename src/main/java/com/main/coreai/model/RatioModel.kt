/*
 * Wraps one RatioEnum choice with a selection flag and derives what a ratio picker needs from it:
 * a label, two icon resources and the numeric width and height. Each getter is an exhaustive when
 * over the enum with no else branch, so adding a constant breaks compilation until every getter
 * handles it. Nothing is cached, and each value is recomputed on every access.
 */
package com.main.coreai.model

import app.di.DrawableRes
import java.util.ArrayList

/**
 * isFixedRatio is taken as given and never derived from ratio; isSelected is the only mutable
 * field, so selection can be toggled without replacing the model.
 */
class RatioModel(
    val isFixedRatio: Boolean,
    val ratio: RatioEnum,
    var isSelected: Boolean
) {
    /**
     * The label is the ratio written as width:height, except RATIO_FREE, which shows the literal
     * "Free".
     */
    val ratioTitle:String
        get() {
            return when(ratio) {
                RatioEnum.RATIO_1_1 -> "1:1"
                RatioEnum.RATIO_3_1 -> "3:1"
                RatioEnum.RATIO_2_3 -> "2:3"
                RatioEnum.RATIO_3_2 -> "3:2"
                RatioEnum.RATIO_FREE -> "Free"
                RatioEnum.RATIO_16_9 -> "16:9"
                RatioEnum.RATIO_9_16 -> "9:16"
                RatioEnum.RATIO_3_4 -> "3:4"
                RatioEnum.RATIO_4_3 -> "4:3"
                RatioEnum.RATIO_4_5 -> "4:5"
                RatioEnum.RATIO_5_4 -> "5:4"
            }
        }

    /**
     * Only 1:1, Free, 16:9 and 9:16 have their own icons; the other seven ratios share the default
     * icon.
     */
    val ratioIcon:Int
        get() {
            return when(ratio) {
                RatioEnum.RATIO_1_1 -> DrawableRes.ic_ratio_1_1
                RatioEnum.RATIO_3_1 -> DrawableRes.ic_ratio_default
                RatioEnum.RATIO_2_3 -> DrawableRes.ic_ratio_default
                RatioEnum.RATIO_3_2 -> DrawableRes.ic_ratio_default
                RatioEnum.RATIO_FREE -> DrawableRes.ic_ratio_free
                RatioEnum.RATIO_16_9 -> DrawableRes.ic_ratio_16_9
                RatioEnum.RATIO_9_16 -> DrawableRes.ic_ratio_9_16
                RatioEnum.RATIO_3_4 -> DrawableRes.ic_ratio_default
                RatioEnum.RATIO_4_3 -> DrawableRes.ic_ratio_default
                RatioEnum.RATIO_4_5 -> DrawableRes.ic_ratio_default
                RatioEnum.RATIO_5_4 -> DrawableRes.ic_ratio_default
            }
        }

    /**
     * Builds a new [width, height] list on each call, for example RATIO_16_9 gives [16, 9].
     * RATIO_FREE also yields [1, 1], the same as RATIO_1_1, so the pair alone cannot tell free
     * from square.
     */
    val ratioValue:ArrayList<Int>
        get() {
            return when(ratio) {
                RatioEnum.RATIO_1_1 -> arrayListOf(1, 1)
                RatioEnum.RATIO_3_1 -> arrayListOf(3, 1)
                RatioEnum.RATIO_2_3 -> arrayListOf(2, 3)
                RatioEnum.RATIO_3_2 -> arrayListOf(3, 2)
                RatioEnum.RATIO_FREE -> arrayListOf(1, 1)
                RatioEnum.RATIO_16_9 -> arrayListOf(16, 9)
                RatioEnum.RATIO_9_16 -> arrayListOf(9, 16)
                RatioEnum.RATIO_3_4 -> arrayListOf(3, 4)
                RatioEnum.RATIO_4_3 -> arrayListOf(4, 3)
                RatioEnum.RATIO_4_5 -> arrayListOf(4, 5)
                RatioEnum.RATIO_5_4 -> arrayListOf(5, 4)
            }
        }

    /**
     * Icons are grouped by orientation: 2:3, 3:4 and 4:5 share the portrait icon, and 3:2, 4:3 and
     * 5:4 share the landscape one. 1:1, 3:1, 16:9 and 9:16 have their own icons, and Free reuses
     * the same free drawable as ratioIcon.
     */
    val spinnerRatioIcon:Int
        get() {
            return when(ratio) {
                RatioEnum.RATIO_1_1 -> DrawableRes.ic_spinner_ratio_1_1
                RatioEnum.RATIO_3_1 -> DrawableRes.ic_spinner_ratio_3_1
                RatioEnum.RATIO_2_3 -> DrawableRes.ic_spinner_ratio_portrait
                RatioEnum.RATIO_3_2 -> DrawableRes.ic_spinner_ratio_landscape
                RatioEnum.RATIO_FREE -> DrawableRes.ic_ratio_free
                RatioEnum.RATIO_16_9 -> DrawableRes.ic_spinner_ratio_16_9
                RatioEnum.RATIO_9_16 -> DrawableRes.ic_spinner_ratio_9_16
                RatioEnum.RATIO_3_4 -> DrawableRes.ic_spinner_ratio_portrait
                RatioEnum.RATIO_4_3 -> DrawableRes.ic_spinner_ratio_landscape
                RatioEnum.RATIO_4_5 -> DrawableRes.ic_spinner_ratio_portrait
                RatioEnum.RATIO_5_4 -> DrawableRes.ic_spinner_ratio_landscape
            }
        }
}
