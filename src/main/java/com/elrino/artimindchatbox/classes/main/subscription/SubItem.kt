package com.elrino.artimindchatbox.classes.main.subscription

/**
 * Holds one subscription option's display data; isSelected picks the highlighted card background.
 */
data class SubItem(
    val nameStrId: Int,
    val subType: SubType,
    val discountPrice: String,
    val originalPrice: String,
    val isSelected: Boolean = false
)
