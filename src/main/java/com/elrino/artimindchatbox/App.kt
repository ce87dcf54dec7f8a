package com.elrino.artimindchatbox

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.aigenerate.config.AiGenerateConfig
import app.update.InAppUpdateController
import com.ads.control.admob.Admob
import com.ads.control.ads.AperoAd
import com.ads.control.application.AdsMultiDexApplication
import com.ads.control.config.AdjustConfig
import com.ads.control.config.AperoAdConfig
import app.http.HeaderInterceptor
import app.install.InstallReferrerTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.BasePrefers
import com.elrino.artimindchatbox.utils.FirebaseTrackingEventUtils
import com.elrino.integrity.IntegrityChecker
import com.elrino.onboarding.utils.OnboardingPrefs
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import org.koin.core.KoinApplication
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The program's application, named in the manifest. Callers reach it through the companion:
 * the instance, the application scope and the app-wide states that screens observe. At start it
 * sets up tracking, the preferences, Remote Config defaults, the ad SDK, the AI services, the
 * in-app update checks and the integrity check (the set-up of ArtimindChatBoxApplication, the
 * older application class, is joined here).
 */
class App : Hilt_App() {

    lateinit var elrinoAdConfig: AperoAdConfig

    /**
     * The Koin application the app's Koin components resolve from; Hilt injects it (the app
     * component's DependencyAppModule).
     */
    @Inject
    lateinit var koinApplication: KoinApplication

    private var prefs: AppPreferences? = null

    fun getPrefs(): AppPreferences? = prefs

    fun setPrefs(prefs: AppPreferences) {
        this.prefs = prefs
    }

    /**
     * The splash marks its own start here; the flag lives as long as the process.
     */
    class AppState {
        var isSplashOpened = false
            private set

        fun setSplashOpened(opened: Boolean) {
            isSplashOpened = opened
        }
    }

    /**
     * Whether the splash is still on screen.
     */
    class SplashState {
        val showing = MutableLiveData(true)

        fun update(isShowing: Boolean) {
            showing.postValue(isShowing)
        }
    }

    private val appState = AppState()
    private val splashState = SplashState()
    private val loadingState = MutableLiveData(false)
    private val purchaseState = MutableLiveData(false)
    private val adSplashClose = MutableLiveData(false)
    private val appStatus = MutableLiveData(false)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        /**
         * Assigned at the start of onCreate. Reading it before Application.onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var shared: App

        @JvmStatic
        fun getInstance(): App = shared

        @JvmStatic
        fun getContext(): Context = shared.applicationContext

        @JvmStatic
        fun getAppContext(): Context? = if (::shared.isInitialized) shared.applicationContext else null

        /**
         * Work launched here outlives every screen and view model; a failed child does not cancel
         * the others.
         */
        @JvmStatic
        fun applicationScope(): CoroutineScope = shared.scope

        @JvmStatic
        fun appState(): AppState = shared.appState

        @JvmStatic
        fun splashState(): SplashState = shared.splashState

        @JvmStatic
        fun loadingState(): LiveData<Boolean> = shared.loadingState

        @JvmStatic
        fun purchaseState(): MutableLiveData<Boolean> = shared.purchaseState

        @JvmStatic
        fun isAdSplashClose(): MutableLiveData<Boolean> = shared.adSplashClose

        @JvmStatic
        fun getAppStatus(): MutableLiveData<Boolean> = shared.appStatus
    }

    override fun onCreate() {
        super.onCreate()
        shared = this
        // The default Firebase app comes from the project settings in resources (values/p2.xml);
        // with no merged manifest its init provider does not run, so it starts here.
        FirebaseApp.initializeApp(this)
        // The screens' SimpleDraweeViews (Fresco) can't be inflated before Fresco is initialized.
        Fresco.initialize(this)
        FirebaseTrackingEventUtils.init(this)
        AppPreferences.init(this)
        BasePrefers.initPrefs(applicationContext)
        OnboardingPrefs.init(this)
        initRemoteConfig()
        configAds()
        // Adjust is set up with the ads; the install referrer is read through it once per install.
        InstallReferrerTracker.trackInstallReferrer(this)
        AiGenerateConfig.initialize("artimind", packageName, "", this, BuildConfig.build_debug)
        registerActivityLifecycleCallbacks(InAppUpdateController.getInstance(this))
        initIntegrity()
        // The splash starts its flow once the app's own set-up above is done.
        loadingState.value = true
    }

    private fun initRemoteConfig() {
        FirebaseRemoteConfig.getInstance().apply {
            // Empty settings keep the default fetch interval. RemoteConfigFetcher later replaces
            // it with one hour.
            setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
            // Values from R.xml.remote_config_defaults apply until fetched values are activated.
            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate()
        }
    }

    private fun configAds() {
        // BuildConfig.build_debug selects the ad environment string passed to AperoAdConfig.
        val environment =
            if (BuildConfig.build_debug) "develop" else "production"
        elrinoAdConfig = AperoAdConfig(
            this,
            0,
            environment
        )
        // Admob flags are set before AperoAd.init so the init call sees them.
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
        elrinoAdConfig.setFacebookClientToken(getString(R.string.facebook_token_id))
        AperoAd.getInstance().init(this, elrinoAdConfig, false)
        // Clicking an ad does not trigger a resume ad on return.
        Admob.getInstance().setDisableAdResumeWhenClickAds(true)
    }

    /**
     * The Play Integrity check is set up for the Firebase project (its sender id is the Cloud
     * project number) and shows its warnings when Remote Config asks for them.
     */
    private fun initIntegrity() {
        IntegrityChecker.get().init(
            this,
            getString(R.string.gcm_defaultSenderId).toLong(),
            "",
            HeaderInterceptor(),
            null,
            AppPreferences.getInstance().isWarningIntegrity()
        )
    }

    private fun initAdjust() {
        val adjustConfig =
            AdjustConfig(true, "YOUR_ADJUST_APP_TOKEN")
        elrinoAdConfig.adjustConfig = adjustConfig
    }
}
