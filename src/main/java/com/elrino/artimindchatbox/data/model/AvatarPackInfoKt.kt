/*
 * Maps each pack to fixed sizes, where totalImages is always imagePerCategory times totalStyle:
 * 20×10=200, 10×10=100 and 5×10=50.
 */
package com.elrino.artimindchatbox.data.model

import pack.AvatarPack

fun AvatarPack.getPackInfo(): AvatarPackInfo {
    return when (this) {
        AvatarPack.PREMIUM -> AvatarPackInfo(
            id = this.id,
            totalImages = 200,
            imagePerCategory = 20,
            totalStyle = 10
        )

        AvatarPack.STANDARD -> AvatarPackInfo(
            id = this.id,
            totalImages = 100,
            imagePerCategory = 10,
            totalStyle = 10
        )

        AvatarPack.BASIC -> AvatarPackInfo(
            id = this.id,
            totalImages = 50,
            imagePerCategory = 5,
            totalStyle = 10
        )

        // Uses the defaults: an empty id, 0 images, 10 per category and 0 styles.
        AvatarPack.UNKNOWN -> AvatarPackInfo()
    }
}
