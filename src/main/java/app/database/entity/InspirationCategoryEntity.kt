package app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table inspiration_category_table stores only the id and name.
 */
@Entity(tableName = "inspiration_category_table")
data class InspirationCategoryEntity(
    @PrimaryKey val id: String,
    val name: String
)
