/*
 * Maps an inspiration style model to its database entity, passing the five fields by position.
 */
package com.elrino.artimindchatbox.data.model

import app.database.entity.InspirationStyleEntity

fun InspirationStyleModel.toEntity(): InspirationStyleEntity {
    return InspirationStyleEntity(this.id, this.categoryId, this.name, this.textPositive, this.thumbnail)
}
