/*
 * Keeps the state of a result screen for the SyneVan image request: photo, origin and output
 * paths, a display size, a side-scale ratio and a premium-unlock flag. regeneratePhoto turns a
 * source file and four side scales into an AiSyneVanRequest. It sends the request through the
 * repository on the view model's scope. On success it records the returned file as originPath and
 * then emits the file on regenerateStream. download hands saving to BitmapUtil on the same scope,
 * and the getters expose the stored values.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.result

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.viewmodel.BaseViewModel
import app.billing.PremiumManager
import app.bitmap.BitmapUtil
import com.elrino.artimindchatbox.utils.AppPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.model2.AiSyneVanRequest
import app.model2.SyneVanScaleRatioSide
import app.network3.ApiClient
import app.network3.ApiServiceAIRepo
import java.io.File

class SyneVanResultViewModel(
    private val serviceRepo: ApiServiceAIRepo,
) : BaseViewModel() {
    companion object {
        /**
         * The factory builds the repository on ApiClient.createService(), so each view model
         * created through it gets its own repository instance.
         */
        val viewModelInitializer =
            viewModelFactory {
                initializer {
                    SyneVanResultViewModel(
                        ApiServiceAIRepo(ApiClient.createService()),
                    )
                }
            }
    }

    private var originPath: String? = null
    private var outputPath: String = ""
    var photoWidth = 1
        private set
    var photoHeight = 1
        private set
    var ratio: SyneVanScaleRatioSide? = null
    private var photoPath: String = ""
    private var premiumUnlocked: Boolean = false
    /**
     * With replay = 1 the latest regenerated file is cached, so a collector that subscribes after
     * the emit still receives it.
     */
    private val _regenerateStream = MutableSharedFlow<File>(replay = 1)
    val regenerateStream = _regenerateStream.asSharedFlow()

    // -------------------- Regenerate photo -----------------------

    fun regeneratePhoto(
        context: Context,
        filePath: String,
        ratioSide: SyneVanScaleRatioSide,
        onFailure: () -> Unit,
    ) {
        val file = File(filePath)
        getScope().launch {
            // The prompt is resultPath, which is the current outputPath, so setOutputPath must run
            // before regenerating or an empty string is sent; results are written into the
            // application cache directory.
            val req =
                AiSyneVanRequest(
                    fileSource = file,
                    fileDestination = context.applicationContext.cacheDir,
                    prompt = resultPath,
                    leftScale = ratioSide.left,
                    rightScale = ratioSide.right,
                    upScale = ratioSide.up,
                    downScale = ratioSide.down,
                )
            // originPath is updated before the emit, so a collector that calls getOriginPath sees
            // the new file; failure details are dropped and only onFailure runs.
            serviceRepo.generateSyneVan(
                request = req,
                onSuccess = {
                    originPath = it.path
                    _regenerateStream.tryEmit(it)
                },
                onFail = { _, _ -> onFailure() },
            )
        }
    }

    // --------------------------  Basic setter ---------------------

    fun setPhotoPath(path: String?) {
        Log.i("TAG", "setOriginPath: paht $path")
        // A null path is stored as an empty string, so getPhotoPath never returns null.
        photoPath = path ?: ""
    }

    fun setOutputPath(path: String?) {
        outputPath = path ?: ""
    }

    fun setOriginPath(path: String?) {
        Log.i("TAG", "setOriginPath: paht $path")
        // After setOriginPath(null) the value is an empty string rather than null, and
        // isOriginPathEmpty treats both the same.
        originPath = path ?: ""
    }

    fun setPhotoSize(
        width: Int,
        height: Int,
    ) {
        // Both sizes default to 1, so sizeLabel reads "1:1" until this is called.
        photoWidth = width
        photoHeight = height
    }

    fun download(
        context: Context,
        path: String,
        saveToGalleryType: Int,
        isAddWatermark: Boolean,
        quality: Int,
        success: (isSuccess: Boolean, path: Uri?) -> Unit,
        shouldOpenSaveListener: Boolean,
    ) {
        getScope().launch {
            BitmapUtil.download(
                context,
                path,
                saveToGalleryType,
                isAddWatermark,
                quality,
                success,
                shouldOpenSaveListener,
            )
        }
    }


    // ------------  Getter -------------
    fun getPhotoPath(): String = photoPath

    fun getOriginPath(): String? = originPath

    fun getOutputPath(): String = outputPath

    val resultPath get() = outputPath

    val sizeLabel: String
        get() {
            val w = photoWidth
            val h = photoHeight
            // The numbers are not reduced: a width of 1080 and a height of 1920 give "1080:1920".
            return "$w:$h"
        }

    fun isOriginPathEmpty(): Boolean = originPath.isNullOrBlank()
    fun isPremiumUser() = PremiumManager.instance.isPremium()
    /**
     * Regeneration is allowed by either the PremiumManager premium status or the local
     * premiumUnlocked flag.
     */
    fun canRegenerate(): Boolean = isPremiumUser() || premiumUnlocked

    fun isUnlocked(): Boolean = premiumUnlocked

    fun shouldShowAds() =
        AppPreferences.instance.isUsRegion
}
