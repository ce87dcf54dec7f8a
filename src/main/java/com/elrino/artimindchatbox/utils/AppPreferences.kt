/*
 * Keeps the app's settings, remote-style flags and usage counters in one private SharedPreferences
 * file, and builds a few derived answers from them. Most members wrap a single key: the getter
 * returns a fixed default whenever the key is absent, so a fresh install reads those defaults. The
 * derived members chain reads. The setting-button click count can override the stored country and
 * segment, and the resulting region decides getConvertTime's default, isOnboardingNewNonUs and
 * which banner-style asset is loaded. The limit checks compare a stored maximum with a stored
 * counter. Callers reach one shared instance through the companion, which keeps it on App: init
 * stores a new instance there, and getInstance throws IllegalStateException whenever App hands
 * back none. Writes go through the androidx edit block, which applies them in memory at once and
 * writes to disk in the background, so a read straight after a write already sees the new value.
 */
package com.elrino.artimindchatbox.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import app.billing.PremiumManager
import com.elrino.artimindchatbox.App
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Keeps the Context because the two JSON loaders near the end open bundled assets through it; the
 * preferences file is also opened from it.
 */
class AppPreferences(private val context : Context) {
    /**
     * Key names kept as fields. styleCategoryKey and bannerStyleCategoryKey are written by setters
     * and read by loadStyleForYouJson and loadBannerStyleJson, so changing one of these strings
     * moves both sides at once.
     */
    private val normalSuggestPopKey = "prefersNormalSuggestPop"
    private val normalSuggestPopCountKey = "prefersNormalSuggestPopCount"
    private val vidSuggestPopKey = "prefersVidSuggestPop"
    private val vidSuggestPopCountKey = "prefersVidSuggestPopCount"
    private val styleLoadingKey = "prefersStyleLoading"
    private val styleCategoryKey = "prefersStyleCategory"
    private val bannerStyleCategoryKey = "prefersBannerStyleCategory"

    /**
     * Opened once per instance in MODE_PRIVATE, under the package name plus "_pref". The platform
     * keeps a loaded preferences file in memory, so after the first load the getters below are map
     * lookups, not disk reads.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_pref", Context.MODE_PRIVATE)


    /**
     * Call this only after isNewDaySinceLastSplash has been read for the current launch. Saving
     * first would put today's date on both sides of that check, and it would report false.
     */
    fun saveLastOpenSplashTime() {
        // Stores the same kind of value that lastOpenSplashTime reads back, taken from the same
        // clock that isNewDaySinceLastSplash compares against.
        lastOpenSplashTime = Clock.System.now().toEpochMilliseconds()
    }

    /**
     * With nothing saved, the default is the current clock reading. Before the first save, both
     * sides of isNewDaySinceLastSplash therefore come from the same moment.
     */
    private var lastOpenSplashTime: Long
        get() = prefs.getLong("last_time_open_splash", Clock.System.now().toEpochMilliseconds())
        /**
         * The setter is private, so saveLastOpenSplashTime is the only member that changes the
         * stored moment.
         */
        private set(value) {
            prefs.edit {
                putLong("last_time_open_splash", value)
            }
        }

    /**
     * The current moment and the saved one are both turned into local date-times in the system
     * time zone, and only their dates are compared. The result stays true until
     * saveLastOpenSplashTime stores a newer moment.
     */
    val isNewDaySinceLastSplash: Boolean
        get() {
            // Example in one time zone: a save at 23:50 and a check at 00:10 the next day give
            // different dates and true after twenty minutes. A save at 00:10 and a check at 23:50
            // the same day give false after nearly a full day.
            val now = Clock.System.now()
            val currDate = now.toLocalDateTime(TimeZone.currentSystemDefault())
            // Both instants are read in the current system zone, so after a zone change the saved
            // moment is read in the new zone as well. A change that moves either moment across
            // midnight can flip the answer without any new save.
            val savedDate = Instant.fromEpochMilliseconds(lastOpenSplashTime)
                .toLocalDateTime(TimeZone.currentSystemDefault())
            return currDate.date != savedDate.date
        }

    /**
     * Reads false on a fresh install, and the setter writes straight through with no other effect.
     */
    var isShowTipsPhoto: Boolean
        get() = prefs.getBoolean("PREF_IS_SHOW_TIPS_PHOTO", false)
        set(isShowTipsPhoto) {
            prefs.edit {
                putBoolean("PREF_IS_SHOW_TIPS_PHOTO", isShowTipsPhoto)
            }
        }

    /**
     * Unlike the tips flag, this one starts true and stays true until false is stored.
     */
    var isShowFashionTutorial: Boolean
        get() = prefs.getBoolean("KEY_SHOW_FASHION_TUTORIAL", true)
        set(isShowFashionTutorial) {
            prefs.edit {
                putBoolean("KEY_SHOW_FASHION_TUTORIAL", isShowFashionTutorial)
            }
        }

    /**
     * The default depends on region only while nothing is stored: a US user reads 1 and any other
     * user reads 2. Once setConvertTime has written a value, that value is returned whatever
     * isUsRegion says. Because isUsRegion comes from the click count and the stored country, the
     * unset default can change when either of those changes.
     */
    fun getConvertTime(): Int {
        if (isUsRegion){
            return prefs.getInt("KEY_CONVERT_TIME", 1)
        }
        else {
            return prefs.getInt("KEY_CONVERT_TIME", 2)
        }
    }

    /**
     * Writes KEY_CONVERT_TIME, and from then on getConvertTime ignores the region when picking its
     * result.
     */
    fun setConvertTime(convertTime: Int) {
        prefs.edit {
            putInt("KEY_CONVERT_TIME", convertTime)
        }
    }

    /**
     * Off until set. The setter's parameter has a different name from the property, but it writes
     * the same key the getter reads.
     */
    var isPreGenerateConceptFree: Boolean
        get() = prefs.getBoolean("PRE_GENERATE_CONCEPT_FREE", false)
        set(isShowPreGenerate) {
            prefs.edit {
                putBoolean("PRE_GENERATE_CONCEPT_FREE", isShowPreGenerate)
            }
        }

    /**
     * Defaults to true, the opposite of most flags in this class.
     */
    var isImageArtGenerated: Boolean
        get() = prefs.getBoolean("KEY_IMAGE_ART_GENERATED", true)
        set(isImageArtGenerated) {
            prefs.edit {
                putBoolean("KEY_IMAGE_ART_GENERATED", isImageArtGenerated)
            }
        }

    /**
     * A plain count starting at 0. The setter stores whatever it is given, so raising the count
     * means reading the current value and writing the sum back.
     */
    var fashionBannerGenerated: Int
        get() = prefs.getInt("FASHION_BANNER_GENERATED", 0)
        set(fashionBannerGenerated) {
            prefs.edit {
                putInt("FASHION_BANNER_GENERATED", fashionBannerGenerated)
            }
        }

    /**
     * Same read-then-write pattern as fashionBannerGenerated, under its own key and also starting
     * at 0.
     */
    var fashionDownload: Int
        get() = prefs.getInt("FASHION_DOWNLOAD", 0)
        set(fashionDownload) {
            prefs.edit {
                putInt("FASHION_DOWNLOAD", fashionDownload)
            }
        }

    /**
     * True until false is stored, and the value persists across launches.
     */
    var firstConsentUMP: Boolean
        get() = prefs.getBoolean("IS_FIRST_CONSENT_UMP", true)
        set(isFirstConsentUMP) {
            prefs.edit {
                putBoolean("IS_FIRST_CONSENT_UMP", isFirstConsentUMP)
            }
        }

    /**
     * getString is declared nullable, so the elvis repeats the default to give callers a non-null
     * String. With nothing stored, both paths give "off_pop_up_update".
     */
    fun getUpdateApp(): String {
        return prefs.getString("update_app", "off_pop_up_update") ?: "off_pop_up_update"
    }

    fun setUpdateApp(updateApp: String) {
        prefs.edit {
            putString("update_app", updateApp)
        }
    }

    /**
     * False until setUmpConvert1Shown(true) is called.
     */
    fun getUmpConvert1Shown(): Boolean {
        return prefs.getBoolean("ump_convert_1_shown", false)
    }

    fun setUmpConvert1Shown(shown: Boolean) {
        prefs.edit {
            putBoolean("ump_convert_1_shown", shown)
        }
    }


    /**
     * Reads "old" until a value is stored; the same elvis pattern keeps the return type non-null.
     */
    fun getHeaderLfoUi(): String {
        return prefs.getString("header_lfo_ui", "old") ?: "old"
    }

    fun setHeaderLfoUi(headerLfoUi: String) {
        prefs.edit {
            putString("header_lfo_ui", headerLfoUi)
        }
    }

    /**
     * The default is "new", so isResultFlowNew is true on a fresh install.
     */
    fun getResultFlow(): String {
        return prefs.getString("result_flow", "new") ?: "new"
    }

    fun setResultFlow(resultFlow: String) {
        prefs.edit {
            putString("result_flow", resultFlow)
        }
    }

    /**
     * Exact, case-sensitive match: "new" gives true, while "New", "old" or an empty string give
     * false.
     */
    val isResultFlowNew: Boolean
        get() = "new" == getResultFlow()

    /**
     * Defaults to 5 when nothing is stored.
     */
    fun getEnhanceTimesUs(): Int {
        return prefs.getInt("enhance_times_us", 5)
    }

    fun setEnhanceTimesUs(enhanceTimesUs: Int) {
        prefs.edit {
            putInt("enhance_times_us", enhanceTimesUs)
        }
    }

    /**
     * Writes lfo_ui, which getLfoUi at the end of the class reads back with "old" as its default.
     */
    fun setLfoUi(lfoUi: String) {
        prefs.edit {
            putString("lfo_ui", lfoUi)
        }
    }

    /**
     * True until setFirstViewSub(false) is called.
     */
    fun isFirstViewSub(): Boolean {
        return prefs.getBoolean("FIRST_VIEW_SUB", true)
    }

