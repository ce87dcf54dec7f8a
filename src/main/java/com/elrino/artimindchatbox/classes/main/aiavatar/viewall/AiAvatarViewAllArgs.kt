package com.elrino.artimindchatbox.classes.main.aiavatar.viewall

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

/** The view-all screen's argument: the id of the kept avatar session it shows. */
data class AiAvatarViewAllArgs(val avatarId: Int) {
    fun toBundle(): Bundle = bundleOf(AVATAR_ID to avatarId)

    companion object {
        private const val AVATAR_ID = "avatarId"

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = AiAvatarViewAllArgs(savedStateHandle[AVATAR_ID] ?: 0)
    }
}
