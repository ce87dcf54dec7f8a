/*
 * Holds one avatar session's state: gender, images per style, status, chosen styles, image
 * locations and a regeneration flag.
 */
package com.elrino.artimindchatbox.data.model

import entity.AvatarStyle

class AiAvatarModel(
    val id: Int = 0,
    val sessionId: String? = null,
    val gender: Gender = Gender.MALE,
    val numImagesEachStyle: Int? = null,
    val status: SessionStatus = SessionStatus.INIT,
    val listStyle: List<AvatarStyle>? = null,
    val imageUrl: String? = null,
    val pathOriginalImage: String? = null,
    val isRegen: Boolean = false
)