    fun setFirstViewSub(firstViewSub: Boolean) {
        prefs.edit {
            putBoolean("FIRST_VIEW_SUB", firstViewSub)
        }
    }

    /**
     * Returns an empty string, not null, when nothing is stored.
     */
    fun getBannerPremiumSetting(): String {
        return prefs.getString("banner_premium_setting", "") ?: ""
    }

    fun setBannerPremiumSetting(bannerPremiumSetting: String) {
        prefs.edit {
            putString("banner_premium_setting", bannerPremiumSetting)
        }
    }

    /**
     * Returns String? with no elvis. With the key absent it gives "30_weekly", and
     * setPopUpSubSaleOff(null) removes the key, so that default comes back.
     */
    fun getPopUpSubSaleOff(): String? {
        return prefs.getString("pop_up_sub_sale_off", "30_weekly")
    }

    /**
     * Under the SharedPreferences editor contract, putString with a null value removes the key
     * instead of storing null.
     */
    fun setPopUpSubSaleOff(popUpSubSaleOff: String?) {
        prefs.edit {
            putString("pop_up_sub_sale_off", popUpSubSaleOff)
        }
    }

    /**
     * When the sale countdown first started, as an ISO-8601 instant; null until it has started.
     */
    var saleOffStartTime: String?
        get() = prefs.getString("sale_off_start_time", null)
        set(value) = prefs.edit { putString("sale_off_start_time", value) }

    /** The ad configurations handed to the language, onboarding and other screens; null while none is stored. */
    fun getLanguageAdConfig(): String? = prefs.getString("language_ad_config", null)

    fun getOnboardingAdConfig(): String? = prefs.getString("onboarding_ad_config", null)

    fun getAdConfig(): String? = prefs.getString("ad_config", null)

    /**
     * A read-only property paired with a separate setter function. It stays false until
     * setShowEnhanceIntro(true) is called.
     */
    val isShowEnhanceIntro: Boolean
        get() {
            return prefs.getBoolean("is_show_enhance_intro", false)
        }

    fun setShowEnhanceIntro(showEnhanceIntro: Boolean) {
        prefs.edit {
            putBoolean("is_show_enhance_intro", showEnhanceIntro)
        }
    }

    /**
     * Defaults to "v0" and never returns null.
     */
    fun getOnboardingUi(): String {
        return prefs.getString("onboarding_ui", "v0") ?: "v0"
    }

    /**
     * True only for the exact string "v1". The default "v0" and every other value give false.
     */
    val isOnboardingUiV1: Boolean
        get() {
            return "v1" == getOnboardingUi()
        }

    fun setOnboardingUi(onboardingUi: String) {
        prefs.edit {
            putString("onboarding_ui", onboardingUi)
        }
    }

    /**
     * Empty string when nothing is stored, so callers test for emptiness, not null.
     */
    fun getOnboardingScreen(): String {
        return prefs.getString("onboarding_screen", "") ?: ""
    }

    fun setOnboardingScreen(onboardingScreen: String) {
        prefs.edit {
            putString("onboarding_screen", onboardingScreen)
        }
    }

    /**
     * A null argument removes onboarding_style.
     */
    fun setOnboardingStyle(onboardingStyle: String?) {
        prefs.edit {
            putString("onboarding_style", onboardingStyle)
        }
    }

    /**
     * Nullable return with the default "new".
     */
    fun getOnboardingUiT2m(): String? {
        return prefs.getString("onboarding_ui_t2m", "new")
    }

    /**
     * Worked case: with no key the getter returns "new" and this is true. After
     * setOnboardingUiT2m("old") it is false. After setOnboardingUiT2m(null) the key is removed and
     * it is true again.
     */
    val isOnboardingT2mNew: Boolean
        get() {
            return "new" == getOnboardingUiT2m()
        }

    fun setOnboardingUiT2m(onboardingUiT2m: String?) {
        prefs.edit {
            putString("onboarding_ui_t2m", onboardingUiT2m)
        }
    }

    /**
     * Nullable getter with the default "new"; a null passed to setTopBannerUi removes the key and
     * brings that default back.
     */
    fun getTopBannerUi(): String? {
        return prefs.getString("top_banner_ui", "new")
    }

    fun setTopBannerUi(topBannerUi: String?) {
        prefs.edit {
            putString("top_banner_ui", topBannerUi)
        }
    }

    /**
     * False until set.
     */
    fun isTriggerT2mSaveSuccessScreen(): Boolean {
        return prefs.getBoolean("PREF_TRIGGER_T2M_SAVE_SUCCESS_SCREEN", false)
    }

    fun setTriggerT2mSaveSuccessScreen(isTrigger: Boolean) {
        prefs.edit {
            putBoolean("PREF_TRIGGER_T2M_SAVE_SUCCESS_SCREEN", isTrigger)
        }
    }

    /**
     * The maximum for secret-style generations, default 2. isMaxSecretTimes compares it with
     * secret_gen_count and treats 0 as no limit.
     */
    fun getSecretTimes(): Int {
        return prefs.getInt("secret_times", 2)
    }

    fun setSecretTimes(secretTimes: Int) {
        prefs.edit {
            putInt("secret_times", secretTimes)
        }
    }

    /**
     * The maximum for generations, default 3. isMaxGenerateTimes compares it with generate_count.
     */
    fun getGenerateTimes(): Int {
        return prefs.getInt("generate_times", 3)
    }

    fun setGenerateTimes(generateTimes: Int) {
        prefs.edit {
            putInt("generate_times", generateTimes)
        }
    }

    /**
     * The enhance counter starts at 0. The setter replaces the stored value; it does not add to
     * it.
     */
    fun getEnhanceTimesCount(): Int {
        return prefs.getInt("COUNT_ENHANCE_TIMES", 0)
    }

    fun setEnhanceTimesCount(enhanceTimes: Int) {
        prefs.edit {
            putInt("COUNT_ENHANCE_TIMES", enhanceTimes)
        }
    }

    /**
     * The setter comes before its getter. Both use free_time, whose default is 5.
     */
    fun setFreeTime(freeTime: Int) {
        prefs.edit {
            putInt("free_time", freeTime)
        }
    }

    fun getFreeTime(): Int {
        return prefs.getInt("free_time", 5)
    }

    /**
     * Empty string when no template is stored.
     */
    fun getTemplateVideo(): String {
        return prefs.getString("template_video", "") ?: ""
    }

    fun setTemplateVideo(templateVideo: String) {
        prefs.edit {
            putString("template_video", templateVideo)
        }
    }

    /**
     * Kept under its own key, separate from template_video, so the two can hold different text.
     */
    fun getTemplateVideoIndia(): String {
        return prefs.getString("template_video_india", "") ?: ""
    }

    fun setTemplateVideoIndia(templateVideoIndia: String) {
        prefs.edit {
            putString("template_video_india", templateVideoIndia)
        }
    }

    /**
     * Defaults to "old".
     */
    fun getListLfoUi(): String {
        return prefs.getString("list_lfo_ui", "old") ?: "old"
    }

    fun setListLfoUi(listLfoUi: String) {
        prefs.edit {
            putString("list_lfo_ui", listLfoUi)
        }
    }

    /**
     * The key begins with a capital O. Keys are case-sensitive, so anything writing this value
     * must use exactly Onboarding_flow_new.
     */
    fun getOnboardingFlowNew(): String {
        return prefs.getString("Onboarding_flow_new", "old") ?: "old"
    }

    /**
     * Both conditions must hold. A US user gets false whatever the flow says, and a non-US user
     * gets true only for the exact value "new". The default "old" gives false. Example: a
     * click-times value of 7 makes the group IN, and then setOnboardingFlowNew("new") turns this
     * true.
     */
    val isOnboardingNewNonUs: Boolean
        get() {
            return !isUsRegion && "new" == getOnboardingFlowNew()
        }

    fun setOnboardingFlowNew(onboardingFlowNew: String) {
        prefs.edit {
            putString("Onboarding_flow_new", onboardingFlowNew)
        }
    }

    /**
     * False by default, because the flow's default is "old".
     */
    val isLfoOnboardingNew: Boolean
        get() = "new" == getOnboardingLfoFlow()

    /**
     * Returns "old" until setOnboardingLfoFlow stores something else.
     */
    fun getOnboardingLfoFlow(): String {
        return prefs.getString("onboarding_lfo_flow", "old") ?: "old"
    }

    fun setOnboardingLfoFlow(onboardingLfoFlow: String) {
        prefs.edit {
            putString("onboarding_lfo_flow", onboardingLfoFlow)
        }
    }

    /**
     * Defaults to 1.
     */
    fun getGenerateFashionBannerTimes(): Int {
        return prefs.getInt("generate_fashion_banner_times", 1)
    }

    fun setGenerateFashionBannerTimes(generateTimes: Int) {
        prefs.edit {
            putInt("generate_fashion_banner_times", generateTimes)
        }
    }

    /**
     * Starts at 0; the setter below overwrites the stored value.
     */
    fun getTextImageGenTimes(): Int {
        return prefs.getInt("TEXT_IMAGE_GEN_TIMES", 0)
    }

    /**
     * Defaults to true. The setter is an expression body that returns the Unit the edit block
     * yields.
     */
    var isTextToImageDefaultTab: Boolean
        get() = prefs.getBoolean("text_to_image_default_tab", true)
        set(on) = prefs.edit {
            putBoolean("text_to_image_default_tab", on)
        }

    fun setTextImageGenTimes(generateTimes: Int) {
        prefs.edit {
            putInt("TEXT_IMAGE_GEN_TIMES", generateTimes)
        }
    }

    /**
     * Null until set, and setStartedTime(null) removes the value again. The format of the text is
     * left to the callers.
     */
    fun getStartedTime(): String? {
        return prefs.getString("started_time", null)
    }

    fun setStartedTime(startedTime: String?) {
        prefs.edit {
            putString("started_time", startedTime)
        }
    }

