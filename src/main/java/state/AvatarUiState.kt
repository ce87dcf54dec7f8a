package state

import com.elrino.artimindchatbox.data.model.Gender

/** What the avatar generate flow shares between its screens: the name and gender given, whether avatars were made, the bought pack. */
data class AvatarUiState(
    val name: String? = null,
    val gender: Gender = Gender.MALE,
    val isAiAvatarCreated: Boolean = false,
    val purchasePack: String? = null
)
