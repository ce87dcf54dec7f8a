package com.elrino.artimindchatbox.classes.main.aiavatar

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elrino.artimindchatbox.R

/** The avatar home: picks the photos the avatars are made from, or opens the avatars made already. */
@Composable
fun MainAvatarScreen(
    hasAvatars: Boolean,
    onPhotosPicked: () -> Unit,
    onMyAvatars: () -> Unit,
    viewModel: MainAvatarViewModel = viewModel()
) {
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) {
            viewModel.setUriListAiAvatar(uris)
            onPhotosPicked()
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.avatar_home_title))
        Button(onClick = { picker.launch("image/*") }) { Text(stringResource(R.string.avatar_create)) }
        if (hasAvatars) Button(onClick = onMyAvatars) { Text(stringResource(R.string.avatar_my)) }
    }
}