    /**
     * Besides its own meaning, this value steers the region. getUserGroupCountry and
     * getUserSegmentContent return fixed codes for 6, 7 and 8 before they look at their stored
     * keys. The default 1 leaves them to their stored values.
     */
    fun getSettingButtonClickTimes(): Int {
        return prefs.getInt("setting_button_click_times", 1)
    }

    fun setSettingButtonClickTimes(settingButtonClickTimes: Int) {
        prefs.edit {
            putInt("setting_button_click_times", settingButtonClickTimes)
        }
    }

    val isMaxGenerateTimes: Boolean
        get() {
            // The maximum and the counter are each read once, and both are logged under the
            // BasePrefers tag on every access.
            val maxGenerateTimes = getGenerateTimes()
            val currentGenerate = getGenerateCount()
            Log.d("BasePrefers", "isMaxGenerateTimes: max $maxGenerateTimes - current $currentGenerate")
            // Reached once the counter is at least the maximum: max 3 with count 2 gives false,
            // and count 3 gives true. A stored maximum of 0 is reached at once with the default
            // count 0, unlike isMaxSecretTimes, which treats 0 as no limit.
            return maxGenerateTimes <= currentGenerate
        }

    /**
     * The allowed number of best-quality downloads, default 1.
     */
    fun getDownloadBestQualityTimes(): Int {
        return prefs.getInt("download_best_quality_times", 1)
    }

    fun setDownloadBestQualityTimes(downloadTimes: Int) {
        prefs.edit {
            putInt("download_best_quality_times", downloadTimes)
        }
    }

    /**
     * The best-quality download counter, starting at 0.
     */
    fun getDownloadBestQualityCount(): Int {
        return prefs.getInt("download_best_quality_count", 0)
    }

    fun setDownloadBestQualityCount(downloadTimes: Int) {
        prefs.edit {
            putInt("download_best_quality_count", downloadTimes)
        }
    }

    val isMaxSecretTimes: Boolean
        get() {
            // The log line reads both keys on its own, apart from the reads that produce the
            // result.
            Log.d("BasePrefers", "isMaxSecretTimes: max ${getSecretTimes()} - current ${getSecretGenCount()}")
            val maxSecretTimes = getSecretTimes()
            // A maximum of 0 means no limit and returns false without reading the counter.
            // Otherwise, max 2 with count 1 gives false and count 2 gives true.
            return if (maxSecretTimes == 0){
                false
            } else maxSecretTimes <= getSecretGenCount()
        }

    /**
     * The counter that isMaxGenerateTimes compares with getGenerateTimes; it starts at 0.
     */
    fun getGenerateCount(): Int {
        return prefs.getInt("generate_count", 0)
    }

    fun setGenerateCount(generateTimes: Int) {
        prefs.edit {
            putInt("generate_count", generateTimes)
        }
    }

    /**
     * The counter for isMaxSecretTimes; it starts at 0.
     */
    fun getSecretGenCount(): Int {
        return prefs.getInt("secret_gen_count", 0)
    }

    fun setSecretGenCount(generateTimes: Int) {
        prefs.edit {
            putInt("secret_gen_count", generateTimes)
        }
    }

    /**
     * Defaults to true.
     */
    fun getSubConvertUiIndia(): Boolean {
        return prefs.getBoolean("sub_convert_ui_india", true)
    }

    fun setSubConvertUiIndia(subConvertUiIndia: Boolean) {
        prefs.edit {
            putBoolean("sub_convert_ui_india", subConvertUiIndia)
        }
    }

    /**
     * Defaults to "new_year" and never returns null.
     */
    fun getSubUi(): String {
        return prefs.getString("sub_ui", "new_year") ?: "new_year"
    }

    fun setSubUi(subUi: String) {
        prefs.edit {
            putString("sub_ui", subUi)
        }
    }

    /**
     * The comparison is strictly greater. The counter starts at 1 and the limit at 5, so with
     * defaults this stays false until the counter reaches 6. Because && stops at the first false,
     * PremiumManager is asked only after the count exceeds the limit, and a purchased user always
     * reads false.
     */
    val isOutpaintLimitReached: Boolean
        get() = getCurrentTimeGenSyneVanUs() > getGenerateTimeOutpaintUs() && !PremiumManager.getInstance().isPurchased()

    /**
     * Reads secret_style through isSecretStyle, which defaults to true.
     */
    val isSecretStyleEnabled: Boolean
        /**
         * Flag for gen image secret style
         */
        get() = isSecretStyle()

    /**
     * An exact match with "US", so this follows getUserGroupCountry's override. A click-times
     * value of 6 makes it true, 7 or 8 make it false, and any other value leaves the stored
     * country to decide, which defaults to IN.
     */
    val isUsRegion: Boolean
        get() = getUserGroupCountry() == "US"

    /**
     * Example: with click times 6 the result is "US" even after setUserGroupCountry("IN"); with 7
     * or 8 it is "IN"; with the default 1 the stored user_group_country is read, and it defaults
     * to "IN".
     */
    fun getUserGroupCountry(): String {
        val firstOpenAppCountry = getSettingButtonClickTimes()
        return if (firstOpenAppCountry == 6) {
            "US"
        } else if (firstOpenAppCountry == 7 || firstOpenAppCountry == 8) {
            "IN"
        } else {
            prefs.getString("user_group_country", "IN") ?: "IN"
        }
    }

    /**
     * A stored value shows through getUserGroupCountry only while the click-times value is not 6,
     * 7 or 8.
     */
    fun setUserGroupCountry(userGroupCountry: String) {
        prefs.edit {
            putString("user_group_country", userGroupCountry)
        }
    }

    /**
     * Same override as getUserGroupCountry, except that 8 maps to "EU" here but to "IN" there. For
     * the same user, the two answers can differ.
     */
    fun getUserSegmentContent(): String {
        val firstOpenAppCountry = getSettingButtonClickTimes()
        return if (firstOpenAppCountry == 6) {
            "US"
        } else if (firstOpenAppCountry == 7) {
            "IN"
        } else if (firstOpenAppCountry == 8) {
            "EU"
        } else {
            prefs.getString("user_segment_content", "IN") ?: "IN"
        }
    }

    /**
     * As with the country, this stored value is read only when the click-times value is not 6, 7
     * or 8.
     */
    fun setUserSegmentContent(userSegmentContent: String) {
        prefs.edit {
            putString("user_segment_content", userSegmentContent)
        }
    }

    /**
     * Stores the JSON text as given. Null removes it, and the getter then returns null.
     */
    fun setNotificationStyleData(jsonString: String?) {
        prefs.edit {
            putString("notification_style_data", jsonString)
        }
    }

    fun getNotificationStyleData(): String? {
        return prefs.getString("notification_style_data", null)
    }

    /**
     * Calls edit and apply directly, which has the same effect as the edit block used elsewhere. A
     * null set removes the key.
     */
    fun setSelectedStyleAndGenFail(selectedStyleAndGenFail: Set<String>?) {
        prefs.edit().putStringSet("selectedStyleAndGenFail", selectedStyleAndGenFail).apply()
    }

    /**
     * Returns an empty set when nothing is stored. The platform documents that a set returned by
     * getStringSet must not be modified, so change a copy and pass that to the setter.
     */
    val selectedStyleAndGenFail: Set<String>?
        get() {
            return prefs.getStringSet(
                "selectedStyleAndGenFail",
                emptySet()
            )
        }

    /**
     * Same direct edit and apply as setSelectedStyleAndGenFail; a null set removes the key.
     */
    fun setExclusionStyleIdForDailyNoti(exclusionStyleId: Set<String>?) {
        prefs.edit().putStringSet("exclusionStyleIdForDailyNoti", exclusionStyleId).apply()
    }

    /**
     * An empty set by default. The same copy-before-change rule applies as for
     * selectedStyleAndGenFail.
     */
    fun getExclusionStyleIdForDailyNoti(): Set<String>?{
        return prefs.getStringSet("exclusionStyleIdForDailyNoti", emptySet())
    }

    /**
     * False until setLogUserPropertiesData(true) is called.
     */
    val isLogUserPropertiesData: Boolean
        get() = prefs.getBoolean("LOG_USER_PROPERTIES_DATA", false)

    fun setLogUserPropertiesData(isLogUserProperties: Boolean) {
        prefs.edit {
            putBoolean("LOG_USER_PROPERTIES_DATA", isLogUserProperties)
        }
    }

    val isMaxDownloadMaxQualityTimes: Boolean
        get() {
            // With the default maximum 1 and count 0 this is false. Once the count is set to 1 it
            // is true. Both values are logged on every read.
            val maxDownloadQualityTimes = getDownloadBestQualityTimes()
            val currentDownload = getDownloadBestQualityCount()
            Log.d(
                "BasePrefers",
                "isMaxDownloadMaxQualityTimes: max $maxDownloadQualityTimes - current $currentDownload"
            )
            return maxDownloadQualityTimes <= currentDownload
        }

    /**
     * Writes ad_open.
     */
    fun setAdOpen(adOpen: Boolean) {
        prefs.edit {
            putBoolean("ad_open", adOpen)
        }
    }

    /**
     * False until setShowRemoveObjIntro(true) is called.
     */
    val isShowRemoveObjIntro: Boolean
        get() = prefs.getBoolean("is_show_remove_obj_intro", false)

    fun setShowRemoveObjIntro(isShowRemoveObj: Boolean) {
        prefs.edit {
            putBoolean("is_show_remove_obj_intro", isShowRemoveObj)
        }
    }

    /**
     * Starts at 1, not 0, and isOutpaintLimitReached compares it strictly against
     * getGenerateTimeOutpaintUs.
     */
    fun getCurrentTimeGenSyneVanUs(): Int {
        return prefs.getInt("PREF_CURRENT_TIME_GEN_OUT_PAINTING_US", 1)
    }

