/*
 * Tracks the progress of avatar photo downloads and warns the user about network trouble. The
 * inverted network status drives the `isLoading` flag in `uiState` and shows a toast whenever the
 * device is offline. Callers set the total, report each saved photo, and the state resets once the
 * count reaches that total. `setDownloading` starts a 15-second main-thread timer that shows an
 * error toast unless a photo finished in the meantime.
 */
package com.elrino.artimindchatbox.classes.main.aiavatar

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.artimindchatbox.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import download.DownloadImageManager
import network.NetworkMonitor
import toast.ToastHelper

@HiltViewModel
class DownloadAvatarViewModel @Inject constructor(
    private val downloadImageManager: DownloadImageManager,
    private val networkMonitor: NetworkMonitor,
    private val application: Application
) : AndroidViewModel(application) {

    /**
     * WhileSubscribed keeps the upstream alive for 5 s after the last collector leaves. The init
     * collector subscribes for the ViewModel's lifetime, and the initial false means online until
     * the first emission.
     */
    val networkAvailable =
        networkMonitor.observeNetworkStatus().map { !it // Đảo ngược: true = mất mạng, false = có mạng
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = false
        )

    private val _uiState = MutableStateFlow(DownloadUiState())
    val uiState: StateFlow<DownloadUiState> = _uiState.asStateFlow()
    private var isDownloading = false
    private var isDownloadFinish = false

    init {
        viewModelScope.launch {
            networkAvailable.collect { isLoading ->
                _uiState.update { it.copy(isLoading = isLoading) }
                if (isLoading) {
                    ToastHelper.showToast(application, application.getString(R.string.network_error))
                }
            }
        }
    }

    fun setDownloading(isDownloading: Boolean) {
        // The timer starts only on a false-to-true change, so repeated true calls don't stack
        // timers.
        if (!this.isDownloading && isDownloading) {
            // Show the error toast if no download has finished within 15 seconds
            Handler(Looper.getMainLooper()).postDelayed({
                // Clearing the flag lets a later call start a fresh timer, and resetting
                // isDownloadFinish makes the next timer require a new finished photo.
                this.isDownloading = false
                if (!isDownloadFinish) {
                    ToastHelper.showToast(application, application.getString(R.string.network_error))
                }
                isDownloadFinish = false
            }, 15000)
        }
        this.isDownloading = isDownloading
    }

    fun setDownloadFinished(isDownloadFinish: Boolean) {
        this.isDownloadFinish = isDownloadFinish
    }

    fun updateIdPackDownloading(idPack: Int?) {
        viewModelScope.launch {
            _uiState.update { it.copy(idPackDownloading = idPack) }
        }
    }

    fun updateNumbersPhotoDownloading() {
        viewModelScope.launch {
            // The count is read before the update. For example, with photoCount 2 and totalPhotos
            // 3, the new count is 3, which matches the total, so after 1 s the whole state returns
            // to defaults.
            val newPhotoCount = _uiState.value.photoCount + 1
            // This suppresses the toast of any pending 15-second timer.
            setDownloadFinished(true)
            _uiState.update { state ->
                state.copy(photoCount = newPhotoCount)
            }
            if (newPhotoCount == _uiState.value.totalPhotos) {
                delay(1000L)
                _uiState.value = DownloadUiState()
            }
        }
    }

    fun updateTotalPhotos(total: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(totalPhotos = total) }
        }
    }

    companion object
}
