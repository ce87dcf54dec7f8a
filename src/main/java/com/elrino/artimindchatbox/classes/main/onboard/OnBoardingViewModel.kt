/*
 * Loads the onboarding page list from a JSON string kept in app preferences and exposes it as a
 * StateFlow, and also runs a countdown whose length depends on the page count. Parsing runs on the
 * IO dispatcher inside a cold flow that stateIn shares. The countdown value lives in the view
 * model instance, so every collection of the timer flow changes the same counter.
 */
package com.elrino.artimindchatbox.classes.main.onboard

import androidx.lifecycle.viewModelScope
import app.permissions.BaseViewModel
import app.prefs.PrefsStore
import com.elrino.artimindchatbox.data.model.UsOnboardingInfoItemResponse
import com.elrino.artimindchatbox.utils.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class OnBoardingViewModel: BaseViewModel() {
    lateinit var sharedPrefsApi: PrefsStore

    /**
     * Starts as null until the first parse emits, so null means not yet loaded while an empty list
     * means parsing threw; WhileSubscribed(5000) keeps the load running for five seconds after the
     * last collector leaves.
     */
    val onboardingInfo = getDataInfoOnboarding()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private fun loadOnboardingItems(): List<UsOnboardingInfoItemResponse> {
        val jsonString = AppPreferences.getInstance().getOnboardingScreen()
        return try {
            val type = object : TypeToken<List<UsOnboardingInfoItemResponse>>() {}.type
            Gson().fromJson(jsonString, type)
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun getDataInfoOnboarding(): Flow<List<UsOnboardingInfoItemResponse>> = flow {
        emit(loadOnboardingItems())
    }.flowOn(Dispatchers.IO)

    /**
     * Set once when the view model is built: with the fourth slide enabled 4 × 2000 − 100 = 7900,
     * otherwise 5900. A later collection resumes from wherever an earlier one stopped instead of
     * restarting.
     */
    private var countDown = getPageCount() * 2000 - 100

    // Emits the remaining time in milliseconds every 100 ms until it drops below zero
    fun getFlowIndiaNewOnboardingCountDownTimer() = flow {
        // Starting at 5900 this emits 5900, 5800 and so on down to 0, which is sixty values, then
        // stops once the counter reaches −100.
        while (countDown >= 0) {
            delay(100L)
            emit(countDown)
            countDown -= 100
        }
    }

    companion object

    fun getPageCount(): Int {
        return if (AppPreferences.getInstance().getOnboardingSlide4thConfig()) 4 else 3
    }

    /**
     * sharedPrefsApi must be assigned before this call, or reading the lateinit property throws.
     */
    fun saveFirstSelect(check: Boolean) {
        sharedPrefsApi.putBoolean("FIST_SELECT_ON_BOARDING", check)
    }
}