    fun setCurrentTimeGenSyneVanUs(currentTimeGen: Int) {
        prefs.edit {
            putInt("PREF_CURRENT_TIME_GEN_OUT_PAINTING_US", currentTimeGen)
        }
    }

    /**
     * The default limit of 5 that isOutpaintLimitReached uses for non-premium users.
     */
    fun getGenerateTimeOutpaintUs(): Int {
        return prefs.getInt("generate_time_outpaint_us", 5)
    }

    fun setGenerateTimeOutpaintUs(currentTimeGen: Int) {
        prefs.edit {
            putInt("generate_time_outpaint_us", currentTimeGen)
        }
    }

    /**
     * Writes the IN counterpart of the US generation counter, under its own key.
     */
    fun setCurrentTimeGenSyneVanIn(currentTimeGen: Int) {
        prefs.edit {
            putInt("PREF_CURRENT_TIME_GEN_OUT_PAINTING_IN", currentTimeGen)
        }
    }

    /**
     * Writes generate_time_outpaint_in.
     */
    fun setGenerateTimeOutpaintIn(currentTimeGen: Int) {
        prefs.edit {
            putInt("generate_time_outpaint_in", currentTimeGen)
        }
    }

    fun setGenerateTimeOutpaintIn2(currentTimeGen: Int) {
        prefs.edit {
            putInt("generate_time_outpaint_in", currentTimeGen)
        }
    }

    /**
     * Stored as a Long; the splashTimeout getter below defaults to 5.
     */
    fun setSplashTimeout(splashTimeout: Long) {
        prefs.edit {
            putLong("splash_timeout", splashTimeout)
        }
    }

    val splashTimeout: Long
        get() = prefs.getLong("splash_timeout", 5)

    /**
     * False until set; the setter writes straight through.
     */
    var isDevelopAudience: Boolean
        get() = prefs.getBoolean("develop_audience", false)
        set(developAudience) {
            prefs.edit {
                putBoolean("develop_audience", developAudience)
            }
        }

    /**
     * The stored value is multiplied by 1000 on every read. With nothing stored, 5 gives 5000, and
     * setResultSaveButtonTime(3) makes it 3000.
     */
    val resultSaveButtonTimeMs: Long
        get() = prefs.getLong("result_save_button_time", 5) * 1000

    /**
     * Takes the unscaled value; the getter above does the multiplication by 1000.
     */
    fun setResultSaveButtonTime(Time: Long) {
        prefs.edit {
            putLong("result_save_button_time", Time)
        }
    }

    /**
     * Defaults to true; isSecretStyleEnabled reads through this method.
     */
    fun isSecretStyle(): Boolean {
        return prefs.getBoolean("secret_style", true)
    }

    fun setSecretStyle(isSecretStyle: Boolean) {
        prefs.edit {
            putBoolean("secret_style", isSecretStyle)
        }
    }

    /**
     * False until set.
     */
    fun getOnboardingSlide4thConfig(): Boolean {
        return prefs.getBoolean("onboarding_slide_4th_config", false)
    }

    fun setOnboardingSlide4thConfig(config: Boolean) {
        prefs.edit { putBoolean("onboarding_slide_4th_config", config) }
    }

    /** Settings skips its subscription popup after a cancelled purchase while this is set. */
    fun isSubPopupDisabled(): Boolean {
        return prefs.getBoolean("sub_popup_disabled", false)
    }

    /**
     * Stored under pop_up_generate_result and defaults to true.
     */
    fun getPopUpSubGenerateResult(): Boolean {
        return prefs.getBoolean("pop_up_generate_result", true)
    }

    fun setPopUpSubGenerateResult(config: Boolean) {
        prefs.edit { putBoolean("pop_up_generate_result", config) }
    }

    /**
     * Writes native_exit.
     */
    fun setNativeExit(config: Boolean) {
        prefs.edit { putBoolean("native_exit", config) }
    }
    /**
     * Defaults to true.
     */
    fun getPopUpPreviewStyle(): Boolean {
        return prefs.getBoolean("pop_up_preview_style", true)
    }

    fun setPopUpPreviewStyle(popup: Boolean) {
        prefs.edit { putBoolean("pop_up_preview_style", popup) }
    }


    /**
     * Both consent configs default to true and use separate keys.
     */
    fun getConsentConfig1(): Boolean {
        return prefs.getBoolean("consent_config_1", true)
    }

    fun setConsentConfig1(config: Boolean) {
        prefs.edit { putBoolean("consent_config_1", config) }
    }
    fun getConsentConfig2(): Boolean {
        return prefs.getBoolean("consent_config_2", true)
    }

    fun setConsentConfig2(config: Boolean) {
        prefs.edit { putBoolean("consent_config_2", config) }
    }
    /**
     * Defaults to true.
     */
    fun getNotiPermissionConfig(): Boolean {
        return prefs.getBoolean("noti_permission_config", true)
    }

    fun setNotiPermissionConfig(config: Boolean) {
        prefs.edit { putBoolean("noti_permission_config", config) }
    }
    /**
     * Defaults to true, so the flag reads as on until false is stored.
     */
    fun getTurnOffAiFashion(): Boolean {
        return prefs.getBoolean("turn_off_aifashion", true)
    }

    fun setTurnOffAiFashion(turnOff: Boolean) {
        prefs.edit { putBoolean("turn_off_aifashion", turnOff) }
    }
    /**
     * The India and US reward flags for each feature use separate keys, and each defaults to true.
     */
    fun getShowEnhanceGenRewardIndia(): Boolean {
        return prefs.getBoolean("show_enhancegen_a_reward_india", true)
    }

    fun setShowEnhanceGenRewardIndia(show: Boolean) {
        prefs.edit { putBoolean("show_enhancegen_a_reward_india", show) }
    }

    fun getShowEnhanceGenRewardUs(): Boolean {
        return prefs.getBoolean("show_enhancegen_a_reward_us", true)
    }

    fun setShowEnhanceGenRewardUs(show: Boolean) {
        prefs.edit { putBoolean("show_enhancegen_a_reward_us", show) }
    }
    /**
     * The method names say AlleDor while the keys say aiartgen, so anything reading the raw keys
     * must use the key strings.
     */
    fun getShowAlleDorGenRewardIndia(): Boolean {
        return prefs.getBoolean("show_aiartgen_a_reward_india", true)
    }

    fun setShowAlleDorGenRewardIndia(show: Boolean) {
        prefs.edit { putBoolean("show_aiartgen_a_reward_india", show) }
    }
    fun getShowAlleDorGenRewardUs(): Boolean {
        return prefs.getBoolean("show_aiartgen_a_reward_us", true)
    }

    fun setShowAlleDorGenRewardUs(show: Boolean) {
        prefs.edit { putBoolean("show_aiartgen_a_reward_us", show) }
    }
    fun getShowAiFashionGenRewardUs(): Boolean {
        return prefs.getBoolean("show_aifashiongen_a_reward_us", true)
    }

    fun setShowAiFashionGenRewardUs(show: Boolean) {
        prefs.edit { putBoolean("show_aifashiongen_a_reward_us", show) }
    }
    /**
     * Defaults to true; the US counterpart is getTtmConfigUs further down.
     */
    fun getTtmConfigIndia(): Boolean {
        return prefs.getBoolean("ttm_config_india", true)
    }

    fun setTtmConfigIndia(config: Boolean) {
        prefs.edit { putBoolean("ttm_config_india", config) }
    }

    /**
     * True by default, because getPremiumStyleFlow falls back to "new".
     */
    val isPremiumStyleNew: Boolean
        get() = "new" == getPremiumStyleFlow()

    fun getPremiumStyleFlow(): String {
        return prefs.getString("premium_style_flow", "new") ?: "new"
    }

    fun setPremiumStyleFlow(flow: String) {
        prefs.edit {
            putString("premium_style_flow", flow)
        }
    }

    /**
     * The key, native_choose_photo_remove_in, differs from the method name.
     */
    fun setNativeSelectPhotoRemoveObj(show: Boolean) {
        prefs.edit { putBoolean("native_choose_photo_remove_in", show) }
    }

    fun getWatermarkSubAds(): String {
        return prefs.getString("watermark_sub_ads", "sub") ?: "ads"
    }

    fun setWatermarkSubAds(watermarkSubAds: String) {
        prefs.edit {
            putString("watermark_sub_ads", watermarkSubAds)
        }
    }
    /**
     * Defaults to true.
     */
    fun isRewardWatermark(): Boolean {
        return prefs.getBoolean("reward_watermark", true)
    }
    /**
     * False until setWarningIntegrity(true) is called.
     */
    fun isWarningIntegrity(): Boolean {
        return prefs.getBoolean("warning_integrity", false)
    }
    fun setWarningIntegrity(warning: Boolean) {
        prefs.edit {
            putBoolean("warning_integrity", warning)
        }
    }
    fun setRewardWatermark(reward: Boolean) {
        prefs.edit {
            putBoolean("reward_watermark", reward)
        }
    }
    /**
     * The photo and video download reward flags both default to true.
     */
    fun isRewardDownloadPhoto(): Boolean {
        return prefs.getBoolean("reward_download_photo", true)
    }
    fun isRewardDownloadVideo(): Boolean {
        return prefs.getBoolean("reward_download_video", true)
    }
    /**
     * Defaults to true.
     */
    fun isRewardUnlockHdOutpaint(): Boolean {
        return prefs.getBoolean("reward_unlock_hd_outpaint", true)
    }
    fun setRewardDownloadVideo(dl: Boolean) {
        prefs.edit {
            putBoolean("reward_download_video", dl)
        }
    }
    fun setRewardDownloadPhoto(reward: Boolean) {
        prefs.edit {
            putBoolean("reward_download_photo", reward)
        }
    }
    /**
     * The standard download times are stored as Long values.
     */
    fun setVideoDownloadStandardTime(time: Long) {
        prefs.edit {
            putLong("video_download_standard_time", time)
        }
    }

