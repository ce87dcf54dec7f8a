/*
 * Runs one AI image generation request for the selected style and optional input image, then saves
 * the returned image to the cache directory and records its path in PhotoManager.
 * restoreFromIntent or setImageUri fill the state, and generate starts the request. Each attempt's
 * id is stored in actionUnique, so a result or loader change from an older attempt is dropped.
 * Failures loop back through handleErrorResponse, which retries style errors after a delay and
 * other errors straight away, until handleGenerateError sets the final task status. The loading
 * signal goes out through subject as Holder(true) when a request is subscribed and Holder(false)
 * when the current one ends.
 */
package com.elrino.artimindchatbox.classes.us.loading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.permissions.BaseViewModel
import app.billing.PremiumManager
import com.elrino.artimindchatbox.data.DataManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import com.main.coreai.network.api.errorObservable.RetrofitException
import common.AnalyticsBuilder
import app.di.StringRes as StringIds
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.analytics2.PhotoManager
import app.repository.StyleRepository
import retrofit2.Response
import app.util.addTo
import app.util.Holder
import app.util.UploadHelper
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class UsGenerateLoadingViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository
) : BaseViewModel() {
    /**
     * Task status changes are written into the taskStatus held inside the current state rather
     * than through update, so uiStateFlow does not emit for them.
     */
    private val uiState = MutableStateFlow(GenerateLoadingUiState())
    val uiStateFlow: StateFlow<GenerateLoadingUiState> = uiState.asStateFlow()
    private val appDataStore = DataManager.getInstance()
    private var styleJob: Job? = null

    /**
     * Counts non-style failures; it carries on from the value restored from the intent, not from
     * zero.
     */
    private var genFailTimes = 0
    private var regenTimesStyleError = 0
    private var nsfw = false

    val isNsfw: Boolean get() = nsfw

    /**
     * True only when the user is not premium and the selected style's type is exactly "premium";
     * with no style selected it is false.
     */
    val isPremiumStyle: Boolean
        get() = !PremiumManager.getInstance().isPremium && uiState.value.selectedStyle?.type == "premium"

    fun generate(context: Context) {
        // With no style selected no request is sent; the status goes straight to ERROR.
        if (uiState.value.selectedStyle == null) {
            Toast.makeText(context, context.resources.getString(StringIds.generateError), Toast.LENGTH_SHORT).show()
            uiState.value.taskStatus.value = TaskStatus.ERROR
        } else {
            startGenerate(context)
        }
    }

    fun setImageUri(uriString: String) {
        uiState.update { current ->
            current.copy(imageUri = uriString)
        }
    }

    override fun onCleared() {
        clearGeneratedPrompts()
        super.onCleared()
    }

    fun clearGeneratedPrompts() {
        uiState.value.actionUnique.clear()
    }

    /**
     * The style comes from the PhotoManager singleton, not from the intent; a missing prompt or
     * path becomes an empty string.
     */
    fun restoreFromIntent(intent: Intent) {
        uiState.update { current ->
            current.copy(
                selectedStyle = PhotoManager.getInstance().styleModel,
                prompt = intent.getStringExtra("PROMPT") ?: "",
                imageUri = intent.getStringExtra("PATH") ?: ""
            )
        }
        // Restoring both retry counters lets the retry limits span screen restarts instead of
        // resetting with each one.
        genFailTimes = intent.getIntExtra("CURRENT_TIME_GEN_FAIL", 0)
        regenTimesStyleError = intent.getIntExtra("CURRENT_REGEN_TIMES_STYLE_ERROR", 0)
    }

    private fun startGenerate(context: Context) {
        val bundle = Bundle().apply {
            uiState.value.selectedStyle?.let { model ->
                putString("style", model.name)
                putString("original_style", model.name)
            }
            putString("image_input", "Yes")
        }

        AnalyticsTracker.logEventWithBundle("ai_generate", bundle)
        AnalyticsBuilder.instance.send()

        // Each attempt, retries included, replaces the list with a single new id, so only the
        // newest attempt matches lastOrNull() in the callbacks.
        val actionUniqueId = Date().toString()
        uiState.value.actionUnique.clear()
        uiState.value.actionUnique.add(actionUniqueId)

        uiState.value.taskStatus.value = TaskStatus.PROCESSING
        // With no image URI the multipart part is null, and so is the style id part when the style
        // has no id.
        val multipartBody = uiState.value.imageUri?.let { imageUri ->
            UploadHelper.createImagePart(context, imageUri)
        }

        val builtPrompt = buildPrompt(uiState.value.prompt)
        val requestBody = builtPrompt.toRequestBody("text/plain".toMediaType())

        val styleId = uiState.value.selectedStyle?.id?.toRequestBody("text/plain".toMediaType())

        uiState.value.useCase.generateAiImage(multipartBody, styleId, requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable ->
                onLoadingStarted(disposable)
            }
            .subscribe(
                { response ->
                    handleRequestSuccessfully(context, actionUniqueId, response)
                },
                { throwable ->
                    if (throwable is RetrofitException) {
                        // Retrofit errors go to the retry logic; any other throwable ends the
                        // attempt at once with the generic error.
                        handleRequestError(context, actionUniqueId, throwable)
                    } else {
                        // Holder(false) is only sent if this attempt is still the latest, so an
                        // older failure cannot end a newer request's loading.
                        if (uiState.value.actionUnique.lastOrNull() == actionUniqueId) {
                            subject.onNext(Holder(false))
                        }
                        showGenerateError(context)
                    }
                },
                {},
                { disposable ->
                    disposable.addTo(compositeDisposable)
                }
            )
    }

    private fun handleRequestSuccessfully(
        context: Context,
        actionUniqueId: String,
        response: Response<ResponseBody>
    ) {
        Log.i(simpleName, "handleRequestSuccessfully: ")
        // This runs before the null-body check, so the nsfw flag is updated even when the body is
        // empty.
        checkNsfwHeader(response)
        // On a null body nothing is saved and the status stays PROCESSING.
        val responseBody = response.body() ?: return
        saveResultImage(context, actionUniqueId, responseBody)
    }

    private fun handleRequestError(
        context: Context,
        actionUniqueId: String,
        exception: RetrofitException
    ) {
        handleErrorResponse(context, exception, actionUniqueId)
    }

    private fun onLoadingStarted(disposable: Disposable) {
        subject.onNext(Holder(true))
    }

    private fun checkNsfwHeader(response: Response<ResponseBody>?) {
        // A missing header counts as "no"; only the exact value "yes" sets the flag, and every
        // successful response resets it.
        val headerValue = response?.headers()?.get("nsfw") ?: "no"
        Log.i(simpleName, "startGenerate: nsfwHeader-$headerValue")
        nsfw = headerValue == "yes"
    }

    /**
     * Appends the style's positive prompt after a comma: "cat" with positive prompt "oil painting"
     * gives "cat, oil painting", and a null positive prompt gives "cat, ". With no style, or a
     * "none" style, the prompt is unchanged.
     */
    private fun buildPrompt(prompt: String): String {
        var updatedPrompt = prompt
        val styleModel = uiState.value.selectedStyle ?: return updatedPrompt

        if (styleModel.isNone) {
            return updatedPrompt
        }

        updatedPrompt += ", ${styleModel.positivePrompt ?: ""}"
        return updatedPrompt
    }

    private fun handleErrorResponse(context: Context, e: RetrofitException, actionUniqueId: String) {
        Log.e(simpleName, "startGenerateForm: ", e)

        // Style errors are retried after a short delay, other errors a few times right away
        if (e.kind == RetrofitException.ErrorKind.STYLE_ERROR && regenTimesStyleError <= 15) {
            // The check uses the count before the increment, so counts 0 through 15 pass and style
            // errors are retried up to 16 times, each after 2000 ms.
            viewModelScope.launch(Dispatchers.IO) {
                regenTimesStyleError += 1
                delay(2000)
                Log.i(simpleName, "startGenerate: regen style error times: $regenTimesStyleError")
                startGenerate(context)
            }
            return
        }

        // Starting from 0, failures one to three retry right away; the fourth goes on to
        // handleGenerateError.
        genFailTimes += 1
        if (genFailTimes <= 3) {
            Log.d(simpleName, "startGenerate: when generate fail $genFailTimes")
            startGenerate(context)
            return
        }

        handleGenerateError(context, actionUniqueId, e)
    }

    private fun handleGenerateError(context: Context, actionUniqueId: String, e: Exception) {
        // Non-Retrofit exceptions only get the generic toast and ERROR status, with no analytics
        // event and no change to resultPath.
        if (e !is RetrofitException) {
            showGenerateError(context)
            return
        }

        if (uiState.value.actionUnique.lastOrNull() == actionUniqueId) {
            subject.onNext(Holder(false))
        }

        AnalyticsTracker.logEventWithParams(
            eventName = "generate_error",
            mapParams = mapOf("message" to e.errorMessage)
        )

        // Each error kind maps to its own status, so the screen can tell server overload and style
        // errors apart from the generic ERROR.
        when (e.kind) {
            RetrofitException.ErrorKind.OVERLOAD_SERVER -> {
                uiState.value.taskStatus.value = TaskStatus.ERROR_SERVER_GEN
            }
            RetrofitException.ErrorKind.STYLE_ERROR -> {
                uiState.value.taskStatus.value = TaskStatus.ERROR_STYLE_GEN
            }
            RetrofitException.ErrorKind.NETWORK -> {
                Toast.makeText(
                    context,
                    context.resources.getString(StringIds.networkError),
                    Toast.LENGTH_SHORT
                ).show()
                uiState.value.taskStatus.value = TaskStatus.ERROR
            }
            else -> {
                showGenerateError(context)
            }
        }

        // The stored result path is cleared so an earlier result is not shown for this failed
        // attempt.
        PhotoManager.getInstance().resultPath = null
    }

    private fun saveResultImage(
        context: Context,
        actionUniqueId: String,
        responseBody: ResponseBody
    ) {

        // Responses from attempts that a newer one has replaced are dropped, with nothing written.
        if (uiState.value.actionUnique.lastOrNull() != actionUniqueId) {
            return
        }

        // The end-of-loading signal is sent one second later on the main-thread scope, while the
        // file is written synchronously below.
        viewModelScope.launch {
            delay(1000)
            subject.onNext(Holder(false))
        }

        // A random UUID name means each result goes to a new file rather than overwriting an
        // earlier one.
        val imageFile = File(context.cacheDir, UUID.randomUUID().toString() + ".png")
        responseBody.byteStream().use { inputStream ->
            FileOutputStream(imageFile).use { outputStream ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }

                outputStream.flush()
            }
        }

        PhotoManager.getInstance().resultPath = imageFile.absolutePath
        // Any earlier collector is cancelled first, so only one style observer is running at a
        // time.
        styleJob?.cancel()
        styleJob = viewModelScope.launch {
            alleDorRepository.observeStyles().collect {
                if (it.isNotEmpty()) {
                    // Each emission is skipped unless PhotoManager still holds a style with a
                    // non-null id and the style list is not empty.
                    val style: StyleModel = PhotoManager.getInstance().styleModel ?: return@collect
                    if (style.id != null) {
                        appDataStore.scheduleDailyStyle(it)
                    }
                }
            }
        }
        // COMPLETED is set right after the collector starts, without waiting for any emission; by
        // then the result path is already stored.
        uiState.value.taskStatus.value = TaskStatus.COMPLETED
    }

    /**
     * Shared generic failure path, with a toast and ERROR status; it does not send Holder(false)
     * itself.
     */
    private fun showGenerateError(context: Context) {
        Toast.makeText(context, context.resources.getString(StringIds.generateError), Toast.LENGTH_SHORT).show()
        uiState.value.taskStatus.value = TaskStatus.ERROR
    }
}
