/*
 * Runs one text-to-image generation in the view model scope. It logs the request, builds options
 * from the model's prompts, the current custom ratio and the seed, then calls the repository. On a
 * non-empty result it records the image path, optionally a watermarked version, and increments a
 * stored generation counter.
 */
package app.textimage.ui

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.TtmEvents
import app.analytics2.PhotoManager
import app.di.DrawableRes
import app.generate.GenerateTextToImageModel
import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepository
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TextToImageViewModel @Inject constructor(
    private val generationRepository: TextToImageGeneratorRepository
) : ViewModel() {
    private val resourceHolderLazy = lazy {
        CompositeDisposable()
    }
    private val resourceHolder: CompositeDisposable
        get() = resourceHolderLazy.value
    private val mutableIsGenerating = MutableStateFlow(false)
    val isGenerating: StateFlow<Boolean> =
        mutableIsGenerating.asStateFlow()

    /**
     * These keep the last successful result, because a failed or empty generation leaves them
     * unchanged.
     */
    var imagePath: String? = null
    var watermarkImagePath: String? = null

    private fun resetGenerationFlag() {
        // This flag is cleared before every generation, and this class never sets it back to true.
        AppPreferences.instance.isImageArtGenerated = false
    }

    fun startGeneratePhoto(
        context: Context,
        modelGenerate: GenerateTextToImageModel,
        noWatermark: Boolean = false,
        modelName: String, source: String?
    ) = viewModelScope.launch {
        TtmEvents.logTtmGenerate(modelName, source)
        resetGenerationFlag()
        val size = AppUtils.scaleRatioTo1024(PhotoManager.getInstance().customRatio)
        // A seed of zero or less is passed as null.
        val options = TextToImageOptions(
            modelGenerate.positivePrompt,
            null,
            modelGenerate.negativePrompt,
            size.first,
            size.second,
            modelGenerate.seed.takeIf { it > 0 },
        )
        // A null or empty path skips storing the paths, the watermark and the counter.
        generationRepository.generateImageFromText(options)?.takeIf { it.isNotEmpty() }?.let {
            imagePath = it
            // When watermarking, the result file goes to resizeAndCacheImage with the watermark
            // icon under the name response_with_watermark.png, and the returned file's absolute
            // path is kept.
            if (!noWatermark) {
                watermarkImagePath = AppUtils.resizeAndCacheImage(
                    File(it),
                    context,
                    "response_with_watermark.png",
                    DrawableRes.watermarkIcon
                ).absolutePath
            }
            // Only successful generations are counted.
            val times = AppPreferences.instance.getTextImageGenTimes()
            AppPreferences.instance.setTextImageGenTimes(times + 1)
        }
        mutableIsGenerating.value = true
    }

    override fun onCleared() {
        super.onCleared()
        resourceHolder.dispose()
    }
}