    fun setPhotoDownloadStandardTime(time: Long) {
        prefs.edit {
            putLong("photo_download_standard_time", time)
        }
    }
    /**
     * Defaults to true.
     */
    fun isExpandEnhanceNavigationIndia(): Boolean {
        return prefs.getBoolean("expand_enhance_navigation_india", true)
    }

    fun setExpandEnhanceNavigationIndia(expand: Boolean) {
        prefs.edit { putBoolean("expand_enhance_navigation_india", expand) }
    }
    /**
     * Defaults to true.
     */
    fun isInterDialogSavePhotoStandard(): Boolean {
        return prefs.getBoolean("inter_dialog_save_photo_standard", true)
    }
    fun setInterDialogSavePhotoStandard(show: Boolean) {
        prefs.edit { putBoolean("inter_dialog_save_photo_standard", show) }
    }

    /**
     * An OR of three flags that each default to false, so a fresh install reads false. Setting any
     * one of them true makes this true. Evaluation stops at the first true flag.
     */
    fun isAnyOnboardingScreenShown(): Boolean {
        return getIsFirstOnboardScreen() || getIsSecondOnboardScreen() || getIsLastOnboardScreen()
    }

    /**
     * Each onboarding-screen flag has its own key and defaults to false.
     */
    fun getIsFirstOnboardScreen(): Boolean {
        return prefs.getBoolean("first_onboard_scr", false)
    }

    fun setIsFirstOnboardScreen(isFirstOnboardSreen: Boolean) {
        prefs.edit {
            putBoolean("first_onboard_scr", isFirstOnboardSreen)
        }
    }

    fun getIsSecondOnboardScreen(): Boolean {
        return prefs.getBoolean("second_onboard_scr", false)
    }

    fun setIsSecondOnboardScreen(isSecondOnboardSreen: Boolean) {
        prefs.edit {
            putBoolean("second_onboard_scr", isSecondOnboardSreen)
        }
    }

    fun getIsLastOnboardScreen(): Boolean {
        return prefs.getBoolean("last_onboard_scr", false)
    }

    fun setIsLastOnboardScreen(isLastOnboardSreen: Boolean) {
        prefs.edit {
            putBoolean("last_onboard_scr", isLastOnboardSreen)
        }
    }

    /**
     * Defaults to true.
     */
    val isNotiRequestConsentDaily: Boolean
        get() = prefs.getBoolean("noti_request_consent_daily", true)

    fun setNotiRequestConsentDaily(noti: Boolean) {
        prefs.edit {
            putBoolean("noti_request_consent_daily", noti)
        }
    }

    /**
     * The noti_03 to noti_06 flags each default to true.
     */
    fun getNoti03(): Boolean {
        return prefs.getBoolean("noti_03", true)
    }

    fun setNoti03(noti03: Boolean) {
        prefs.edit {
            putBoolean("noti_03", noti03)
        }
    }

    fun getNoti04(): Boolean {
        return prefs.getBoolean("noti_04", true)
    }

    fun setNoti04(noti: Boolean) {
        prefs.edit {
            putBoolean("noti_04", noti)
        }
    }

    fun getNoti05(): Boolean {
        return prefs.getBoolean("noti_05", true)
    }

    fun setNoti05(noti: Boolean) {
        prefs.edit {
            putBoolean("noti_05", noti)
        }
    }

    fun getNoti06(): Boolean {
        return prefs.getBoolean("noti_06", true)
    }

    fun setNoti06(noti: Boolean) {
        prefs.edit {
            putBoolean("noti_06", noti)
        }
    }

    /**
     * Writes noti_02.
     */
    fun setNoti02(noti: Boolean) {
        prefs.edit {
            putBoolean("noti_02", noti)
        }
    }

    /**
     * Defaults to true.
     */
    val isNotiRequestConsent15Config: Boolean
        get() = prefs.getBoolean("noti_request_consent_15_config", true)

    fun setNotiRequestConsent15Config(config: Boolean) {
        prefs.edit {
            putBoolean("noti_request_consent_15_config", config)
        }
    }

    /**
     * False until setEnableUmp(true) is called.
     */
    val isEnableUmp: Boolean
        get() = prefs.getBoolean("enable_ump", false)

    fun setEnableUmp(on: Boolean) {
        prefs.edit {
            putBoolean("enable_ump", on)
        }
    }

    /**
     * One day's counters of generations, saves, shares, rewarded ads, interstitials and paywalls;
     * the splash sets them back to 0 on the first open of a new day.
     */
    fun setDailyGenerateCount(count: Int) {
        // Each daily setter writes one key and leaves the other five counters unchanged.
        prefs.edit { putInt("daily_generate_count", count) }
    }

    fun setDailySaveCount(count: Int) {
        prefs.edit { putInt("daily_save_count", count) }
    }

    fun setDailyShareCount(count: Int) {
        prefs.edit { putInt("daily_share_count", count) }
    }

    fun setDailyRewardCount(count: Int) {
        prefs.edit { putInt("daily_reward_count", count) }
    }

    fun setDailyInterstitialCount(count: Int) {
        prefs.edit { putInt("daily_interstitial_count", count) }
    }

    fun setDailyPaywallCount(count: Int) {
        prefs.edit { putInt("daily_paywall_count", count) }
    }

    /**
     * The consent (CMP) variants of the start-up flow the splash follows; each is off until set.
     */
    fun isCmpEnabled(): Boolean = prefs.getBoolean("cmp_enabled", false)

    fun isOnboardingCmpEnabled(): Boolean = prefs.getBoolean("onboarding_cmp_enabled", false)

    fun isFlagFirstCmp(): Boolean = prefs.getBoolean("flag_first_cmp", false)

    fun isFlagFirstCmpShow(): Boolean = prefs.getBoolean("flag_first_cmp_show", false)

    fun shouldShowCmpFirstView(): Boolean = prefs.getBoolean("show_cmp_first_view", false)

    fun isCmpFirstViewCompleted(): Boolean = prefs.getBoolean("cmp_first_view_completed", false)

    fun isConsentVariantSwapped(): Boolean = prefs.getBoolean("consent_variant_swapped", false)

    /**
     * Off unless set, so the splash opens the onboarding welcome rather than the new onboarding.
     */
    fun isNewOnboardingEnabled(): Boolean = prefs.getBoolean("new_onboarding_enabled", false)

    /**
     * When the five-day offer countdown was started (milliseconds as text), or null before then.
     */
    fun getCountdownEndTime(): String? = prefs.getString("countdown_end_time", null)

    /**
     * Which countdown banner the home shows after a cancelled paywall; 0 until set.
     */
    fun getCountdownBannerType(): Int = prefs.getInt("countdown_banner_type", 0)

    /**
     * Stores the text as given, and getCountdownEndTime returns it unchanged.
     */
    fun setCountdownEndTime(time: String) {
        prefs.edit { putString("countdown_end_time", time) }
    }

    /**
     * Writes new_year_iap_consumed.
     */
    fun setNewYearIapConsumed(consumed: Boolean) {
        prefs.edit { putBoolean("new_year_iap_consumed", consumed) }
    }

    /**
     * Where the user came to a paywall from, as a number (3: a subscription notification).
     */
    fun setSubscriptionSource(source: Int) {
        prefs.edit { putInt("subscription_source", source) }
    }

    /**
     * Defaults to true.
     */
    val isLockScreenRequestConsentDaily: Boolean
        get() = prefs.getBoolean("lock_screen_request_consent_daily", true)

    fun setLockScreenRequestConsentDaily(noti: Boolean) {
        prefs.edit {
            putBoolean("lock_screen_request_consent_daily", noti)
        }
    }

    /**
     * Defaults to true.
     */
    fun isRewardDownloadRemoveIn(): Boolean {
        return prefs.getBoolean("reward_download_remove_in", true)
    }

    fun setRewardDownloadRemoveIn(dl: Boolean) {
        prefs.edit {
            putBoolean("reward_download_remove_in", dl)
        }
    }

    /**
     * Nullable, with the default "new"; a null passed to the setter removes the key.
     */
    fun getPreviewStyleNextConfig(): String? {
        return prefs.getString("preview_style_next_config", "new")
    }

    fun setPreviewStyleNextConfig(previewStyleNextConfig: String?) {
        prefs.edit {
            putString("preview_style_next_config", previewStyleNextConfig)
        }
    }

    /**
     * Defaults to true.
     */
    fun isPreviewStyleScreen(): Boolean {
        return prefs.getBoolean("preview_style_screen", true)
    }

    fun setIsPreviewStyleScreen(previewStyleScreen: Boolean) {
        prefs.edit {
            putBoolean("preview_style_screen", previewStyleScreen)
        }
    }

    /**
     * False until set.
     */
    var isShowSynevanIntro: Boolean
        get() = prefs.getBoolean("is_show_synevan_intro", false)
        set(isShowSynevanIntro) {
            prefs.edit {
                putBoolean("is_show_synevan_intro", isShowSynevanIntro)
            }
        }

    /**
     * The reminder and reminder-dismiss flags both default to true and use separate keys.
     */
    var isReminder: Boolean
        get() = prefs.getBoolean("reminder", true)
        set(reminder) {
            prefs.edit {
                putBoolean("reminder", reminder)
            }
        }
    var isReminderDismiss: Boolean
        get() = prefs.getBoolean("reminder_dismiss", true)
        set(reminder_dismiss) {
            prefs.edit {
                putBoolean("reminder_dismiss", reminder_dismiss)
            }
        }

    /**
     * Writes under the prefersStyleLoading key held as a field at the top.
     */
    fun setStyleLoading(isLoading: Boolean) {
        prefs.edit {
            putBoolean(styleLoadingKey, isLoading)
        }
    }

    /**
     * The suggest-pop setters write under the prefers… keys held as fields at the top.
     */
    fun setNormalSuggestPop(isPop: Boolean) {
        prefs.edit { putBoolean(normalSuggestPopKey, isPop) }
    }

