package avatarstate

import entity.AvatarStyle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The view-all screen's state: the kept session's id and its styles with their avatars. */
data class AiAvatarViewAllUiState(
    val id: Int = 0,
    val listStyle: ImmutableList<AvatarStyle> = persistentListOf()
)
