/*
 * Runs one image-enhance request on the IO dispatcher and publishes the outcome through a
 * replaying shared flow. The result is either an absolute file path or null. readIntentExtras must
 * run before enhanceImage, because enhanceImage reads originalPath and emits null at once if it is
 * still unset. A Left result carries the enhanced File, and a Right result carries a code and
 * message pair that also sets navigated.
 */
package com.elrino.artimindchatbox.classes.main.enhance.loading

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.either.Left
import app.either.Right
import app.network3.ApiServiceAIRepo
import app.repository.FileStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class EnhanceLoadingViewModel @Inject constructor(
    private val serviceAIRepo: ApiServiceAIRepo,
    private val localFileRepository: FileStorage,
) : ViewModel() {
    companion object

    /**
     * The result handler sets this to true only when a Right result's code is 1000; any other
     * Right resets it to false, and a Left leaves it unchanged.
     */
    var navigated = false
    var originalPath: String? = null
        private set
    var resultRatio: String = "1:1"
        private set

    /**
     * replay = 1 keeps the answer for the screen, which collects only while resumed, so an answer
     * that comes before it resumes is not lost. Null means no enhanced path is available.
     */
    private val _pathState = MutableSharedFlow<String?>(replay = 1)
    val pathState: SharedFlow<String?> = _pathState.asSharedFlow()

    fun enhanceImage() {
        viewModelScope.launch(Dispatchers.IO) {
            if (originalPath == null) {
                _pathState.emit(null)
                return@launch
            }
            val cacheDir = localFileRepository.getCacheDirectory()
            // first() takes only the first value the repository flow emits and then cancels the
            // collection.
            val result = serviceAIRepo.enhanceImage(cacheDir, File(originalPath!!), true)
                .first()
            // A Left emits the enhanced file's absolute path from a child coroutine of the IO job.
            if (result.isLeft) {
                val file = (result as Left<*>).value as File
                launch {
                    _pathState.emit(file.absolutePath)
                }
            }
            if (result.isRight) {
                // The cast is unchecked, so a Right whose value is not an Int and String pair
                // fails here at runtime.
                val (code, message) = (result as Right<*>).value as Pair<Int, String>
                navigated = code == 1000
                launch { _pathState.emit(null) }
            }
        }
    }

    fun readIntentExtras(intent: Intent) {
        originalPath = intent.extras?.getString("enhance_original_path")
        // A missing extra or a missing bundle falls back to "1:1"; originalPath, by contrast,
        // stays null.
        resultRatio = intent.extras?.getString("enhance_result_ratio") ?: "1:1"
    }
}