    /**
     * The counts are stored as Long, unlike the Int counters elsewhere in this class.
     */
    fun setNormalSuggestPopCount(count: Long) {
        prefs.edit { putLong(normalSuggestPopCountKey, count) }
    }

    fun setVidSuggestPop(isPop: Boolean) {
        prefs.edit { putBoolean(vidSuggestPopKey, isPop) }
    }

    fun setVidSuggestPopCount(count: Long) {
        prefs.edit { putLong(vidSuggestPopCountKey, count) }
    }

    /**
     * Named PreferencesHolder; both the instance property and getInstance read the same instance
     * held on App.
     */
    companion object PreferencesHolder {
        /**
         * Without the rename, the property's getter would compile to getInstance() and clash with
         * the function of that name on the JVM.
         */
        @get:JvmName("instance")
        val instance: AppPreferences
            get() = getInstance()

        /**
         * Returns whatever App's getPrefs gives. When that is null, it throws
         * IllegalStateException instead of handing back a null. Within this class, init is the
         * only caller of setPrefs.
         */
        fun getInstance(): AppPreferences {
            return App.getInstance().getPrefs()
                ?: throw IllegalStateException("GoPreferences not initialized!")
        }

        fun init(context: Context) {
            // The lock is the companion object. It serializes concurrent init calls, but
            // getInstance does not take it. Each call builds a new instance and replaces the one
            // App held.
            synchronized(this) {
                App.getInstance().setPrefs(AppPreferences(context))
            }
        }
    }

    /**
     * Writes native_ob_interest.
     */
    fun setNativeObInterest(nativeObInterest: Boolean) {
        prefs.edit { putBoolean("native_ob_interest", nativeObInterest) }
    }

    fun setNativeLanguageHigh(high: Boolean) {
        prefs.edit { putBoolean("native_language_high", high) }
    }

    fun setNativeObDoingHigh(high: Boolean) {
        prefs.edit { putBoolean("native_ob_doing_high", high) }
    }

    fun setNativeObSwipeHigh(high: Boolean) {
        prefs.edit { putBoolean("native_ob_swipe_high", high) }
    }

    fun setRewardInterstitialGenerateHigh(high: Boolean) {
        prefs.edit { putBoolean("reward_interstitial_generate_high", high) }
    }

    /**
     * Writes the key that loadStyleForYouJson reads. Storing a blank string makes that loader fall
     * back to the bundled asset.
     */
    fun setStyleCategory(styleCategory: String) {
        prefs.edit {
            putString(styleCategoryKey, styleCategory)
        }
    }

    /**
     * The sub_onboarding getter further down defaults to true.
     */
    fun setSubOnboarding(subOnboarding: Boolean) {
        prefs.edit {
            putBoolean("sub_onboarding", subOnboarding)
        }
    }

    fun setStyleReminder(jsonString: String) {
        prefs.edit {
            putString("style_reminder ", jsonString)
        }
    }

    fun getSubOnboarding(): Boolean {
        return prefs.getBoolean("sub_onboarding", true)
    }

    /**
     * Writes the key that loadBannerStyleJson reads. A blank value sends it back to the region's
     * asset.
     */
    fun setBannerStyleCategory(styleCategory: String) {
        prefs.edit {
            putString(bannerStyleCategoryKey, styleCategory)
        }
    }

    /**
     * style_for_you_config is a different key from the one loadStyleForYouJson reads, so this
     * value and that loader's result can differ.
     */
    fun setStyleForYouConfig(styleForYouConfig: String) {
        prefs.edit {
            putString("style_for_you_config", styleForYouConfig)
        }
    }

    /**
     * Empty string when nothing is stored.
     */
    fun getStyleForYouConfig(): String {
        return prefs.getString("style_for_you_config", "") ?: ""
    }

    fun setOnboardingStyle1(onboardingStyle1: String?) {
        prefs.edit {
            putString("onboarding_style_1", onboardingStyle1)
        }
    }

    /**
     * Nullable, with the default "ads".
     */
    fun getOnboardingStyle1(): String? {
        return prefs.getString("onboarding_style_1", "ads")
    }

    fun setSubOnboardingConfig(subOnboardingConfig: String) {
        prefs.edit {
            putString("sub_onboarding_config", subOnboardingConfig)
        }
    }

    /**
     * Empty string when nothing is stored.
     */
    fun getSubOnboardingConfig(): String {
        return prefs.getString("sub_onboarding_config", "") ?: ""
    }

    /**
     * Each banner setter that follows writes one boolean under its own key.
     */
    fun setBannerResult(bannerResult: Boolean) {
        prefs.edit {
            putBoolean("banner_result", bannerResult)
        }
    }

    fun setBannerHome(bannerHome: Boolean) {
        prefs.edit {
            putBoolean("banner_home", bannerHome)
        }
    }

    fun setBannerHomeHigh(bannerHome: Boolean) {
        prefs.edit {
            putBoolean("banner_home_high", bannerHome)
        }
    }

    fun setBannerPreGen(bannerPreGen: Boolean) {
        prefs.edit {
            putBoolean("banner_pre_gen", bannerPreGen)
        }
    }

    fun setIconSubHome(iconSubHome: String) {
        prefs.edit {
            putString("icon_sub_home", iconSubHome)
        }
    }

    /**
     * Empty string when nothing is stored.
     */
    fun getIconSubHome(): String {
        return prefs.getString("icon_sub_home", "") ?: ""
    }

    fun setBannerHomeType(bannerHomeType: String) {
        prefs.edit {
            putString("banner_home_type", bannerHomeType)
        }
    }

    fun setBannerPregenEnhanceIn(enhanceIn: Boolean) {
        prefs.edit {
            putBoolean("banner_pregen_enhance_in", enhanceIn)
        }
    }

    fun setBannerSaveSuccess(saveSuccess: Boolean) {
        prefs.edit {
            putBoolean("banner_save_success", saveSuccess)
        }
    }

    fun setBannerSelectPhotoEnhanceIn(bannerSelectPhotoEnhanceIn: Boolean) {
        prefs.edit {
            putBoolean("banner_select_photo_enhance_in", bannerSelectPhotoEnhanceIn)
        }
    }

    fun setBannerResultOutpaintIn(resultOutpaintIn: Boolean) {
        prefs.edit {
            putBoolean("banner_result_outpaint_in", resultOutpaintIn)
        }
    }

    fun setBannerResultEnhanceIn(resultEnhanceIn: Boolean) {
        prefs.edit {
            putBoolean("banner_result_enhance_in", resultEnhanceIn)
        }
    }

    fun setBannerResultTtm(resultTtmIn: Boolean) {
        prefs.edit {
            putBoolean("banner_result_ttm", resultTtmIn)
        }
    }

    fun setBannerResultT2mUs(resultT2mUsIn: Boolean) {
        prefs.edit {
            putBoolean("banner_result_t2m_us", resultT2mUsIn)
        }
    }

    fun setBannerSaveTtm(saveTtm: Boolean) {
        prefs.edit {
            putBoolean("banner_save_ttm", saveTtm)
        }
    }


    fun setBannerSplash(bannerSplash: Boolean) {
        prefs.edit {
            putBoolean("banner_splash", bannerSplash)
        }
    }

    fun setBannerCreateVideo(bannerCreateVideo: Boolean) {
        prefs.edit {
            putBoolean("banner_create_video", bannerCreateVideo)
        }
    }

    fun setAlleDorStyleSub(alleDorStyleSub: Boolean) {
        prefs.edit {
            putBoolean("alledor_style_sub", alleDorStyleSub)
        }
    }

    /**
     * Defaults to true.
     */
    fun isAlleDorStyleSub(): Boolean {
        return prefs.getBoolean("alledor_style_sub", true)
    }

    fun setAlleDorStylePaywallPackage(alleDorStylePaywallPackage: String) {
        prefs.edit {
            putString("alledor_style_paywall_package", alleDorStylePaywallPackage)
        }
    }

    /**
     * Empty string when nothing is stored.
     */
    fun getAlleDorStylePaywallPackage(): String {
        return prefs.getString("alledor_style_paywall_package", "") ?: ""
    }


    /**
     * The getter and the setter below have different names but share the key notification, which
     * defaults to true.
     */
    fun getIsNotificationEnabled(): Boolean {
        return prefs.getBoolean("notification", true)
    }

    fun setNotification(noti: Boolean) {
        prefs.edit {
            putBoolean("notification", noti)
        }
    }

    /**
     * Defaults to true.
     */
    fun isLanguageFirstOpenUi(): Boolean {
        return prefs.getBoolean("language_first_open_ui", true)
    }

    fun setLanguageFirstOpenUi(languageFirstOpenUi: Boolean) {
        prefs.edit {
            putBoolean("language_first_open_ui", languageFirstOpenUi)
        }
    }

    /**
     * A string key, separate from the boolean language_first_open_ui.
     */
    fun setLanguageFirstOpenUiIndia(languageFirstOpenUiIndia: String) {
        prefs.edit {
            putString("language_first_open_ui_india", languageFirstOpenUiIndia)
        }
    }

    /**
     * True by default, because getSplashUi falls back to "new"; only the exact lowercase "new"
     * matches.
     */
    fun isSplashUiNew(): Boolean {
        return "new" == getSplashUi()
    }

    fun getSplashUi(): String {
        return prefs.getString("splash_ui", "new") ?: "new"
    }

    fun setSplashUi(splashUi: String) {
        prefs.edit {
            putString("splash_ui", splashUi)
        }
    }

    /**
     * inter_splash_ui holds a string and inter_splash a boolean; they are separate keys.
     */
    fun setInterSplashUi(interSplashUi: String) {
        prefs.edit {
            putString("inter_splash_ui", interSplashUi)
        }
    }

    /**
     * Defaults to 1.
     */
    fun getOptionalUpdateTimesShow(): Int {
        return prefs.getInt("optional_update_times_show", 1)
    }

    fun setInterSplash(value: Boolean) {
        prefs.edit { putBoolean("inter_splash", value) }
    }

