/*
 * Stores the onboarding-screen JSON string in private SharedPreferences that are tied to the
 * application context.
 */
package com.elrino.onboarding.utils

import android.content.Context
import android.content.SharedPreferences

object OnboardingPrefs {
    private lateinit var prefs: SharedPreferences

    /**
     * Must run before save or get, because prefs is lateinit and would throw otherwise.
     */
    fun init(context: Context) {
        prefs = context
            .applicationContext
            .getSharedPreferences(
                "vsl_onboarding_prefs",
                Context.MODE_PRIVATE
            )
    }

    fun saveOnboardingScreen(json: String) {
        prefs.edit()
            .putString("onboarding_screen", json)
            .apply()
    }

    /**
     * Returns an empty string when nothing has been saved yet.
     */
    fun getOnboardingScreen(): String {
        return prefs.getString("onboarding_screen", "") ?: ""
    }
}
