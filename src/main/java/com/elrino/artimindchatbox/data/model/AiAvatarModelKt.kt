/*
 * Maps between the storage entity and the app model, field by field in both directions, so each
 * model field needs a match in both mappings.
 */
package com.elrino.artimindchatbox.data.model

import entity.AiAvatarEntity

/**
 * Copies each entity field one to one into the model.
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

// Copies each model field one to one
fun AiAvatarModel.toEntity() = AiAvatarEntity(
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
