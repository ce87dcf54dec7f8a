/*
 * Runs one AI image generation request and reports its progress through the state held in
 * uiStateFlow. loadIntentExtras or updateImageUri fill the style, image path and prompt.
 * startGenerateForm then needs a selected style before it does anything. startGenerate resizes and
 * uploads the image with the prompt and style id, and writes a successful response to a PNG in the
 * cache. It records that file's path in PhotoManager and sets a TaskStatus. A per-request id
 * stored in actionUnique lets only the most recent request change state, while older responses are
 * closed unread.
 */
package com.elrino.artimindchatbox.classes.india.loading

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.permissions.BaseViewModel
import com.elrino.artimindchatbox.data.DataManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.main.coreai.model.TaskStatus
import com.main.coreai.network.api.errorObservable.RetrofitException
import common.AnalyticsBuilder
import com.elrino.artimindchatbox.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics2.PhotoManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.repository.StyleRepository
import app.util.addTo
import app.util.BitmapUtils
import app.util.Holder
import app.util.copyUriToCache
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Date
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class GenerateLoadingViewModel @Inject constructor(private val alleDorRepository: StyleRepository) :
    BaseViewModel() {

    /**
     * Holds the selected style, image path, prompt, request ids, task status and use case; only
     * copies made through update replace it, while the id list and status inside are changed in
     * place.
     */
    private val _uiState = MutableStateFlow(GenerateLoadingUiState())
    val uiStateFlow = _uiState.asStateFlow()

    private val appDataManager = DataManager.getInstance()

    /**
     * Keeps the style collector started after a success so the next success can cancel it before
     * starting a new one.
     */
    private var styleJob: Job? = null

    fun startGenerateForm(context: Context) {
        // Without a selected style nothing is launched and the status stays as it was.
        _uiState.value.selectedStyle ?: return
        // Runs on IO because the resize and the cache copy do file work.
        viewModelScope.launch(Dispatchers.IO) {
            startGenerate(context)
        }
    }

    fun updateImageUri(uriString: String) {
        _uiState.update { state -> state.copy(imageUri = uriString) }
    }

    override fun onCleared() {
        // Emptying the id list first makes any response still in flight fail the latest-request
        // check.
        clearGeneratedTasks()
        super.onCleared()
    }

    fun clearGeneratedTasks() {
        // After this, lastOrNull() returns null, so no pending response matches its id and a
        // success is closed unread.
        _uiState.value.actionUnique.clear()
    }

    fun loadIntentExtras(intent: Intent) {
        _uiState.update {
            it.copy(
                selectedStyle = PhotoManager.getInstance().styleModel,
                imageUri = intent.getStringExtra("PATH") ?: "",
                prompt = intent.getStringExtra("PROMPT") ?: ""
            )
        }
    }

    private fun appendStylePrompt(originalPrompt: String): String {
        val style = _uiState.value.selectedStyle ?: return originalPrompt
        if (style.isNone) return originalPrompt
        // For example, prompt "a cat" with positive prompt "oil painting" gives "a cat, oil
        // painting"; a null positive prompt leaves "a cat, ".
        return originalPrompt + ", " + (style.positivePrompt ?: "")
    }

    private fun startGenerate(context: Context) {
        val params = Bundle()
        // Both keys carry the same style name.
        _uiState.value.selectedStyle?.let { params.putString("style", it.name) }
        _uiState.value.selectedStyle?.let { params.putString("original_style", it.name) }
        params.putString("image_input", "Yes")
        AnalyticsTracker.logEventWithBundle("ai_generate", params)
        AnalyticsBuilder.getInstance().setPA1()
        // Clearing and then adding leaves this id as the only and latest entry, which the handlers
        // below compare against.
        val id = Date().toString()
        _uiState.value.actionUnique.clear()
        _uiState.value.actionUnique.add(id)
        // Set before the upload starts, so observers see PROCESSING while the request is running.
        // This runs on the IO dispatcher, so the status is posted to the main thread.
        _uiState.value.taskStatus.postValue(TaskStatus.PROCESSING)
        var body: MultipartBody.Part? = null

        val imagePath = _uiState.value.imageUri
        if (imagePath != null) {
            // Only the first element of the returned pair, used as a file path, is needed here.
            val resizedBitmap = BitmapUtils.resizeForAi(context, imagePath, 0f)
            val uri = Uri.fromFile(File(resizedBitmap.first))
            val imageFile = copyUriToCache(context, uri, false)
            // Keeps the text after the last slash, so "/cache/x/img.jpg" gives "img.jpg"; a path
            // with no slash gives lastIndexOf -1 and so the whole path.
            val fileName = imageFile.absolutePath.substring(
                imageFile.absolutePath.lastIndexOf("/") + 1,
                imageFile.absolutePath.length
            )
            body = MultipartBody.Part.createFormData(
                "file",
                fileName,
                imageFile.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }
        var reqBodyStyleId: RequestBody? = null
        val promptRequestBody = appendStylePrompt(_uiState.value.prompt).toRequestBody("text/plain".toMediaTypeOrNull())
        // With no style or no style id, the style part stays null and the request is sent without
        // it.
        _uiState.value.selectedStyle?.id?.let {
            reqBodyStyleId = it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        // The answer is handled on the main thread, where the status, the toasts and the loading flag belong.
        _uiState.value.useCase.generate(body, reqBodyStyleId, promptRequestBody)
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            // Fires when the request is subscribed, before any response arrives.
            subject.onNext(Holder(true))
        }.doOnTerminate {
        }.subscribe(
            {
                // A later call to startGenerate or clearGeneratedTasks changes the last id, and
                // then this response goes to the else branch.
                if (_uiState.value.actionUnique.lastOrNull() == id) {
                    viewModelScope.launch {
                        // The matching Holder(false) follows one second after success, while the
                        // file copy below continues at once.
                        delay(1000)
                        subject.onNext(Holder(false))
                    }
                    // A random UUID name keeps each result from overwriting an earlier one in the
                    // cache directory.
                    val file = File(context.cacheDir, UUID.randomUUID().toString() + ".png")
                    val inputStream: InputStream = it.byteStream()
                    val outputStream = FileOutputStream(file)
                    val buffer = ByteArray(1024)
                    var read: Int

                    // The body is copied in 1024-byte chunks until read returns -1, and the
                    // finally block closes both streams even if a write throws.
                    try {
                        while (inputStream.read(buffer).also { read = it } != -1) {
                            outputStream.write(buffer, 0, read)
                        }
                        outputStream.flush()
                    } finally {
                        inputStream.close()
                        outputStream.close()
                    }

                    // The path is stored before COMPLETED is set, so an observer reacting to the
                    // status can read the file.
                    PhotoManager.getInstance().resultPath = file.absolutePath
                    // Hand the observed styles to the data manager while a style with an id is selected
                    styleJob?.cancel()
                    styleJob = viewModelScope.launch {
                        // This collector runs for the life of viewModelScope, and each successful
                        // result replaces the previous one.
                        alleDorRepository.observeStyles().collectLatest { styles ->
                            Log.i("TAG", "startGenerate: noti size " + styles.size)
                            if (styles.isNotEmpty()) {
                                PhotoManager.getInstance().styleModel?.let {
                                    if (it.id!=null){
                                        // The whole observed list is passed on; the selected style
                                        // only gates the call through its non-null id.
                                        appDataManager.scheduleDailyStyle(styles)
                                    }
                                }
                            }
                        }
                    }

                    Log.d(simpleName, "startGenerate: 4")
                    // Unlike the postValue call earlier, this handler already runs on the main
                    // thread, so the value is set directly.
                    _uiState.value.taskStatus.value = TaskStatus.COMPLETED

                } else {
                    // Closes the stale response body without reading it.
                    it.close()
                }
            },
            { throwable ->
                // Loading is hidden only for the latest request, but the status below is set for
                // any error.
                if (_uiState.value.actionUnique.lastOrNull() == id) {
                    subject.onNext(Holder(false))
                }
                // RetrofitException errors are handled by kind, with a toast and an analytics
                // event; other errors end as ERROR.
                (throwable as? RetrofitException)?.let {
                    AnalyticsTracker.logEventWithParams("generate_error", mapOf("message" to it.errorMessage))
                    when (it.kind) {
                        RetrofitException.ErrorKind.OVERLOAD_SERVER -> {
                            _uiState.value.taskStatus.value = TaskStatus.ERROR_SERVER_GEN
                        }
                        RetrofitException.ErrorKind.STYLE_ERROR -> {
                            _uiState.value.taskStatus.value = TaskStatus.ERROR_STYLE_GEN
                        }
                        RetrofitException.ErrorKind.NETWORK -> {
                            Toast.makeText(
                                context,
                                context.resources.getString(R.string.error_network),
                                Toast.LENGTH_SHORT
                            ).show()
                            _uiState.value.taskStatus.value = TaskStatus.ERROR
                        }
                        else -> {
                            Toast.makeText(
                                context,
                                context.resources.getString(R.string.error_generic),
                                Toast.LENGTH_SHORT
                            ).show()
                            _uiState.value.taskStatus.value = TaskStatus.ERROR
                        }
                    }
                }
                // RetrofitException errors already got their status in the when above, so this
                // only covers other throwables.
                if (throwable !is RetrofitException) _uiState.value.taskStatus.value = TaskStatus.ERROR
                // Clearing the path keeps an earlier result from being taken as this request's
                // output.
                PhotoManager.getInstance().resultPath = null
                Log.e(simpleName, "startGenerateForm: ", throwable)

            },
            {
                Log.i(simpleName, "generateForm onComplete")
            },
            { disposable -> disposable.addTo(compositeDisposable) }
        )
    }
}
