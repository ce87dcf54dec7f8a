/*
 * Converts a stored inspiration style row into InspirationStyleModel, copying all five fields
 * unchanged with no defaults or null handling.
 */
package app.database.entity

import androidx.annotation.Keep
import com.elrino.artimindchatbox.data.model.InspirationStyleModel

@Keep
fun InspirationStyleEntity.toInspirationStyleModel(): InspirationStyleModel {
    return InspirationStyleModel(
        id = id,
        categoryId = categoryId,
        name = name,
        textPositive = textPositive,
        thumbnail = thumbnail
    )
}
