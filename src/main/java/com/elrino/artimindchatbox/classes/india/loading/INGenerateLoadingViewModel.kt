/*
 * Uploads one image with a prompt and style to a generation API and saves the returned image into
 * the app cache. setIntentData and setImagePath fill the LoadingUiState held in _pages, then
 * startGenerateForm runs startGenerate off the main thread. Progress and outcome reach observers
 * through the status holder inside that state and through Event values on resultSubject(). taskIds
 * keeps a marker for the latest request so that a success response is applied only while its
 * marker is still last, and clearTasks, also called from onCleared, empties that list.
 */
package com.elrino.artimindchatbox.classes.india.loading

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.main.coreai.R
import com.main.coreai.model.TaskStatus
import com.main.coreai.network.api.errorObservable.RetrofitException
import dagger.hilt.android.lifecycle.HiltViewModel
import data.DataManager
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notification.PushNotificationManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import purchase.PurchaseUtil
import repository.AiArtRepository
import app.util.addTo
import utils.Event
import utils.ImageUtils
import utils.copyUriToFile

@HiltViewModel
class INGenerateLoadingViewModel @Inject constructor(
    private val alleDorRepository: AiArtRepository,
) : BaseViewModel() {
    private val _pages = MutableStateFlow(LoadingUiState())
    val pages = _pages.asStateFlow()
    private val dataManager = DataManager.getInstance()
    /**
     * Appends the current style's positive prompt after a comma, so "a cat" with positivePrompt
     * "oil painting" becomes "a cat, oil painting", and a null positive prompt gives "a cat, ".
     * With no style, or a style whose isNone is set, the prompt is returned unchanged.
     */
    private fun buildPrompt(prompt: String): String {
        var promptBuilder = prompt
        pages.value.styleModel?.let {
            if (it.isNone) {
                return promptBuilder
            } else {
                promptBuilder += ", ${it.positivePrompt ?: ""}"
            }
        }

        return promptBuilder
    }

    /**
     * Logs the request to analytics, sends a generation notification, marks the state PROCESSING,
     * builds the multipart parts and subscribes to the upload; the response handlers write the
     * result file and post the final status.
     */
    private fun startGenerate(context: Context) {
        val bundle = Bundle()
        pages.value.styleModel?.apply {
            bundle.putString("style", name)
            bundle.putString("original_style", name)
        }
        bundle.putString("image_input", "Yes")
        Analytics.logEvent("ai_generate", bundle)
        PushNotificationManager.getInstance().sendNotiImageGenerate()
        //Add id last for check
        val currenTime = Date().toString()
        // Clearing before adding leaves this request's date string as the only and last marker,
        // which the response handlers compare against.
        pages.value.taskIds.clear()
        pages.value.taskIds.add(currenTime)
        pages.value.status.postValue(TaskStatus.PROCESSING)
        // Tạo MultipartBody.Part từ Uri
        val filePart = pages.value.imagePath?.let { path ->
            val originalFile =
                ImageUtils.compressImage(context = context, originalImagePath = path, 0f)
            // The compressed image is copied to another file through its Uri, and that copy is
            // what gets uploaded; if imagePath is null no file part is sent.
            val originalUri = Uri.fromFile(File(originalFile.first))
            val file = copyUriToFile(context, originalUri, false)
            // The part's file name is the text after the last slash of the copy's absolute path.
            MultipartBody.Part.createFormData(
                "file",
                file.absolutePath.substring(
                    file.absolutePath.lastIndexOf("/") + 1,
                    file.absolutePath.length,
                ),
                file.asRequestBody("image/*".toMediaTypeOrNull()),
            )
        }

        val prompt =
            buildPrompt(pages.value.prompt).toRequestBody("text/plain".toMediaTypeOrNull())

        // Null when there is no style or the style has no id, in which case no style part is
        // passed.
        val styleId =
            pages.value.styleModel?.id?.toRequestBody("text/plain".toMediaTypeOrNull())


        // Event(true) is emitted when the request is subscribed; the success and Retrofit-error
        // paths later emit Event(false).
        pages.value.api.upload(file = filePart, style = styleId, prompt = prompt).doOnSubscribe {
            resultSubject().onNext(Event(true))
        }.doOnTerminate {
        }.subscribe({
            if (pages.value.taskIds.last() == currenTime) {
                viewModelScope.launch {
                    // Event(false) is sent one second after a successful response, not
                    // immediately.
                    delay(1000)
                    resultSubject().onNext(Event(false))
                }
                //WRITE IMAGE
                val inputStream = it.byteStream()
                // The response body is streamed in 1024-byte chunks into a new randomly named .png
                // in the cache directory.
                val file = File(context.cacheDir, "${UUID.randomUUID()}.png")

                val outputStream = FileOutputStream(file)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                inputStream.close()
                outputStream.flush()
                outputStream.close()
                // The saved path is stored in PurchaseUtil; the error path resets it to null.
                PurchaseUtil.getInstance().setImageGen(file.absolutePath)
                viewModelScope.launch {
                    // Style lists are collected from the repository and stored in dataManager only
                    // when a list is non-empty and the current style has an id.
                    alleDorRepository.getStyles().collectLatest {
                        Log.i("TAG", "startGenerate: noti size ${it.size}")
                        if (it.isNotEmpty()) {
                            val currentStyle =
                                PurchaseUtil.getInstance().getCurrentStyle()
                            if (currentStyle?.id != null) {
                                dataManager.setStyles(it)
                            }
                        }
                    }
                }
                Log.d(tag(), "startGenerate: 4")
                // COMPLETED is posted only after the image file has been fully written.
                pages.value.status.postValue(TaskStatus.COMPLETED)
            }
        }, { throwable ->
            // Only Retrofit errors are handled here
            (throwable as? RetrofitException)?.let {
                // The marker check applies only to hiding the loading event; the status below is
                // posted for any Retrofit error.
                if (pages.value.taskIds.last() == currenTime) {
                    resultSubject().onNext(Event(false))
                    //Notify when has error
                }
                Analytics.logEventMap("generate_error", mapOf("message" to it.errorMessage))
                // STYLE_ERROR and OVERLOAD_SERVER map to their own statuses without a toast;
                // NETWORK and all other kinds show a toast and post ERROR.
                when (it.kind) {
                    RetrofitException.Kind.STYLE_ERROR -> {
                        pages.value.status.postValue(TaskStatus.ERROR_STYLE_GEN)
                    }

                    RetrofitException.Kind.OVERLOAD_SERVER -> {
                        pages.value.status.postValue(TaskStatus.ERROR_SERVER_GEN)
                    }

                    RetrofitException.Kind.NETWORK -> {
                        Toast.makeText(
                            context, context.resources.getString(R.string.network_error), Toast.LENGTH_SHORT
                        )
                            .show()
                        pages.value.status.postValue(TaskStatus.ERROR)

                    }

                    else -> {
                        Toast.makeText(
                            context, context.resources.getString(R.string.generate_failed), Toast.LENGTH_SHORT
                        )
                            .show()
                        pages.value.status.postValue(TaskStatus.ERROR)
                    }
                }
                PurchaseUtil.getInstance().setImageGen(null)
                Log.e(tag(), "startGenerateForm: ", it)
            }
        }, {
            Log.i(tag(), "generateForm onComplete")
        }, {
            // Registers the subscription with disposables() so it can be disposed along with the
            // view model.
            it.addTo(disposables())
        })
    }

    fun clearTasks() {
        pages.value.taskIds.clear()
    }

    /**
     * Missing "PROMPT" or "PATH" extras become empty strings, and the style is read from
     * PurchaseUtil at this moment.
     */
    fun setIntentData(intent: Intent) {
        _pages.update {
            it.copy(
                styleModel = PurchaseUtil.getInstance().getCurrentStyle(),
                prompt = intent.getStringExtra("PROMPT") ?: "",
                imagePath = intent.getStringExtra("PATH") ?: ""
            )
        }
    }

    override fun onCleared() {
        clearTasks()
        super.onCleared()
    }

    fun startGenerateForm(context: Context) {
        // Without a style nothing is started and no status changes.
        if (pages.value.styleModel == null) return
        // Runs on the Default dispatcher because startGenerate compresses and copies the image
        // file before uploading.
        viewModelScope.launch(Dispatchers.Default) {
            startGenerate(context)
        }
    }

    fun setImagePath(uriString: String) {
        _pages.update {
            it.copy(imagePath = uriString)
        }
    }
}
