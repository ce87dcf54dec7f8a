/*
 * Runs a banner carousel and exposes style data for a screen. A timer coroutine advances
 * pageNumber, while fetchBannerStyle turns loaded styles into banner StyleModels posted to
 * bannerStyles. observeTaskStatus writes repository sync status into TaskStatusStore, and
 * taskStatus reads that store back as a StateFlow. setupNotificationStyle schedules a daily style
 * whenever the observed style list is non-empty.
 */
package alledor.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AlleDorViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
    private val savedStateHandle: SavedStateHandle,
    val dataManager: DataManager,
    val dataStore: TaskStatusStore,
) : DefaultViewModel() {

    private var autoUpdate: Job? = null
    private val autoUpdateInterval = 5000L
    val pageNumber = MutableLiveData(0)
    var autoUpdating = false
    val bannerStyles = MutableLiveData<ArrayList<StyleModel>>()

    // Cycles the banner page every interval, wrapping back to the first page; paused while autoUpdating is set.
    fun startAutoUpdatePageNumber(bannerSize: Int) {
        // Cancelling first keeps a single ticker alive, so repeated calls don't advance the page
        // twice per interval.
        cancelAutoUpdate()
        autoUpdate = viewModelScope.launch {
            delay(autoUpdateInterval)
            while (true) {
                if (pageNumber.value != null && !autoUpdating) {
                    // With bannerSize 3 pages go 0, 1, 2, 0; with bannerSize 0 or 1 every tick
                    // posts 0.
                    if (pageNumber.value!! < bannerSize - 1) pageNumber.postValue(pageNumber.value?.plus(1)) else pageNumber.postValue(
                        0)
                }
                delay(autoUpdateInterval)
            }
        }
    }

    fun cancelAutoUpdate() {
        autoUpdate?.cancel()
        autoUpdate = null
    }

    /**
     * The upstream stays alive 5 seconds after the last collector leaves, and IDLE is the value
     * until the store emits.
     */
    val taskStatus: StateFlow<TaskStatus> = dataStore.getStatusFetchingAlleDor()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TaskStatus.IDLE)

    fun fetchBannerStyle() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val arr = arrayListOf<StyleModel>()
                val artStyles = dataManager.loadStyles()
                artStyles.forEach { style ->
                    val ase = StyleModel(
                        id = style.id,
                        title = "banner",
                        resource = mapOf("key" to "https://${style.thumbnail}"),
                        type = style.type
                    )
                    arr.add(ase)
                }
                // postValue is needed because this runs on the IO dispatcher, not the main thread.
                bannerStyles.postValue(arr)
            } catch (e: Exception) {
                // On failure bannerStyles keeps its previous value.
                Log.e(logTag(), "fetchBannerStyle: ", e)
            }
        }
    }

    fun observeTaskStatus(){
        // Each reported status launches its own IO coroutine to write the store.
        alleDorRepository.syncStyles { status ->
            viewModelScope.launch(Dispatchers.IO) {
                dataStore.setStatusFetchingAlleDor(status)
            }
        }
    }

    /**
     * Each call builds a new StateFlow over the repository flow.
     */
    fun getStyles(): StateFlow<List<ArtStyleItem>> =
        alleDorRepository.observeCategories()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                emptyList()
            )

    /**
     * False when never started or after cancelAutoUpdate cleared the job.
     */
    fun isAutoUpdateActive(): Boolean = autoUpdate?.isActive ?: false

    fun setupNotificationStyle() {
        viewModelScope.launch {
            // A new style list cancels handling of the previous one if it is still running.
            alleDorRepository.observeStyles().collectLatest { style ->
                if (style.isNotEmpty()) {
                    dataManager.scheduleDailyStyle(style)
                }
            }
        }
    }
}
