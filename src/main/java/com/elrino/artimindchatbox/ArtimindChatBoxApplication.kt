/*
 * Sets up app-wide services when the application process starts: a static handle to the
 * application, tracking, Firebase Remote Config and the ad SDK, in the fixed order set in
 * onCreate. Remote Config is used twice. initRemoteConfig registers the bundled defaults and
 * starts a fetch with no listener. fetchRemoteConfig fetches again and, when the task succeeds,
 * copies each active value into a property of BasePrefers.prefsInstance. That listener needs
 * BasePrefers, which configAds initialises, so configAds has to run before fetchRemoteConfig.
 */
package com.elrino.artimindchatbox

import com.ads.control.admob.Admob
import com.ads.control.ads.AperoAd
import com.ads.control.application.AdsMultiDexApplication
import com.ads.control.config.AdjustConfig
import com.ads.control.config.AperoAdConfig
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.TrackingManager
import com.elrino.artimindchatbox.utils.BasePrefers
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

/**
 * Extends the ad library's multidex application, so its own start-up runs through super.onCreate()
 * before any step here.
 */
class ArtimindChatBoxApplication : AdsMultiDexApplication() {

    companion object {
        /**
         * Assigned once in onCreate. Reading it before the application's onCreate has run throws
         * UninitializedPropertyAccessException, as with any unassigned lateinit.
         */
        lateinit var shared: ArtimindChatBoxApplication
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before every other step, so the instance is already reachable while the rest of
        // start-up runs.
        shared = this
        TrackingManager.init(this)
        initRemoteConfig()
        // Builds the ad config and initialises BasePrefers, which the fetch listener started on
        // the next line writes to.
        configAds()
        fetchRemoteConfig()
    }

