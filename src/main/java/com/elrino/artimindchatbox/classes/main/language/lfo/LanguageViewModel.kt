/*
 * Keeps the list of app languages offered for choice and which one the user has marked, and writes
 * the choice to preferences. The list is built once, when the state flow is created, and its
 * contents and order depend on the region flag in AppPreferences at that moment.
 * setSelectedLanguage flags an entry and selectLanguage only reorders the list;
 * saveSelectedLanguage then stores whichever entry is flagged. sharedPrefsApi must be assigned
 * before any method that reads or writes preferences is called.
 */
package com.elrino.artimindchatbox.classes.main.language.lfo

import android.content.Context
import app.ui.base.DefaultViewModel
import com.elrino.artimindchatbox.utils.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.prefs.PrefsStore
import app.di.DrawableRes
import app.di.IdsMain

class LanguageViewModel : DefaultViewModel() {
    data class LFOUiState(
        val listLanguage: List<LanguageItemUiState> = buildDefaultLanguages()
    ) {
        /**
         * Returns the first entry whose isSelected is true, or null when none is flagged, which is
         * the case for the default list because every entry starts unselected.
         */
        fun findSelectedLanguage(): LanguageItemUiState? = listLanguage.find { it.isSelected }

        companion object {
            private fun buildDefaultLanguages(): List<LanguageItemUiState> =
                buildList {
                    // The region flag is read only when this default list is built; a later change
                    // does not reshape an existing state. The US branch yields 6 entries, the
                    // other branch 14.
                    if (AppPreferences.getInstance().isUsRegion) {
                        add(LanguageItemUiState("en", IdsMain.languageEnglish, DrawableRes.icLanguageEnglish))
                        add(LanguageItemUiState("es", IdsMain.languageSpanish, DrawableRes.icLanguageSpanish))
                        add(LanguageItemUiState("fr", IdsMain.languageFrench, DrawableRes.icLanguageFrench))
                        add(LanguageItemUiState("hi", IdsMain.languageHindi, DrawableRes.icLanguageHindi))
                        add(LanguageItemUiState("pt", IdsMain.languagePortuguese, DrawableRes.icLanguagePortuguese))
                        add(LanguageItemUiState("ru", IdsMain.languageRussian, DrawableRes.icLanguageRussian))
                    } else {
                        add(LanguageItemUiState("hi", IdsMain.languageHindi, DrawableRes.icLanguageHindi))
                        add(LanguageItemUiState("bn", IdsMain.languageBengali, DrawableRes.icLanguageHindi))
                        add(LanguageItemUiState("mr", IdsMain.languageMarathi, DrawableRes.icLanguageHindi))
                        add(LanguageItemUiState("en", IdsMain.languageEnglish, DrawableRes.icLanguageEnglish))
                        add(LanguageItemUiState("es", IdsMain.languageSpanish, DrawableRes.icLanguageSpanish))
                        add(LanguageItemUiState("pt", IdsMain.languagePortuguese, DrawableRes.icLanguagePortuguese))
                        add(LanguageItemUiState("fr", IdsMain.languageFrench, DrawableRes.icLanguageFrench))
                        add(LanguageItemUiState("de", IdsMain.languageGerman, DrawableRes.icLanguageGerman))
                        add(LanguageItemUiState("ja", IdsMain.languageJapanese, DrawableRes.icLanguageJapanese))
                        add(LanguageItemUiState("ko", IdsMain.languageKorean, DrawableRes.icLanguageKorean))
                        add(LanguageItemUiState("it", IdsMain.languageItalian, DrawableRes.icLanguageItalian))
                        add(LanguageItemUiState("nl", IdsMain.languageDutch, DrawableRes.icLanguageDutch))
                        add(LanguageItemUiState("ga", IdsMain.languageIrish, DrawableRes.icLanguageIrish))
                        add(LanguageItemUiState("zh", IdsMain.languageChinese, DrawableRes.icLanguageChinese))
                    }
                }
        }
    }

    data class LanguageItemUiState(
        val languageCode: String,
        val languageNameStrId: Int,
        val languageIconDrawId: Int,
        val isSelected: Boolean = false,
    )

    /**
     * Being lateinit, reading it before assignment throws, so saveSelectedLanguage,
     * markFirstLoginCompleted and currentLanguage all need it set first.
     */
    lateinit var sharedPrefsApi: PrefsStore
    /**
     * Created with the default list, so the region check runs once per view model.
     */
    private val mutableState = MutableStateFlow(LFOUiState())
    val state = mutableState.asStateFlow()

    fun getSelectedLanguage(): LanguageItemUiState? =
        mutableState.value.findSelectedLanguage()

    /**
     * Stores both the code and the name resolved through the given context; with no flagged entry
     * nothing is written.
     */
    fun saveSelectedLanguage(context: Context) {
        val language = getSelectedLanguage()
        if (language != null) {
            sharedPrefsApi.putString("LanguageAppCode", language.languageCode)
            sharedPrefsApi.putString("LanguageAppName", context.getString(language.languageNameStrId))
        }
    }

    fun markFirstLoginCompleted() {
        // Writes false under the key "FIST_LOGIN".
        sharedPrefsApi.putBoolean("FIST_LOGIN", false)
    }

    // Moves the language matching the locale code to the front of the list.
    fun selectLanguage(localeCode: String) {
        // Example: codes [en, es, fr] with "fr" give [fr, en, es]. An unknown code leaves the
        // order unchanged because listOfNotNull drops the null. isSelected flags are left as they
        // were.
        mutableState.update { state ->
            val selected =
                state.listLanguage.find { it.languageCode == localeCode }
            val others = state.listLanguage.filter { it.languageCode != localeCode }
            state.copy(listLanguage = listOfNotNull(selected) + others)
        }
    }

    /**
     * Matches by languageCode, so after the update only entries with the item's code are flagged;
     * a code not in the list clears every flag.
     */
    fun setSelectedLanguage(item: LanguageItemUiState) {
        mutableState.update { state ->
            state.copy(
                listLanguage = state.listLanguage.map { lang ->
                    lang.copy(isSelected = lang.languageCode == item.languageCode)
                }
            )
        }
    }

    /** The language saved by saveSelectedLanguage; empty until one is saved. */
    fun currentLanguage(): String = sharedPrefsApi.getString("LanguageAppCode", "")
}
