/*
 * Five plain constants, FREE beside four fixed ratio choices.
 */
package com.main.coreai.manager

enum class RatioSize {
    FREE,
    RATIO_11,
    RATIO_45,
    RATIO_916,
    RATIO_169
}
