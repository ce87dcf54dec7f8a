/*
 * Keeps the avatar style screen's state in one StateFlow and sends the generate request. Callers
 * push in the style list, then toggle selections up to a limit of 10. generateAvatar builds its
 * request from the selected style names and the stored default image path on the IO dispatcher. It
 * moves status from LOADING to SUCCESS or ERROR, and on success it clears the stored session id.
 * insertAiAvatarEntity saves a local record from the same selections, and the logging methods read
 * whatever state holds at the moment they are called.
 */
package com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.selectstyle

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.elrino.artimindchatbox.data.model.Gender
import com.elrino.artimindchatbox.data.model.SessionStatus
import com.norrinor.aperoavatar.model.AiAvatarGenerateRequest
import com.norrinor.aperoavatar.model.NotiMessageRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import stylestate.ChoiceStyleState
import stylestate.GenerateStatus
import entity.AiAvatarEntity
import entity.AvatarStyle
import datastore.AvatarDataStore
import viewmodel.BaseViewModel
import style.StyleItem
import app.repository.StyleRepository
import tracking.AvatarLogger
import result.ApiResult
import com.norrinor.aperoavatar.network.AvatarServiceRepository
import imagestorage.ImageSaver
import avatarrepo.AiAvatarRepository
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ChoiceStyleAvatarViewModel @Inject constructor(
    repository: StyleRepository,
    private val avatarServiceRepository: AvatarServiceRepository,
    private val aiAvatarRepository: AiAvatarRepository,
    private val dataStore: AvatarDataStore,
) : BaseViewModel(repository) {
    /**
     * Every change goes through update with a copy, so collectors of uiState always receive a
     * whole new state.
     */
    private val _uiState = MutableStateFlow(ChoiceStyleState())
    val uiState: StateFlow<ChoiceStyleState> = _uiState.asStateFlow()

    fun updateListStyleByGender(list: List<StyleItem>) {
        viewModelScope.launch {
            _uiState.update { it.copy(styles = list.toImmutableList()) }
        }
    }

    fun updateSelectedStyleInList(style: StyleItem) {
        viewModelScope.launch {
            // The toggle works on a copy, so state is untouched unless the update below runs.
            val currentList = _uiState.value.selectedStyles.toMutableList()
            // Tapping a style that is already selected removes it, and tapping any other style
            // adds it.
            if (currentList.contains(style)) {
                currentList.remove(style)
            } else {
                currentList.add(style)
            }
            // At most 10 styles can be selected
            if (currentList.size > 10) return@launch
            // If 10 styles are selected and an 11th is tapped, the list reaches 11 and the launch
            // returns early, so the state stays at 10. A removal only shrinks the list, so it is
            // never blocked by this check.
            _uiState.update { it.copy(selectedStyles = currentList.toImmutableList()) }
        }
    }

    fun onGenderSelected(gender: Gender) {
        // Every value other than MALE, whatever it is, goes to onFemaleSelected.
        if (gender == Gender.MALE) {
            onMaleSelected()
        } else {
            onFemaleSelected()
        }
    }

    /**
     * The default for styles is evaluated at call time from the current selection, with null names
     * turned into empty strings.
     */
    fun generateAvatar(
        sessionId: String,
        gender: Gender,
        imageCount: Int,
        errorNotiMessage: NotiMessageRequest,
        successNotiMessage: NotiMessageRequest,
        styles: List<String> = getListSelectedNameStyle(),
    ) {
        viewModelScope.launch {
            // LOADING is set before the IO work starts, so the UI can show progress while the
            // request runs.
            _uiState.update {
                it.copy(
                    status = GenerateStatus.LOADING
                )
            }
            val result = withContext(Dispatchers.IO) {
                val genderId = gender.genderId
                // first takes the currently stored path, and a missing path becomes an empty
                // string.
                val defaultImagePath = dataStore.defaultImagePath.first().orEmpty()
                val request = AiAvatarGenerateRequest(
                    sessionId,
                    imageCount,
                    genderId,
                    styles,
                    defaultImagePath,
                    "YOUR_BUNDLE_ID",
                    successNotiMessage,
                    errorNotiMessage
                )
                // The result comes back to the launching context, and the state updates below run
                // there.
                avatarServiceRepository.generate(request)
            }
            when (result) {
                is ApiResult.Success -> {
                    // Clearing starts in its own coroutine, so SUCCESS may be set before the save
                    // has finished.
                    resetDataPackAfterGenerated()

                    _uiState.update { it.copy(status = GenerateStatus.SUCCESS) }
                }

                is ApiResult.Error -> {
                    // Any exception moves the status to ERROR with its message.
                    _uiState.update {
                        // errorMessage is null when the exception or its message is null.
                        it.copy(
                            status = GenerateStatus.ERROR,
                            errorMessage = result.exception?.message
                        )
                    }
                }
            }
        }
    }

    private fun resetDataPackAfterGenerated() {
        viewModelScope.launch {
            dataStore.saveSessionId("")
        }
    }


    fun resetDirty() {
        _uiState.update { it.copy(isDirty = false) }
    }

    fun insertAiAvatarEntity(
        context: Context,
        sessionId: String,
        imageUrl: String,
        gender: Gender,
        typeId: Int
    ) {
        // The styles and the image path are read when this coroutine runs, so they reflect the
        // selection at that moment.
        viewModelScope.launch(Dispatchers.IO) {
            val listAvatarStyle = getListAvatarStyle()
            val pathImageSelected = getSelectedPathImage(context)
            aiAvatarRepository.insertAvatar(
                AiAvatarEntity(
                    sessionId = sessionId,
                    gender = gender,
                    numImagesEachStyle = typeId,
                    status = SessionStatus.INIT,
                    listStyle = listAvatarStyle,
                    imageUrl = imageUrl,
                    pathOriginalImage = pathImageSelected,
                    isRegen = false
                )
            )
        }
    }

    private fun getListAvatarStyle(): List<AvatarStyle> {
        // Each selected style becomes an AvatarStyle with its id and name, nulls turned into empty
        // strings, and an empty list.
        return _uiState.value.selectedStyles.map { AvatarStyle(it.id.orEmpty(), it.name.orEmpty(), emptyList()) }
    }

    private fun getListSelectedNameStyle(): List<String> {
        return _uiState.value.selectedStyles.map { it.name.orEmpty() }
    }

    private suspend fun getSelectedPathImage(context: Context): String {
        // Only the first selected image is used. If nothing is stored or the list is empty,
        // Uri.EMPTY is passed to ImageSaver.save instead.
        val pathImage = dataStore.selectedImages.first()?.getOrNull(0) ?: Uri.EMPTY
        return ImageSaver.save(context, pathImage)
    }

    fun logEventInfoGeneratedAvatar(gender: String) {
        viewModelScope.launch {
            // A null image list counts as 0.
            val imageSelectedCount = dataStore.selectedImages.first()?.size ?: 0
            val selectedStyles = _uiState.value.selectedStyles
            val styleCount = selectedStyles.size
            // The names are joined with commas, and a null name is written as the text "null".
            val styleNames = selectedStyles.map { it.name }.joinToString(",")
            AvatarLogger.logGeneratedAvatar(
                imageSelectedCount = imageSelectedCount,
                styleCount = styleCount,
                styleNames = styleNames,
                gender = gender
            )
        }
    }

    fun logEventResultByStatus() {
        viewModelScope.launch {
            // Only the ERROR and SUCCESS statuses are logged. Any other status produces no event.
            if (_uiState.value.status == GenerateStatus.ERROR) {
                AvatarLogger.logResult("failed")
            }
            if (_uiState.value.status == GenerateStatus.SUCCESS) {
                AvatarLogger.logResult("successful")
            }
        }
    }

    fun logEventSelectedNameStyle() {
        viewModelScope.launch {
            AvatarLogger.logSelectedStyle(_uiState.value.selectedStyles.map { it.name }.joinToString(","))
        }
    }
}
