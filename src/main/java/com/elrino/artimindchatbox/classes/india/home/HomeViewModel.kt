/*
 * Stores the home screen's current position in the SavedStateHandle under one key, so it survives
 * saved-state restoration. getCurrentPosition falls back to 0 when nothing is stored, and
 * hasCurrentPosition tells "never set" apart from a stored 0.
 */
package com.elrino.artimindchatbox.classes.india.home

import androidx.lifecycle.SavedStateHandle
import app.ui.base.DefaultViewModel
import com.elrino.artimindchatbox.data.DataManager
import dagger.hilt.android.lifecycle.HiltViewModel
import app.taskstatus.TaskStatusStore
import javax.inject.Inject
import app.repository.StyleRepository

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
    private val savedStateHandle: SavedStateHandle,
    private val dataManager: DataManager,
    private val dataStore: TaskStatusStore
) : DefaultViewModel() {

    companion object

    fun getCurrentPosition(): Int {
        val currentPosition = savedStateHandle.get<Int>("CURRENT_POSITION_FRAGMENT")
        return currentPosition ?: 0
    }

    fun hasCurrentPosition(): Boolean {
        // Checks only for presence, so a stored 0 returns true here even though getCurrentPosition
        // gives 0 in both cases.
        val currentPosition = savedStateHandle.get<Any>("CURRENT_POSITION_FRAGMENT")
        return currentPosition != null
    }

    fun setCurrentPosition(position: Int) {
        savedStateHandle.set("CURRENT_POSITION_FRAGMENT", position)
    }

}
