/*
 * Holds the state of the photo-generation screen and runs the generate request. The picked photo,
 * style, ratio and quality live in an immutable uiState flow that is replaced by copy, while the
 * AppSession singleton holds the image path and style that generatePhoto reads, so the session
 * must be filled before generating. generatePhoto sends a multipart request through the use case.
 * A success writes the returned bytes to a cache file and sets taskStatus to COMPLETED. A Retrofit
 * failure goes to handleErrorResponse, which either retries or records a status code and ERROR.
 * Crop state and crop result are kept apart in LiveData, fed by an Rx image load.
 */
package com.elrino.artimindchatbox.classes.main.ui.generate

import android.app.Application
import android.content.Context
import android.graphics.RectF
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.main.coreai.model.Photo
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import com.main.coreai.manager.PhotoManager as CorePhotoManager
import com.main.coreai.network.action.response.StyleModel as CoreStyleModel
import com.main.coreai.network.api.errorObservable.RetrofitException
import dagger.hilt.android.lifecycle.HiltViewModel
import base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import app.repository.StyleRepository
import usecase.StyleUseCase
import datastore.AvatarDataStore
import com.elrino.artimindchatbox.data.DataManager
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import app.billing.PremiumManager
import app.analytics2.PhotoManager as AppSession
import cropimage.CropImageLoader
import cropimage.CropResult
import crop2.CropFragmentViewState as CropState
import aspectratio.AspectRatio
import croprequest.CropRequest
import app.util.UploadHelper
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody

