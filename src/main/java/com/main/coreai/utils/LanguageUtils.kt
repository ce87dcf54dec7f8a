/*
 * Saves a language code and applies it, or reapplies the saved one. Applying sets the JVM default
 * locale and rewrites the given context's resources configuration in place.
 */
package com.main.coreai.utils

import android.content.Context
import java.util.Locale

/**
 * Keeps the language the AI screens show in; the choice is saved in SharePreferenceUtils.
 */
object LanguageUtils {

    fun changeLang(lang: String, context: Context) {
        SharePreferenceUtils(context).setLanguage(lang)
        applyLocale(lang, context)
    }

    fun loadLocale(context: Context) {
        // Nothing changes when no language was ever saved.
        SharePreferenceUtils(context).getLanguage()?.let { applyLocale(it, context) }
    }

    private fun applyLocale(lang: String, context: Context) {
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
