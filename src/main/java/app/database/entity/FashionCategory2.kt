/*
 * Room row for the FashionCategory table: a category id, display name and enabled flag.
 */
package app.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FashionCategory")
class FashionCategory2(
    @PrimaryKey val id: String,
    @ColumnInfo val name: String,
    @ColumnInfo val enabled: Boolean
)
