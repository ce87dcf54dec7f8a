/*
 * Room row storing one previously entered prompt under a numeric id.
 */
package app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history_prompt_table")
data class HistoryPromptEntity(
    @PrimaryKey val id: Long,
    val prompt: String,
)