    fun setOptionalUpdateTimesShow(timesShow: Int) {
        prefs.edit { putInt("optional_update_times_show", timesShow) }
    }

    /**
     * Delegates to the private loader, so both calls give the same text.
     */
    fun getBannerStyleJson(): String {
        return loadBannerStyleJson()
    }

    // Stored JSON, or the bundled asset for the user's region when nothing is stored
    private fun loadBannerStyleJson(): String {
        // getString with "" as the default, so a missing key and a stored empty string lead to the
        // same branch.
        var json = prefs.getString(bannerStyleCategoryKey, "")
        // isNullOrBlank also catches text made only of whitespace. Its contract, together with the
        // assignment below, lets json be returned as a non-null String.
        if (json.isNullOrBlank()) {
            // The region is decided at call time through isUsRegion, so a change in click times or
            // stored country can switch between the US and IN assets.
            val assetName = if (isUsRegion) "banner_style_us.json" else "banner_style_in.json"
            // The asset is read on every call while nothing is stored; nothing is cached. use
            // closes the reader even when reading fails. A missing asset makes open throw an
            // IOException.
            json = context.assets.open(assetName).bufferedReader().use { it.readText() }
        }
        return json
    }

    /**
     * Same pattern as loadBannerStyleJson, but it falls back to a single asset whatever the
     * region, and it reads the key written by setStyleCategory.
     */
    fun loadStyleForYouJson(): String {
        var json = prefs.getString(styleCategoryKey, "")
        if (json.isNullOrBlank()) {
            json = context.assets.open("style_for_you_config.json").bufferedReader().use { it.readText() }
        }
        return json
    }

    /**
     * Writes inter_download_ttm.
     */
    fun setInterDownloadTtm(interDownloadTtm: Boolean) {
        prefs.edit{putBoolean("inter_download_ttm", interDownloadTtm)}
    }

    fun setInterGenerateTtm(interGenerateTtm: Boolean) {
        prefs.edit{putBoolean("inter_generate_ttm", interGenerateTtm)}
    }

    fun setInterRegenOutpaintUs(interRegenOutpaintUs: Boolean) {
        prefs.edit{putBoolean("inter_regen_outpaint_us", interRegenOutpaintUs)}
    }

    fun setInterRegenOutpaintIn(interRegenOutpaintIn: Boolean) {
        prefs.edit{putBoolean("inter_regen_outpaint_in", interRegenOutpaintIn)}
    }

    fun setInterSplashHighUs(interSplashHighUs: Boolean) {
        prefs.edit{putBoolean("inter_splash_high_us", interSplashHighUs)}
    }

    fun setRewardGenerateResult(rewardGenerateResult: Boolean) {
        prefs.edit{putBoolean("reward_generate_result", rewardGenerateResult)}
    }

    fun setRewardGenerateOutpaintUs(rewardGenerateOutpaintUs: Boolean) {
        prefs.edit{putBoolean("reward_generate_outpaint_us", rewardGenerateOutpaintUs)}
    }

    fun setRewardGenerateOutpaintIn(rewardGenerateOutpaintIn: Boolean) {
        prefs.edit{putBoolean("reward_generate_outpaint_in", rewardGenerateOutpaintIn)}
    }

    fun setInterLoseIt(interLoseIt: Boolean) {
        prefs.edit{putBoolean("inter_lose_it", interLoseIt)}
    }

    fun setInterSplashHighIn(interSplashHighIn: Boolean) {
        prefs.edit{putBoolean("inter_splash_high_in", interSplashHighIn)}
    }

    fun setNativeObLike(nativeObLike: Boolean) {
        prefs.edit{putBoolean("native_ob_like", nativeObLike)}
    }

    fun setNativeObLikeHigh(nativeObLikeHigh: Boolean) {
        prefs.edit{putBoolean("native_ob_like_high", nativeObLikeHigh)}
    }

    fun setNativeObInterestHigh(nativeObInterestHigh: Boolean) {
        prefs.edit{putBoolean("native_ob_interest_high", nativeObInterestHigh)}
    }

    fun setNativeExitTtm(nativeExitTtm: Boolean) {
        prefs.edit{putBoolean("native_exit_ttm", nativeExitTtm)}
    }

    /**
     * Writes rc_current_setting.
     */
    fun setRcCurrentSetting(isOn: Boolean) {
        prefs.edit {
            putBoolean("rc_current_setting", isOn)
        }
    }

    fun setRcCurrentPremiumStyle(isOn: Boolean) {
        prefs.edit {
            putBoolean("rc_current_premium_style", isOn)
        }
    }

    fun setRcCurrentOnboarding(isOn: Boolean) {
        prefs.edit {
            putBoolean("rc_current_onboarding", isOn)
        }
    }

    fun setRcCurrentIconHome(isOn: Boolean) {
        prefs.edit {
            putBoolean("rc_current_icon_home", isOn)
        }
    }


    /**
     * Defaults to true.
     */
    fun isSubSquareUi(): Boolean {
        return prefs.getBoolean("sub_square_ui", true)
    }

    fun setSubSquareUi(subSquareUi: Boolean) {
        prefs.edit {
            putBoolean("sub_square_ui", subSquareUi)
        }
    }

    /**
     * Defaults to "new".
     */
    fun getHomeUi(): String {
        return prefs.getString("home_ui", "new") ?: "new"
    }

    fun setHomeUi(homeUi: String) {
        prefs.edit {
            putString("home_ui", homeUi)
        }
    }

    /**
     * Writes art_call_api.
     */
    fun setArtCallApi(artCallApi: String) {
        prefs.edit{
            putString("art_call_api", artCallApi)
        }
    }

    fun setTtmCallApi(ttmCallApi: String) {
        prefs.edit{
            putString("ttm_call_api", ttmCallApi)
        }
    }

    /**
     * Empty string when nothing is stored.
     */
    fun getStyleNotificationDaily(): String {
        return prefs.getString("KEY_STYLE_FOR_NOTIFICATION_DAILY", "") ?: ""
    }

    fun setStyleNotificationDaily(styleNotificationDaily: String) {
        prefs.edit {
            putString("KEY_STYLE_FOR_NOTIFICATION_DAILY", styleNotificationDaily)
        }
    }

    /**
     * A null argument removes the key, and getRateOutApp then returns its default list again.
     */
    fun setRateOutApp(rateOutApp: String?) {
        prefs.edit {
            putString("rate_out_app", rateOutApp)
        }
    }

    /**
     * Returns the stored comma-separated text unparsed; the default is "1,2,3,4,5".
     */
    fun getRateOutApp(): String? {
        return prefs.getString("rate_out_app", "1,2,3,4,5")
    }

    fun setRateSaveDone(rateSaveDone: String?) {
        prefs.edit {
            putString("rate_save_done", rateSaveDone)
        }
    }

    /**
     * Same handling as getRateOutApp, with the default "1,3,6,9".
     */
    fun getRateSaveDone(): String? {
        return prefs.getString("rate_save_done", "1,3,6,9")
    }

    /**
     * Defaults to true; setTtmConfigUs comes further down.
     */
    fun getTtmConfigUs(): Boolean {
        return prefs.getBoolean("ttm_config_us", true)
    }

    fun setNativeOb(nativeOb: Boolean) {
        prefs.edit {
            putBoolean("native_ob", nativeOb)
        }
    }

    fun setNativeObDoing(nativeObDoing: Boolean) {
        prefs.edit {
            putBoolean("native_ob_doing", nativeObDoing)
        }
    }

    fun setNativeSelectPhoto(nativeSelectPhoto: Boolean) {
        prefs.edit {
            putBoolean("native_select_photo", nativeSelectPhoto)
        }
    }

    fun isNativeBannerHomeFourth(): Boolean {
        return prefs.getBoolean("native_banner_home_fourth", true)
    }

    fun setNativeBannerHomeFourth(nativeBannerHomeFourth: Boolean) {
        prefs.edit {
            putBoolean("native_banner_home_fourth", nativeBannerHomeFourth)
        }
    }

    fun setNativeSelectPhotoUs(nativeSelectPhotoUs: Boolean) {
        prefs.edit {
            putBoolean("native_select_photo_us", nativeSelectPhotoUs)
        }
    }

    fun setNativePreviewStyle(nativePreviewStyle: Boolean) {
        prefs.edit {
            putBoolean("native_preview_style", nativePreviewStyle)
        }
    }

    fun setNativeBannerHomeSecond(nativeBannerHomeSecond: Boolean) {
        prefs.edit {
            putBoolean("native_banner_home_second", nativeBannerHomeSecond)
        }
    }

    fun isNativeBannerHomeSecond(): Boolean {
        return prefs.getBoolean("native_banner_home_second", true)
    }

    fun setNativeSelectPhotoHigh(nativeSelectPhotoHigh: Boolean) {
        prefs.edit {
            putBoolean("native_select_photo_high", nativeSelectPhotoHigh)
        }
    }

    fun setNativeLanguage(nativeLanguage: Boolean) {
        prefs.edit {
            putBoolean("native_language", nativeLanguage)
        }
    }

    fun setNativeWatermark(nativeWatermark: Boolean) {
        prefs.edit {
            putBoolean("native_watermark", nativeWatermark)
        }
    }

    fun setNativeGenerating(nativeGenerating: Boolean) {
        prefs.edit {
            putBoolean("native_generating", nativeGenerating)
        }
    }

    fun setNativeSuccess(nativeSuccess: Boolean) {
        prefs.edit {
            putBoolean("native_success", nativeSuccess)
        }
    }

    fun setNativeSaveSuccess(nativeSaveSuccess: Boolean) {
        prefs.edit {
            putBoolean("native_save_success", nativeSaveSuccess)
        }
    }

    /**
     * Writes the key onboarding.
     */
    fun setOnboardingOnboarding(onboarding: String) {
        prefs.edit {
            putString("onboarding", onboarding)
        }
    }

    fun setTurnOffOnboardingUs(on: Boolean) {
        prefs.edit {
            putBoolean("turn_off_onboarding_us", on)
        }
    }

