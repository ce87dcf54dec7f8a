/*
 * Holds one AI tool entry: icon, name, type code and display flags.
 */
package com.elrino.artimindchatbox.data.model

data class AiTool(
    val iconRes: Int,
    val nameRes: Int,
    val type: Int,
    val isComingSoon: Boolean = false,
    val isHot: Boolean = false,
)
