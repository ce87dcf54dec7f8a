package app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A style that reminder notifications can show, as stored in NotificationStyleEntity.
 */
@Entity(tableName = "NotificationStyleEntity")
data class NotificationStyle(
    @PrimaryKey val id: String,
    val name: String?,
    val categoryId: String?,
    val thumbnails: Map<String, String>,
    val type: String,
    val positivePrompt: String?,
    val isSecretStyle: Boolean,
    val cmsStyleName: String
)
