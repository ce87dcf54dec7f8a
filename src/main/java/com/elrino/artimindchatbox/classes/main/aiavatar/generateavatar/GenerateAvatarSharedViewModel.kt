/*
 * Keeps the avatar-generation screen state in one StateFlow, which gender and name edits update
 * directly. The init block mirrors the created flag and the purchase pack from two data-store
 * flows into that state. Both collectors run in viewModelScope for the model's lifetime, and
 * collectLatest drops work on an older value when a newer one arrives.
 */
package com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.artimindchatbox.data.model.Gender
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import datastore.AvatarDataStore
import state.AvatarUiState

@HiltViewModel
class GenerateAvatarSharedViewModel @Inject constructor(
    private val dataStore: AvatarDataStore,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AvatarUiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // A null stored value becomes false, so the state's created flag is never null.
            dataStore.aiAvatarCreatedFlow().collectLatest { created ->
                _uiState.update { it.copy(isAiAvatarCreated = created ?: false) }
            }
        }
        validatePurchasePackExist()
    }

    /**
     * Whitespace-only names count as absent, so "  " returns false.
     */
    fun hasName() = !_uiState.value.name.isNullOrBlank()

    // Clears the name and falls back to the male gender
    fun selectMaleGender() {
        _uiState.update { it.copy(name = null, gender = Gender.MALE) }
    }

    fun setAiAvatarCreated() {
        viewModelScope.launch {
            // Only writes the store and leaves the UI state alone, so isAiAvatarCreated changes
            // only through the flow collected in init.
            dataStore.setAiAvatarCreated(true)
        }
    }


    fun setGender(gender: Gender) {
        _uiState.update {
            it.copy(
                gender = gender
            )
        }
    }

    fun setName(name: String?) {
        _uiState.update {
            it.copy(name = name)
        }
    }

    private fun validatePurchasePackExist() {
        viewModelScope.launch {
            dataStore.purchasePackFlow().collectLatest { purchasePack ->
                _uiState.update { it.copy(purchasePack = purchasePack) }
            }
        }
    }
}
