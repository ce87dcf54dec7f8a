/*
 * Holds the state of a result screen (source, origin and prompt strings, an aspect ratio and side
 * scales) and publishes generated files through a replayed flow. regeneratePhoto builds a request
 * from a file path and the side scales, then passes the repository one callback for success and
 * one for error. A second coroutine emits null after sixty seconds if no file has arrived, then
 * cancels the request job. download hands saving to BitmapUtil.
 */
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
     * replay = 1 keeps the latest file or null, so a collector that subscribes after the emission
     * still receives it.
     */
    private val resultChannel = MutableSharedFlow<File?>(replay = 1)
    val resultFlow = resultChannel.asSharedFlow()

    private var sourcePath: String? = null
    private var originPath: String = ""
    private var prompt: String = ""


    fun regeneratePhoto(context: Context, filePath: String, ratioSide: SyneVanScaleRatioSide) {
        val file = File(filePath)
        // Only the success callback sets this flag, and the timeout coroutine reads it to decide
        // whether to emit its own null.
        var delivered = false
        val job =
            getScope().launch {
                val cacheDir = context.applicationContext.cacheDir
                // The prompt is read when the coroutine runs, so a later setPrompt does not
                // change a request already sent.
                val request = AiSyneVanRequest(fileSource = file, fileDestination = cacheDir, prompt = getPromptSnapshot(), leftScale = ratioSide.left, rightScale = ratioSide.right, upScale = ratioSide.up, downScale = ratioSide.down)
                serviceRepo.generateSyneVan(
                    request,
                    { resultFile: File ->
                        sourcePath = resultFile.path
                        // The flag is set before the emit, so a timeout check that runs after the
                        // emit skips its null.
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
            // The sixty seconds are counted from this call, not from when the request coroutine
            // starts running.
            delay(60 * 1000)
            withContext(Dispatchers.Main) {
                if (!delivered) resultChannel.tryEmit(null)
            }
            // Cancels the request coroutine after the timeout check; if that coroutine has already
            // finished, this returns without effect.
            job.cancelAndJoin()
        }
    }

    private var ratioWidth: Int = 1
    private var ratioHeight: Int = 1
    private var ratioSide: SyneVanScaleRatioSide? = null

    fun getPromptSnapshot(): String = prompt
    fun getRatioHeight(): Int = ratioHeight;
    fun getRatioWidth(): Int = ratioWidth
    fun getRatioSide(): SyneVanScaleRatioSide? = ratioSide
    /**
     * True for both null and a blank path, for example after setSourcePath(null) has stored "".
     */
    val isSourcePathEmpty: Boolean get() = sourcePath.isNullOrBlank()
    val isPremiumUser: Boolean
        get() = PremiumManager.getInstance().isPremium()

    private var isForced: Boolean = false

    val isAccessGranted: Boolean
        get() = isPremiumUser || isForced

    val isSupported: Boolean
        get() = true

    fun setOriginPath(path: String?) {
        this.originPath = path ?: ""
    }

    fun setPrompt(prompt: String?) {
        this.prompt = prompt ?: ""
    }

    fun setSourcePath(path: String?) {
        this.sourcePath = path ?: ""
    }

    fun setRatio(width: Int, height: Int) {
        this.ratioWidth = width
        this.ratioHeight = height
    }

    fun setRatioSide(side: SyneVanScaleRatioSide?) {
        this.ratioSide = side
    }

    fun getOriginPath(): String = originPath

    fun getSourcePath(): String? = sourcePath

    fun getPrompt(): String = prompt

    /**
     * For example, setRatio(16, 9) gives "16:9", and the defaults give "1:1".
     */
    fun getRatioLabel(): String = "$ratioWidth:$ratioHeight"

    fun download(
        context: Context,
        path: String, quality: Int, useWatermark: Boolean, watermarkResId: Int, success: (Boolean, Uri?) -> Unit, addBackground: Boolean
    ) {
        // Runs in the scope from getScope(), and the outcome comes back only through the success
        // callback.
        getScope().launch {
            BitmapUtil.download(
                context, path, quality, useWatermark,
                watermarkResId, success, addBackground
            )
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Each view model created through this factory gets a repository built on a
                // service from ApiClient.
                SyneVanResultViewModel(ApiServiceAIRepo(ApiClient.createService()))
            }
        }
    }

}
