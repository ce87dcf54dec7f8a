/*
 * Holds the state of a screen that crops a picked photo, saves the crop and asks a remote service
 * to enhance it. One MutableStateFlow of immutable UiState snapshots is replaced through copy on
 * every change. The steps run in this order: setCropRequest crops the source asynchronously into
 * resizedBitmap, saveImagePathAfterCrop writes a bitmap to disk and stores its path, and
 * requestApiEnhanceImage reads that path. The enhancement outcome is kept in the plain fields
 * processed, limitReached and enhancedImagePath rather than in the state flow, so callers must
 * read them, and reset clears them.
 */
package com.elrino.artimindchatbox.classes.main.enhance.preview

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ui.base.DefaultViewModel
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.FileUtils
import com.main.coreai.model.Photo
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.RatioModel
import crop.CropRequest
import crop.CroppedResult
import cropper.ImageCropper
import crop2.CropViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.either.Either
import app.either.Left
import app.either.Right
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network3.ApiServiceAIRepo
import app.analytics2.PhotoManager
import app.repository.FileStorage

@HiltViewModel
class EnhancePreviewViewModel @Inject constructor(
    private val serviceAIRepo: ApiServiceAIRepo,
    private val localFileRepository: FileStorage
) : DefaultViewModel() {

    /**
     * Collects the Rx crop subscriptions so that they can be disposed together in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * The default ratio list marks only RATIO_FREE as not fixed and starts with RATIO_1_1
     * selected.
     */
    data class UiState(
        val pickedPhoto: Photo? = null,
        val resizedBitmap: CroppedResult? = null,
        val cropFragmentViewState: CropViewState? = null,
        val ratioOptions: List<RatioModel> = createDefaultRatioOptions(),
        val imageCropPath : String ? = null
    ) {

        companion object {
            private fun createDefaultRatioOptions(): List<RatioModel> {
                return listOf(
                    RatioModel(false, RatioEnum.RATIO_FREE,false),
                    RatioModel(true, RatioEnum.RATIO_1_1,true),
                    RatioModel(true, RatioEnum.RATIO_4_5,false),
                    RatioModel(true, RatioEnum.RATIO_9_16,false),
                    RatioModel(true, RatioEnum.RATIO_16_9,false)
                )
            }
        }
        // first throws if no option is selected; selecting a ratio that is missing from the list
        // deselects every option and makes this getter throw.
        val selectedRatio: RatioModel get() = ratioOptions.first { it.isSelected }
    }

    private val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()
    var enhancedImagePath: String? = null
        private set

    fun setCropRequest(cropRequest: CropRequest, app: Application) {
        // Cropping runs on the io scheduler and delivers on the main thread; the subscription is
        // held in disposables so onCleared disposes it.
        ImageCropper.crop(cropRequest.sourceUri, app.applicationContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ croppedResult ->
                uiStateFlow.update { it.copy(resizedBitmap = croppedResult) }
            }, ::logCropRequestError)
            .also { disposables.add(it) }

        // The theme is applied only when a crop view state already exists; a null state stays
        // null.
        uiStateFlow.update {
            it.copy(cropFragmentViewState = it.cropFragmentViewState?.withTheme(cropRequest.croppyTheme))
        }
    }

    private fun logCropRequestError(e: Throwable) {
        Log.e(simpleName, "setCropRequest:", e)
    }
    fun updateCropRect(cropRect: RectF) {
        uiStateFlow.update { it.copy(cropFragmentViewState = it.cropFragmentViewState?.withCropRect(cropRect)) }
    }

    fun selectRatio(ratioModel : RatioModel) {
        uiStateFlow.update {
            // Selection is changed on copies of the models, so the new state differs from the old
            // and the state flow publishes it
            val ratioOptions = it.ratioOptions.map { model -> RatioModel(model.isFixedRatio, model.ratio, model.isSelected) }
            // Options are matched by ratio enum only. Selecting a 4:5 model sets RATIO_4_5 to true
            // and the other four options to false.
            ratioOptions.forEach { model -> model.isSelected = model.ratio == ratioModel.ratio }
            it.copy(ratioOptions = ratioOptions)
        }
    }
    override fun onCleared() {
        super.onCleared()
        // The guard keeps dispose from being called on a container that is already disposed.
        if(! disposables.isDisposed){
            disposables.dispose()
        }
        // pendingDisposable is public and set by callers, so it is disposed here as well.
        pendingDisposable?.dispose()
    }

    /**
     * A limit of 0 means no limit and returns false. Otherwise the count is invalid outside [0,
     * limit): with a limit of 3, a count of 2 gives false and a count of 3 gives true.
     */
    fun isRatioIndexInvalid(): Boolean {
        if (AppPreferences.getInstance().getEnhanceTimesUs() == 0) return false
        else {
            val preferences = AppPreferences.getInstance()
            val enhanceTimesLimit = preferences.getEnhanceTimesUs()
            val currentRatioIndex = preferences.getEnhanceTimesCount()
            return currentRatioIndex !in 0 until enhanceTimesLimit
        }
    }

    private var enhanceJob: Job? = null
    /**
     * Returns without doing anything until a crop has been saved. The work takes only the first
     * emission of the enhance flow. A Left result holds the enhanced file, and a Right result
     * holds a (code, message) pair. Both outcomes set processed.
     */
    fun requestApiEnhanceImage() {
        val originalImagePath = uiState.value.imageCropPath ?: return
        enhanceJob = viewModelScope.launch(Dispatchers.IO) {
            val cacheDir = localFileRepository.getCacheDirectory()
            val originalFile = File(originalImagePath)
            val imageEnhanceResult = serviceAIRepo.enhanceImage(cacheDir, originalFile, true)
                .flowOn(Dispatchers.IO)
                .distinctUntilChanged()
                .first()
            if (imageEnhanceResult.isLeft) {
                val imageEnhancePath = (imageEnhanceResult as Left<File>).value
                this@EnhancePreviewViewModel.processed = true
                this@EnhancePreviewViewModel.enhancedImagePath = imageEnhancePath.absolutePath
            }
            if (imageEnhanceResult.isRight) {
                val value = (imageEnhanceResult as Right<Pair<Int, String>>).value
                // A code of exactly 1000 marks the usage limit; for example, (1000, msg) sets
                // limitReached to true and (500, msg) sets it to false.
                limitReached = 1000 == value.first
                this@EnhancePreviewViewModel.processed = true
            }
        }
    }
    var pendingDisposable: Disposable? = null
    var processed = false
    var limitReached = false
    /**
     * Cancelling the job keeps a late result from setting the fields again after they are cleared.
     */
    fun reset() {
        enhancedImagePath = null
        processed = false
        limitReached = false
        enhanceJob?.cancel()
    }

    /**
     * A null bitmap fails at once. The file is written on the IO dispatcher, and the callbacks run
     * on viewModelScope's main dispatcher.
     */
    fun saveImagePathAfterCrop(
        context: Context,
        resizedBitmap: Bitmap?,
        onSaveSuccess: () -> Unit,
        onFailure: () -> Unit

    ) {
        if (resizedBitmap == null) {
            onFailure()
            return
        }

        viewModelScope.launch {
            val imagePath = withContext(Dispatchers.IO) { saveBitmapWithTimestamp(context, resizedBitmap) }
            // An empty path is the failure signal from saveBitmapWithTimestamp.
            if (imagePath.isEmpty()) {
                onFailure()
                return@launch
            }
            // The path is published to the PhotoManager singleton and to the state before
            // onSaveSuccess, so the success handler can already read it.
            PhotoManager.getInstance().imagePath = imagePath
            updateImageCropPath(imagePath)
            onSaveSuccess()
        }
    }

    /**
     * The current time in milliseconds becomes the file name, so saves made in different
     * milliseconds do not collide. A null result from resolveImagePath becomes "".
     */
    private fun saveBitmapWithTimestamp(context: Context, resizedBitmap: Bitmap): String {
        val timestamp = System.currentTimeMillis().toString()
        return resolveImagePath(context, resizedBitmap, timestamp) ?: ""
    }

    private fun resolveImagePath(
        context: Context,
        resizedBitmap: Bitmap,
        timestamp: String
    ): String? {
        // When a cached crop with this timestamp name already exists, its path is reused and
        // nothing is written.
        return if (FileUtils.isCroppedImageCached(context, timestamp)) {
            "${FileUtils.getCroppedImageDir(context)}/$timestamp.jpg"
        } else {
            FileUtils.saveCroppedImage(context, resizedBitmap, timestamp)?.absolutePath
        }
    }

    private fun updateImageCropPath(imagePath: String) {
        uiStateFlow.update { it.copy(imageCropPath = imagePath) }
    }

    /**
     * The picked photo is read from the PhotoManager singleton once, when the view model is
     * created. Later changes to the singleton do not reach the state.
     */
    init {
        val photo = PhotoManager.getInstance().photo
        uiStateFlow.update {
            it.copy(
                pickedPhoto = photo,
            )
        }
    }

}