@HiltViewModel
class GeneratePhotoViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
    private val useCase: StyleUseCase,
    private val dataStore: AvatarDataStore,
) : BaseViewModel() {

    /**
     * Null after a success, 429 for server overload, 503 for a style error once retries stop, and
     * -1 for network and every other kind.
     */
    var statusCode: Int? = null
        private set
    private var generateDisposable: Disposable? = null
    private var styleRetryJob: Job? = null
    private var saveStylesJob: Job? = null

    /**
     * Nothing in this class resets it, so the style-retry budget is shared by every generate call
     * for the life of the view model.
     */
    var styleRetryCount: Int = 0
        private set

    /**
     * Like styleRetryCount, it is never reset here, and it grows only while shouldRetryGenerate()
     * is true.
     */
    var failureCount: Int = 0
        private set

    var isNsfw: Boolean = false
        private set

    private var lastCropRequest: CropRequest? = null
    private val dataManager: DataManager = DataManager.getInstance()
    private val compositeDisposable = CompositeDisposable()

    private val mutableUiState = MutableStateFlow(GeneratePhotoUiState())
    val uiState: StateFlow<GeneratePhotoUiState> = mutableUiState.asStateFlow()

    /**
     * Separate from taskStatusFlow: isFinished reads this field, and the flow is fed only through
     * the data store.
     */
    private var taskStatus: TaskStatus = TaskStatus.IDLE

    /**
     * Keeps the upstream alive for 5 seconds after the last collector leaves, so a quick
     * resubscribe does not restart it. It reports IDLE until the data store emits.
     */
    val taskStatusFlow: StateFlow<TaskStatus> = dataStore.taskStatusFlow()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            TaskStatus.IDLE
        )


    /**
     * Starts with a free ratio. setCropRequest later replaces the ratio and updateCropRect the
     * rectangle, each by copying the current value.
     */
    private val mutableCropState =
        MutableLiveData<CropState>().apply { value = CropState(aspectRatio = AspectRatio.ASPECT_FREE) }
    val cropState: LiveData<CropState> get() = mutableCropState

    private val mutableCropResult = MutableLiveData<CropResult?>()
    val cropResult: LiveData<CropResult?> get() = mutableCropResult

    /**
     * syncFromSession fills style and pickedPhoto from AppSession, then fetchDataStyle fills the
     * separate selectedStyle field from the core manager.
     */
    init {
        syncFromSession()
        fetchDataStyle()
    }

    /**
     * Gives false for IDLE, so after cancelRequest it reports unfinished.
     */
    fun isFinished(): Boolean {
        return taskStatus == TaskStatus.COMPLETED ||
                taskStatus == TaskStatus.ERROR
    }

    private fun handleErrorResponse(context: Context, ex: RetrofitException) {
        when {
            // The counter rises before each retry, so counts 0 through 15 pass the check: up to 16
            // retries, each 2 s apart on IO. At count 16 a style error falls through to the next
            // branches.
            ex.kind == RetrofitException.ErrorKind.STYLE_ERROR && styleRetryCount <= 15 -> {
                styleRetryJob = viewModelScope.launch(Dispatchers.IO) {
                    styleRetryCount++
                    delay(2000)
                    Log.i(tag(), "startGenerate: regen style error times: $styleRetryCount")
                    generatePhoto(context)
                }
            }

            // Because && short-circuits, failureCount grows only when retry is enabled. It passes
            // at 1, 2 and 3, giving three immediate retries, and the fourth failure goes to else.
            AppPreferences.instance.shouldRetryGenerate()
                    && ++failureCount <= 3 -> {
                Log.d(
                    tag(), "startGenerate: when generate fail $failureCount"
                )
                generatePhoto(context)
            }

            else -> {
                Log.d(
                    tag(), "handleRequestFailure: when generate fail $failureCount"
                )
                handleRequestFailure(ex)
            }
        }
    }

    /**
     * Clearing resultPath stops a result screen from picking up the file of an earlier success.
     */
    private fun handleRequestFailure(ex: RetrofitException) {
        AnalyticsTracker.logEventWithParams(
            "generate_error", mapOf("message" to ex.errorMessage)
        )

        when (ex.kind) {
            RetrofitException.ErrorKind.OVERLOAD_SERVER -> {
                AnalyticsTracker.logEventWithParam("ai_generate_status", "status", "Failed")
                statusCode = 429
            }
            RetrofitException.ErrorKind.STYLE_ERROR -> {
                AnalyticsTracker.logEventWithParam("ai_generate_status", "status", "Failed")
                statusCode = 503
            }
            RetrofitException.ErrorKind.NETWORK -> {
                statusCode = -1
            }
            else -> {
                statusCode = -1
            }
        }

        taskStatus = TaskStatus.ERROR
        AppSession.getInstance().resultPath = null
    }

    /**
     * Called on the IO dispatcher. It copies the body in 1 KB chunks into a uniquely named png in
     * the cache directory. The use blocks close both streams even if a read or write throws.
     */
    private suspend fun handleRequestSuccessfully(context: Context, body: ResponseBody) {
        val file = File(context.cacheDir, "${UUID.randomUUID()}.png")
        body.byteStream().use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(1024)
                var bytesRead: Int

                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }

                outputStream.flush()
            }
        }

        // The path is stored before taskStatus becomes COMPLETED.
        AppSession.getInstance().resultPath = file.absolutePath

        // Save style list if needed
        saveStylesJob?.cancel()
        saveStylesJob = viewModelScope.launch {
            // collectLatest keeps collecting until the next success or until viewModelScope ends.
            // The list is saved on every non-empty emission while the selected style has an id.
            alleDorRepository.observeStyles().collectLatest { styles ->
                if (styles.isNotEmpty()) {
                    val currentStyle = AppSession.getInstance().styleModel
                    if (currentStyle != null && currentStyle.id != null) {
                        dataManager.scheduleDailyStyle(styles)
                    }
                }
            }
        }

        // Clears any code left by an earlier failed attempt.
        statusCode = null
        taskStatus = TaskStatus.COMPLETED
        Log.d(tag(), "handleRequestSuccessfully: ${taskStatus.name}")
    }

    /**
     * With a style whose positivePrompt is "oil", the default "" becomes ", oil". A null
     * positivePrompt gives ", ". No style, or isNone true, returns the input unchanged.
     */
    private fun appendStylePrompt(originalPrompt: String = ""): String {
        var result = originalPrompt
        val style = AppSession.getInstance().styleModel
        if (style != null) {
            if (style.isNone == true) return originalPrompt
            result += ", ${style.positivePrompt ?: ""}"
        }
        return result
    }

    /**
     * first() takes only the first emission. A null style never calls onComplete, and a flow that
     * completes empty is logged instead of thrown.
     */
    fun getStyleModelFromDB(styleId: String, onComplete: (StyleModel) -> Unit) {
        viewModelScope.launch {
            try {
                val styleModel = alleDorRepository.observeStyle(styleId).first()

                styleModel?.let { style ->
                    onComplete(style)
                }
            } catch (e: NoSuchElementException) {
                Log.e(tag(), "getStyleModelFromDB: ", e)
            }
        }
    }

    /**
     * True only for a non-premium user whose uiState.style has type "premium". isSelectedVipStyle
     * checks selectedStyle instead.
     */
    fun isPremiumStyle(): Boolean {
        val value = uiState.value
        val selectedStyle = value.style
        return !PremiumManager.getInstance().isPremium() && selectedStyle?.type == "premium"
    }

    fun setPhoto(photo: Photo?) {
        mutableUiState.update { state ->
            state.copy(pickedPhoto = photo)
        }
    }

    /**
     * The ratio is applied right away, before the image loads. A load error is only logged, so
     * cropResult keeps its earlier value.
     */
    fun setCropRequest(cropRequest: CropRequest, app: Application) {
        lastCropRequest = cropRequest
        val disposable = CropImageLoader.load(cropRequest.uri(), app.applicationContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                mutableCropResult.value = result
            }, { e ->
                Log.e(tag(), "setCropRequest:", e)
            })

        // Kept so that onCleared can dispose an image load still in flight.
        compositeDisposable.add(disposable)

        mutableCropState.value = mutableCropState.value?.withAspectRatio(cropRequest.ratio())
    }

    fun setRatio(ratio: AspectRatio) {
        mutableUiState.update { state ->
            state.copy(ratio = ratio)
        }
    }

    fun updateCropRect(cropRect: RectF) {
        mutableCropState.value = mutableCropState.value?.withCropRect(cropRect)
    }

    /**
     * Also writes to the session, because generatePhoto and appendStylePrompt read the style from
     * there, not from uiState.
     */
    fun setStyle(model: StyleModel?) {
        mutableUiState.update { state ->
            state.copy(style = model)
        }
        AppSession.getInstance().styleModel = model
    }

    fun setQuality(quality: Int?) {
        mutableUiState.update { state ->
            state.copy(quality = quality)
        }
    }

    fun saveRecentStyle(styleModel: StyleModel) {
        // The !! throws NullPointerException for a style without an id.
        dataManager.addUsedStyleId(styleModel.id!!)
    }

    /**
     * Stops the in-flight request and any pending delayed style retry. The retry counters and the
     * style collector are left as they are.
     */
    fun cancelRequest() {
        generateDisposable?.dispose()
        styleRetryJob?.cancel()
        taskStatus = TaskStatus.IDLE
    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        generateDisposable?.dispose()
    }

    /**
     * Copies both fields in one update. The two methods below each copy only one.
     */
    fun syncFromSession() {
        val session = AppSession.getInstance()
        mutableUiState.update { state ->
            state.copy(style = session.styleModel, pickedPhoto = session.photo)
        }
    }

    fun syncPhotoFromSession() {
        mutableUiState.update { state ->
            state.copy(pickedPhoto = AppSession.getInstance().photo)
        }
    }

    fun syncStyleFromSession() {
        mutableUiState.update { state ->
            state.copy(style = AppSession.getInstance().styleModel)
        }
    }

    /**
     * If the session has no image path, or createImagePart returns null, nothing is sent and
     * taskStatus stays as it was. A null style id is sent as a null part.
     */
    fun generatePhoto(context: Context) {
        val session = AppSession.getInstance()

        val imagePath = session.imagePath
        val styleId = session.styleModel?.id
        val styleIdBody = styleId?.toRequestBody("text/plain".toMediaType())

        val imagePart: MultipartBody.Part? = imagePath?.let {
            UploadHelper.createImagePart(context, it)
        }

        imagePart?.let {
            // There is no observeOn, so these callbacks run on an io thread. A later call
            // overwrites this field, so cancelRequest disposes only the latest request.
            generateDisposable = useCase.generateAiImage(
                image = it,
                styleId = styleIdBody,
                prompt = appendStylePrompt().toRequestBody("text/plain".toMediaType()),
            )
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    val nsfw = response.headers().get("nsfw") ?: "no"
                    // Only the exact header value "yes" counts. A missing header or any other
                    // value gives false.
                    isNsfw = (nsfw == "yes")
                    // A null body does nothing, so taskStatus does not move to COMPLETED.
                    val body = response.body()

                    body?.let { responseBody ->
                        viewModelScope.launch(Dispatchers.IO) {
                            handleRequestSuccessfully(context, responseBody)
                        }
                    }
                }, { error ->
                    // Only Retrofit failures are handled; other errors are ignored
                    (error as? RetrofitException)?.let { exception ->
                        handleErrorResponse(context, exception)
                    }
                }, {
                }, { disposable ->
                    disposable.addTo(disposables())
                })
        }
    }

    fun getAlleDorDataFromApi() {
        // Observe job updates via repository listener
        alleDorRepository.syncStyles { status ->
            viewModelScope.launch(Dispatchers.IO) {
                // Each status the repository reports is written on IO into the data store, which
                // is what taskStatusFlow observes.
                dataStore.updateTaskStatus(status)
            }
        }
    }

    fun getRatioLabel(): String {
        val selectedRatio = AppSession.getInstance().ratio
        // RATIO_16_9 gives "H, 16:9". Any value not listed, null included, gives "W, 1:1".
        val ratioLabel: String = when (selectedRatio) {
            RatioEnum.RATIO_2_3 -> "2:3"
            RatioEnum.RATIO_4_5 -> "4:5"
            RatioEnum.RATIO_9_16 -> "9:16"
            RatioEnum.RATIO_16_9 -> "H, 16:9"
            else -> "W, 1:1"
        }

        return ratioLabel
    }

    /** The photo the selection screen kept in the session (it answers 999 when one is picked). */
    fun fetchDataPickPhoto() {
        syncPhotoFromSession()
    }

    /** The style the core-AI flow keeps, which the style sheet sets and the loading screen reads. */
    fun fetchDataStyle() {
        // Fills selectedStyle, a different field from the style field that setStyle and the
        // session sync write.
        mutableUiState.update { state ->
            state.copy(selectedStyle = CorePhotoManager.shared.getStyleSelected())
        }
    }

    fun updateSelectedStyle(style: CoreStyleModel) {
        // Saving and then re-reading makes uiState show what the core manager stored.
        CorePhotoManager.shared.saveStyleSelected(style)
        fetchDataStyle()
    }

    /** Keeps the cropped photo where the result screen reads the original from. */
    fun setPickedPhoto(photo: Photo?) {
        // This writes to the core manager, not to AppSession, so syncPhotoFromSession will not
        // return this photo.
        CorePhotoManager.shared.savePhotoPicked(photo)
        mutableUiState.update { state ->
            state.copy(pickedPhoto = photo)
        }
    }

    /** A premium style: it generates without the reward ad, and its result stays locked until bought. */
    fun isSelectedVipStyle(): Boolean {
        // Checks only the style's type, whether or not the user has bought premium, unlike
        // isPremiumStyle.
        return uiState.value.selectedStyle?.type == CoreStyleModel.PREMIUM_TYPE
    }
}
