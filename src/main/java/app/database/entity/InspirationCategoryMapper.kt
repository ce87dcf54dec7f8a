package app.database.entity

import androidx.annotation.Keep
import com.main.coreai.model.StyleCategory

/**
 * The round trip keeps id and name, and the entity accepts neither as null.
 */
@Keep
fun StyleCategory.toInspirationCategoryEntity(): InspirationCategoryEntity {
    return InspirationCategoryEntity(
        id = id, // não pode ser null
        name = name, // não pode ser null
    )
}

@Keep
fun InspirationCategoryEntity.toStyleCategory(): StyleCategory {
    return StyleCategory(
        id = id, // não pode ser null
        name = name, // não pode ser null
    )
}
