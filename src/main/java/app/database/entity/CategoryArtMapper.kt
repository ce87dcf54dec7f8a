/*
 * Copies a stored category-art row field by field into an ArtStyleItem.
 */
package app.database.entity

import androidx.annotation.Keep

@Keep
fun CategoryArtEntity.toCategoryArtModel(): ArtStyleItem {
    return ArtStyleItem(
        id = id,
        name = name,
        type = type
    )
}
