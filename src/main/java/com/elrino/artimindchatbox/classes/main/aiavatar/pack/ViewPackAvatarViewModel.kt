/*
 * Shows a pack of AI avatars and keeps their generation status in step with the server. At start
 * it streams every stored avatar, with the file Uris built from them, and the network status into
 * one UI state. A one-off check, a manual retry, or a 60-second timer sends each unfinished avatar
 * to one of two request paths: regenerate when `isRegen` is set, otherwise track. Each path writes
 * the session status to the repository and to the UI state, and on success it saves the results
 * and starts watching that session's avatar. The timer job and the single-session job are held in
 * fields so they can be replaced or cancelled.
 */
package com.elrino.artimindchatbox.classes.main.aiavatar.pack

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import network.NetworkMonitor
import state.AvatarUiState
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.AiAvatarModel
import com.elrino.artimindchatbox.data.model.SessionStatus
import com.norrinor.aperoavatar.model.AiAvatarGenerateRequest
import com.norrinor.aperoavatar.model.NotiMessageRequest
import com.norrinor.aperoavatar.network.exception.NoInternetConnection
import dagger.hilt.android.lifecycle.HiltViewModel
import entity.AvatarStyle
import java.io.File
import java.io.InterruptedIOException
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import datastore.AvatarDataStore
import toast.ToastHelper
import result.ApiResult
import com.norrinor.aperoavatar.network.AvatarServiceRepository
import com.main.coreai.utils.NetworkUtil as NetworkUtils
import avatarrepo.AiAvatarRepository

/**
 * Hilt injects every constructor argument. `application` goes to AndroidViewModel, so
 * `getApplication()` can supply string resources and the context for network checks.
 */
