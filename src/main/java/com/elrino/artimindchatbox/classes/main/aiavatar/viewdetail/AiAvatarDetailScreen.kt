package com.elrino.artimindchatbox.classes.main.aiavatar.viewdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.aiavatar.viewall.AvatarImage

/** One avatar of a kept session, by its position among the session's images: it can be saved to Pictures or shared. */
@Composable
fun AiAvatarDetailScreen(viewModel: AiAvatarDetailViewModel) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val url = state.avatar?.listStyle.orEmpty().flatMap { it.images }.getOrNull(state.position)
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        url?.let { AvatarImage(it, Modifier.fillMaxWidth().aspectRatio(1f)) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { viewModel.downloadImage(context, url) }) { Text(stringResource(R.string.download)) }
            Button(onClick = viewModel::shareImage) { Text(stringResource(R.string.avatar_share)) }
        }
    }
}
