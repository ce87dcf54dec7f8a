package com.elrino.artimindchatbox.classes.main.aiavatar.viewdetail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.elrino.artimindchatbox.data.model.AiAvatarModel
import com.google.gson.Gson

/** The detail screen's arguments: the kept avatar session (as JSON) and the position of the avatar shown among its images. */
data class AiAvatarDetailArgs(val avatar: AiAvatarModel?, val position: Int) {
    fun toBundle(): Bundle = bundleOf(AVATAR to Gson().toJson(avatar), POSITION to position)

    companion object {
        private const val AVATAR = "avatar"
        private const val POSITION = "position"

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = AiAvatarDetailArgs(
            savedStateHandle.get<String>(AVATAR)?.let { Gson().fromJson(it, AiAvatarModel::class.java) },
            savedStateHandle[POSITION] ?: 0
        )
    }
}
