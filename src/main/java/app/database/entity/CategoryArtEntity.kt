package app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This is a Room table named after the class, keyed by id.
 */
@Entity
data class CategoryArtEntity(
    @PrimaryKey val id: String,
    val name: String,
    val type : String
)
