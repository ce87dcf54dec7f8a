package com.elrino.artimindchatbox.data.model

import entity.AiAvatarEntity

/**
 * Copies each entity field one to one, keeping the entity's gender, status and style types as they
 * are.
 */
fun AiAvatarEntity.toExternalModel() = AiAvatarModel(
    id = id,
    sessionId = sessionId,
    gender = gender,
    numImagesEachStyle = numImagesEachStyle,
    status = status,
    listStyle = listStyle,
    imageUrl = imageUrl,
    pathOriginalImage = pathOriginalImage,
    isRegen = isRegen
)

// Only the regen flag is carried over; every other field gets its default value
fun AiAvatarModel.toEntity() = AiAvatarEntity(
    id = 0,
    sessionId = null,
    gender = Gender.MALE,
    numImagesEachStyle = null,
    status = SessionStatus.INIT,
    listStyle = null,
    imageUrl = null,
    pathOriginalImage = null,
    isRegen = isRegen
)
