/*
 * Maps art styles between StyleArtModel, the StyleArt entity and the core StyleModel. The first
 * two mappers copy all eight fields across by name without changing them. The StyleModel mapper
 * renames fields and turns the premium flag into a type string.
 */
@file:JvmName("StyleArtModelKt")

package com.elrino.artimindchatbox.data.model

import com.main.coreai.model.StyleModel
import app.database.entity.StyleArt

/**
 * Named arguments tie each value to its matching field even though the argument order differs
 * between the two mappers.
 */
fun StyleArtModel.toEntity(): StyleArt {
    return StyleArt(
        id = id,
        name = name,
        categoryId = categoryId,
        styleId = styleId,
        thumbnails = thumbnails,
        cmsStyleName = cmsStyleName,
        secretType = secretType,
        premiumType = premiumType
    )
}

fun StyleArt.toModel(): StyleArtModel {
    return StyleArtModel(
        id = id,
        styleId = styleId,
        name = name,
        categoryId = categoryId,
        thumbnails = thumbnails,
        cmsStyleName = cmsStyleName,
        secretType = secretType,
        premiumType = premiumType
    )
}

/**
 * StyleModel gets every field except the row id; the style id becomes its id.
 */
fun StyleArt.toStyleModel(): StyleModel {
    return StyleModel(
        id = styleId,
        name = name,
        category = categoryId,
        thumbnails = thumbnails,
        type = premiumType.let {
            // True gives "premium" and false gives "free"; the secret flag is passed separately
            // and never changes this string.
            if (it) {
                "premium"
            } else {
                "free"
            }
        },
        isSecretStyle = secretType,
        cmsStyleName = cmsStyleName,
    )
}
