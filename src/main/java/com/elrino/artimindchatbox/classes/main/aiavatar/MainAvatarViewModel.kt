/*
 * Backs the main avatar screen. It mirrors a stored avatar flag from AvatarDataStore into a UI
 * state flow, saves the device's push-messaging token when created, and writes picked image URIs
 * back to the store. Store reads and writes run in viewModelScope coroutines, so they are
 * cancelled when the view model is cleared. It also applies a saved language code as the locale.
 */
package com.elrino.artimindchatbox.classes.main.aiavatar

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import datastore.AvatarDataStore
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.prefs.PrefsStore as LocalPreferences

@HiltViewModel
class MainAvatarViewModel @Inject constructor(
    private val dataStore: AvatarDataStore
) : ViewModel() {

    /**
     * Upstream collection stops five seconds after the last subscriber leaves, so short gaps such
     * as a rotation keep it alive.
     */
    private val sharingPolicy = SharingStarted.WhileSubscribed(5_000)

    private val avatarFlag: StateFlow<Boolean> = dataStore.avatarFlag()
        .stateIn(viewModelScope, sharingPolicy, false)
    private val mutableUiState = MutableStateFlow(AvatarUiState())
    private val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // A null stored value becomes false in the UI state.
            dataStore.observeAvatarFlag().collectLatest { hasAvatars ->
                mutableUiState.update { it.copy(avatarFlag = hasAvatars ?: false) }
            }
        }
        // The token is requested once for each new view model.
        requestFcmToken()
    }

    private fun requestFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure, nothing is saved and only a warning is logged.
                Log.w("FCM Token", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            // The Firebase callback is not a coroutine, so the suspending save is launched here.
            viewModelScope.launch {
                dataStore.saveFcmToken(token)
            }
        }
    }

    // Only stores the new list when a list is already saved
    fun clearListBeforeSetNewList(uriList: List<Uri>) {
        viewModelScope.launch {
            // first() reads only the current stored list. If that list is null or empty, the new
            // list is dropped.
            val savedUriList = dataStore.getUriList().first()
            if (!savedUriList.isNullOrEmpty()) {
                setUriListAiAvatar(uriList)
            }
        }
    }

    fun setUriListAiAvatar(uriList: List<Uri>) {
        viewModelScope.launch {
            dataStore.saveUriList(uriList)
        }
    }

    @Suppress("DEPRECATION")
    fun setAppLocale(context: Context) {
        // Falls back to "en" when no code is saved.
        val languageCode = LocalPreferences(context).getString("LanguageAppCode", "en")

        val config = Configuration()
        val locale = Locale(languageCode)
        // Also sets the process-wide default locale.
        Locale.setDefault(locale)
        config.locale = locale

        context.resources.updateConfiguration(
            config,
            context.resources.displayMetrics
        )
    }
}
