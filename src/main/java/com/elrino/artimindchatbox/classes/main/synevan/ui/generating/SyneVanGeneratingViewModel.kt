/*
 * Builds a generation request from the original photo file, the app cache directory and the four
 * side scales, and hands it to the repository inside the view model's scope. For US-region users,
 * a stored generation counter is incremented before the launch, so it rises even when the request
 * later fails. The repository's failure code and message are dropped, so the caller only learns
 * that generation failed. The companion keeps one factory that creates the repository with a
 * service from ApiClient.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.generating

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.model2.AiSyneVanRequest
import app.model2.SyneVanScaleRatioSide
import app.network3.ApiClient
import app.network3.ApiServiceAIRepo
import com.elrino.artimindchatbox.utils.AppPreferences
import kotlinx.coroutines.launch
import java.io.File
import app.viewmodel.BaseViewModel

class SyneVanGeneratingViewModel(
    private val serviceRepo: ApiServiceAIRepo
) : BaseViewModel() {


    fun generatePhoto(
        context: Context,
        pathPhotoOriginal: String ,
        ratioSide: SyneVanScaleRatioSide,
        prompt: String,
        onSuccess: (File) -> Unit,
        onFail: () -> Unit
    ) {
        if (AppPreferences.getInstance().isUsRegion){
            AppPreferences.getInstance().setCurrentTimeGenSyneVanUs(AppPreferences.getInstance().getCurrentTimeGenSyneVanUs() + 1)
        }
        getScope().launch {
            val file = File(pathPhotoOriginal)

            val request = AiSyneVanRequest(
                fileSource = file,
                fileDestination = context.applicationContext.cacheDir,
                prompt = prompt,
                leftScale = ratioSide.left,
                rightScale = ratioSide.right,
                upScale = ratioSide.up,
                downScale = ratioSide.down
            )
            // onSuccess is passed straight through, so the activity receives the File exactly as
            // the repository delivers it.
            serviceRepo.generateSyneVan(request, onSuccess) { code, message ->
                onFail()
            }
        }
    }

    companion object {
        /**
         * Built once for the companion and returned by every getInitializer call; each view model
         * it creates gets a new repository and service.
         */
        private val factory: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(SyneVanGeneratingViewModel::class) {
                val serviceRepo = ApiServiceAIRepo(
                    apiService = ApiClient.createService(),
                )

                SyneVanGeneratingViewModel(serviceRepo)
            }
        }.build()

        fun getInitializer(): ViewModelProvider.Factory {
            return factory
        }
    }
}
