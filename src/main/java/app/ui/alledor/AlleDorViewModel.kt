/*
 * Backs a style-browsing screen. It exposes the stored fetch status as a StateFlow, loads banner
 * styles into LiveData and cycles a page index on a timer. Status reports from syncStyles pass
 * through an unbounded channel that one IO coroutine drains, so the store is written one value at
 * a time. The pager checks the public loading flag on each tick and skips the tick while it is
 * true. stopAutoUpdatePageNumber cancels the loop and resets the page to zero.
 */
package app.ui.alledor

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.entity.ArtStyleItem
import app.repository.StyleRepository
import app.taskstatus.TaskStatusStore
import app.ui.base.DefaultViewModel
import com.elrino.artimindchatbox.data.DataManager
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AlleDorViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
    private val dataManager: DataManager,
    private val dataStore: TaskStatusStore
) : DefaultViewModel() {

    /**
     * Shared while collected and kept alive 5 seconds after the last collector leaves; reads IDLE
     * until the store first emits.
     */
    val taskStatus: StateFlow<TaskStatus> =
        dataStore.statusFetchingAlleDor.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = TaskStatus.IDLE
        )

    /**
     * With unlimited capacity, trySend only fails once the channel is closed, so reports are never
     * dropped for lack of space.
     */
    private val statusWrites = Channel<TaskStatus>(Channel.UNLIMITED)

    init {
        // A single consumer keeps writes in arrival order; the loop ends when viewModelScope is
        // cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            for (status in statusWrites) {
                dataStore.setStatusFetchingAlleDor(status)
            }
        }
    }

    private fun persistStatus(status: TaskStatus) {
        // Writes are queued and applied one at a time, in the order they were reported.
        statusWrites.trySend(status)
    }

    // A new StateFlow is created on each access
    val alleDorItems: StateFlow<List<ArtStyleItem>>
        get() = alleDorRepository.observeCategories().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptyList()
        )
    var selectedStyle: StyleModel? = null

    private var autoUpdateJob: Job? = null
    var loading = false
    var maxPage = 0

    val styleList = MutableLiveData<List<StyleModel>>()
    val pageNumber = MutableLiveData(0)

    fun setupStyleForNotificationDaily() {
        viewModelScope.launch {
            // collectLatest cancels an unfinished scheduling call when a newer list arrives, and
            // empty emissions never reach scheduleDailyStyle.
            alleDorRepository.observeStyles().collectLatest { styles ->
                if (styles.isNotEmpty()) {
                    dataManager.scheduleDailyStyle(styles)
                }
            }
        }
    }

    fun removeStyle(styleModel: StyleModel) {
        // The style must carry an id; a null id throws NullPointerException here.
        dataManager.addUsedStyleId(styleModel.id!!)
    }

    fun autoUpdatePageNumber(pageLimit: Int) {
        // The null check keeps repeated calls from starting a second ticking loop until
        // stopAutoUpdatePageNumber clears the job.
        if (autoUpdateJob == null) {
            autoUpdateJob = viewModelScope.launch {
                delay(2000)
                while (true) {
                    val current = pageNumber.value

                    if (current != null && !loading) {
                        // With pageLimit 3 the page runs 0, 1, 2, 0 and so on every 2 seconds. A
                        // null value or a true loading flag skips that tick.
                        if (current < pageLimit - 1) pageNumber.postValue(current + 1)
                        else pageNumber.postValue(0)
                    }
                    delay(2000)
                }
            }
        }
    }

    fun stopAutoUpdatePageNumber() {
        autoUpdateJob?.cancel()
        autoUpdateJob = null
        pageNumber.postValue(0)
    }

    fun fetchBannerStyle() {
        viewModelScope.launch(Dispatchers.IO) {
            val styles = alleDorRepository.getAllStyles()
            styleList.postValue(styles)
        }
    }

    fun observeTaskStatus() {
        // Each status the sync reports is queued through persistStatus in the order it arrives.
        alleDorRepository.syncStyles(onFetchStatus = ::persistStatus)
    }

    fun loadStyleModel(styleId: String, onComplete: (StyleModel) -> Unit) {
        viewModelScope.launch {
            try {
                // first takes the flow's current value. A null style skips onComplete, and a flow
                // that completes without emitting ends in the catch below.
                alleDorRepository.observeStyle(styleId).first()?.let(onComplete)
            } catch (e: NoSuchElementException) {
                Log.e(simpleName, "getStyleModelFromDB: ", e)
            }
        }
    }
}
