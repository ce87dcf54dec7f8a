package com.elrino.artimindchatbox.classes.main.aiavatar.pack

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.AiAvatarModel
import com.elrino.artimindchatbox.data.model.SessionStatus

/** The kept avatar sessions: each one's status and how many avatars it holds, opened by a click; a failed one can be retried. */
@Composable
fun ViewPackAvatarScreen(onAvatar: (AiAvatarModel) -> Unit, viewModel: ViewPackAvatarViewModel = viewModel()) {
    val state by viewModel.getUiStateFlow().collectAsState()
    // A newly kept session is followed at once; the timer follows the pending ones every minute.
    LaunchedEffect(state.avatars.size) { viewModel.trackPendingAvatars() }
    LaunchedEffect(Unit) { viewModel.startRefreshTimer() }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (!state.isConnected) Text(stringResource(R.string.no_internet_connection))
        state.error?.let { Text(it) }
        state.avatars.forEach { avatar ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.avatar_session, avatar.status.code, avatar.listStyle.orEmpty().sumOf { it.images.size }),
                    Modifier.clickable { onAvatar(avatar) })
                if (avatar.status == SessionStatus.ERROR) {
                    Button(onClick = { viewModel.retryAvatarGeneration(avatar) }) { Text(stringResource(R.string.avatar_retry)) }
                }
            }
        }
    }
}
