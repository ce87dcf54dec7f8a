/*
 * Fetches and activates Firebase Remote Config, then copies each value it reads into
 * AppPreferences so the rest of the app reads settings locally. fetchRemoteConfig sets the fetch
 * settings, starts fetchAndActivate and attaches three listeners to the same task. The complete
 * listener copies values, only when the task succeeded, and then calls onCompleted, while the
 * failure and success listeners just invoke their own callbacks. A caller therefore gets
 * onCompleted on every outcome, plus at most one of onSuccess or onFailure. Nothing here acts on
 * the values; this code only stores them.
 */
package com.elrino.artimindchatbox.utils

import android.util.Log
import com.elrino.onboarding.utils.OnboardingConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Holds no fields, so every call builds its own listeners and obtains the Remote Config instance
 * afresh.
 */
object RemoteConfigFetcher {

    /**
     * The listeners are added without an executor, so all three callbacks run on the main thread.
     * onCompleted comes after the values are copied, so code in it can read the new settings from
     * AppPreferences.
     */
    fun fetchRemoteConfig(
        onCompleted: () -> Unit,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // getInstance() returns Remote Config for the default Firebase app, so Firebase must be
        // initialised before this runs.
        val config = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of 3600 seconds means a fetch within one hour of the last
        // successful one is served from the device cache instead of the backend. The fetch timeout
        // is 30 seconds.
        config.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings
                .Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .setFetchTimeoutInSeconds(30)
                .build()
        )

