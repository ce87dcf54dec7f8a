/*
 * Runs an image-generation screen by holding its state in a StateFlow and reporting results
 * through that state's taskStatus and the base class progress stream. fetchData fills the state
 * from the launching Intent and from the style currently selected in PhotoManager, and it must run
 * first, because generation returns early without a style. startGenerateForm either fakes a finish
 * for locked styles or sends a multipart request built from an optional image, the style id and
 * the prompt. A request id kept in actionUnique lets a newer request or cancelRequest make older
 * successes be ignored.
 */
package com.elrino.artimindchatbox.classes.main.ui.loading

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.ads.control.billing.AppPurchase
import com.elrino.artimindchatbox.utils.FirebaseTrackingEventUtils
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseViewModel
import com.main.coreai.ext.disposedBy
import com.main.coreai.manager.PhotoManager
import com.main.coreai.model.TaskStatus
import com.main.coreai.network.api.errorObservable.RetrofitException
import com.main.coreai.utils.BitmapUtils
import com.main.coreai.utils.Event
import app.util.copyUriToCache

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File
import java.util.Date

class GenerateLoadingViewModel : BaseViewModel() {

    private val _uiState = MutableStateFlow(GenerateLoadingUiState())
    val uiState: StateFlow<GenerateLoadingUiState> = _uiState.asStateFlow()

    fun fetchData(intent: Intent) {
        // A missing PROMPT extra becomes an empty string, and a null intent.data leaves imageUri
        // null, which later means no image part is sent.
        _uiState.update {
            val imageUri = intent.data
            val prompt = intent.getStringExtra("PROMPT") ?: ""
            val selectedStyle = PhotoManager.shared.getStyleSelected()
            
            it.copy(
                selectedStyle = selectedStyle,
                prompt = prompt,
                imageUri = imageUri
            )
        }
    }

    /**
     * Returns the prompt unchanged when there is no style or the style isNone, and otherwise
     * appends the style's positive prompt. For example, "a cat" with positive prompt "oil paint"
     * gives "a cat, oil paint", and a null config gives "a cat, ".
     */
    private fun createContentText(includePrompt: String): String {
        val selectedStyle = _uiState.value.selectedStyle ?: return includePrompt
        if (selectedStyle.isNone) {
            return includePrompt
        }
        return "$includePrompt, ${selectedStyle.config?.positivePrompt.orEmpty()}"
    }

    fun isStyleLocked(): Boolean {
        // A purchase unlocks every style, so the type check below matters only for non-purchasers.
        if (AppPurchase.getInstance().isPurchased) {
            return false
        }
        return _uiState.value.selectedStyle?.type == "premium"
    }

    fun startGenerateForm(context: Context) {
        // Nothing happens until fetchData has stored a style.
        if (_uiState.value.selectedStyle == null) return
        
        if (isStyleLocked()) {
            // Locked styles only simulate a generation
            viewModelScope.launch {
                // After 3 seconds only FAKE_COMPLETE is posted: no request is sent and no result
                // is saved.
                kotlinx.coroutines.delay(3000)
                _uiState.value.taskStatus.postValue(TaskStatus.FAKE_COMPLETE)
            }
        } else {
            startGenerate(context)
        }
    }

    private fun startGenerate(context: Context) {
        val bundle = Bundle()
        _uiState.value.selectedStyle?.let { style ->
            bundle.putString("style", style.name)
            bundle.putString("original_style", style.name)
        }
        // image_input is logged as "Yes" even when imageUri is null.
        bundle.putString("image_input", "Yes")
        FirebaseTrackingEventUtils.logEventWithParameterBundle("ai_generate", bundle)
        AIGeneratorConfiguration.shared.trackingDelegate?.eventAiGenerate(
            styleName = _uiState.value.selectedStyle?.name ?: "None",
            imageSourceCode = if (_uiState.value.imageUri != null) 1 else 0
        )
        
        // Identifies the latest request so stale responses are ignored
        val actionId = Date().toString()
        // Clearing before adding keeps a single id, so lastOrNull in the callbacks compares
        // against the newest request only.
        _uiState.value.actionUnique.clear()
        _uiState.value.actionUnique.add(actionId)

        _uiState.value.taskStatus.postValue(TaskStatus.PROCESSING)

        var imageRequest: MultipartBody.Part? = null
        // The image is resized from imageUri.path, which is treated as a file path, then copied to
        // cache. fileName is the text after the last '/', e.g. ".../cache/x.jpg" gives "x.jpg".
        _uiState.value.imageUri?.let { imageUri ->
            val result = BitmapUtils.reduceSizeBitmapAI2(
                context, imageUri.path.orEmpty(), 0f
            )
            val uri = Uri.fromFile(File(result.first!!))
            val file = copyUriToCache(context, uri, false)
            val fileName = file.absolutePath.substring(
                file.absolutePath.lastIndexOf("/") + 1,
                file.absolutePath.length
            )
            val requestBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            imageRequest = MultipartBody.Part.createFormData("file", fileName, requestBody)
        }

        val promptRequest = createContentText(_uiState.value.prompt).toRequestBody("text/plain".toMediaTypeOrNull())
        // styleId is null when the style has no id and is passed to generate as is.
        val styleId = _uiState.value.selectedStyle?.id?.toRequestBody("text/plain".toMediaTypeOrNull())

        val generateFlow = _uiState.value.useCase.generate(imageRequest, styleId, promptRequest)
            .doOnSubscribe {
                progress.onNext(Event(true))
            }.doOnTerminate {
            }

        generateFlow.subscribe({
            // onSuccess
            if (_uiState.value.actionUnique.lastOrNull() == actionId) {
                viewModelScope.launch {
                    kotlinx.coroutines.delay(1000)
                    progress.onNext(Event(false))
                }

                PhotoManager.shared.saveResultGenerated(it.bytes())
                _uiState.value.taskStatus.postValue(TaskStatus.COMPLETED)
            }
        }, {
            // onError
            if (it is RetrofitException) {
                // Only the current request hides progress, but the toast, the null result and
                // ERROR are applied for any request.
                if (_uiState.value.actionUnique.lastOrNull() == actionId) {
                    progress.onNext(Event(false))
                }
                val errorMessage = if (it.kind == RetrofitException.ErrorKind.NETWORK)
                    context.resources.getString(R.string.generate_error_network)
                else
                    context.resources.getString(R.string.error_generate)
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                PhotoManager.shared.saveResultGenerated(null)
                _uiState.value.taskStatus.postValue(TaskStatus.ERROR)
                Log.e(TAG, "startGenerateForm: ", it)
            }
        }, {
            // onComplete
            Log.i(TAG, "generateForm onComplete")
        }, {
            // onSubscribe
            it.disposedBy(bag)
        })
    }

    /**
     * Dropping the ids makes any in-flight success be ignored; the network call itself is not
     * disposed here.
     */
    fun cancelRequest() {
        _uiState.value.actionUnique.clear()
    }

    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }
}
