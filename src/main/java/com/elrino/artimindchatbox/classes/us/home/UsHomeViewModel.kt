/*
 * Holds the home screen's view state and connects the text-to-image repository to a persisted
 * task-status store. Category fetching starts in the repository, and each status it reports is
 * written to the store on an IO coroutine. Completion of the AI fashion fetch is read back from
 * the store's flow, either blocking or suspending. The selected style, the fetched-categories flag
 * and the paused flag are plain fields that the screen sets.
 */
package com.elrino.artimindchatbox.classes.us.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.TextToImageRepository
import app.taskstatus.TaskStatusStore
import app.ui.base.DefaultViewModel
import com.elrino.artimindchatbox.data.DataManager
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class UsHomeViewModel @Inject constructor(
    private val textToImageRepo: TextToImageRepository,
    private val dataManager: DataManager,
    private val dataStore: TaskStatusStore,
) : DefaultViewModel() {


    private var selectedStyle: InspirationStyleModel? = null
    private val loadingProgress = MutableLiveData(1f)
    private var hasFetchedCategories = false
    private val emptyText = ""


    /** Status of the AI fashion fetching task, shared while subscribed. */
    private val taskStatus: StateFlow<TaskStatus> =
        dataStore.statusFetchingAiFashion
            .stateIn(
                viewModelScope, SharingStarted.WhileSubscribed(5000), TaskStatus.IDLE
            )

    /**
     * Each status the repository passes to the callback goes to handleTaskStatus, so this method
     * returns before any result is stored.
     */
    fun getInspirationCategoryFromApi() {
        textToImageRepo.fetchCategoriesAndStyles { taskStatus ->
            handleTaskStatus(taskStatus)
        }
    }

    private fun handleTaskStatus(taskStatus: TaskStatus) {
        // The launch is tied to viewModelScope, so a write still pending when the ViewModel is
        // cleared is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            dataStore.setStatusFetchingT2m(taskStatus)
        }
    }

    fun isAiFashionComplete(): Boolean {
        // runBlocking holds the calling thread until the store emits its first value, so a call
        // from the main thread blocks the UI for that read.
        return runBlocking {
            dataStore.statusFetchingAiFashion.first() == TaskStatus.COMPLETED
        }
    }

    /**
     * This is the suspending form of isAiFashionComplete, and it reads only the first emission, so
     * IDLE or any status other than COMPLETED gives false.
     */
    suspend fun isFetchSuccessAiFashion(): Boolean {
        return dataStore.statusFetchingAiFashion.first() == TaskStatus.COMPLETED
    }

    fun setSelectedStyle(style: InspirationStyleModel?) {
        this.selectedStyle = style
    }

    fun setHasFetchedCategories(value: Boolean) {
        this.hasFetchedCategories = value
    }

    /** Whether the home is in the background; the activity sets it on pause and resume. */
    private var paused = false

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

}
