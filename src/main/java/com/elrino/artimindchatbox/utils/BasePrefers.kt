/*
 * Wraps the app's default SharedPreferences in one process-wide object that stores feature
 * toggles, popup counts, onboarding and language UI modes, rating impression lists and the style
 * catalog JSON. Each setter writes one key with apply(), so the new value is visible to the next
 * getter in memory while the disk write happens in the background. Each getter supplies its own
 * default for an absent key, so an unset value reads as that default rather than failing.
 * initPrefs must be called before prefsInstance is read; otherwise prefsInstance throws.
 */
package com.elrino.artimindchatbox.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class BasePrefers(private val context: Context) {
    /**
     * Only the suggest-popup and style keys are kept as fields; the other keys are inline
     * literals, so renaming any key changes which stored value is read.
     */
    private val prefersNormalSuggestPop = "prefersNormalSuggestPop"
    private val prefersNormalSuggestPopCount = "prefersNormalSuggestPopCount"
    private val prefersVidSuggestPop = "prefersVidSuggestPop"
    private val prefersVidSuggestPopCount = "prefersVidSuggestPopCount"
    private val prefersStyleLoading = "prefersStyleLoading"
    private val prefersStyleCategory = "prefersStyleCategory"

    /**
     * This is the default preferences file, which any other code using PreferenceManager defaults
     * also reads and writes, so key names must not clash.
     */
    private val mPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    // Falls back to the bundled style.json when no style config has been stored
    private fun getDefaultValue(): String {
        val config = mPrefs.getString(
            prefersStyleCategory,
            ""
        )

        // trim() makes a whitespace-only stored value count as empty, so that case also falls back
        // to the asset; the asset is read again on every call and is not cached.
        if (config?.trim().isNullOrEmpty()) {
            return context.assets.open("style.json").bufferedReader().use { it.readText() }
        }

        // config cannot be null here because isNullOrEmpty returned false.
        return config!!
    }

    fun setStyleConfig(value: String) {
        val editor = mPrefs.edit()
        editor.putString(prefersStyleCategory, value)
        editor.apply()
    }

    /**
     * The return type is nullable, but the method never returns null: it yields either the stored
     * string or the asset text, and it throws IOException if style.json cannot be opened.
     */
    fun getStyleConfig(): String? {
        return getDefaultValue()
    }

    fun setOnboardingUiMode(value: String) {
        val editor = mPrefs.edit()
        editor.putString("onboarding", value)
        editor.apply()
    }

    /**
     * The elvis operator covers the platform type of getString; because a default is passed, an
     * absent key already yields "new".
     */
    fun getOnboardingUiMode(): String {
        return mPrefs.getString(
            "onboarding",
            "new"
        ) ?: "new"
    }

    fun setLanguageFirstOpenUiMode(value: String) {
        val editor = mPrefs.edit()
        editor.putString("language_first_open", value)
        editor.apply()
    }

    fun getLanguageFirstOpenUiMode(): String {
        return mPrefs.getString("language_first_open", "new") ?: "new"
    }

    fun setShowNativeOb(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean("native_ob", value)
        editor.apply()
    }

    fun isShowNativeOb(): Boolean {
        // The ad and native toggles default to true, so a fresh install shows them until a false
        // value is stored.
        return mPrefs.getBoolean(
            "native_ob",
            true
        )
    }

    fun setShowInterSplash(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean("inter_splash", value)
        editor.apply()
    }

    fun isShowInterSplash(): Boolean {
        return mPrefs.getBoolean(
            "inter_splash",
            true
        )
    }

    fun setShowAdOpen(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean("ad_open", value)
        editor.apply()
    }

    fun isShowAdOpen(): Boolean {
        return mPrefs.getBoolean(
            "ad_open",
            true
        )
    }

    fun setShowNativeLanguage(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean("native_language", value)
        editor.apply()
    }

    fun isShowNativeLanguage(): Boolean {
        return mPrefs.getBoolean(
            "native_language",
            true
        )
    }

    fun setShowRewardCreate(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean("reward_create", value)
        editor.apply()
    }

    fun isShowRewardCreate(): Boolean {
        return mPrefs.getBoolean(
            "reward_create",
            true
        )
    }

    fun setShowNativeResult(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean("native_result", value)
        editor.apply()
    }

    fun isShowNativeResult(): Boolean {
        return mPrefs.getBoolean(
            "native_result",
            true
        )
    }

    fun setShowRewardGenerate(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean("reward_generate", value)
        editor.apply()
    }

    fun isShowRewardGenerate(): Boolean {
        return mPrefs.getBoolean(
            "reward_generate",
            true
        )
    }

    fun setShowRewardWatchAds(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean("reward_watch_ads", value)
        editor.apply()
    }

    fun isShowRewardWatchAds(): Boolean {
        return mPrefs.getBoolean(
            "reward_watch_ads",
            true
        )
    }

    fun setShowInterLoseIt(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean("inter_lose_it", value)
        editor.apply()
    }

    fun isShowInterLoseIt(): Boolean {
        return mPrefs.getBoolean(
            "inter_lose_it",
            true
        )
    }

    fun setShowNormalSuggestPop(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean(prefersNormalSuggestPop, value)
        editor.apply()
    }

    fun isShowNormalSuggestPop(): Boolean {
        return mPrefs.getBoolean(
            prefersNormalSuggestPop,
            true
        )
    }

    fun setNormalSuggestPopCount(count: Long) {
        val editor = mPrefs.edit()
        editor.putLong(prefersNormalSuggestPopCount, count)
        editor.apply()
    }

    /**
     * The default of 3 applies until setNormalSuggestPopCount writes a value; the video
     * counterpart below defaults to 2.
     */
    fun getNormalSuggestPopCount(): Long {
        return mPrefs.getLong(
            prefersNormalSuggestPopCount,
            3L
        )
    }

    fun setShowVidSuggestPop(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean(prefersVidSuggestPop, value)
        editor.apply()
    }

    fun isShowVidSuggestPop(): Boolean {
        return mPrefs.getBoolean(
            prefersVidSuggestPop,
            true
        )
    }

    fun setVidSuggestPopCount(count: Long) {
        val editor = mPrefs.edit()
        editor.putLong(prefersVidSuggestPopCount, count)
        editor.apply()
    }

    fun getVidSuggestPopCount(): Long {
        return mPrefs.getLong(
            prefersVidSuggestPopCount,
            2L
        )
    }

    fun setShowStyleLoading(value: Boolean) {
        val editor = mPrefs.edit()
        editor.putBoolean(prefersStyleLoading, value)
        editor.apply()
    }

    /**
     * Unlike the other toggles, style loading defaults to false.
     */
    fun isShowStyleLoading(): Boolean {
        return mPrefs.getBoolean(
            prefersStyleLoading,
            false
        )
    }

    /**
     * The value is returned as a raw comma-separated string; DirectionManager passes it unparsed
     * into the generator configuration, and with nothing stored it reads "1,2,3,4,5".
     */
    fun getExitRatingImpressions(): String? {
        return mPrefs.getString(
            "rate_out_app",
            "1,2,3,4,5"
        )
    }

    /**
     * Passing null makes putString remove the key, so the getter then reads its default again; the
     * same holds for the other nullable setters.
     */
    fun setExitRatingImpressions(value: String?) {
        val editor = mPrefs.edit()
        editor.putString("rate_out_app", value)
        editor.apply()
    }

    fun getSaveRatingImpressions(): String? {
        return mPrefs.getString(
            "rate_save_done",
            "1,3,6,9"
        )
    }

    fun setSaveRatingImpressions(value: String?) {
        val editor = mPrefs.edit()
        editor.putString("rate_save_done", value)
        editor.apply()
    }

    fun getOnboardingStyleNewUi(): String? {
        return mPrefs.getString(
            "onboarding_style",
            "ads"
        )
    }

    fun setOnboardingStyleNewUi(value: String?) {
        val editor = mPrefs.edit()
        editor.putString("onboarding_style", value)
        editor.apply()
    }

    companion object {
        @Volatile
        private var instance: BasePrefers? = null

        /**
         * Returns the stored instance when one exists; otherwise it builds one from the given
         * context and stores it, so contexts passed on later calls are ignored.
         */
        fun initPrefs(context: Context): BasePrefers {
            return instance ?: synchronized(this) {
                BasePrefers(context).also { instance = it }
            }
        }

        /**
         * Throws IllegalStateException until initPrefs has run, so callers such as
         * DirectionManager.setupConfig depend on that startup order.
         */
        val prefsInstance: BasePrefers
            get() = instance ?: throw IllegalStateException("GoPreferences not initialized!")
    }
}
