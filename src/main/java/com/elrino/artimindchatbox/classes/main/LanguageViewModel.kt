/*
 * Stores the app language as a code and name pair in PrefsStore under LanguageAppCode and
 * LanguageAppName. sharedPrefsApi must be assigned before either method is called, or the lateinit
 * access throws.
 */
package com.elrino.artimindchatbox.classes.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.language.Language
import app.language.TestLanguage
import app.prefs.PrefsStore

class LanguageViewModel : ViewModel() {
    private val loadingState = MutableLiveData<Boolean>(false)

    lateinit var sharedPrefsApi: PrefsStore

    companion object

    fun getSelectedLanguage(): TestLanguage {
        // When nothing is stored, the defaults produce TestLanguage("en", "English").
        val languageName = sharedPrefsApi.getString("LanguageAppName", "English")
        val languageCode = sharedPrefsApi.getString("LanguageAppCode", "en")
        return TestLanguage(languageCode, languageName)
    }

    fun saveLanguage(language: Language) {
        sharedPrefsApi.putString("LanguageAppCode", language.codeLanguage)
        sharedPrefsApi.putString("LanguageAppName", language.nameLanguage)
    }
}
