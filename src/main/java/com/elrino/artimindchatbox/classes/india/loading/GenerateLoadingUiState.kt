/*
 * Holds the state of one loading screen: a style use case, a selected style, a prompt, an image
 * URI and an observable task status that starts at IDLE.
 */
package com.elrino.artimindchatbox.classes.india.loading

import androidx.lifecycle.MutableLiveData
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import usecase.StyleUseCase

/**
 * copy() is shallow, so copies share the same actionUnique list and taskStatus LiveData, and
 * changes through one show in the other; prompt is the only reassignable property.
 */
data class GenerateLoadingUiState(
    val useCase: StyleUseCase = StyleUseCase.createDefault(),
    val actionUnique: ArrayList<String> = arrayListOf(),
    val selectedStyle: StyleModel? = null,
    val taskStatus: MutableLiveData<TaskStatus> = MutableLiveData(TaskStatus.IDLE),
    var prompt: String = "",
    val imageUri: String? = ""

)
