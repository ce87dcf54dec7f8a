/*
 * Backs a home screen with a banner carousel, a page index that advances on its own, a stream of
 * art items and a task status read from the data store. Banner styles are built on the IO
 * dispatcher and posted to LiveData. The repository's fetch callback saves each status into the
 * data store, and taskStatus then shows it. Paging starts only when autoUpdatePageNumber is given
 * the page count, and setPaused and cancelAutoUpdate steer it.
 */
package com.elrino.artimindchatbox.classes.india.home.art

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.ViewModel2
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import data.DataManager
import datastore.AvatarDataStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.ArtItem
import repository.AiArtRepository

@HiltViewModel
class INAlleDorViewModel @Inject constructor(
    private val alleDorRepository: AiArtRepository,
    private val savedStateHandle: SavedStateHandle,
    val dataManager: DataManager,
    val dataStore: AvatarDataStore

) : ViewModel2() {
    val bannerStyles = MutableLiveData<ArrayList<StyleModel>>()
    val currentPage: MutableLiveData<Int> = MutableLiveData(0)
    private var autoUpdateJob: Job? = null
    private val autoUpdateIntervalMs = 5000L
    private var paused = false
    /**
     * Shared while collected and kept for 5 seconds after the last collector leaves; it reads IDLE
     * until the store emits.
     */
    val taskStatus: StateFlow<TaskStatus> = dataStore
        .getTaskStatus()
        .stateIn(
            viewModelScope,
            kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),
            TaskStatus.IDLE,
        )

    /**
     * Each call builds a separate StateFlow over the repository flow, starting from an empty list.
     */
    fun styleFlow(): StateFlow<List<ArtItem>
            > = alleDorRepository.getArtItems().stateIn(
        viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000),
        emptyList(),
    )

    val isAutoUpdateActive: Boolean get() = autoUpdateJob?.isActive == true
    val isPaused: Boolean get() = paused
    fun setPaused(value: Boolean) {
        paused = value
    }

    // Moves to the next page on every interval and wraps back to the first page.
    fun autoUpdatePageNumber(pageCount: Int) {
        // Cancelling first keeps a single paging loop running even if this is called again with a
        // new page count.
        cancelAutoUpdate()
        autoUpdateJob = viewModelScope.launch {
            while (true) {
                delay(autoUpdateIntervalMs)
                // With pageCount 3, page 1 moves to 2 and page 2 wraps to 0; paused ticks change
                // nothing, but the delay keeps running.
                if (currentPage.value != null && !paused) if (currentPage.value!! < pageCount - 1) {
                    currentPage.postValue(currentPage.value?.plus(1))
                } else {
                    currentPage.postValue(0)
                }
            }
        }
    }

    fun cancelAutoUpdate() {
        autoUpdateJob?.cancel()
        autoUpdateJob = null
    }

    fun fetchBannerStyle() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val list = arrayListOf<StyleModel>()
                val styles = dataManager.getBannerStyles()
                styles.forEach {
                    list.add(
                        StyleModel(
                            id = it.id,
                            categoryId = "banner",
                            urls = mapOf("key" to "https://${it.thumbnail}"),
                            type = it.type
                        )
                    )
                }
                bannerStyles.postValue(list)
            } catch (e: Exception) {
                Log.e(getTag(), "fetchBannerStyle: ", e)
            }
        }
    }

    fun getAlleDorDataFromApi() {
        // Each status the repository reports is written to the data store, which feeds taskStatus.
        alleDorRepository.fetchAlleDorData {
            viewModelScope.launch(Dispatchers.IO) {
                dataStore.saveTaskStatus(it)
            }
        }
    }

    fun setupStyleForNotificationDaily() {
        viewModelScope.launch {
            alleDorRepository.getStyles().collectLatest {
                // Empty emissions are skipped, so the styles set earlier stay in place.
                if (it.isNotEmpty()) dataManager.setNotificationStyles(it)
            }
        }
    }
}
