package com.elrino.artimindchatbox.classes.main.ui.loading

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.main.coreai.model.TaskStatus
import com.main.coreai.network.action.response.StyleModel
import usecase.StyleUseCase

/**
 * UI State for GenerateLoading action
 */
data class GenerateLoadingUiState(
    val useCase: StyleUseCase = StyleUseCase.instance,
    val actionUnique : ArrayList<String> = arrayListOf<String>(),

    // Core control properties
    val selectedStyle: StyleModel? = null,
    val taskStatus: MutableLiveData<TaskStatus> = MutableLiveData(TaskStatus.IDLE),
    var prompt : String = "",
    val imageUri: android.net.Uri? = null
)
