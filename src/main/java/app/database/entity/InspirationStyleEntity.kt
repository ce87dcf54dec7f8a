/*
 * Room row for one inspiration style: category id, name, positive prompt text and thumbnail.
 */
package app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "inspiration_style_table")
data class InspirationStyleEntity(
    @PrimaryKey val id: String,
    val categoryId: String,
    val name: String,
    val textPositive: String,
    val thumbnail: String
)
