package com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.selectstyle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.GenerateAvatarSharedViewModel
import com.elrino.artimindchatbox.data.model.Gender
import com.elrino.artimindchatbox.data.model.getPackInfo
import com.norrinor.aperoavatar.model.NotiMessageRequest
import com.norrinor.aperoavatar.model.StyleDataAvatarResponse
import com.norrinor.aperoavatar.network.AvatarServiceRepository
import pack.AvatarPack
import result.ApiResult
import style.StyleItem
import stylestate.GenerateStatus

/**
 * The last step: the gender and up to ten of the avatar server's styles for it, then the generate
 * request for the uploaded session, with the bought pack's images per style. Generate stays off
 * until a pack is bought; once the server takes the request, the session is kept and shown.
 */
@Composable
fun ChoiceStyleAvatarScreen(
    sessionId: String,
    onGenerated: () -> Unit,
    sharedViewModel: GenerateAvatarSharedViewModel = viewModel(),
    viewModel: ChoiceStyleAvatarViewModel = viewModel()
) {
    val context = LocalContext.current
    val shared by sharedViewModel.uiState.collectAsState()
    val state by viewModel.uiState.collectAsState()
    val repository = remember { AvatarServiceRepository() }
    val catalogue by produceState<StyleDataAvatarResponse?>(null) {
        value = (repository.getStyles() as? ApiResult.Success)?.data?.data
    }
    LaunchedEffect(catalogue, shared.gender) {
        val styles = catalogue?.values?.values?.flatten().orEmpty().filter { it.gender == shared.gender.genderId }
        viewModel.updateListStyleByGender(styles.sortedBy { it.priority }.map { StyleItem(it.id, it.alias) })
    }
    val pack = AvatarPack.values().firstOrNull { !shared.purchasePack.isNullOrBlank() && it.id == shared.purchasePack }
    // Once the server has taken the request, the session is kept, under its first style's picture.
    LaunchedEffect(state.status) {
        if (state.status != GenerateStatus.SUCCESS && state.status != GenerateStatus.ERROR) return@LaunchedEffect
        viewModel.logEventResultByStatus()
        if (state.status == GenerateStatus.SUCCESS) {
            sharedViewModel.setAiAvatarCreated()
            val firstStyleId = state.selectedStyles.firstOrNull()?.id
            val cover = catalogue?.values?.values?.flatten()?.firstOrNull { it.id == firstStyleId }?.thumbnail.orEmpty()
            viewModel.insertAiAvatarEntity(context, sessionId, cover, shared.gender, pack?.getPackInfo()?.imagePerCategory ?: 0)
            onGenerated()
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Gender.values().forEach { gender ->
                FilterChip(
                    selected = gender == shared.gender,
                    onClick = {
                        sharedViewModel.setGender(gender)
                        viewModel.onGenderSelected(gender)
                    },
                    label = { Text(stringResource(gender.nameRes)) }
                )
            }
        }
        state.styles.forEach { style ->
            val checked = style in state.selectedStyles
            Row(Modifier.toggleable(checked) { viewModel.updateSelectedStyleInList(style) }) {
                Checkbox(checked = checked, onCheckedChange = null)
                Text(style.name.orEmpty())
            }
        }
        Button(
            enabled = pack != null && state.selectedStyles.isNotEmpty() && state.status != GenerateStatus.LOADING,
            onClick = {
                viewModel.logEventSelectedNameStyle()
                viewModel.logEventInfoGeneratedAvatar(shared.gender.genderId)
                viewModel.generateAvatar(
                    sessionId,
                    shared.gender,
                    pack?.getPackInfo()?.imagePerCategory ?: 0,
                    NotiMessageRequest(context.getString(R.string.report_noti_title), context.getString(R.string.report_noti_message)),
                    NotiMessageRequest(context.getString(R.string.noti_title), context.getString(R.string.noti_message))
                )
            }
        ) { Text(stringResource(R.string.avatar_generate)) }
        if (state.status == GenerateStatus.ERROR) Text(state.errorMessage.orEmpty())
    }
}
