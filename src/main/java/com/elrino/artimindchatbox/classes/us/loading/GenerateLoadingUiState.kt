/*
 * Carries the inputs and the live task status for the generation loading screen as one value.
 */
package com.elrino.artimindchatbox.classes.us.loading

import androidx.lifecycle.MutableLiveData
import usecase.StyleUseCase
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus

/**
 * copy() is shallow, so copies share the same actionUnique list and taskStatus LiveData, and
 * prompt is the only property that can be reassigned.
 */
data class GenerateLoadingUiState(
    val useCase: StyleUseCase = StyleUseCase.getDefault(),
    val actionUnique: ArrayList<String> = ArrayList(),
    val selectedStyle: StyleModel? = null,
    val taskStatus: MutableLiveData<TaskStatus> = MutableLiveData(TaskStatus.IDLE),
    var prompt: String = "",
    val imageUri: String? = ""
)
