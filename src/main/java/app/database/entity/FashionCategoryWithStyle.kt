/*
 * Room relation result pairing one fashion category with every style row whose categoryId equals
 * its id.
 */
package app.database.entity

import androidx.room.Embedded
import androidx.room.Relation

data class FashionCategoryWithStyle(
    @Embedded val category: FashionCategory2,
    @Relation(
        parentColumn = "id",
        entityColumn = "categoryId"
    )
    val styles: List<FashionStyleEntity>,
)
