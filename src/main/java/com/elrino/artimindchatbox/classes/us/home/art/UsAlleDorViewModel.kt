/*
 * Drives the art home screen: it rotates a banner page index on a coroutine ticker, loads banner
 * styles and art items from the repository, and passes the chosen style id and notification styles
 * to the data manager. The ticker runs until stopAutoUpdate cancels it, and isPaused is read on
 * each tick. Statuses reported by the API callback are saved to the data store, and
 * taskStatusState reads them back.
 */
package com.elrino.artimindchatbox.classes.us.home.art

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import manager.DataManager
import base.BaseViewModel
import entity.AiArtItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import datastore.AvatarDataStore
import repository.AiArtRepository
import javax.inject.Inject

@HiltViewModel
class UsAlleDorViewModel @Inject constructor(
    private val alleDorRepository: AiArtRepository,
    private val dataManager: DataManager,
    private val dataStore: AvatarDataStore,
) : BaseViewModel() {

    var selectedStyle: StyleModel? = null

    val styleList = MutableLiveData<List<StyleModel>>()
    val pageNumberLiveData = MutableLiveData(0)
    var isPaused: Boolean = false
    var currentPage: Int = 0
    private var autoUpdateJob: Job? = null

    fun selectStyle(styleModel: StyleModel) {
        // The style must have a non-null id, or this throws a NullPointerException.
        dataManager.setSelectedStyleId(styleModel.id!!)
    }

    // Advances the page every 2 seconds, wrapping to 0 after the last page, unless paused.
    fun autoUpdateAlleDorPageNumber(maxPage: Int) {
        // While a ticker runs, further calls do nothing, so the maxPage from the first call stays
        // in effect. With maxPage 3 the page goes 0, 1, 2, 0.
        if (autoUpdateJob == null) {
            autoUpdateJob = viewModelScope.launch {
                delay(2000)
                while (true) {
                    // A null page skips the tick, and isPaused holds the page while the loop keeps
                    // running.
                    if (pageNumberLiveData.value != null && !isPaused) {
                        if (pageNumberLiveData.value!! < maxPage - 1) {
                            pageNumberLiveData.postValue(pageNumberLiveData.value?.plus(1))
                        } else {
                            pageNumberLiveData.postValue(0)
                        }
                    }
                    delay(2000)
                }
            }
        }
    }

    fun stopAutoUpdate() {
        autoUpdateJob?.cancel()
        // Clearing the reference lets autoUpdateAlleDorPageNumber start a new ticker.
        autoUpdateJob = null
        pageNumberLiveData.postValue(0)
    }

    fun fetchBannerStyle() {
        viewModelScope.launch(Dispatchers.IO) {
            styleList.postValue(alleDorRepository.getBannerStyles())
        }
    }

    /**
     * Starts as IDLE until the data store emits, and stays collected for 5 seconds after the last
     * subscriber leaves.
     */
    val taskStatusState = dataStore.getTaskStatus().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        TaskStatus.IDLE
    )

    fun getAlleDorDataFromApi() {
        alleDorRepository.getAlleDorDataFromApi { status ->
            viewModelScope.launch(Dispatchers.IO) {
                // Each reported status is written on IO and reaches observers through
                // taskStatusState.
                dataStore.saveTaskStatus(status)
            }
        }
    }

    /**
     * The getter calls stateIn on every read, so each access builds a separate flow that starts
     * from an empty list.
     */
    val alleDorList: StateFlow<List<AiArtItem>>
        get() = alleDorRepository.getAlleDorList()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                emptyList()
            )

    fun getStyleModelFromDB(styleId: String, onComplete: (styleModel: StyleModel) -> Unit) {
        viewModelScope.launch {
            try {
                // Only the first emission is used, and a null one skips onComplete. If the flow
                // completes without emitting, the exception is caught below.
                alleDorRepository.getStyleById(styleId).first()?.let {
                    onComplete(it)
                }
            } catch (e: NoSuchElementException) {
                Log.e(getLogTag(), "getStyleModelFromDB: ", e)
            }
        }
    }

    fun setupStyleForNotificationDaily() {
        viewModelScope.launch {
            // Collection lasts for the ViewModel's lifetime, and empty lists leave the earlier
            // notification styles in place.
            alleDorRepository.getStylesForNotification().collectLatest {
                if(it.isNotEmpty()) dataManager.setNotificationStyles(it)
            }
        }
    }
}
