package entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elrino.artimindchatbox.data.model.Gender
import com.elrino.artimindchatbox.data.model.SessionStatus

/**
 * One avatar generation session, as stored in ai_avatar_table; id 0 lets the database pick the id.
 */
@Entity(tableName = "ai_avatar_table")
data class AiAvatarEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val sessionId: String?,
    val gender: Gender,
    val numImagesEachStyle: Int?,
    val status: SessionStatus,
    val listStyle: List<AvatarStyle>?,
    val imageUrl: String?,
    val pathOriginalImage: String?,
    val isRegen: Boolean
)
