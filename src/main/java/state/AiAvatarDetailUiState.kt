package state

import com.elrino.artimindchatbox.data.model.AiAvatarModel

/** The detail screen's state: the kept session and the position of the avatar shown among its images. */
data class AiAvatarDetailUiState(
    val avatar: AiAvatarModel? = null,
    val position: Int = 0
)