        // All three listeners attach to the one task returned by fetchAndActivate. Its Boolean
        // result is true when newly fetched values were activated and false when the active values
        // did not change.
        config.fetchAndActivate()
            .addOnCompleteListener {
                handleFetchResult(config, onCompleted, it)
            }
            .addOnFailureListener {
                onFetchFailure(onFailure, it)
            }
            .addOnSuccessListener {
                onFetchSuccess(onSuccess, it)
            }
    }

    /**
     * Runs inside the complete listener. Every read and preference write below happens
     * synchronously on that thread before onCompleted is invoked.
     */
    private fun handleFetchResult(
        config: FirebaseRemoteConfig,
        onCompleted: () -> Unit,
        it: Task<Boolean>
    ) {
        // When the task did not succeed, nothing is read or written, AppPreferences keeps whatever
        // the last successful run stored, and only onCompleted follows. The task's Boolean is not
        // checked, so a successful fetch that activated nothing new still rewrites every
        // preference from the active values. Keys with no value are written too, and they then
        // receive the library's default.
        if (it.isSuccessful) {
            // The first group reads each key into a local and writes it further down. Later groups
            // pass config.get… straight into the setter, which behaves the same way. getBoolean
            // gives false for a key with no value.
            val interSplash = config.getBoolean("inter_splash")
            val adOpen = config.getBoolean("ad_open")
            val nativeLanguage = config.getBoolean("native_language")
            val nativeOb = config.getBoolean("native_ob")
            // Local and setter names don't always echo the key: show_aiartgen_a_reward_us ends up
            // in setShowAlleDorGenRewardUs. Trace a value by its key string rather than by its
            // setter name.
            val showAlleDorGenARewardUs = config.getBoolean("show_aiartgen_a_reward_us")
            val showAlleDorGenARewardIndia = config.getBoolean("show_aiartgen_a_reward_india")
            val showAiFashionGenRewardUs = config.getBoolean("show_aifashiongen_a_reward_us")
            val interLoseIt = config.getBoolean("inter_lose_it")
            val bannerHome = config.getBoolean("banner_home")
            val interGenerateTtm = config.getBoolean("inter_generate_ttm")
            val normalSuggestPop = config.getBoolean("normal_suggest_pop")
            // getLong returns a Long, and both suggest-pop counts keep that type all the way into
            // their setters.
            val normalSuggestPopCount = config.getLong("normal_suggest_pop_count")
            val videoSuggestPop = config.getBoolean("vid_suggest_pop")
            val videoSuggestPopCount = config.getLong("vid_suggest_pop_count")
            val styleLoading = config.getBoolean("style_loading")
            val rateOutApp = config.getString("rate_out_app")
            val rateSaveDone = config.getString("rate_save_done")
            val onboarding = config.getString("onboarding")
            // style_config and style_banner are written below through setStyleCategory and
            // setBannerStyleCategory, whose names don't follow the keys.
            val styleConfig = config.getString("style_config")
            val styleConfigBanner = config.getString("style_banner")
            val onboardingStyle = config.getString("onboarding_style")
            val resultSaveButtonTime = config.getLong("result_save_button_time")
            val photoDownloadStandardTime = config.getLong("photo_download_standard_time")
            val videoDownloadStandardTime = config.getLong("video_download_standard_time")
            val interDialogSavePhotoStandard = config.getBoolean("inter_dialog_save_photo_standard")
            val nativeSuccess = config.getBoolean("native_success")
            val reminder = config.getBoolean("reminder")
            // Writes are interleaved with reads, but no read depends on an earlier write, so the
            // stored values don't depend on this order.
            AppPreferences.getInstance().isReminder = reminder
            val notification = config.getBoolean("notification")
            AppPreferences.getInstance().setNotification(notification)
            val reminderDismiss = config.getBoolean("reminder_dismiss")
            AppPreferences.getInstance().isReminderDismiss = reminderDismiss
            val onboardingStyle1 = config.getString("onboarding_style_1")
            val turnOffOnboardingUs = config.getBoolean("turn_off_onboarding_us")
            val alleDorStyleSub = config.getBoolean("alledor_style_sub")
            AppPreferences.getInstance().setTurnOffOnboardingUs(turnOffOnboardingUs)
            AppPreferences.getInstance().setAlleDorStyleSub(alleDorStyleSub)
            AppPreferences.getInstance().setOnboardingStyle1(onboardingStyle1)
            AppPreferences.getInstance().setStyleCategory(styleConfig)
            AppPreferences.getInstance().setBannerStyleCategory(styleConfigBanner)
            AppPreferences.getInstance().setNormalSuggestPop(normalSuggestPop)
            AppPreferences.getInstance().setNormalSuggestPopCount(normalSuggestPopCount)
            AppPreferences.getInstance().setVidSuggestPop(videoSuggestPop)
            AppPreferences.getInstance().setVidSuggestPopCount(videoSuggestPopCount)
            AppPreferences.getInstance().setStyleLoading(styleLoading)
            AppPreferences.getInstance().setRateOutApp(rateOutApp)
            AppPreferences.getInstance().setRateSaveDone(rateSaveDone)
            AppPreferences.getInstance().setOnboardingOnboarding(onboarding)

            // Values held in locals above are written here. A key that was read into a local but
            // never passed to a setter would not reach AppPreferences, so adding a key needs both
            // the read and the write.
            AppPreferences.getInstance().setInterSplash(interSplash)
            AppPreferences.getInstance().setAdOpen(adOpen)
            AppPreferences.getInstance().setNativeLanguage(nativeLanguage)
            AppPreferences.getInstance().setNativeOb(nativeOb)
            AppPreferences.getInstance().setShowAlleDorGenRewardUs(showAlleDorGenARewardUs)
            AppPreferences.getInstance().setShowAlleDorGenRewardIndia(showAlleDorGenARewardIndia)
            // Logs this one flag's value at debug level under the tag "TAG" on every successful
            // fetch. It is the only log call in the file.
            Log.d("TAG", "fetchRemoteConfig: ${showAiFashionGenRewardUs}")
            AppPreferences.getInstance().setShowAiFashionGenRewardUs(showAiFashionGenRewardUs)
            AppPreferences.getInstance().setInterLoseIt(interLoseIt)
            AppPreferences.getInstance().setInterGenerateTtm(interGenerateTtm)
            AppPreferences.getInstance().setBannerHome(bannerHome)
            AppPreferences.getInstance().setOnboardingStyle(onboardingStyle)
            // These three times are stored as Long with no narrowing, unlike the counts written
            // further down through toInt().
            AppPreferences.getInstance().setResultSaveButtonTime(resultSaveButtonTime)
            AppPreferences.getInstance().setPhotoDownloadStandardTime(photoDownloadStandardTime)
            AppPreferences.getInstance().setVideoDownloadStandardTime(videoDownloadStandardTime)
            AppPreferences.getInstance().setInterDialogSavePhotoStandard(interDialogSavePhotoStandard)
            AppPreferences.getInstance().setNativeSuccess(nativeSuccess)

            // From here, each value goes straight from config into its setter, with one
            // AppPreferences.getInstance() call per write. Nothing is held between writes in this
            // method.
            AppPreferences.getInstance().setNativeSelectPhoto(config.getBoolean("native_select_photo"))
            AppPreferences.getInstance()
                .setNativeSelectPhotoHigh(config.getBoolean("native_select_photo_high"))
            AppPreferences.getInstance()
                .setNativeSelectPhotoUs(config.getBoolean("native_select_photo_us"))
            AppPreferences.getInstance()
                .setRewardDownloadPhoto(config.getBoolean("reward_download_photo"))
            AppPreferences.getInstance()
                .setRewardWatermark(config.getBoolean("reward_watermark"))

            // String values are stored exactly as returned. This method does no trimming, parsing
            // or validation of them.
            AppPreferences.getInstance()
                .setPopUpSubSaleOff(config.getString("pop_up_sub_sale_off"))
            AppPreferences.getInstance()
                .setNotificationStyleData(config.getString("notification_style_data"))
            AppPreferences.getInstance().setUserGroupCountry(
                config.getString("user_group_country")
            )
            AppPreferences.getInstance().setBannerHomeType(
                config.getString("banner_home_type")
            )
            AppPreferences.getInstance().setHomeUi(config.getString("home_ui"))
            // toInt() keeps only the low 32 bits of the Long. For example, 5 stays 5, 4294967301
            // (2^32 + 5) becomes 5, and 2147483648 becomes -2147483648. The same narrowing applies
            // to every toInt() below.
            AppPreferences.getInstance().setDownloadBestQualityTimes(
                config.getLong("download_best_quality_times").toInt()
            )
            AppPreferences.getInstance().setSecretTimes(config.getLong("secret_times").toInt())
            AppPreferences.getInstance()
                .setGenerateTimes(config.getLong("generate_times").toInt())
            AppPreferences.getInstance()
                .setLanguageFirstOpenUi(config.getBoolean("language_first_open_ui"))
            AppPreferences.getInstance()
                .setNativeGenerating(config.getBoolean("native_generating"))
            AppPreferences.getInstance()
                .setStyleReminder(config.getString("style_reminder"))
            AppPreferences.getInstance().setSubUi(config.getString("sub_ui"))
            AppPreferences.getInstance().setOnboardingUi(config.getString("onboarding_ui"))
            AppPreferences.getInstance()
                .setNativeWatermark(config.getBoolean("native_watermark"))
            AppPreferences.getInstance().setNativeExit(config.getBoolean("native_exit"))
            AppPreferences.getInstance()
                .setBannerSaveSuccess(config.getBoolean("banner_save_success"))
            AppPreferences.getInstance().setBannerResult(config.getBoolean("banner_result"))
            AppPreferences.getInstance()
                .setBannerCreateVideo(config.getBoolean("banner_create_video"))
            AppPreferences.getInstance()
                .setRewardDownloadVideoUs(config.getBoolean("reward_download_video_us"))
            AppPreferences.getInstance().setVideoFlow(config.getBoolean("video_flow"))
            AppPreferences.getInstance()
                .setVideoFlowIndia(config.getBoolean("video_flow_india"))
            AppPreferences.getInstance()
                .setRewardDownloadVideo(config.getBoolean("reward_download_video"))
            AppPreferences.getInstance()
                .setRewardDownloadStandardFashion(config.getBoolean("reward_download_standard_fashion"))
            AppPreferences.getInstance()
                .setRewardGenerateResult(config.getBoolean("reward_generate_result"))
            AppPreferences.getInstance()
                .setNativePreviewStyle(config.getBoolean("native_preview_style"))
            AppPreferences.getInstance()
                .setBannerCreateVideo(config.getBoolean("banner_create_video"))

            AppPreferences.getInstance().setUpdateApp(config.getString("update_app"))
            AppPreferences.getInstance().setOptionalUpdateTimesShow(
                config.getLong("optional_update_times_show").toInt()
            )
            AppPreferences.getInstance().setPremiumStyleFlow(
                config.getString("premium_style_flow")
            )
            // Each numbered flag reads its own key. None depends on another, so removing one
            // touches only its own read and setter.
            AppPreferences.getInstance().setNoti02(config.getBoolean("noti_02"))
            AppPreferences.getInstance().setNoti03(config.getBoolean("noti_03"))
            AppPreferences.getInstance().setNoti04(config.getBoolean("noti_04"))
            AppPreferences.getInstance().setNoti05(config.getBoolean("noti_05"))
            AppPreferences.getInstance().setNoti06(config.getBoolean("noti_06"))

            AppPreferences.getInstance().setGenerateFashionBannerTimes(
                config.getLong("generate_fashion_banner_times").toInt()
            )
            AppPreferences.getInstance().setFashionDownloadHdTimes(
                config.getLong("fashion_download_hd_times").toInt()
            )
            AppPreferences.getInstance().setInterSplashUi(
                config.getString("inter_splash_ui")
            )
            AppPreferences.getInstance().setSecretStyle(config.getBoolean("secret_style"))
            AppPreferences.getInstance().setStyleForYouConfig(
                config.getString("style_for_you_config")
            )

            AppPreferences.getInstance().setResultFlow(config.getString("result_flow"))
            AppPreferences.getInstance().setLanguageFirstOpenUiIndia(
                config.getString(
                    "language_first_open_ui_india"
                )
            )
            AppPreferences.getInstance().setSubOnboarding(config.getBoolean("sub_onboarding"))
            AppPreferences.getInstance()
                .setTemplateVideo(config.getString("template_video"))
            AppPreferences.getInstance()
                .setTemplateVideoIndia(config.getString("template_video_india"))

            AppPreferences.getInstance().setLfoUi(config.getString("lfo_ui"))
            AppPreferences.getInstance().setUserSegmentContent(
                config.getString("user_segment_content")
            )
            AppPreferences.getInstance().setSplashUi(config.getString("splash_ui"))
            AppPreferences.getInstance().setServiceApiKey(config.getString("service_api_key"))
            // Key and setter names differ here: pop_up_generate_result goes into
            // setPopUpSubGenerateResult. The same happens with preview_style_screen just below.
            AppPreferences.getInstance().setPopUpSubGenerateResult(
                config.getBoolean("pop_up_generate_result")
            )
            AppPreferences.getInstance().setGenerateTimesResult(
                config.getLong("generate_times_result").toInt()
            )
            AppPreferences.getInstance().setIsPreviewStyleScreen(
                config.getBoolean("preview_style_screen")
            )
            AppPreferences.getInstance()
                .setRewardGenerateTtm(config.getBoolean("reward_generate_ttm"))
            AppPreferences.getInstance()
                .setWarningIntegrity(config.getBoolean("warning_integrity"))
            AppPreferences.getInstance().setFreeTime(config.getLong("free_time").toInt())
            AppPreferences.getInstance().setSegmentTtom(config.getString("segment_ttom"))
            AppPreferences.getInstance()
                .setNativeLoadingTtm(config.getBoolean("native_loading_ttm"))
            AppPreferences.getInstance()
                .setBannerResultTtm(config.getBoolean("banner_result_ttm"))
            AppPreferences.getInstance()
                .setBannerSaveTtm(config.getBoolean("banner_save_ttm"))
            AppPreferences.getInstance()
                .setInterDownloadTtm(config.getBoolean("inter_download_ttm"))
            AppPreferences.getInstance()
                .setNativeWatermarkTtm(config.getBoolean("native_watermark_ttm"))
            AppPreferences.getInstance()
                .setRewardRemoveWatermarkTtm(config.getBoolean("reward_remove_watermark_ttm"))
            AppPreferences.getInstance()
                .setNativeExitTtm(config.getBoolean("native_exit_ttm"))
            AppPreferences.getInstance()
                .setWatermarkSubAds(config.getString("watermark_sub_ads"))
            AppPreferences.getInstance()
                .setNativePopupInspiration(config.getBoolean("native_popup_inspiration"))
            AppPreferences.getInstance()
                .setTopBannerUi(config.getString("top_banner_ui"))
            // Assigned with property syntax instead of a set… call. For a Kotlin property, or a
            // Java getter and setter pair, this compiles to the same setter call.
            AppPreferences.getInstance()
                .isTextToImageDefaultTab = config.getBoolean("text_to_image_default_tab")
            AppPreferences.getInstance()
                .setPopUpPreviewStyle(config.getBoolean("pop_up_preview_style"))
            AppPreferences.getInstance()
                .setOnboardingUiT2m(config.getString("onboarding_ui_t2m"))
            AppPreferences.getInstance().setEnableUmp(config.getBoolean("enable_ump"))
            AppPreferences.getInstance().setRequestConsentFlow(
                config.getString(
                    "request_consent_flow"
                )
            )
            AppPreferences.getInstance().setConsentConfig1(config.getBoolean("consent_config_1"))
            AppPreferences.getInstance().setConsentConfig2(config.getBoolean("consent_config_2"))
            AppPreferences.getInstance()
                .setNotiPermissionConfig(config.getBoolean("noti_permission_config"))
            AppPreferences.getInstance().setRemoteEnableShareTiktok(
                config.getBoolean("remote_enable_share_tiktok")
            )
            AppPreferences.getInstance().setGenerateTimeOutpaintIn2(
                config.getLong("generate_time_outpaint_in").toInt()
            )
            AppPreferences.getInstance().setGenerateTimeOutpaintUs(
                config.getLong("generate_time_outpaint_us").toInt()
            )
            AppPreferences.getInstance()
                .setRewardGenerateOutpaintUs(config.getBoolean("reward_generate_outpaint_us"))
            AppPreferences.getInstance()
                .setRewardDownloadPhotoOutpaintUs(config.getBoolean("reward_download_photo_outpaint_us"))
            AppPreferences.getInstance()
                .setRewardGenerateOutpaintIn(config.getBoolean("reward_generate_outpaint_in"))
            AppPreferences.getInstance()
                .setNativeWatermarkOutpaintIn(config.getBoolean("native_watermark_outpaint_in"))
            AppPreferences.getInstance()
                .setBannerResultOutpaintIn(config.getBoolean("banner_result_outpaint_in"))
            AppPreferences.getInstance()
                .setRewardWatermarkOutpaintIn(config.getBoolean("reward_watermark_outpaint_in"))
            AppPreferences.getInstance()
                .setRewardDownloadPhotoOutpaintIn(config.getBoolean("reward_download_photo_outpaint_in"))
            AppPreferences.getInstance()
                .setNativeLoadingOutpaintIn(config.getBoolean("native_loading_outpaint_in"))
            AppPreferences.getInstance()
                .setInterRegenOutpaintIn(config.getBoolean("inter_regen_outpaint_in"))
            AppPreferences.getInstance()
                .setInterRegenOutpaintUs(config.getBoolean("inter_regen_outpaint_us"))
            AppPreferences.getInstance().setGenerateTimeOutpaintIn(
                config.getLong("generate_time_outpaint_in").toInt()
            )
            AppPreferences.getInstance()
                .setAdLoading(config.getString("ad_loading"))
            AppPreferences.getInstance()
                .setBannerGenerating(config.getBoolean("banner_generating"))
            AppPreferences.getInstance()
                .setHeaderLfoUi(config.getString("header_lfo_ui"))
            AppPreferences.getInstance()
                .setListLfoUi(config.getString("list_lfo_ui"))
            AppPreferences.getInstance()
                .setTtmConfigIndia(config.getBoolean("ttm_config_india"))
            AppPreferences.getInstance()
                .setTtmConfigUs(config.getBoolean("ttm_config_us"))
            AppPreferences.getInstance()
                .setTurnOffAiFashion(config.getBoolean("turn_off_aifashion"))
            AppPreferences.getInstance()
                .setSubSquareUi(config.getBoolean("sub_square_ui"))
            AppPreferences.getInstance()
                .setSubConvertUiIndia(config.getBoolean("sub_convert_ui_india"))
            // Narrowed to Int like the other counts. With no value in the config, it reads 0.
            AppPreferences.getInstance().setEnhanceTimesUs(
                config.getLong("enhance_times_us").toInt()
            )
            AppPreferences.getInstance()
                .setShowEnhanceGenRewardIndia(config.getBoolean("show_enhancegen_a_reward_india"))
            AppPreferences.getInstance()
                .setShowEnhanceGenRewardUs(config.getBoolean("show_enhancegen_a_reward_us"))
            AppPreferences.getInstance()
                .setBannerSelectPhotoEnhanceIn(config.getBoolean("banner_select_photo_enhance_in"))
            AppPreferences.getInstance()
                .setBannerPregenEnhanceIn(config.getBoolean("banner_pregen_enhance_in"))
            AppPreferences.getInstance()
                .setNativeLoadingEnhanceIn(config.getBoolean("native_loading_enhance_in"))
            AppPreferences.getInstance().setBannerResultEnhanceIn(
                config.getBoolean("banner_result_enhance_in")
            )
            AppPreferences.getInstance().setRewardDownloadEnhanceIn(
                config.getBoolean("reward_download_enhance_in")
            )
            AppPreferences.getInstance().setRewardDownloadEnhanceUs(
                config.getBoolean("reward_download_enhance_us")
            )
            AppPreferences.getInstance().setExpandEnhanceNavigationIndia(
                config.getBoolean("expand_enhance_navigation_india")
            )
            AppPreferences.getInstance().setLockScreenRequestConsentDaily(
                config.getBoolean("lock_screen_request_consent_daily")
            )
            AppPreferences.getInstance().setNotiRequestConsentDaily(
                config.getBoolean("noti_request_consent_daily")
            )
            AppPreferences.getInstance().setNotiRequestConsent15Config(
                config.getBoolean("noti_request_consent_15_config")
            )
            AppPreferences.getInstance().setOnboardingLfoFlow(
                config.getString("onboarding_lfo_flow")
            )
            AppPreferences.getInstance()
                .setIconSubHome(config.getString("icon_sub_home"))
            AppPreferences.getInstance()
                .setBannerPremiumSetting(config.getString("banner_premium_setting"))
            AppPreferences.getInstance()
                .setAdSaveSuccess(config.getString("ad_save_success"))
            AppPreferences.getInstance()
                .setAdSaveSuccessTtm(config.getString("ad_save_success_ttm"))
            AppPreferences.getInstance().setAdSaveSuccessOutpaintIn(
                config.getString("ad_save_success_outpaint_in")
            )
            AppPreferences.getInstance()
                .setAdSaveSuccessEnhanceIn(config.getString("ad_save_success_enhance_in"))
            AppPreferences.getInstance()
                .setNativeSaveSuccess(config.getBoolean("native_save_success"))
            AppPreferences.getInstance()
                .setRcCurrentOnboarding(config.getBoolean("rc_current_onboarding"))
            AppPreferences.getInstance().setRcCurrentIconHome(
                config.getBoolean(
                    "rc_current_icon_home"
                )
            )
            AppPreferences.getInstance().setRcCurrentSetting(
                config.getBoolean(
                    "rc_current_setting"
                )
            )
            AppPreferences.getInstance().setRcCurrentPremiumStyle(
                config.getBoolean(
                    "rc_current_premium_style"
                )
            )
            AppPreferences.getInstance()
                .setRewardDownloadRemoveIn(config.getBoolean("reward_download_remove_in"))
            // The key native_choose_photo_remove_in feeds a setter named after a different phrase,
            // so search by the key string when tracing this value.
            AppPreferences.getInstance().setNativeSelectPhotoRemoveObj(
                config.getBoolean("native_choose_photo_remove_in")
            )
            AppPreferences.getInstance().setOnboardingScreen(
                config.getString(
                    "onboarding_screen"
                )
            )
            // Remote Config keys are matched exactly, including case. The capital O here and the
            // capital X in inter_click_X_sub_onboarding must match the console keys as written.
            AppPreferences.getInstance().setOnboardingFlowNew(
                config.getString(
                    "Onboarding_flow_new"
                )
            )
            AppPreferences.getInstance()
                .setNativeLanguageHigh(config.getBoolean("native_language_high"))
            AppPreferences.getInstance().setBannerSplash(config.getBoolean("banner_splash"))
            // The keys use the short form _scr, while the setters spell out Screen.
            AppPreferences.getInstance()
                .setIsFirstOnboardScreen(config.getBoolean("first_onboard_scr"))
            AppPreferences.getInstance()
                .setIsSecondOnboardScreen(config.getBoolean("second_onboard_scr"))
            AppPreferences.getInstance()
                .setIsLastOnboardScreen(config.getBoolean("last_onboard_scr"))
            AppPreferences.getInstance()
                .setNativeObDoing(config.getBoolean("native_ob_doing"))
            AppPreferences.getInstance().setNativeObLike(config.getBoolean("native_ob_like"))
            AppPreferences.getInstance()
                .setNativeObInterest(config.getBoolean("native_ob_interest"))
            AppPreferences.getInstance().setPreviewStyleNextConfig(
                config.getString("preview_style_next_config")
            )
            AppPreferences.getInstance()
                .setInterClickStyleHome(config.getBoolean("inter_click_style_home"))
            AppPreferences.getInstance().setInterButtonBannerHome(
                config.getBoolean(
                    "inter_button_banner_home"
                )
            )
            AppPreferences.getInstance().setNativeBannerHomeSecond(
                config.getBoolean("native_banner_home_second")
            )
            AppPreferences.getInstance().setNativeBannerHomeFourth(
                config.getBoolean("native_banner_home_fourth")
            )
            AppPreferences.getInstance().setOnboardingSlide4thConfig(
                config.getBoolean("onboarding_slide_4th_config")
            )
            AppPreferences.getInstance()
                .setBannerHomeHigh(config.getBoolean("banner_home_high"))
            AppPreferences.getInstance()
                .setInterSplashHighIn(config.getBoolean("inter_splash_high_in"))
            AppPreferences.getInstance()
                .setInterSplashHighUs(config.getBoolean("inter_splash_high_us"))
            AppPreferences.getInstance()
                .setNativeObHigh(config.getBoolean("native_ob_high"))
            AppPreferences.getInstance()
                .setNativeObSwipeHigh(config.getBoolean("native_ob_swipe_high"))
            AppPreferences.getInstance()
                .setBannerPreGen(config.getBoolean("banner_pre_gen"))
            AppPreferences.getInstance()
                .setNativeObDoingHigh(config.getBoolean("native_ob_doing_high"))
            AppPreferences.getInstance()
                .setNativeObLikeHigh(config.getBoolean("native_ob_like_high"))
            AppPreferences.getInstance()
                .setNativeObInterestHigh(config.getBoolean("native_ob_interest_high"))
            AppPreferences.getInstance().setInterClickXSubOnboarding(
                config.getBoolean("inter_click_X_sub_onboarding")
            )
            AppPreferences.getInstance()
                .setBannerResultT2mUs(config.getBoolean("banner_result_t2m_us"))
            AppPreferences.getInstance()
                .setAlleDorStylePaywallPackage(config.getString("alledor_style_paywall_package"))
            AppPreferences.getInstance()
                .setSubOnboardingConfig(config.getString("sub_onboarding_config"))
            AppPreferences.getInstance()
                .setRewardInterstitialGenerateHigh(config.getBoolean("reward_interstitial_generate_high"))
            AppPreferences.getInstance()
                .setRewardGenerateHigh(config.getBoolean("reward_generate_high"))
            // Both are stored as strings like the others and are overwritten on every successful
            // fetch, even when the key has no value.
            AppPreferences.getInstance()
                .setArtCallApi(config.getString("art_call_api"))
            AppPreferences.getInstance()
                .setTtmCallApi(config.getString("ttm_call_api"))
            // Kept as Long, unlike most numeric values above, so no narrowing happens here.
            AppPreferences.getInstance().setSplashTimeout(config.getLong("splash_timeout"))
            // Runs after every AppPreferences write, still inside the success branch, and reads
            // from the same activated config. It is skipped when the fetch did not succeed.
            OnboardingConfig.fetchFromRemoteConfig(config)
        }
        // Sits outside the if, so it runs whether or not the task succeeded. It is skipped only if
        // a read or write above throws, because the exception leaves this listener before reaching
        // here.
        onCompleted.invoke()
    }

    /**
     * The exception is dropped, so callers learn only that the fetch failed, not why.
     */
    private fun onFetchFailure(onFailure: () -> Unit, it: Exception) {
        onFailure.invoke()
    }

    /**
     * The task's Boolean is ignored, so onSuccess runs both when new values were activated and
     * when the active values were unchanged.
     */
    private fun onFetchSuccess(onSuccess: () -> Unit, it: Boolean) {
        onSuccess.invoke()
    }

}
