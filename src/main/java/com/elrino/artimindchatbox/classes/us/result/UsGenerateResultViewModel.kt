/*
 * Turns one input image into two generated result images and saves a chosen result to the public
 * Pictures collection. setInputImage should run first: it stores the image path, starts loading up
 * to 16 styles from the first category, takes the shared style and resets both retry counters.
 * Each regenerate call uploads the image with the selected style's prompt and streams the response
 * into the cache directory, and each result slot reports through its own StateFlow. A failed call
 * that raises a RetrofitException is retried from inside its error callback until the slot's
 * counter reaches three. download decodes a result file, optionally scales and watermarks it, and
 * writes a PNG whose outcome goes to a callback.
 */
package com.elrino.artimindchatbox.classes.us.result

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.permissions.BaseViewModel
import com.elrino.artimindchatbox.data.DataManager
import com.elrino.artimindchatbox.data.model.ItemPhotoResult
import com.main.coreai.model.StyleModel
import com.main.coreai.network.api.errorObservable.RetrofitException
import app.analytics.AnalyticsBuilder as DefaultConfig
import app.database.entity.CategoryArtEntity
import io.reactivex.rxkotlin.addTo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.analytics2.PhotoManager
import app.repository.RepositoryFactory
import app.repository.StyleRepository
import app.common.ContextStore
import app.util.BitmapUtils
import app.util.Holder
import app.util.UploadHelper

