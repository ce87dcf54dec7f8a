package app.synevan.result

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.base.BaseViewModel
import app.billing.PremiumManager
import app.media.BitmapUtil
import app.model2.AiSyneVanRequest
import app.model2.SyneVanScaleRatioSide
import app.network3.ApiClient
import app.network3.ApiServiceAIRepo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyneVanResultViewModel(private val serviceRepo: ApiServiceAIRepo) : BaseViewModel() {

    /**
     * replay = 1 keeps the latest outcome for a collector that subscribes after it was emitted;
     * null means the generation failed or timed out.
     */
    private val resultChannel = MutableSharedFlow<File?>(replay = 1)
    val resultFlow = resultChannel.asSharedFlow()

    private var sourcePath: String? = null
    private var prompt: String = ""
    private var imageUrl: String = ""


    fun regeneratePhoto(context: Context, filePath: String, ratioSide: SyneVanScaleRatioSide) {
        val file = File(filePath)
        var delivered = false
        val job =
            getScope().launch {
                val cacheDir = context.applicationContext.cacheDir
                // The image URL is read when the coroutine runs, so a later setImageUrl does not
                // change a request already sent.
                val request = AiSyneVanRequest(fileSource = file, fileDestination = cacheDir, prompt = getImageUrlSnapshot(), leftScale = ratioSide.left, rightScale = ratioSide.right, upScale = ratioSide.up, downScale = ratioSide.down)
                serviceRepo.generateSyneVan(
                    request,
                    { resultFile: File ->
                        sourcePath = resultFile.path
                        delivered = true
                        resultChannel.tryEmit(resultFile)
                    },
                    { _: Int, _: String ->
                        resultChannel.tryEmit(null)
                    }
                )
            }

        // After one minute report a failure and stop the generation
        getScope().launch {
            // 60 * 1000 ms = 60 s. This timer runs separately from job; cancelAndJoin on an
            // already finished job returns at once.
            delay(60 * 1000)
            withContext(Dispatchers.Main) {
                if (!delivered) resultChannel.tryEmit(null)
            }
            job.cancelAndJoin()
        }
    }

    private var ratioWidth: Int = 1
    private var ratioHeight: Int = 1
    private var ratioSide: SyneVanScaleRatioSide? = null

    fun getImageUrlSnapshot(): String = imageUrl
    fun getRatioHeight(): Int = ratioHeight;
    fun getRatioWidth(): Int = ratioWidth
    fun getRatioSide(): SyneVanScaleRatioSide? = ratioSide
    /**
     * Null and blank both count as empty.
     */
    val isSourcePathEmpty: Boolean get() = sourcePath.isNullOrBlank()
    val isPremiumUser: Boolean
        get() = PremiumManager.getInstance().isPremium()

    private var isForced: Boolean = false

    val isAccessGranted: Boolean
        get() = isPremiumUser || isForced

    val isSupported: Boolean
        get() = true

    fun setPrompt(prompt: String?) {
        this.prompt = prompt ?: ""
    }

    fun setImageUrl(url: String?) {
        this.imageUrl = url ?: ""
    }

    fun setSourcePath(path: String?) {
        // Null is stored as "", so getSourcePath returns null only before the first call.
        this.sourcePath = path ?: ""
    }

    fun setRatio(width: Int, height: Int) {
        this.ratioWidth = width
        this.ratioHeight = height
    }

    fun setRatioSide(side: SyneVanScaleRatioSide?) {
        this.ratioSide = side
    }

    fun getPrompt(): String = prompt

    fun getSourcePath(): String? = sourcePath

    fun getImageUrl(): String = imageUrl

    /**
     * For example, width 16 and height 9 give "16:9".
     */
    fun getRatioLabel(): String = "$ratioWidth:$ratioHeight"

    fun download(
        context: Context,
        path: String, quality: Int, signature: Boolean, newSize: Int, success: (Boolean, Uri?) -> Unit, regen: Boolean
    ) {
        getScope().launch {
            BitmapUtil.download(
                context, path, quality, signature,
                newSize, success, regen
            )
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Each ViewModel instance gets its own repository and service.
                SyneVanResultViewModel(ApiServiceAIRepo(ApiClient.createService()))
            }
        }
    }

}
