package com.main.coreai.model

/**
 * The crop and output ratios a style can be generated in; RATIO_FREE keeps the photo's own shape.
 */
enum class RatioEnum {
    RATIO_1_1,
    RATIO_3_1,
    RATIO_2_3,
    RATIO_3_2,
    RATIO_FREE,
    RATIO_16_9,
    RATIO_9_16,
    RATIO_3_4,
    RATIO_4_3,
    RATIO_4_5,
    RATIO_5_4
}
