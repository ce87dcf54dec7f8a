/*
 * Keeps the AI avatar screen's UI state in a private MutableStateFlow, exposed read-only, and
 * resets its event list and gender selection when the view model is created.
 */
package com.elrino.artimindchatbox.classes.main.aiavatar

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import datastore.AvatarDataStore
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import repository.AppRepository

@HiltViewModel
class AiAvatarViewModel @Inject constructor(
    repository: AppRepository,
    private val dataStore: AvatarDataStore,
) : BaseViewModel(repository) {
    private val _uiState = MutableStateFlow(AiAvatarUiState())
    val uiState = _uiState.asStateFlow()


    init {
        resetState()
    }

    /**
     * The list is an empty persistent list, so eventData becomes empty and firstOrNull gives null,
     * leaving genderSelection unset.
     */
    private fun resetState() {
        val defaultDatabaseList = persistentListOf<Int>()
        _uiState.update {
            it.copy(
                eventData = defaultDatabaseList,
                genderSelection = defaultDatabaseList.firstOrNull()
            )
        }
    }



}
