/*
 * Checks colour strings, turns onboarding-screen JSON into a list of OnboardingModel, and holds
 * one optional no-argument callback. fetchFromRemoteConfig reads the "onboarding_screen" Remote
 * Config value and writes it into OnboardingPrefs. That means OnboardingPrefs.init must have run
 * before it is called.
 */
package com.elrino.onboarding.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import onboarding.OnboardingModel
import kotlin.text.Regex

object OnboardingConfig {
    private var callback: (() -> Unit)? = null

    // Accepts #RRGGBB or #AARRGGBB
    private val hexColorRegex = Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$")

    /**
     * Returns hex only when it is a full "#RRGGBB" or "#AARRGGBB" string. For example, "#FF0000"
     * comes back unchanged, while "FF0000" or "#FFF" gives defaultValue.
     */
    fun colorOrDefault(hex: String?, defaultValue: String): String {
        if (hex == null) return defaultValue
        return if (hexColorRegex.matches(hex)) hex else defaultValue
    }

    /**
     * Subclassing TypeToken keeps the generic List<OnboardingModel> type, so Gson can build
     * OnboardingModel elements.
     */
    class OnboardingListType : TypeToken<List<OnboardingModel>>()

    fun parseScreens(json: String): List<OnboardingModel> {
        if (json.isBlank()) return emptyList()
        val type = OnboardingListType().type
        /**
         * Malformed JSON prints the stack trace and gives an empty list instead of throwing.
         */
        return try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun fetchFromRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig) {
        val screenJson = firebaseRemoteConfig.getString("onboarding_screen")
        OnboardingPrefs.saveOnboardingScreen(screenJson)
    }

    fun setCallback(callback: (() -> Unit)?) { this.callback = callback }

    fun getCallback(): (() -> Unit)? = callback
}