@HiltViewModel
class ViewPackAvatarViewModel @Inject constructor(
    private val serviceRepository: AvatarServiceRepository,
    private val aiAvatarRepository: AiAvatarRepository,
    application: Application,
    private val dataStore: AvatarDataStore,
    private val networkMonitor: NetworkMonitor
) : AndroidViewModel(application) {

    /**
     * Each writer changes this state through `update { copy(...) }`, which retries atomically.
     * Several coroutines can therefore set different fields at once without losing each other's
     * changes.
     */
    private val uiState = MutableStateFlow(AvatarUiState())
    fun getUiStateFlow(): StateFlow<AvatarUiState> = uiState.asStateFlow()

    /**
     * The value is false until the monitor first emits. The upstream stops 5 seconds after the
     * last collector leaves, but the collector started in `init` keeps it active for the
     * ViewModel's lifetime.
     */
    val connectivityState = networkMonitor.observeNetworkStatus()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * A non-null value means the periodic refresh loop has been started; `startRefreshTimer` uses
     * this to avoid starting a second loop.
     */
    private var refreshJob: Job? = null
    /**
     * Only one session's avatar feeds `uiState.avatar` at a time: a new fetch cancels the previous
     * collector before starting its own.
     */
    private var avatarJob: Job? = null

    private fun cancelRefreshJob() {
        refreshJob?.cancel()
    }

    /**
     * Launched without being awaited, so the caller carries on before the database write has
     * finished.
     */
    private fun updateStatusGenerated(sessionId: String, status: SessionStatus, isRegen: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            aiAvatarRepository.updateStatus(status, sessionId, isRegen)
        }
    }

    /**
     * Called after results are saved. The avatar it streams replaces `avatar` in the UI state on
     * every emission until this job is cancelled or replaced.
     */
    private fun fetchAvatarBySessionId(sessionId: String) {
        avatarJob?.cancel()
        avatarJob = viewModelScope.launch {
            aiAvatarRepository.observeAvatarBySessionId(sessionId)
                .collectLatest { avatar ->
                    uiState.update { it.copy(avatar = avatar) }
                }
        }
    }

    /**
     * Each emission rebuilds `avatars` and `uris` from the same list in one update, so `uris[i]`
     * always belongs to `avatars[i]`.
     */
    private fun observeAllAvatarModels() {
        viewModelScope.launch {
            aiAvatarRepository.observeAllAvatars()
                .collect { avatars ->
                    uiState.update { it.copy(avatars = avatars.toList().toImmutableList(),
                        uris = mapAvatarsToUris(avatars).toList().toImmutableList()) }
                }
        }
    }

    /**
     * A null `pathOriginalImage` throws from `!!`. The catch turns it into `Uri.EMPTY` instead of
     * dropping the entry, so the result has exactly one Uri per avatar.
     */
    private fun mapAvatarsToUris(avatars: List<AiAvatarModel>): List<Uri> {
        return avatars.map { avatar ->
            try {
                Uri.fromFile(File(avatar.pathOriginalImage!!))
            } catch (e: Exception) {
                Uri.EMPTY
            }
        }
    }

    init {
        observeAllAvatarModels()
        viewModelScope.launch {
            connectivityState.collectLatest { isConnected ->
                uiState.update {
                    it.copy(isConnected = isConnected)
                }
            }
        }
    }

    /**
     * Missing model fields fall back to defaults: session id becomes "", image count becomes 0,
     * and styles become an empty list. The FCM token is read once with `first()`, and the two
     * notification messages come from string resources.
     */
    private fun requestGenerateAvatarSession(
        aiAvatarModel: AiAvatarModel
    ) {
        viewModelScope.launch {
            // Clears any earlier error and marks the screen INIT before the network call, so a
            // stale error message is not shown during the request.
            resetUiStateToInit()
            updateStatusGenerated(aiAvatarModel.sessionId ?: "", SessionStatus.INIT, true)

            val request = AiAvatarGenerateRequest(
                aiAvatarModel.sessionId ?: "",
                aiAvatarModel.numImagesEachStyle ?: 0,
                aiAvatarModel.gender.genderId,
                aiAvatarModel.listStyle?.map { it.id } ?: emptyList(),
                dataStore.observeFcmToken().first(),
                "com.artimind.alledor.artgenerator.artavatar",
                NotiMessageRequest(getApplication<Application>().getString(R.string.noti_title), getApplication<Application>().getString(R.string.noti_message)),
                NotiMessageRequest(getApplication<Application>().getString(R.string.report_noti_title), getApplication<Application>().getString(R.string.report_noti_message))
            )
            val result = serviceRepository.generateAvatar(request)

            when (result) {
                is ApiResult.Error -> {
                    // A connectivity failure only shows a message. The stored status stays INIT,
                    // which the refresh filter still picks up, so the session is tried again on a
                    // later tick. Any other exception marks the session ERROR in both the UI and
                    // the repository.
                    when (result.exception) {
                        is NoInternetConnection, is InterruptedIOException -> {
                            uiState.update { it.copy(error = getApplication<Application>().getString(R.string.no_internet_connection)) }
                            delay(2000)
                            return@launch
                        }

                        else -> {
                            uiState.update { it.copy(status = SessionStatus.ERROR, sessionId = aiAvatarModel.sessionId, avatar = aiAvatarModel) }
                            updateStatusGenerated(aiAvatarModel.sessionId ?: "", SessionStatus.ERROR, true)
                            return@launch
                        }
                    }
                }

                is ApiResult.Success -> {
                    val multiResp = result.data
                    // A wrapped response that reports failure ends the request silently, with no
                    // status change.
                    if (!multiResp.isSuccess) return@launch
                    // The server status string is compared with the enum codes. COMPLETE or
                    // SUCCESS save the results; ERROR marks the session failed. Any other code,
                    // such as a session still processing, returns and leaves INIT for later
                    // polling.
                    when (multiResp.data.session.status) {
                        SessionStatus.COMPLETE.code, SessionStatus.SUCCESS.code -> {
                            updateStatusGenerateSuccess(
                                aiAvatarModel.sessionId ?: "",
                                aiAvatarModel.listStyle,
                                multiResp.data.session.results
                            )
                        }

                        SessionStatus.ERROR.code -> {
                            updateStatusGenerated(aiAvatarModel.sessionId ?: "", SessionStatus.ERROR, true)
                            uiState.update { it.copy(status = SessionStatus.ERROR, sessionId = aiAvatarModel.sessionId, avatar = aiAvatarModel) }
                            return@launch
                        }

                        else -> return@launch
                    }
                }

                else -> return@launch
            }

            // Only the COMPLETE/SUCCESS branch reaches this line, because every other branch
            // returns first.
            uiState.update { it.copy(status = SessionStatus.COMPLETE, sessionId = aiAvatarModel.sessionId, avatar = aiAvatarModel) }
        }
    }

    /**
     * Handles results the same way as the regenerate path, but runs on IO and polls
     * `trackAvatarSession`. It stores INIT with `isRegen` false, and a null session id ends it
     * before any network call.
     */
    private fun requestTrackingProcess(
        aiAvatarModel: AiAvatarModel
    ) {
        viewModelScope.launch (Dispatchers.IO) {
            resetUiStateToInit()
            updateStatusGenerated(aiAvatarModel.sessionId ?: "", SessionStatus.INIT)

            val result = serviceRepository.trackAvatarSession(aiAvatarModel.sessionId ?: return@launch)
            when (result) {
                is ApiResult.Error -> {
                    when (result.exception) {
                        is NoInternetConnection, is InterruptedIOException -> {
                            uiState.update { it.copy(error = getApplication<Application>().getString(R.string.no_internet_connection)) }
                            delay(2000)
                            return@launch
                        }

                        else -> {
                            uiState.update { it.copy(status = SessionStatus.ERROR, sessionId = aiAvatarModel.sessionId, avatar = aiAvatarModel) }
                            updateStatusGenerated(aiAvatarModel.sessionId ?: "", SessionStatus.ERROR, true)
                            return@launch
                        }
                    }
                }

                is ApiResult.Success -> {
                    val multiResp = result.data
                    if (!multiResp.isSuccess) return@launch
                    when (multiResp.data.session.status) {
                        SessionStatus.COMPLETE.code, SessionStatus.SUCCESS.code -> {
                            updateStatusGenerateSuccess(
                                aiAvatarModel.sessionId ?: "",
                                aiAvatarModel.listStyle,
                                multiResp.data.session.results
                            )
                        }
                        SessionStatus.ERROR.code -> {
                            updateStatusGenerated(aiAvatarModel.sessionId ?: "", SessionStatus.ERROR, true)
                            uiState.update { it.copy(status = SessionStatus.ERROR, sessionId = aiAvatarModel.sessionId, avatar = aiAvatarModel) }
                            return@launch
                        }

                        else -> {
                            return@launch
                        }
                    }
                }

                else -> return@launch
            }

            uiState.update { it.copy(status = SessionStatus.COMPLETE, sessionId = aiAvatarModel.sessionId, avatar = aiAvatarModel) }
        }
    }

    /**
     * Suspends until the results are saved, and only then starts observing the session, so the
     * streamed avatar already carries the new results.
     */
    private suspend fun updateStatusGenerateSuccess(sessionId: String, listStyle: List<AvatarStyle>?, results: Map<String, List<String>>?) {
        aiAvatarRepository.saveGenerateResults(
            sessionId,
            results,
            listStyle
        )
        fetchAvatarBySessionId(sessionId)
    }

    /**
     * Changes only `status` and `error`; the avatar lists, connectivity flag and current avatar
     * stay as they are.
     */
    fun resetUiStateToInit() {
        uiState.update { it.copy(status = SessionStatus.INIT, error = null) }
    }

    /**
     * Reads a snapshot of `uiState.value.avatars` and skips terminal statuses (ERROR, COMPLETE,
     * SUCCESS). Each remaining avatar launches its own coroutine, so three pending avatars mean
     * three requests running at once.
     */
    val refreshCallback: () -> Unit = {
        uiState.value.avatars
            .filter { it.status !in arrayOf(SessionStatus.ERROR, SessionStatus.COMPLETE, SessionStatus.SUCCESS) }
            .forEach {
                if (it.isRegen) {
                    requestGenerateAvatarSession(it)
                } else {
                    requestTrackingProcess(it)
                }
            }
    }

    /**
     * Sixty seconds; the first refresh fires one full interval after the timer starts, not at
     * once.
     */
    private val refreshIntervalMs: Long = 60_000L

    /**
     * Runs a single pass. While offline, any avatar whose status is not a success sets
     * `isConnected` to false. While online, it dispatches only avatars whose status
     * `isProcessing`, which differs from the terminal-status filter used by `refreshCallback`.
     */
    fun trackPendingAvatars() {
        viewModelScope.launch {
            uiState.value.avatars.forEach { avatarModel ->
                if (!NetworkUtils.isNetworkAvailable(getApplication<Application>())) {
                    if (!avatarModel.status.isSuccess) {
                        uiState.update { it.copy(isConnected = false) }
                    }
                } else {
                    when {
                        avatarModel.status.isProcessing -> {
                            if (avatarModel.isRegen) {
                                requestGenerateAvatarSession(avatarModel)
                            } else {
                                requestTrackingProcess(avatarModel)
                            }
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }
    /**
     * Stops the refresh loop explicitly; the other coroutines belong to `viewModelScope`, which is
     * cancelled when the ViewModel is cleared.
     */
    override fun onCleared() {
        cancelRefreshJob()
        super.onCleared()
    }

    /**
     * Retry trong screen pack - lấy data trực tiếp từ param (không query DB)
     */
    fun retryAvatarGeneration(aiAvatarModel: AiAvatarModel) {
        // When offline, the retry is refused with a flag and a toast, and the stored status is
        // left unchanged.
        if (!NetworkUtils.isNetworkAvailable(getApplication<Application>())) {
            uiState.update { it.copy(isConnected = false) }
            ToastHelper.show(getApplication(), R.string.no_internet_connection)
            return
        }

        resetUiStateToInit()
        // Stores INIT with the model's own `isRegen` flag. The request function chosen below
        // writes INIT again with its own flag.
        updateStatusGenerated(aiAvatarModel.sessionId ?: "", SessionStatus.INIT, aiAvatarModel.isRegen)

        if (aiAvatarModel.isRegen) {
            requestGenerateAvatarSession(aiAvatarModel)
        } else {
            requestTrackingProcess(aiAvatarModel)
        }
    }

    /**
     * Calling this again does nothing while the job field is set. The loop runs on IO until it is
     * cancelled in `onCleared`, and `delay` is where that cancellation takes effect.
     */
    fun startRefreshTimer() {
        if (refreshJob != null) return
        refreshJob = viewModelScope.launch (Dispatchers.IO) {
            while (true) {
                delay(refreshIntervalMs)
                refreshCallback.invoke()
            }
        }
    }
}
