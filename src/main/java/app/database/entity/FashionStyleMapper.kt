package app.database.entity

import androidx.annotation.Keep
import com.main.coreai.model.FashionStyle

@Keep
fun FashionStyle.toFashionStyleEntity(): FashionStyleEntity {
    // A null description or gender becomes an empty string, so reading it back gives "" and not
    // null.
    return FashionStyleEntity(
        id = id, // não pode ser null
        name = name, // não pode ser null
        subscriptionType = subscriptionType, // não pode ser null
        thumbnails = thumbnails, // não pode ser null
        description = description ?: "", // null vira ""
        gender = gender ?: "", // null vira ""
        categoryId = categoryId // não pode ser null
    )
}

@Keep
fun FashionStyleEntity.toFashionStyle(): FashionStyle {
    // The qualified this reads the entity's fields; a plain this would point at the new
    // FashionStyle.
    return FashionStyle().apply {
        this.id = this@toFashionStyle.id
        this.name = this@toFashionStyle.name
        this.subscriptionType = this@toFashionStyle.subscriptionType
        this.thumbnails = this@toFashionStyle.thumbnails
        this.description = this@toFashionStyle.description
        this.gender = this@toFashionStyle.gender
        this.categoryId = this@toFashionStyle.categoryId
    }
}
