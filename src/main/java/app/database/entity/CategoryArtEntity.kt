package app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This is the Room table category_art_table, keyed by id.
 */
@Entity(tableName = "category_art_table")
data class CategoryArtEntity(
    @PrimaryKey val id: String,
    val name: String,
    val type : String
)
