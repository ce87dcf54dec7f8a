/*
 * Runs one generation request per selected fashion style for a single image and prompt, and
 * records each outcome in the shared FashionConceptStore. loadPromptFromIntent fills the styles
 * and prompt, then startGenerateForm resets the store and launches a paced loop that calls
 * generateStyle for each style. Each success saves the returned body to a cache file, stores a
 * SUCCESS result and sets COMPLETED. Each error stores a FAILED result and can end the run as
 * ERROR. Both handlers dereference imageUri with !!, so it must be set before any result arrives.
 */
package app.generate.state

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.analytics2.PhotoManager
import app.fashion.FashionConceptStore
import app.permissions.BaseViewModel
import com.elrino.artimindchatbox.R
import app.util.Holder
import app.util.UploadHelper
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult
import com.main.coreai.model.FashionStyle
import com.main.coreai.model.TaskStatus
import com.main.coreai.network.api.errorObservable.RetrofitException
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class FashionGenerateLoadingViewModel : BaseViewModel() {

    /**
     * actionUnique lives inside this state and is changed in place by add and clear, which does
     * not emit a new state value.
     */
    private val _uiState = MutableStateFlow(GenerateLoadingUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * The loop waits this long after setting up each request, so three styles start about 0, 1 and
     * 2 seconds apart.
     */
    private val requestDelayMs = 1000L

    /**
     * The styles come from the PhotoManager singleton rather than the intent. A missing PROMPT
     * extra becomes an empty prompt.
     */
    fun loadPromptFromIntent(intent: Intent) {
        _uiState.update {
            it.copy(
                selectedCategory = PhotoManager.getInstance().styles,
                prompt = intent.getStringExtra("PROMPT").orEmpty()
            )
        }
    }

    /**
     * Only the pending ids are cleared; the store and the task status are left as they are.
     */
    fun clearPendingIds() {
        _uiState.value.actionUnique.clear()
    }

    fun startGenerateForm(context: Context) {
        // With no styles selected, the method returns before the status changes.
        if (_uiState.value.selectedCategory.isEmpty()) return
        _uiState.update { it.copy(taskStatus = TaskStatus.PROCESSING) }
        // Clearing the store drops results from a previous run, so they cannot count toward the
        // all-failed check in onGenerateError.
        FashionConceptStore.instance.clear()
        _uiState.value.actionUnique.clear()

        // One request per selected style, spaced out by a fixed delay
        App.applicationScope().launch(Dispatchers.IO) {
            _uiState.value.selectedCategory.forEach {
                generateStyle(context, it)
                delay(requestDelayMs)
            }
        }
    }

    /**
     * Registers a fresh random id, builds an image part (null when imageUri is null) and
     * plain-text parts, then subscribes with success and error handlers.
     */
    private fun generateStyle(context: Context, style: FashionStyle) {
        val currentUniqueId = UUID.randomUUID().toString()
        _uiState.value.actionUnique.add(currentUniqueId)

        val imagePart = _uiState.value.imageUri?.let { UploadHelper.createImagePart(context, it) }
        val textPrompt = _uiState.value.prompt.toPromptText().toRequestBody("text/plain".toMediaType())
        _uiState.value.useCase.generateFashionStyle(
            image = imagePart,
            styleId = style.id.toRequestBody("text/plain".toMediaType()),
            textPrompt = textPrompt,
        )
            .doOnSubscribe { onLoadingStarted(it) }
            .subscribe({
                onGenerateSuccess(context, style, it)
            }, {
                // Every error adds a failed result, so every style counts toward the check.
                onGenerateError(style, context, it)
            }, {}, {})
    }

    /**
     * Fires once per request, so three styles push the loading signal three times.
     */
    private fun onLoadingStarted(disposable: Disposable) {
        subject.onNext(Holder(true))
    }

    /**
     * The file is written before the result is stored. The first success sets COMPLETED even while
     * other styles are still pending.
     */
    private fun onGenerateSuccess(context: Context, style: FashionStyle, body: ResponseBody) {
        val imagePath = saveResponseToFile(context, body)
        FashionConceptStore.instance.addItem(
            FashionStyleResult(
                styleId = style.id,
                styleName = style.name,
                originalPath = _uiState.value.imageUri!!,
                generatePath = imagePath,
                status = FashionStyleResult.SUCCESS
            )
        )
        _uiState.update { it.copy(taskStatus = TaskStatus.COMPLETED) }
    }

    /**
     * A failed result has an empty generatePath.
     */
    private fun onGenerateError(style: FashionStyle, context: Context, ex: Throwable) {
        FashionConceptStore.instance.addItem(
            FashionStyleResult(
                styleId = style.id,
                styleName = style.name,
                originalPath = _uiState.value.imageUri!!,
                generatePath = "",
                status = FashionStyleResult.FAILED
            )
        )
        // Error is raised only once every style has a result and none succeeded: with 3 styles, 2
        // successes and then a failure leave the run COMPLETED; 3 failures show the toast and ERROR.
        val results = FashionConceptStore.instance.state.value.listGeneratedStyle
        if (results.size == PhotoManager.getInstance().styles.size && results.none { it.status == FashionStyleResult.SUCCESS }) {
            // Results arrive on a background thread, where a toast cannot be made.
            App.applicationScope().launch(Dispatchers.Main) { showErrorToast(context, ex) }
            _uiState.update { it.copy(taskStatus = TaskStatus.ERROR) }
        }
    }

    private fun showErrorToast(context: Context, exception: Throwable) {
        // A non-RetrofitException casts to null and gets the generic message, as does any kind
        // other than NETWORK.
        when ((exception as? RetrofitException)?.kind) {
            RetrofitException.ErrorKind.NETWORK -> Toast.makeText(context, context.resources.getString(
                R.string.error_internet), Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(context, context.resources.getString(
                R.string.error_generate), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Streams the body in 1 KB chunks into a uniquely named cache file; a 2500-byte body is
     * written as 1024, 1024 and 452 bytes.
     */
    private fun saveResponseToFile(context: Context, body: ResponseBody): String {
        val fileName = "fashion_${UUID.randomUUID()}.png"
        val file = File(context.cacheDir, fileName)

        body.byteStream().use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(1024)
                var length: Int
                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                }

                outputStream.flush()
            }
        }

        return file.path
    }

    /**
     * Identity conversion, so the prompt is sent unchanged.
     */
    private fun String.toPromptText(): String = this

}
