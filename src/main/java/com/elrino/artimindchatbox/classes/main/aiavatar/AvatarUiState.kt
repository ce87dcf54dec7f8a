package com.elrino.artimindchatbox.classes.main.aiavatar

/** The avatar home: whether avatars were made already. */
data class AvatarUiState(
    val avatarFlag: Boolean = false
)