class UsGenerateResultViewModel(
    private val alleDorRepo: StyleRepository
) : BaseViewModel() {
    /**
     * Set by selectStyle or taken from PhotoManager in setInputImage; startGenerate reads its
     * positive prompt and id for every request.
     */
    var selectedStyle: StyleModel? = null
        private set
    var isGenerated: Boolean = false
    /**
     * Per-slot retry counters. Each failure with a count below 3 adds one and retries, so a slot
     * makes at most four attempts: the first call plus three retries.
     */
    private var regenerateCount1st = 0
    private var regenerateCount2nd = 0

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var selectedPhotoItem: ItemPhotoResult

    /**
     * Holds the input image path, the style list, the generation use case and the running count of
     * finished calls.
     */
    private var _uiState = MutableStateFlow(ResultUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * The two slots have separate flows, so each can load, succeed or fail without touching the
     * other.
     */
    private var _firstResult = MutableStateFlow(ItemGenerateState())
    val firstResult = _firstResult.asStateFlow()

    private var _secondResult = MutableStateFlow(ItemGenerateState())
    val secondResult = _secondResult.asStateFlow()

    /**
     * Read once when the view model is built; later changes in PhotoManager are not seen here.
     */
    var currentPath: String? = PhotoManager.getInstance().resultPath

    private var contextStore: ContextStore? = null

    /**
     * contextStore is created only when the analytics builder already has a context; otherwise it
     * stays null.
     */
    init {
        DefaultConfig.getInstance().context?.let {
            contextStore = ContextStore(it)
        }
    }

    /**
     * collectLatest cancels the style collection for the previous category whenever the category
     * list emits again. An empty category list or a null id leaves listStyle unchanged, and take
     * keeps all styles when there are fewer than the limit.
     */
    private fun getTrendingStyleByLimit(styleLimit: Int) {
        viewModelScope.launch {
            alleDorRepo.observeCategories().collectLatest { categories ->
                categories.getOrNull(0)?.id?.let { categoryId ->
                    alleDorRepo.observeStylesByCategory(categoryId).collect { styles ->
                        _uiState.update { it.copy(listStyle = styles.take(styleLimit)) }
                    }
                }
            }
        }
    }

    /**
     * Copies the body into the cache in 1 KB chunks on the calling thread and returns the file
     * path. A name that already exists is overwritten, which is why callers add a random UUID.
     */
    private fun saveBodyToCacheFile(
        context: Context,
        fileName: String,
        body: ResponseBody
    ): String {
        val file = File(context.cacheDir, fileName)
        val inputStream: InputStream = body.byteStream()
        val outputStream = FileOutputStream(file)
        val buffer = ByteArray(1024)
        var len: Int

        while (inputStream.read(buffer).also { len = it } != -1) {
            outputStream.write(buffer, 0, len)
        }

        inputStream.close()
        outputStream.flush()
        outputStream.close()
        return file.path
    }

    private fun startGenerate(
        context: Context,
        onSuccess: (responseBody: ResponseBody) -> Unit,
        onError: (t: RetrofitException) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val imagePart = UploadHelper.createImagePart(context, _uiState.value.imagePath)
            var idRequestBody: RequestBody? = null
            // The base prompt is the style's own positive prompt, or an empty string when no style
            // is selected.
            val bodyPrompt = appendStylePrompt(selectedStyle?.positivePrompt ?: "")
            val promptRequestBody = bodyPrompt.toRequestBody("text/plain".toMediaType())
            // The id part is sent only when the style has an id; otherwise null goes to the use
            // case.
            selectedStyle?.id?.let { id ->
                idRequestBody = id.toRequestBody("text/plain".toMediaType())
            }
            // doOnSubscribe pushes Holder(true) to the base class subject. The generated count
            // rises on success and on a RetrofitException. Any other error neither counts nor
            // calls onError, so that slot keeps status 0.
            _uiState.value.useCase.generate(imagePart, idRequestBody, promptRequestBody)
                .doOnSubscribe { subject.onNext(Holder(true)) }
                .doOnTerminate { }
                .subscribe({ responseBody ->
                    var countGenerated = _uiState.value.countGeneratedPhoto
                    _uiState.update { it.copy(countGeneratedPhoto = ++countGenerated) }
                    // A null body throws here instead of reaching onSuccess.
                    onSuccess(responseBody!!)
                }, { t ->

                    if (t is RetrofitException) {
                        var countGenerated = _uiState.value.countGeneratedPhoto
                        _uiState.update { it.copy(countGeneratedPhoto = ++countGenerated) }
                        onError(t)
                    }
                }, { Log.i(simpleName, "generateForm onComplete") }, { disposable ->
                    compositeDisposable?.let { disposable.addTo(it) }
                })
        }

    }

    /**
     * Adds the style's positive prompt after a comma unless the style is marked none. For example,
     * "a cat" with style prompt "watercolor" becomes "a cat, watercolor".
     */
    private fun appendStylePrompt(prompt: String): String {
        var newPrompt = prompt
        val style = selectedStyle
        if (style != null) {
            if (!style.isNone) {
                newPrompt = "$prompt, ${style.positivePrompt ?: ""}"
            }
        }
        return newPrompt
    }

    /**
     * A style without an id throws at id!!. Storing it in PhotoManager lets a later setInputImage
     * pick the same style up.
     */
    fun selectStyle(styleModel: StyleModel) {
        this.selectedStyle = styleModel
        DataManager.getInstance().addUsedStyleId(styleModel.id!!)
        PhotoManager.getInstance().styleModel = selectedStyle
    }

    /**
     * Only positions 1 and 2 are handled; any other value does nothing. Resetting the counter
     * gives a manual regenerate the full set of retries.
     */
    fun regenerate(context: Context, currentPosition: Int) {
        when (currentPosition) {
            1 -> {
                regenerateCount1st = 0
                regenerateFirst(context)
            }

            2 -> {
                regenerateCount2nd = 0
                regenerateSecond(context)
            }

        }
    }

    // Item state: 0 while generating, 1 when done, -1 after the retries failed
    fun regenerateFirst(context: Context) {
        // Status 0 is set before the request so observers show loading while it runs.
        _firstResult.update { it.copy(status = 0) }
        startGenerate(context,
            onSuccess = { responseBody ->
                Log.d(simpleName, "startGenerateStyle1st: success")
                val generatePath =
                    saveBodyToCacheFile(context, "Item_1_${UUID.randomUUID()}.png", responseBody)
                _firstResult.update {
                    it.copy(generatePath = generatePath, status = 1)
                }

            },
            onError = { exception ->


                if (regenerateCount1st >= 3) {
                    Log.e(simpleName, "startGenerateStyle1st: fail", exception)
                    _firstResult.update { it.copy(status = -1) }

                } else {
                    // Each retry calls regenerateFirst again, which first resets the status to 0.
                    // Once the count is 3, the next failure sets status -1.
                    regenerateCount1st++
                    Log.e(simpleName, "startGenerateStyle1st: regen ${regenerateCount1st}", exception)
                    regenerateFirst(context)
                }

            })
    }

    /**
     * Mirrors regenerateFirst for the second slot, with its own counter and file prefix.
     */
    fun regenerateSecond(context: Context) {
        _secondResult.update { it.copy(status = 0) }
        startGenerate(context,
            onSuccess = { responseBody ->
                val generatePath =
                    saveBodyToCacheFile(context, "Item_2_${UUID.randomUUID()}.png", responseBody)

                Log.d(simpleName, "startGenerateStyle2nd: success generatePath $generatePath")
                _secondResult.update {
                    it.copy(generatePath = generatePath, status = 1)
                }

            },
            onError = { t ->


                if (regenerateCount2nd >= 3) {
                    Log.e(simpleName, "startGenerateStyle2nd: fail", t)
                    _secondResult.update { it.copy(status = -1) }
                } else {
                    regenerateCount2nd++
                    Log.e(simpleName, "startGenerateStyle2nd: regen $regenerateCount2nd", t)
                    regenerateSecond(context)
                }

            })
    }

    /**
     * Reports the outcome only through the callback: true with the saved Uri, or false with null.
     */
    fun download(
        context: Context,
        path: String,
        width: Int,
        showWatermark: Boolean,
        success: (success: Boolean, uri: Uri?) -> Unit,
        watermarkId: Int,
        isLowQuality: Boolean
    ) {
        viewModelScope.launch {
            var fIn: FileInputStream? = null
            var outputStream: OutputStream? = null
            var savedUri: Uri? = null
            try {
                fIn = withContext(Dispatchers.IO) {
                    FileInputStream(path)
                }
                // The file name is the text after the last "/"; the MIME type is PNG, as written.
                val fileName = path.substring(path.lastIndexOf("/") + 1)
                val externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val destinationDirectory = Environment.DIRECTORY_PICTURES

                // From Android Q the image is inserted through MediaStore under a relative path.
                // Older versions write a File directly into the public Pictures directory and
                // build a file Uri from it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    values.put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")
                    )
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, destinationDirectory)

                    savedUri = context.contentResolver.insert(externalContentUri, values)
                    if (savedUri == null) {
                        success.invoke(false, null)
                    } else {

                        outputStream = context.contentResolver.openOutputStream(savedUri!!)
                    }
                } else {
                    val saveToDir = Environment.getExternalStoragePublicDirectory(
                        destinationDirectory
                    ).absolutePath
                    val saveToFile = File(saveToDir, fileName)

                    outputStream = withContext(Dispatchers.IO) {
                        FileOutputStream(saveToFile)
                    }

                    savedUri = Uri.fromFile(saveToFile)
                }

                if (outputStream == null) {
                    success.invoke(false, null)
                } else {
                    val saved = withContext(Dispatchers.IO) {
                        // The steps run in a fixed order: low-quality scaling by 0.8, then the
                        // watermark, then scaling by 0.703125 when width is 720. With both
                        // scalings a 1000-px-wide image ends up 1000 × 0.8 × 0.703125 = 562.5 px
                        // wide, so the watermark is drawn before the last shrink.
                        var bitmap = BitmapUtils.decodeFile(path)
                        if (bitmap != null) {
                            if (isLowQuality) bitmap =
                                with(BitmapUtils) { bitmap!!.scaleBitmap(0.8f) }
                            if (showWatermark) bitmap =
                                with(BitmapUtils) { bitmap!!.drawWatermark(context, watermarkId) }
                            if (width == 720) bitmap = with(BitmapUtils) { bitmap!!.scaleBitmap(0.703125f) }

                            // PNG is lossless, so Android ignores the 80 or 100 quality hint.
                            bitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                if (isLowQuality) 80 else 100,
                                outputStream!!
                            )
                            outputStream?.flush()
                            outputStream?.close()
                            true
                        } else {
                            false
                        }
                    }
                    // A null decode result gives saved = false, and no Uri is passed on.
                    if (saved) success.invoke(true, savedUri) else success.invoke(false, null)

                }
            } catch (e: Exception) {

                // Any exception, including a missing source file, is reported as a failure without
                // a Uri.
                success.invoke(false, null)

            } finally {
                // Closing runs on the IO dispatcher on every path, so streams left open by an
                // early failure are still released.
                withContext(Dispatchers.IO) {
                    fIn?.close()
                    outputStream?.close()
                }
            }
        }
    }

    /**
     * Resets both counters so a new input image starts with full retries for both slots.
     */
    fun setInputImage(imagePath: String) {
        getTrendingStyleByLimit(16)
        _uiState.update { it.copy(imagePath = imagePath) }
        selectedStyle = PhotoManager.getInstance().styleModel

        regenerateCount1st = 0
        regenerateCount2nd = 0
    }

    /**
     * Looks up the stored category result for the style's category; null means the repository
     * found none.
     */
    suspend fun fetchCategoryItems(model: StyleModel): CategoryArtEntity? {
        return alleDorRepo.fetchStyleResult(model.category)
    }

    companion object {
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The factory needs APPLICATION_KEY in the creation extras; if it is missing, the
                // cast throws when the view model is built.
                val application = (this[AndroidViewModelFactory.APPLICATION_KEY]) as Application
                UsGenerateResultViewModel(RepositoryFactory.createStyleRepository(application))
            }
        }
    }

}
