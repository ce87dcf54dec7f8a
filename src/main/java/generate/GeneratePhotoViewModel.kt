/*
 * Holds the state for picking a photo, choosing a style and cropping before generation. Selection
 * changes are merged into one GeneratePhotoUiState through uiStateFlow. selectStyle writes the
 * style to the PhotoManager singleton, and init and the sync methods read style and photo back
 * from it. Cropping uses a separate LiveData pair: setCropRequest loads the image into
 * croppedResult and themes cropState, and updateCropRect then edits that state. Task status comes
 * from TaskStatusStore as a shared StateFlow, which observeTaskStatus feeds from the repository's
 * sync callback.
 */
package generate

import android.app.Application
import android.graphics.RectF
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import aspectratio.AspectRatio
import app.permissions.BaseViewModel
import app.billing.PremiumManager
import com.elrino.artimindchatbox.data.DataManager
import com.main.coreai.model.Photo
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import crop.CropRequest
import crop2.CropViewState
import cropper.ImageCropper
import crop.CroppedResult
import dagger.hilt.android.lifecycle.HiltViewModel
import app.taskstatus.TaskStatusStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics2.PhotoManager
import app.repository.StyleRepository
import usecase.StyleUseCase

@HiltViewModel
class GeneratePhotoViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
    private val useCase: StyleUseCase,
    private val dataStore: TaskStatusStore

) : BaseViewModel() {
    var totalFailed = 0
        private set

    private var pendingSubscription: Disposable? = null

    var lastProgress: Int = 0
        private set

    private var cropRequest: CropRequest? = null
    /**
     * Every change goes through update with copy, which retries atomically, so parallel updates to
     * different fields do not overwrite each other.
     */
    private var uiStateFlow = MutableStateFlow(GeneratePhotoUiState())
    val uiState: StateFlow<GeneratePhotoUiState> = uiStateFlow.asStateFlow()
    private var taskStatus = TaskStatus.IDLE


    /**
     * WhileSubscribed(5000) keeps collecting the store for five seconds after the last collector
     * leaves, so a quick resubscribe, as on rotation, does not restart it. Readers see IDLE until
     * the store emits.
     */
    val taskStatusFlow: StateFlow<TaskStatus> = dataStore.statusFetchingAlleDor.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), taskStatus)

    // Restore the selected style and photo from the shared manager on creation.
    init {
        syncStateFromPreferences()
    }

    /**
     * Assigned after the init block runs, so code called from init must not use this, disposables
     * or the crop LiveData, which are still null at that point.
     */
    private var localStyleStore = DataManager.getInstance()

    private val disposables = CompositeDisposable()

    /**
     * Seeded with a value because withTheme and withCropRect go through a safe call and would
     * leave the state null without one.
     */
    private val _cropState = MutableLiveData<CropViewState>().apply {
        value = CropViewState(aspectRatio = AspectRatio.ASPECT_FREE)
    }
    val cropState: LiveData<CropViewState> get() = _cropState

    private val _croppedResult = MutableLiveData<CroppedResult>()
    val croppedResult: LiveData<CroppedResult> get() = _croppedResult

    // True when the selected style is premium and the user has not purchased.
    fun isPremiumStyle(): Boolean {
        // A null selected style gives false. Only the exact type string "premium" counts.
        return PremiumManager.getInstance()
            .isPurchased().not() && uiState.value.selectedStyle != null &&
                uiState.value.selectedStyle!!.type == "premium"
    }


    fun setSelectedPhoto(photo: Photo?) {
        uiStateFlow.update {
            it.copy(pickedPhoto = photo)
        }
    }

    fun setCropRequest(cropRequest: CropRequest,application: Application) {
        this.cropRequest = cropRequest

        // Loading runs on the IO scheduler and delivers on the main thread, because setValue must
        // be called there. Errors are only logged. The subscription joins disposables so
        // onCleared cancels it.
        ImageCropper.crop(cropRequest.sourceUri, application.applicationContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(_croppedResult::setValue) {
                Log.e(simpleName, "setCropRequest:", it)
            }.also(disposables::add)

        // The theme is applied at once, before the image load started above has finished.
        _cropState.value = _cropState.value?.withTheme(cropRequest.croppyTheme)

    }




    fun setAspectRatio(value: AspectRatio) {
        uiStateFlow.update {
            it.copy(aspectRatioSelected = value)
        }
    }


    fun updateCropRect(cropRect: RectF) {
        // Replaces only the rectangle and keeps the rest of the current crop state.
        _cropState.value = _cropState.value?.withCropRect(cropRect)
    }



    fun selectStyle(style: StyleModel?) {
        uiStateFlow.update {
            it.copy(
                selectedStyle = style
            )
        }
        // Stored in PhotoManager so syncStyleModel and syncStateFromPreferences can restore it
        // later, including in a new instance of this ViewModel.
        PhotoManager.getInstance().styleModel = style
    }

    fun setSelectedIndex(value: Int?) {
        uiStateFlow.update {
            it.copy(selectedStylePosition = value)

        }
    }

    fun saveStyle(value: StyleModel) {
        // Throws NullPointerException when the style has no id.
        localStyleStore.addUsedStyleId(value.id!!)
    }

    fun syncStateFromPreferences() {
        val manager = PhotoManager.getInstance()
        uiStateFlow.update {
            it.copy(
                selectedStyle = manager.styleModel,
                pickedPhoto = manager.photo
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) disposables.dispose()

        pendingSubscription?.dispose()
    }


    /**
     * Only pickedPhoto is refreshed from PhotoManager. aspectRatioSelected is left unchanged.
     */
    fun syncAspectRatio() {
        uiStateFlow.update {
            it.copy(
                pickedPhoto = PhotoManager.getInstance().photo
            )
        }
    }


    fun syncStyleModel() {
        uiStateFlow.update {
            it.copy(
                selectedStyle = PhotoManager.getInstance().styleModel
            )
        }
    }

    fun observeTaskStatus() {
        // Each status the sync reports is written to the store on the IO dispatcher inside
        // viewModelScope, so writes still pending are cancelled when the ViewModel is cleared.
        alleDorRepository.syncStyles{
            viewModelScope.launch(Dispatchers.IO) {
                dataStore.setStatusFetchingAlleDor(it)
            }
        }
    }

    fun loadStyleModelFromDb(styleId: String, onComplete: (StyleModel) -> Unit) {
        // Runs on viewModelScope's main dispatcher, so onComplete is called on the main thread.
        viewModelScope.launch{
            try {
                val model =
                    alleDorRepository.observeStyle(styleId).first()
                if (model != null) {
                    onComplete(model)
                }

            } catch (e: NoSuchElementException) {
                // Reached when the flow completes without emitting. Any other exception is not
                // caught here.
                Log.e(simpleName, "getStyleModelFromDB: ", e)
            }

        }
    }
}