    /**
     * False until setTurnOffOnboardingUs(true) is called.
     */
    fun isTurnOffOnboardingUs(): Boolean {
        return prefs.getBoolean("turn_off_onboarding_us", false)
    }

    fun setTtmConfigUs(show: Boolean) {
        prefs.edit {
            putBoolean("ttm_config_us", show)
        }
    }

    fun setRequestConsentFlow(requestConsentFlow: String) {
        prefs.edit {
            putString("request_consent_flow", requestConsentFlow)
        }
    }

    /**
     * Defaults to "off".
     */
    fun getRequestConsentFlow(): String {
        return prefs.getString("request_consent_flow", "off") ?: "off"
    }

    fun setUserOpenAppCount(count: Int) {
        prefs.edit {
            putInt("USER_OPEN_APP_COUNT", count)
        }
    }

    /**
     * Starts at 0; the setter above overwrites it.
     */
    fun getUserOpenAppCount(): Int {
        return prefs.getInt("USER_OPEN_APP_COUNT", 0)
    }

    fun setNativeLoadingEnhanceIn(nativeLoadingEnhanceIn: Boolean) {
        prefs.edit {
            putBoolean("native_loading_enhance_in", nativeLoadingEnhanceIn)
        }
    }

    fun setNativeLoadingOutpaintIn(nativeLoadingOutpaintIn: Boolean) {
        prefs.edit {
            putBoolean("native_loading_outpaint_in", nativeLoadingOutpaintIn)
        }
    }

    fun setNativeLoadingTtm(nativeLoadingTtm: Boolean) {
        prefs.edit {
            putBoolean("native_loading_ttm", nativeLoadingTtm)
        }
    }

    /**
     * Defaults to true.
     */
    fun isVideoFlow(): Boolean {
        return prefs.getBoolean("video_flow", true)
    }

    fun setVideoFlow(videoFlow: Boolean) {
        prefs.edit {
            putBoolean("video_flow", videoFlow)
        }
    }

    /**
     * Writes video_flow_india, a separate key from video_flow.
     */
    fun setVideoFlowIndia(videoFlowIndia: Boolean) {
        prefs.edit {
            putBoolean("video_flow_india", videoFlowIndia)
        }
    }

    /**
     * Defaults to true.
     */
    fun isRewardWatermarkOutpaintIn(): Boolean {
        return prefs.getBoolean("reward_watermark_outpaint_in", true)
    }

    fun setRewardWatermarkOutpaintIn(reward: Boolean) {
        prefs.edit {
            putBoolean("reward_watermark_outpaint_in", reward)
        }
    }

    /**
     * Defaults to "US(TtoM)".
     */
    fun getSegmentTtom(): String {
        return prefs.getString("segment_ttom", "US(TtoM)") ?: "US(TtoM)"
    }

    fun setSegmentTtom(segmentTtom: String) {
        prefs.edit {
            putString("segment_ttom", segmentTtom)
        }
    }

    fun setNativePopupInspiration(nativePopupInspiration: Boolean) {
        prefs.edit {
            putBoolean("native_popup_inspiration", nativePopupInspiration)
        }
    }

    /**
     * Defaults to true.
     */
    fun isRemoteEnableShareTiktok(): Boolean {
        return prefs.getBoolean("remote_enable_share_tiktok", true)
    }

    fun setRemoteEnableShareTiktok(enable: Boolean) {
        prefs.edit {
            putBoolean("remote_enable_share_tiktok", enable)
        }
    }

    /**
     * Defaults to 1.
     */
    fun getFashionDownloadHdTimes(): Int {
        return prefs.getInt("fashion_download_hd_times", 1)
    }

    fun setFashionDownloadHdTimes(downloadTimes: Int) {
        prefs.edit {
            putInt("fashion_download_hd_times", downloadTimes)
        }
    }

    /**
     * Writes inter_button_banner_home.
     */
    fun setInterButtonBannerHome(interButtonBannerHome: Boolean) {
        prefs.edit {
            putBoolean("inter_button_banner_home", interButtonBannerHome)
        }
    }

    fun setInterClickStyleHome(interClickStyleHome: Boolean) {
        prefs.edit {
            putBoolean("inter_click_style_home", interClickStyleHome)
        }
    }

    fun setInterClickXSubOnboarding(interClickXSubOnboarding: Boolean) {
        prefs.edit {
            putBoolean("inter_click_X_sub_onboarding", interClickXSubOnboarding)
        }
    }

    fun setRewardGenerateTtm(rewardGenerateTtm: Boolean) {
        prefs.edit {
            putBoolean("reward_generate_ttm", rewardGenerateTtm)
        }
    }

    fun setRewardGenerateHigh(rewardGenerateHigh: Boolean) {
        prefs.edit {
            putBoolean("reward_generate_high", rewardGenerateHigh)
        }
    }

    fun setNativeWatermarkOutpaintIn(nativeWatermarkOutpaintIn: Boolean) {
        prefs.edit {
            putBoolean("native_watermark_outpaint_in", nativeWatermarkOutpaintIn)
        }
    }

    fun setNativeWatermarkTtm(nativeWatermarkTtm: Boolean) {
        prefs.edit {
            putBoolean("native_watermark_ttm", nativeWatermarkTtm)
        }
    }

    fun setNativeObHigh(nativeObHigh: Boolean) {
        prefs.edit {
            putBoolean("native_ob_high", nativeObHigh)
        }
    }

    /**
     * Empty string when nothing is stored.
     */
    fun getTriggerSubscriptionSource(): String {
        return prefs.getString("trigger_subscription_source", "") ?: ""
    }

    fun setTriggerSubscriptionSource(source: String) {
        prefs.edit {
            putString("trigger_subscription_source", source)
        }
    }

    /**
     * Each ad-save-success setter accepts null, which removes its key.
     */
    fun setAdSaveSuccess(adSaveSuccess: String?) {
        prefs.edit {
            putString("ad_save_success", adSaveSuccess)
        }
    }

    fun setAdSaveSuccessEnhanceIn(adSaveSuccess: String?) {
        prefs.edit {
            putString("ad_save_success_enhance_in", adSaveSuccess)
        }
    }

    fun setAdSaveSuccessOutpaintIn(adSaveSuccess: String?) {
        prefs.edit {
            putString("ad_save_success_outpaint_in", adSaveSuccess)
        }
    }

    fun setAdSaveSuccessTtm(adSaveSuccess: String?) {
        prefs.edit {
            putString("ad_save_success_ttm", adSaveSuccess)
        }
    }

    /**
     * Writes ad_loading.
     */
    fun setAdLoading(adLoading: String) {
        prefs.edit {
            putString("ad_loading", adLoading)
        }
    }

    /**
     * Writes generate_times_result, a separate key from generate_times.
     */
    fun setGenerateTimesResult(generateTimes: Int) {
        prefs.edit {
            putInt("generate_times_result", generateTimes)
        }
    }

    /**
     * Writes banner_generating.
     */
    fun setBannerGenerating(bannerGenerating: Boolean) {
        prefs.edit {
            putBoolean("banner_generating", bannerGenerating)
        }
    }

    fun getServiceApiKey(): String {
        return prefs.getString("service_api_key", "") ?: ""
    }

    fun setServiceApiKey(serviceApiKey: String) {
        prefs.edit {
            putString("service_api_key", serviceApiKey)
        }
    }

    /**
     * The enhance download reward flags each default to true and use separate IN and US keys.
     */
    fun isRewardDownloadEnhanceIn(): Boolean {
        return prefs.getBoolean("reward_download_enhance_in", true)
    }

    fun setRewardDownloadEnhanceIn(dl: Boolean) {
        prefs.edit {
            putBoolean("reward_download_enhance_in", dl)
        }
    }

    fun isRewardDownloadEnhanceUs(): Boolean {
        return prefs.getBoolean("reward_download_enhance_us", true)
    }

    fun setRewardDownloadEnhanceUs(dl: Boolean) {
        prefs.edit {
            putBoolean("reward_download_enhance_us", dl)
        }
    }

    /**
     * The outpaint photo download reward flags also default to true, with separate IN and US keys.
     */
    fun isRewardDownloadPhotoOutpaintIn(): Boolean {
        return prefs.getBoolean("reward_download_photo_outpaint_in", true)
    }

    fun setRewardDownloadPhotoOutpaintIn(dl: Boolean) {
        prefs.edit {
            putBoolean("reward_download_photo_outpaint_in", dl)
        }
    }

    fun isRewardDownloadPhotoOutpaintUs(): Boolean {
        return prefs.getBoolean("reward_download_photo_outpaint_us", true)
    }

    fun setRewardDownloadPhotoOutpaintUs(dl: Boolean) {
        prefs.edit {
            putBoolean("reward_download_photo_outpaint_us", dl)
        }
    }

    /**
     * Defaults to true.
     */
    fun isRewardDownloadVideoUs(): Boolean {
        return prefs.getBoolean("reward_download_video_us", true)
    }

    fun setRewardDownloadVideoUs(dl: Boolean) {
        prefs.edit {
            putBoolean("reward_download_video_us", dl)
        }
    }

    /**
     * Writes reward_download_standard_fashion.
     */
    fun setRewardDownloadStandardFashion(dl: Boolean) {
        prefs.edit {
            putBoolean("reward_download_standard_fashion", dl)
        }
    }

    fun setRewardRemoveWatermarkTtm(reward: Boolean) {
        prefs.edit {
            putBoolean("reward_remove_watermark_ttm", reward)
        }
    }

    /** The first-open language screen's native-ad size ("small", "medium", "large" or "old"), stored by setLfoUi. */
    fun getLfoUi(): String {
        return prefs.getString("lfo_ui", "old") ?: "old"
    }

    /** Whether a failed generation is sent again (up to three times) before its error shows; on unless turned off. */
    fun shouldRetryGenerate(): Boolean = prefs.getBoolean("retry_generate", true)

}
