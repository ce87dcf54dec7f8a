/*
 * Room row for one fashion style, linked to its FashionCategory2 parent through categoryId.
 */
package app.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * CASCADE makes deleting a category delete its styles. A style whose categoryId matches no
 * category is rejected while foreign keys are enforced, so parents must be inserted first.
 */
@Entity(
    tableName = "fashion_style_table",
    foreignKeys = [
        ForeignKey(
            entity = FashionCategory2::class,
            parentColumns = ["id"],
            childColumns = ["categoryId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class FashionStyleEntity(
    @PrimaryKey val id: String,
    @ColumnInfo val name: String,
    @ColumnInfo(index = true)
    val categoryId: String,
    @ColumnInfo val subscriptionType: String,
    @ColumnInfo val thumbnails: Map<String, String>,
    @ColumnInfo val description: String,
    @ColumnInfo val gender: String,
)
