package state

import android.net.Uri
import com.elrino.artimindchatbox.data.model.AiAvatarModel
import com.elrino.artimindchatbox.data.model.Gender
import com.elrino.artimindchatbox.data.model.SessionStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The avatar screens' state: the name and gender given, whether avatars were made, the bought
 * pack; the kept sessions with their first photos, the one followed, its status and error, and
 * whether the network is up.
 */
data class AvatarUiState(
    val name: String? = null,
    val gender: Gender = Gender.MALE,
    val isAiAvatarCreated: Boolean = false,
    val purchasePack: String? = null,
    val avatars: ImmutableList<AiAvatarModel> = persistentListOf(),
    val uris: ImmutableList<Uri> = persistentListOf(),
    val avatar: AiAvatarModel? = null,
    val sessionId: String? = null,
    val status: SessionStatus = SessionStatus.INIT,
    val error: String? = null,
    val isConnected: Boolean = true
)
