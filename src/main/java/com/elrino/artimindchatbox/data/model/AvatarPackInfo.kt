/*
 * Describes an avatar pack's image count, styles and per-style images.
 */
package com.elrino.artimindchatbox.data.model

data class AvatarPackInfo (
    val id: String = "",
    val totalImages: Int = 0,
    val imagePerCategory: Int = 10,
    val totalStyle: Int = 0
)
