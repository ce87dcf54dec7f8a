/*
 * Backs a text-to-image result screen: it keeps the result file path, an optional watermarked
 * copy, the generation model taken from the launching intent, and a chosen aspect ratio held in
 * SavedStateHandle. readArguments needs to run first, because regeneratePhoto,
 * updateStatusGenerated and the prompt-history write all read the model and resultPath it fills.
 * regeneratePhoto sends the stored prompts to the generator repository; on a non-empty result it
 * updates the local and shared paths and the generation counter, and for non-premium users it
 * makes a watermarked copy. Work runs in viewModelScope, and download hops to IO and back to Main
 * for its callback.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.TtmEvents
import app.analytics2.PhotoManager
import app.billing.PremiumManager
import io.reactivex.disposables.CompositeDisposable
import app.generate.GenerateTextToImageModel
import app.generate.HistoryPrompt
import app.repository.TextToImageRepository
import app.util.BitmapUtils
import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepository
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class UsResultTextToImageViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @param:ApplicationContext private val context: Context,
    private val sourceRepository: TextToImageRepository,
    private val generationRepository: TextToImageGeneratorRepository,
) : ViewModel() {
    private val disposableBag: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    init {
        initDefaultImageRatio()
    }

    /**
     * The default is written only when the key is absent, so a ratio already saved survives. It is
     * stored as "w:h": a customRatio of Pair(16, 9) becomes "16:9", which getImageRatio parses
     * back.
     */
    private fun initDefaultImageRatio() {
        if (!savedStateHandle.contains("IMAGE_RATIO_SELECTED")) {
            val ratio = PhotoManager.getInstance().customRatio
            savedStateHandle["IMAGE_RATIO_SELECTED"] = "${ratio.first}:${ratio.second}"
        }
    }

    companion object {
    }


    var isGenerated = false
    /**
     * Filled by readArguments or regeneratePhoto. Null means there is no result yet, and
     * isResultPathMissing reports exactly that.
     */
    var resultPath: String? = null
        private set
    var watermarkPath: String? = null
        private set
    private var bitmap: Bitmap? = null
    var textToImageModel: GenerateTextToImageModel? = null
        private set
    private fun insertPositivePromptToDb() {
        // first() reads one snapshot of the history flow instead of collecting it. The lookup,
        // delete and insert run in order inside one coroutine, so the insert follows the delete.
        // Matching uses trimmed text, and a null model compares against "".
        viewModelScope.launch {
            // Remove the first stored entry with the same prompt before inserting it again
            sourceRepository.getAllHistoryPrompts().first()?.firstOrNull {
                it.prompt.trim() == textToImageModel?.positivePrompt?.trim() ?: ""
            }?.let {
                sourceRepository.deletePrompt(textToImageModel?.positivePrompt ?: "")
            }
            sourceRepository.insertHistoryPrompt(
                HistoryPrompt(
                    prompt = textToImageModel?.positivePrompt ?: "",
                )
            )
        }
    }

    /**
     * The prompt is recorded only once a result path exists.
     */
    fun updateStatusGenerated() {
        viewModelScope.launch {
            if (!isResultPathMissing()) {
                insertPositivePromptToDb()
            }
        }
    }

    fun download(
        path: String,
        mode: Int,
        overwrite: Boolean,
        quality: Int,
        success: (success: Boolean, uri: Uri?) -> Unit,
        showProgress: Boolean = true,
        applicationId: String = "com.artimind.alledor.artgenerator.artavatar"
    ) {
        // The download runs on IO, and the callback is switched to Main so callers can touch views
        // directly.
        viewModelScope.launch(Dispatchers.IO) {
            // The arguments are passed on as follows: mode goes to outFormatIndex, overwrite to
            // watermarkEdit, quality to watermarkId, and showProgress to isReduceSizePhoto.
            BitmapUtils.download(
                context = context,
                pathOri = path,
                outFormatIndex = mode,
                watermarkEdit = overwrite,
                watermarkId = quality,
                authority = applicationId,
                onDownloadPhoto = { isSuccess, uri ->
                    withContext(Dispatchers.Main) { success(isSuccess, uri) }
                },
                isReduceSizePhoto = showProgress
            )
        }
    }

    fun setRemoveWatermark(removeWatermark: Boolean) {
        savedStateHandle["REMOVE_WATER_MARK"] = removeWatermark
    }

    fun readArguments(intent: Intent) {
        // The elvis fallback keeps the previous path when the extra is missing. The model below is
        // replaced even when its extra is absent, so it can become null.
        resultPath = intent.extras?.getString("TEXT_TO_IMG_RESULT_PATH") ?: resultPath
        watermarkPath =
            intent.extras?.getString("TEXT_TO_IMG_RESULT_PATH_WATERMARK") ?: watermarkPath
        // API 33 and later use the typed getParcelable overload; older versions use the untyped
        // one.
        textToImageModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable(
                "ARG_MODEL_TEXT_TO_IMAGE",
                GenerateTextToImageModel::class.java
            )
        } else {
            intent.extras?.getParcelable("ARG_MODEL_TEXT_TO_IMAGE")
        }
    }

    /**
     * The authority is packageName + ".provider", and it has to match a FileProvider declared in
     * the manifest. A null path returns null without touching the file system.
     */
    fun toContentUri(context: Context, path: String?): Uri? {
        if (path == null) return null
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            File(path)
        )
    }

    fun getImageRatio(): Pair<Int, Int> {
        val ratioString = savedStateHandle.get<String>("IMAGE_RATIO_SELECTED")
        val ratio = ratioString?.split(":")
        // "16:9" splits to ["16", "9"] and gives Pair(16, 9). A missing key yields null, which
        // falls back to PhotoManager's customRatio.
        if (ratio.isNullOrEmpty().not()) {
            return Pair(ratio!!.first().toInt(), ratio.last().toInt())
        } else {
            return PhotoManager.getInstance().customRatio
        }
    }

    fun isResultPathMissing(): Boolean {
        return resultPath == null
    }

    fun isRemoveWatermark(): Boolean {
        // Returns false until setRemoveWatermark has been called.
        return savedStateHandle.get<Boolean>("REMOVE_WATER_MARK") ?: false
    }

    fun regeneratePhoto(
        onSuccess: () -> Unit,
        onFailed: () -> Unit,
        maxSize: Int,
        modelName: String,
        styleId: String?
    ): Job {
        // Returns the Job so the caller can cancel it. The callbacks run on viewModelScope's
        // dispatcher.
        return viewModelScope.launch {
            val positivePrompt = textToImageModel?.positivePrompt
            // A missing model or an empty prompt fails at once, without a generation call.
            if (textToImageModel == null || positivePrompt.isNullOrEmpty()) {
                onFailed()
                return@launch
            }
            // The size comes from PhotoManager's customRatio, not from the ratio in saved state.
            val ratio = AppUtils.scaleRatioTo1024(PhotoManager.getInstance().customRatio)
            val ratioWidth = ratio.first
            val ratioHeight = ratio.second
            TtmEvents.logTtmGenerate(
               modelName, styleId
            )
            val result = generationRepository.generateImageFromText(
                TextToImageOptions(
                    positivePrompt = positivePrompt,
                    styleId = null,
                    negativePrompt = textToImageModel?.negativePrompt,
                    width = ratioWidth,
                    height = ratioHeight,
                    seed = textToImageModel?.seed?.takeIf { it > 0 }
                ),
            )?.takeIf { it.isNotEmpty() }

            if (result == null) {
                onFailed()
            } else {
                // On success the prompt history, the shared and local paths, and the generation
                // counter are updated before any watermarking. The counter is incremented by one
                // per success.
                insertPositivePromptToDb()
                PhotoManager.getInstance().resultPath = result
                resultPath = result
                AppPreferences.instance.let {
                    it.setTextImageGenTimes(it.getTextImageGenTimes() + 1)
                }

                // create image watermark
                if (PremiumManager.getInstance().isPremium()
                        .not()
                ) { // create image watermark
                    val watermarkPathTemp = AppUtils.resizeAndCacheImage(
                        file = File(result),
                        context = context,
                        outputFileName = "response_with_watermark.png",
                        watermarkLayoutId = maxSize
                    )
                    watermarkPath = watermarkPathTemp.absolutePath
                }
                onSuccess()
            }
        }
    }

    fun setBitmapValue(bitmapValue: Bitmap?) {
        this.bitmap = bitmapValue
    }
}
