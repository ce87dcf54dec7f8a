/*
 * Uploads the photos the user picked and tracks that upload in one UI state flow. On creation it
 * collects the picked photo list from the data store, starts the upload through the repository,
 * and steps a progress counter. Each upload result is folded into the state: a session id on
 * success, an error message for network or unknown failures, or failed and remaining photo lists
 * when the server reports errors for specific files. After every result it logs an analytics
 * event.
 */
package com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.filterimage

import analytics.AnalyticsLogger
import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.artimindchatbox.R
import com.norrinor.aperoavatar.model.UploadAvatarErrorDataResponse
import com.norrinor.aperoavatar.network.exception.NoInternetConnection
import com.norrinor.aperoavatar.network.exception.UploadAvatarException
import dagger.hilt.android.lifecycle.HiltViewModel
import datastore.AvatarDataStore
import com.elrino.artimindchatbox.utils.FileUtils
import imageutils.ImageUtils
import java.io.File
import java.io.InterruptedIOException
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ApiResult
import com.norrinor.aperoavatar.network.AvatarServiceRepository
import uistate.FilterImageUiState

@HiltViewModel
class FilterImageViewModel @Inject constructor(
    private val repository: AvatarServiceRepository,
    private val dataStore: AvatarDataStore,
    private val application: Application
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(FilterImageUiState())
    val uiStateFlow: StateFlow<FilterImageUiState> = _uiState.asStateFlow()

    init {
        // Collection starts as soon as the view model is built, so state fills without any call
        // from the screen.
        getDataPhotoPicked()
    }

    private fun getDataPhotoPicked() {
        viewModelScope.launch {
            // A new emission cancels this block, including a counting loop still waiting in delay.
            // The upload keeps running because uploadAvatar launches its own coroutine in
            // viewModelScope.
            dataStore.getPhotoPicked().collectLatest { uris ->
                uris?.let {
                    if (it.isNotEmpty()) {
                        // Returns at once because the upload runs in its own coroutine, so the
                        // upload may start before pickedUris is set.
                        uploadAvatar(it)
                        _uiState.update { current ->
                            current.copy(pickedUris = it.toImmutableList())
                        }
                        // Suspends this collector until the counter reaches the number of picked
                        // photos.
                        startCountingUploadedFile()
                    }
                }
            }
        }
    }

    private fun logEventResultUpload() {
        viewModelScope.launch {
            // Looks only at the session id, so a result after an error still logs "successful" if
            // an earlier success already stored one.
            if (!_uiState.value.sessionId.isNullOrBlank()) {
                AnalyticsLogger.logUploadResult("successful")
            } else {
                AnalyticsLogger.logUploadResult("failed")
            }
        }
    }

    // Advances the uploaded counter every 500 ms until it reaches the number of picked photos.
    private suspend fun startCountingUploadedFile() {
        while (_uiState.value.uploadedCount < _uiState.value.pickedUris.size) {
            _uiState.update { current ->
                current.copy(uploadedCount = current.uploadedCount + 1)
            }
            // With 3 photos and a count of 0, the count goes to 1, 2 and 3 about 500 ms apart, and
            // the loop ends after the last delay. updateUploadedCount can end it earlier by
            // setting the count to the total.
            delay(500)
        }
    }

    private fun markFailedPhotos(errorList: List<UploadAvatarErrorDataResponse>) {
        errorList.forEach { error ->
            _uiState.value.pickedUris.forEach { uri: Uri ->
                val filePath = FileUtils.getFileName(application, uri)!!
                // This is a substring match on the display name, so an error for "photo.jpg" also
                // marks "my_photo.jpg". Each matching pair of error and URI adds that URI once.
                if (filePath.contains(error.filename)) {
                    _uiState.update { current ->
                        current.copy(failedUris = current.failedUris + uri)
                    }
                }
            }
        }
        // subtract keeps the picked order and drops duplicates. If no errors matched, every picked
        // URI stays in the remaining list.
        val remaining = _uiState.value.pickedUris.subtract(_uiState.value.failedUris.toSet())
        _uiState.update { current ->
            current.copy(remainingUris = remaining.toImmutableList())
        }
    }

    private fun uploadAvatar(listImageUri: List<Uri>) {
        viewModelScope.launch {
            val listImagePath = mutableListOf<String>()
            listImageUri.forEach {
                // URIs that resolve to no path are skipped, so fewer files than picked photos may
                // be uploaded.
                val imagePath = ImageUtils.getPathFromUri(application, it)
                if (imagePath != null) {
                    listImagePath.add(imagePath)
                }
            }
            val listFile: List<File> = listImagePath.map { File(it) }
            repository.uploadAvatar(listFile).collectLatest {
                when (it) {
                    is ApiResult.Error -> {
                        when (val throwable = it.throwable) {
                            is InterruptedIOException -> {
                                _uiState.update { current ->
                                    current.copy(errorMessage = application.getString(R.string.error_network))
                                }
                            }

                            is NoInternetConnection -> {
                                _uiState.update { current ->
                                    current.copy(errorMessage = application.getString(R.string.error_network))
                                }
                            }

                            is UploadAvatarException -> {
                                // A missing error body becomes an empty list, so no photo is
                                // marked failed and all photos stay in the remaining list.
                                val errorList = throwable.errorResponse?.data ?: emptyList()
                                markFailedPhotos(errorList)
                            }

                            else -> {
                                Log.e("TAG", "uploadAvatar: $throwable")
                                _uiState.update { current ->
                                    current.copy(errorMessage = application.getString(R.string.error_upload_failed))
                                }
                            }
                        }
                    }

                    is ApiResult.Success -> {
                        val sessionId = it.data.data.sessionId
                        _uiState.update { current ->
                            current.copy(sessionId = sessionId)
                        }
                    }
                }
                // Runs after every emission, whether it was an error or a success.
                logEventResultUpload()
            }
        }
    }

    /**
     * Jumps the counter to the total, which stops the counting loop at its next check.
     */
    fun updateUploadedCount() {
        _uiState.update { current ->
            current.copy(
                uploadedCount = current.pickedUris.size
            )
        }
    }
}
