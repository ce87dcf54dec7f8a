package com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.filterimage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elrino.artimindchatbox.R

/** The photo check: the upload's progress, the refused photos, and on to the next step once the session is open. */
@Composable
fun FilterImageScreen(onContinue: (sessionId: String) -> Unit, viewModel: FilterImageViewModel = viewModel()) {
    val state by viewModel.uiStateFlow.collectAsState()
    val sessionId = state.sessionId
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.avatar_uploaded, state.uploadedCount, state.pickedUris.size))
        if (state.failedUris.isNotEmpty()) Text(stringResource(R.string.avatar_refused, state.failedUris.size))
        state.errorMessage?.let { Text(it) }
        Button(
            enabled = sessionId != null && state.uploadedCount >= state.pickedUris.size,
            onClick = { onContinue(sessionId.orEmpty()) }
        ) { Text(stringResource(R.string.avatar_continue)) }
    }
}