    private fun fetchRemoteConfig() {
        // Returns the same default-app instance as Firebase.remoteConfig in initRemoteConfig, so
        // the defaults registered there apply to the getters below.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // With a 3600-second minimum interval, a fetch within an hour of the last successful one
        // is served from cached values instead of the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)

        // The listener runs only after the asynchronous task completes, so the preferences are
        // written some time after onCreate has returned, not during it.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // fetchAndActivate yields true only when newly fetched values were activated. If
                // the fetch started in initRemoteConfig already activated them, or nothing
                // changed, this is false, so the active values are copied on every success.
                run {
                    // A key with no fetched value falls back to the bundled defaults in
                    // R.xml.remote_config_defaults, and otherwise to the library's static default
                    // for that type.
                    val interSplash = remoteConfig.getBoolean("inter_splash")
                    val adOpen = remoteConfig.getBoolean("ad_open")
                    val nativeLanguage = remoteConfig.getBoolean("native_language")
                    val rewardCreate = remoteConfig.getBoolean("reward_create")
                    val rewardResult = remoteConfig.getBoolean("reward_result")
                    val nativeResult = remoteConfig.getBoolean("native_result")
                    val nativeStyle = remoteConfig.getBoolean("native_style")
                    val nativeOnboard = remoteConfig.getBoolean("native_onboard")
                    val bannerStyle = remoteConfig.getBoolean("banner_style")
                    val interStyle = remoteConfig.getBoolean("inter_style")
                    val bannerHome = remoteConfig.getBoolean("banner_home")
                    val interGen = remoteConfig.getBoolean("inter_gen")
                    val interMore = remoteConfig.getBoolean("inter_more")
                    val interResult = remoteConfig.getBoolean("inter_result")
                    val interMoreStyle = remoteConfig.getBoolean("inter_more_style")
                    val nativeOb = remoteConfig.getBoolean("native_ob")
                    val bannerAllstyle = remoteConfig.getBoolean("banner_allstyle")
                    val nativeAllstyle = remoteConfig.getBoolean("native_allstyle")
                    val nativeCrop = remoteConfig.getBoolean("native_crop")
                    val nativeSelect = remoteConfig.getBoolean("native_select")
                    val nativeHome = remoteConfig.getBoolean("native_home")
                    val nativeLoadingDone = remoteConfig.getBoolean("native_loading_done")
                    val inlineBannerHome = remoteConfig.getBoolean("inline_banner_home")
                    // These keys, and the three 2floor keys below, are read as strings rather than
                    // booleans and are stored unchanged.
                    val nativeStyleSize = remoteConfig.getString("native_style_size")
                    val inter2FloorSplash = remoteConfig.getString("inter_2floor_splash")
                    val nativeSelectSize = remoteConfig.getString("native_select_size")
                    val nativeCropSize = remoteConfig.getString("native_crop_size")
                    val upperNativeStyle = remoteConfig.getBoolean("upper_native_style")
                    val bannerCollapHome = remoteConfig.getBoolean("banner_collap_home")
                    val nativeLanguague2Floor = remoteConfig.getString("native_languague_2floor")
                    val nativeSelect2Floor = remoteConfig.getString("native_select_2floor")
                    val nativeStyle2Floor = remoteConfig.getString("native_style_2floor")
                    val bannerCollab2 = remoteConfig.getBoolean("banner_collab_2")

                    // These writes happen only on a successful fetch; a failed task changes no
                    // preference.
                    BasePrefers.prefsInstance.isShowInterSplash = interSplash

                    BasePrefers.prefsInstance.isShowAdOpen = adOpen
                    BasePrefers.prefsInstance.isShowNativeLanguage = nativeLanguage
                    BasePrefers.prefsInstance.isShowRewardCreate = rewardCreate
                    BasePrefers.prefsInstance.isShowRewardResult = rewardResult
                    BasePrefers.prefsInstance.isShowNativeResult = nativeResult
                    BasePrefers.prefsInstance.isShowNativeStyle = nativeStyle
                    BasePrefers.prefsInstance.isShowNativeOnboard = nativeOnboard
                    BasePrefers.prefsInstance.isShowBannerStyle = bannerStyle
                    BasePrefers.prefsInstance.isShowInterStyle = interStyle
                    BasePrefers.prefsInstance.isShowBannerHome = bannerHome
                    BasePrefers.prefsInstance.isShowInterGen = interGen
                    BasePrefers.prefsInstance.isShowInterMore = interMore
                    BasePrefers.prefsInstance.isShowInterResult = interResult
                    BasePrefers.prefsInstance.isShowInterMoreStyle = interMoreStyle
                    BasePrefers.prefsInstance.isShowNativeOb = nativeOb
                    BasePrefers.prefsInstance.isShowNativeAllStyle = nativeAllstyle
                    BasePrefers.prefsInstance.isShowBannerAllStyle = bannerAllstyle
                    BasePrefers.prefsInstance.isShowNativeCrop = nativeCrop
                    BasePrefers.prefsInstance.isShowNativeSelect = nativeSelect
                    BasePrefers.prefsInstance.isShowNativeHome = nativeHome
                    BasePrefers.prefsInstance.isShowNativeLoadingDone = nativeLoadingDone
                    BasePrefers.prefsInstance.isShowInlineBannerHome = inlineBannerHome
                    BasePrefers.prefsInstance.nativeStyleSize = nativeStyleSize
                    BasePrefers.prefsInstance.inter2FloorSplash = inter2FloorSplash
                    BasePrefers.prefsInstance.nativeSelectSize = nativeSelectSize
                    BasePrefers.prefsInstance.nativeCropSize = nativeCropSize
                    BasePrefers.prefsInstance.isUpperNativeStyle = upperNativeStyle
                    BasePrefers.prefsInstance.isShowBannerCollapHome = bannerCollapHome
                    BasePrefers.prefsInstance.nativeLanguague2Floor = nativeLanguague2Floor
                    BasePrefers.prefsInstance.nativeSelect2Floor = nativeSelect2Floor
                    BasePrefers.prefsInstance.nativeStyle2Floor = nativeStyle2Floor
                    BasePrefers.prefsInstance.bannerCollab2 = bannerCollab2

                }
            }
        }
    }

    private fun initRemoteConfig() {
        Firebase.remoteConfig.apply {
            // An empty settings block keeps the library's default fetch interval until
            // fetchRemoteConfig replaces these settings with its one-hour minimum.
            setConfigSettingsAsync(remoteConfigSettings { })
            setDefaultsAsync(R.xml.remote_config_defaults)
            // No listener is attached, so this fetch can only activate values. All preference
            // writes come from fetchRemoteConfig, which reads whatever is active when its own task
            // succeeds.
            fetchAndActivate()
        }
    }

    private fun configAds() {
        val environment =
            if (BuildConfig.build_debug) "develop" else "production"
        // A fresh config object is built on each call. The Adjust config, resume ad unit and
        // Facebook token are added to it before it is handed to AperoAd.init.
        elrinoAdConfig = AperoAdConfig(
            this,
            0,
            environment
        )
        // These flags are set on the Admob singleton before AperoAd.init runs.
        // setDisableAdResumeWhenClickAds is the only Admob call made after init.
        Admob.getInstance().apply {
            setOpenActivityAfterShowInterAds(true)
            setFan(true)
            setAppLovin(true)
            setColony(true)
        }
        // initAdjust writes into elrinoAdConfig, so it must follow the assignment above and precede
        // AperoAd.init.
        initAdjust()
        elrinoAdConfig.idAdResume = "YOUR_ADMOB_RESUME_AD_UNIT_ID"
        elrinoAdConfig?.setFacebookClientToken(getString(R.string.facebook_token_id))
        // Every field of elrinoAdConfig shown here is set before this call receives it.
        AperoAd.getInstance().init(this, elrinoAdConfig, false)
        Admob.getInstance().setDisableAdResumeWhenClickAds(true)
        // Runs last in configAds. Because onCreate calls configAds before fetchRemoteConfig, the
        // prefs are set up before the fetch listener can write to them.
        BasePrefers.initPrefs(applicationContext)
    }

    private fun initAdjust() {
        // The object is stored on the shared ad config instead of being returned. That is why
        // configAds must call this after creating elrinoAdConfig and before passing it to
        // AperoAd.init.
        val adjustConfig =
            AdjustConfig(true, "YOUR_ADJUST_APP_TOKEN")
        elrinoAdConfig.adjustConfig = adjustConfig
    }
}
