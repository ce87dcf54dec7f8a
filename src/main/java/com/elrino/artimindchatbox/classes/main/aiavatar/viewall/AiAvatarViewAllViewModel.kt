/*
 * Loads one avatar's list of style image URLs for a view-all screen and downloads them on request.
 * init reads the avatar id from the navigation arguments, copies the repository result into the
 * state and logs the screen opening. downloadImages later reads the URL list from that state.
 */
package com.elrino.artimindchatbox.classes.main.aiavatar.viewall

import com.elrino.artimindchatbox.utils.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import avatarstate.AiAvatarViewAllUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import download.ImageDownloader
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import avatarrepo.AiAvatarRepository

@HiltViewModel
class AiAvatarViewAllViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: AiAvatarRepository,
    private val downloadManager: ImageDownloader
) : ViewModel() {

    private val mutableState = MutableStateFlow(AiAvatarViewAllUiState())
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            val navArgs = AiAvatarViewAllArgs.fromSavedStateHandle(savedStateHandle)
            // If no avatar matches the id, the state keeps its defaults, and downloadImages then
            // works on the default listStyle.
            repository.getAvatarById(navArgs.avatarId)?.let { avatarModel ->
                mutableState.update {
                    it.copy(
                        id = avatarModel.id,
                        listStyle = (avatarModel.listStyle ?: emptyList()).toImmutableList()
                    )
                }
            }
        }
        AnalyticsTracker.trackViewAllOpened()
    }

    fun downloadImages() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Images download one at a time, in list order, on the IO dispatcher. The list is
                // read when this block starts, so a call made before loading finishes sees the
                // earlier value.
                state.value.listStyle.forEach { url ->
                    downloadManager.download(url)
                }
            }
        }
    }
}
