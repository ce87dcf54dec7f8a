/*
 * Runs the splash screen's startup sequence. It counts opens, resets daily counters, reads
 * notification and deep-link data from the launching intent, gathers consent, waits for billing
 * and then routes to the next screen. onCreate loads splash ads and resolves the deep link before
 * it sets isReady. initListeners collects the view model's loadingFlow to start the consent path
 * and its status flow to route once onboarding videos settle. Consent runs through activity-result
 * launchers and ConsentManager callbacks that lead to runAfterAdsInit, which waits for billing and
 * calls proceedToNextScreen; the isReady, pendingProceed and hasProceeded flags hold that routing
 * until the deep link is ready and let it run once.
 */
package com.elrino.artimindchatbox.classes.main.splash

import app.analytics2.AdContainerBus
import app.ads.AdManager
import ads.ConsentManager
import app.notification.cmp.CmpNotifier
import app.notification.cmp.CmpAlarmScheduler as ReminderScheduler
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.ads.control.admob.AppOpenManager
import app.billing.PremiumManager
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertThreePackageActivity
import com.elrino.artimindchatbox.cmp.ConsentCustomActivity
import com.elrino.artimindchatbox.cmp.ConsentTutorialActivity
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.resumeSafely
import com.elrino.onboarding.utils.OnboardingConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import app.analytics.CmpEvents
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FrameBaseBinding
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.countdown.ActivityNavigator
import app.notification.NotificationScheduler
import onboarding.LoadState
import app.purchase.PlanType
import reminder.defaultTriggerTimes
import com.elrino.artimindchatbox.R
import startup.StartupTracker
import tracking.OnboardingTracker
import app.update.InAppUpdateController
import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.minutes

/**
 * Hilt-injected splash activity that overrides the base class hooks initData and initListeners
 * with the startup work, and adds onCreate work for ads and deep links.
 */
@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : SplashHiltBaseActivity<FrameBaseBinding>() {

    companion object {}

    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.nav_host_fragment).navigateUp()

    override fun getLayoutId(): Int = R.layout.activity_splash

    private val viewModel by viewModels<SplashViewModel>()
    /**
     * Becomes true only at the end of the onCreate coroutine, after splash ads load and any page
     * link is processed; proceedToNextScreen defers routing until then.
     */
    private var isReady: Boolean = false
    private var splashStartTime = 0L
    /**
     * Set only from KEY_STYLE_ID in handleNotificationIntent and read by the daily-notification
     * branch of openNotificationScreen.
     */
    private var styleId: String? = null
    private var notificationId: Int? = null
    /**
     * A non-null type makes proceedToNextScreen route through openNotificationScreen before any
     * CMP or deep-link check.
     */
    private var notificationType: String? = null
    /**
     * Assigned in the onCreate coroutine and possibly replaced by the resolved dynamic link; the
     * routing methods all read it, so they rely on that assignment having run first.
     */
    private lateinit var appDeepLink: DeepLinkData

    override fun initData() {
        App.appState().setSplashOpened(true)
        logExperimentGroup()
        with(AppPreferences.instance) {
            // Incremented on every pass here; logFirebaseIds fetches the FCM token only when this
            // count equals 1, that is, on the first counted open.
            setUserOpenAppCount(getUserOpenAppCount() + 1)
        }
        App.splashState().update(false)

        handleNotificationIntent()

        // On a new day all six daily usage counters go back to zero; saveLastOpenSplashTime then
        // stamps this open so the next check compares against it.
        val isNewDay = AppPreferences.instance.isNewDaySinceLastSplash
        Log.d("SplashActivity", "onCreate: isNewDay $isNewDay")
        if (isNewDay) {
            with(AppPreferences.instance) {
                setDailyGenerateCount(0)
                setDailySaveCount(0)
                setDailyShareCount(0)
                setDailyRewardCount(0)
                setDailyInterstitialCount(0)
                setDailyPaywallCount(0)
            }
        }
        AppPreferences.instance.saveLastOpenSplashTime()
    }

    override fun initListeners() {
        super.initListeners()
        AnalyticsTracker.logEvent("splash_view")
        splashStartTime = System.currentTimeMillis()

        AdContainerBus.getInstance().publishAll()
        val onBoardingReadyFlow = viewModel.loadingFlow
        // Collected while the lifecycle is at least CREATED, so emissions are still handled while
        // the activity is stopped and collection ends only on destroy.
        lifecycleScope.launch {
            onBoardingReadyFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect { canStart ->
                    if (canStart) {
                        // Only a true emission starts the startup work; the two-day notification
                        // is cancelled before being scheduled again so repeated runs do not leave
                        // two of them.
                        viewModel.init()
                        NotificationScheduler.getInstance(this@SplashActivity)
                            .cancelNotificationAndAlarm("NOTIFICATION_TWO_DAYS")
                        NotificationScheduler.getInstance(this@SplashActivity)
                            .scheduleNotificationAlarm("NOTIFICATION_TWO_DAYS")

                        // With UMP enabled, consent runs first and its callbacks reach
                        // runAfterAdsInit; otherwise app resume handling is disabled through
                        // AppOpenManager and startup goes straight to the billing wait.
                        if (AppPreferences.instance.isEnableUmp) {
                            requestUmpConsent()
                        } else {
                            AppOpenManager.getInstance().disableAppResume()
                            runAfterAdsInit()
                        }
                    }
                    // Runs for every emission, true or false, so the update style is applied even
                    // when startup has not begun.
                    InAppUpdateController.getInstance(this@SplashActivity).setUpdateStyle(
                        AppPreferences.instance.getUpdateApp(),
                        AppPreferences.instance.getOptionalUpdateTimesShow()
                    )
                }
        }

        // The status changes after prepareOnboardingVideos is called from proceedToNextScreen;
        // success, timeout and failure all route the same way and any other state is ignored.
        val onboardingVideoState = viewModel.status
        lifecycleScope.launch {
            onboardingVideoState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { status ->
                    when (status) {
                        LoadState.SUCCESS -> {
                            Log.d("SplashActivity", "Onboarding videos prepared successfully")
                            routeOnStart()
                        }

                        LoadState.TIMEOUT -> {
                            Log.d("SplashActivity", "Onboarding videos preparation timed out")
                            routeOnStart()
                        }

                        LoadState.FAILED -> {
                            Log.d("SplashActivity", "Onboarding videos preparation failed")
                            routeOnStart()
                        }

                        else -> {}
                    }
                }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // exitProcess ends the whole process after the default back handling, so leaving the
        // splash closes the app instead of leaving it in the background.
        exitProcess(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Splash ads load first, then the deep link is read from the intent's data URI; only page
        // links need the dynamic-link lookup, which suspends until it resumes.
        lifecycleScope.launch {
            AdManager.getInstance().loadSplashAds()
            appDeepLink = DeepLinkData(intent?.data)
            if (appDeepLink.isPageLink()) {
                getDeepLinkBundle()
            }
            // Releases routing that was requested earlier; a replayed proceedToNextScreen still
            // passes its own hasProceeded check.
            isReady = true
            StartupTracker.onSplashReady(this@SplashActivity)
            if (pendingProceed) proceedToNextScreen()
        }

        // The callback given to OnboardingConfig leads a click on its onboarding button back into
        // onOnboardingButtonClick.
        OnboardingConfig.setCallback { onOnboardingButtonClick() }
    }

    /**
     * Chooses one destination in priority order: subscribers go home, then the onboarding
     * subscription screen, then a target deep link, else home. Example: not subscribed,
     * isFlagFirstCmp true, isFlagFirstCmpShow false, enableCmp false and a target link, so
     * shouldOpenOnboarding is false and openDeepLinkTarget runs.
     */
    private fun onOnboardingButtonClick() {
        AnalyticsTracker.logEvent("onboarding_btn_click_3")
        viewModel.setFirstSelectOnBoarding(true)
        val extra = Bundle()
        val isSubscribed = PremiumManager.getInstance().isPurchased()
        val appPreferences = AppPreferences.instance
        val enableCmp = appPreferences.isOnboardingCmpEnabled()
        val isFlagFirstCmp = appPreferences.isFlagFirstCmp()
        val isFlagFirstCmpShow = appPreferences.isFlagFirstCmpShow()

        val shouldOpenPrimary = isSubscribed
        // Onboarding opens when both first-CMP flags are set together, or when onboarding CMP is
        // enabled on its own.
        val shouldOpenOnboarding = ((isFlagFirstCmp && isFlagFirstCmpShow) || enableCmp)
        when {
            shouldOpenPrimary -> openPrimaryScreen(extra)
            shouldOpenOnboarding -> openOnboardingScreen(extra)
            appDeepLink.isTargetLink() -> openDeepLinkTarget()
            else -> openPrimaryScreen(extra)
        }
    }

    /**
     * Called after onboarding video preparation settles. If onboarding was already selected, a
     * non-subscriber with a showable link goes home with it and anyone else goes through
     * openNotificationScreen, then the splash finishes; otherwise openPaywall runs and does not
     * finish here.
     */
    private fun routeOnStart() {
        val isSubscribed = PremiumManager.getInstance().isPurchased()
        val canShowDeepLink = canShowDeepLink()

        when {
            viewModel.isOnboardingSelected() -> {
                if (canShowDeepLink && !isSubscribed) {
                    openDeepLinkScreen()
                } else openNotificationScreen()
                finish()
            }
            else -> {
                openPaywall()
            }
        }
    }

    // Core navigation functions
    private fun openPrimaryScreen(extra: Bundle) {
        ActivityNavigator.getInstance().openHome(
            this,
            extra,
            true,
        )
    }

    /**
     * Records onboarding as finished, then opens the subscription onboarding screen tagged
     * TRIGGER_AT_ONBOARDING with is_open_from_on_boarding set, and closes the splash.
     */
    private fun openOnboardingScreen(extra: Bundle?) {
        OnboardingTracker.trackOnboardingFinished()
        val intent = ActivityNavigator.getInstance().createUsSubOnboardIntent(
            this,
            "TRIGGER_AT_ONBOARDING",
            extra ?: Bundle(),
        )
        intent.putExtra("is_open_from_on_boarding", true)
        startActivity(intent)
        finish()
    }

    /**
     * Subscribers go home; non-subscribers get the subscription flow marked trigger_from_deeplink,
     * with an empty source when the first-CMP show flag is set and deep_link otherwise. Every
     * branch finishes the splash.
     */
    private fun openDeepLinkTarget() {
        if (PremiumManager.getInstance().isPurchased()) {
            ActivityNavigator.getInstance().openHome(this)
        } else if (AppPreferences.instance.isFlagFirstCmpShow()) {
            startActivity(
                ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, "")
                    .apply {
                        putExtras(
                            Bundle().apply { putBoolean("trigger_from_deeplink", true) }
                        )
                    }
            )
        } else {
            val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(
                this,
                "deep_link",
            )
            intent.putExtras(
                Bundle().apply {
                    putBoolean("trigger_from_deeplink", true)
                })
            startActivity(intent)
        }
        finish()
    }

    /**
     * Turns the callback-based dynamic-link lookup into a suspend call that resumes with a bundle
     * on each path. deeplink_data is added only for a content link with a non-empty contentId; any
     * other link, a failed lookup or a thrown exception resumes with the empty bundle.
     */
    private suspend fun getDeepLinkBundle(): Bundle {
        return suspendCancellableCoroutine { cont ->
            val bundle = Bundle()
            // Non-page links need no lookup and resume at once with the empty bundle.
            if (!appDeepLink.isPageLink()) cont.resumeSafely(bundle)
            else {
                runCatching {
                    fetchDynamicLink(
                        onSuccess = { uri ->
                            appDeepLink = DeepLinkData(uri)
                            if (appDeepLink.isContentLink()) {
                                if (appDeepLink.contentId.isNullOrEmpty().not())
                                    bundle.putParcelable("deeplink_data", appDeepLink)
                                cont.resumeSafely(bundle)
                            } else {
                                cont.resumeSafely(bundle)
                            }
                        },
                        onFail = DeepLinkFailureCallback(cont, bundle)
                    )
                }.onFailure {
                    // Catches exceptions thrown while starting the lookup, so the suspended
                    // coroutine still resumes.
                    cont.resumeSafely(bundle)
                }
            }
        }
    }

    /**
     * True when the app was opened by a link that names something to show: a home link, a target
     * link or a content link.
     */
    private fun canShowDeepLink(): Boolean =
        appDeepLink.isHomeLink() || appDeepLink.isTargetLink() || appDeepLink.isContentLink()

    /**
     * Passes the whole DeepLinkData as a Parcelable under deeplink_data; this method does not
     * finish, so its caller does.
     */
    private fun openDeepLinkScreen() {
        ActivityNavigator.getInstance().openHome(
            this,
            Bundle().apply {
                putParcelable("deeplink_data", appDeepLink)
            },
        )
    }

    /**
     * Logs the open for any notification type, then routes by type; an unknown type or a null type
     * falls back to openDefaultDeepLinkScreen. The download, first-view and fail/continue branches
     * finish here, and each caller also calls finish afterwards.
     */
    private fun openNotificationScreen() {
        Log.d("SplashActivity", "openNextScreen: notificationType $notificationType")
        notificationType?.let {
            NotificationScheduler.getInstance(this).logNotificationOpened(it)
        }
        notificationType?.let {
            when (it) {
                "NOTIFICATION_DAILY" -> {
                    // Relies on styleId having been set from KEY_STYLE_ID by
                    // handleNotificationIntent.
                    ActivityNavigator.getInstance().openAiGeneratorFromNotification(this, styleId!!)
                }

                "NOTIFICATION_TWO_DAYS" -> {
                    ActivityNavigator.getInstance().openHome(this)
                }

                "NOTIFICATION_SUBSCRIPTION_EXPIRE" -> {
                    // The expire notification is cancelled by type before home opens with that
                    // type passed under KEY_NOTIFICATION_TYPE.
                    NotificationScheduler.getInstance(this).cancelNotificationByType("NOTIFICATION_SUBSCRIPTION_EXPIRE")
                    ActivityNavigator.getInstance().openHome(
                        this,
                        Bundle().apply {
                            putString("KEY_NOTIFICATION_TYPE", notificationType)
                        },
                    )
                }

                "NOTIFICATION_DOWNLOAD" -> {
                    val newIntent = Intent(
                        this,
                        UsSubscriptionConvertThreePackageActivity::class.java
                    )
                    // This branch builds its intent directly and tags it TRIGGER_AT_ONBOARDING,
                    // the same trigger the onboarding screen uses.
                    newIntent.putExtra("KEY_POSITION_TRIGGER", "TRIGGER_AT_ONBOARDING")
                    newIntent.putExtras(
                        Bundle().apply {
                            putString("KEY_NOTIFICATION_TYPE", notificationType)
                        }
                    )
                    startActivity(newIntent)
                    finish()
                }

                "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW" -> {
                    // Cancels the expire notification and its alarm, stores subscription source 3,
                    // and opens the subscription flow using the stored trigger source marked
                    // trigger_from_notification.
                    NotificationScheduler.getInstance(this).cancelNotificationAndAlarm("NOTIFICATION_SUBSCRIPTION_EXPIRE")
                    val appPreferences = AppPreferences.instance
                    appPreferences.setSubscriptionSource(3)
                    val subscriptionIntent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(
                        this,
                        appPreferences.getTriggerSubscriptionSource(),
                    )
                    subscriptionIntent.putExtras(
                        Bundle().apply { putBoolean("trigger_from_notification", true) }
                    )
                    startActivity(subscriptionIntent)
                    finish()
                }

                "NOTIFICATION_SUBSCRIPTION_FAIL",
                "NOTIFICATION_SUBSCRIPTION_CONTINUE" -> {
                    // API 33 (TIRAMISU) and later use the typed getSerializable overload, while
                    // older versions use the deprecated one with a cast; the package read here is
                    // logged and not passed to the subscription flow.
                    val currentSubPackage: PlanType? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.extras?.getSerializable(
                                "CURRENT_SUB_PACKAGE",
                                PlanType::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.extras?.getSerializable("CURRENT_SUB_PACKAGE") as PlanType?
                        }
                    Log.i(
                        "SplashActivity",
                        "openNextScreen: open with currentSubPackage : $currentSubPackage"
                    )
                    val subscriptionIntent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(
                        this,
                        AppPreferences.instance.getTriggerSubscriptionSource(),
                    )
                    subscriptionIntent.putExtras(
                        Bundle().apply { putBoolean("trigger_from_notification", true) }
                    )
                    startActivity(subscriptionIntent)
                    finish()
                }

                else -> {
                    openDefaultDeepLinkScreen()
                }
            }
        } ?: run {
            openDefaultDeepLinkScreen()
        }
    }


    /**
     * Target links go through openDeepLinkTarget, which finishes; any other link data, including
     * one with nothing to show, is handed to home under deeplink_data.
     */
    private fun openDefaultDeepLinkScreen() {
        val deepLinkData = appDeepLink
        when {
            deepLinkData.isTargetLink() -> openDeepLinkTarget()
            else -> ActivityNavigator.getInstance().openHome(
                this,
                Bundle().apply { putParcelable("deeplink_data", deepLinkData) },
            )
        }
    }

    /**
     * Both branches pass the deep link on; the language-selection branch also passes the string
     * form of the view model's current status under DATA_TYPE.
     */
    private fun openPaywall() {
        if (AppPreferences.instance.isNewOnboardingEnabled()) {
            ActivityNavigator.getInstance().openOnboardingNew(
                this,
                Bundle().apply { putParcelable("deeplink_data", appDeepLink) },
            )
        } else {
            ActivityNavigator.getInstance().openLanguageSelection(
                this,
                Bundle().apply {
                    putParcelable("deeplink_data", appDeepLink)
                    putString("DATA_TYPE", viewModel.status.value.toString())
                },
            )
        }
    }

    private fun handleNotificationIntent() {
        // Bundle.getInt returns 0 for a missing key, so notificationId keeps its earlier value
        // only when the intent has no extras at all.
        notificationId = intent.extras?.getInt("KEY_NOTIFICATION_ID") ?: notificationId
        // Null when the key is absent, which sends proceedToNextScreen down its non-notification
        // path.
        notificationType = intent.extras?.getString("KEY_NOTIFICATION_TYPE")

        intent.extras?.getString("KEY_STYLE_ID")?.let {
            styleId = it
            val clickFrom = intent.extras?.getString("KEY_CLICK_FROM")
            val index = intent.extras?.getInt("INDEX_NOTI_IN_DAY")
            if (clickFrom == "notification") {
                if (index != null) {
                    // INDEX_NOTI_IN_DAY selects an entry of defaultTriggerTimes, whose hour is
                    // logged together with the style for notification clicks.
                    val trigger = defaultTriggerTimes[index]
                    AnalyticsTracker.logEventWithParams(
                        "noti_click",
                        mapOf("style" to it, "time" to trigger.hour.toString())
                    )
                }
            }
        }
    }

    // First CMP flow
    private val firstUmpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Whatever the first consent screen returns, reminders are scheduled and the UMP form is
        // requested next.
        scheduleReminders()
        showUmpForm()
    }

    // UMP launcher
    private val umpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // On return, reminders are scheduled and consent is read again; granted consent continues
        // to the billing wait, while a decline reopens the consent screen, so each decline repeats
        // this launcher. firstConsentUMP is cleared in both cases.
        scheduleReminders()
        ConsentManager(this).updateConsent { consent ->
            if (consent) {
                CmpEvents.trackConsentShown()
                CmpNotifier(this).showCmpNotification(false)
                scheduleDailyNotifications()
                runAfterAdsInit()
            } else launchUmpScreen()
            AppPreferences.instance.firstConsentUMP = false
        }
    }

    // Helper method to get purpose consents value (first character of the IAB TCF purpose consents)
    private fun getPurposeConsentsValue(context: Context): Int {
        // Reads the app's default shared preferences file, where IAB TCF values are stored under
        // their standard keys.
        val prefs =
            context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        val value = prefs.getString("IABTCF_PurposeConsents", "")
        // First digit of the purpose string, or -1 when it is missing, empty or starts with a
        // non-digit. Example: "1011" gives 1, "" gives -1.
        return value?.takeIf { it.isNotEmpty() }?.first()?.digitToIntOrNull() ?: -1
    }

    private fun scheduleReminders() {
        // Runs scheduleDailyNotifications, then adds a one-off reminder after 15 minutes and
        // repeats the daily and next-day lockscreen calls on a new scheduler.
        scheduleDailyNotifications()
        val scheduler = ReminderScheduler(this)
        scheduler.scheduleNotificationAfterDuration(15.minutes)
        scheduler.scheduleNotificationDaily(9, 0, 0)
        scheduler.scheduleLockscreenDailyInNextDay(19, 0, 0)
    }

    private fun scheduleDailyNotifications() {
        val reminderScheduler = ReminderScheduler(this)
        // Clears alarms before scheduling again; several consent paths call this method.
        reminderScheduler.cancelAlarms()
        reminderScheduler.scheduleNotificationDaily(9, 0, 0)
        reminderScheduler.scheduleLockscreenDailyInNextDay(19, 0, 0)
    }

    // Permission launcher
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The event is chosen from a fresh permission check through ContextCompat.
            AnalyticsTracker.logEvent("noti_permission_allow_click")
        } else AnalyticsTracker.logEvent("noti_permission_deny_click")
        // Startup continues whether the permission was granted or denied.
        continueStartupFlow()
    }

    private fun logExperimentGroup() {
        val appPreferences = AppPreferences.instance
        // Runs until the flag is saved: the first time, it picks 0 or 1 at random for the
        // experiment_group user property and marks it logged so later opens do not pick again.
        if (!appPreferences.isLogUserPropertiesData) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val group = (0..1).random()
            firebaseAnalytics.setUserProperty("experiment_group", group.toString())
            appPreferences.setLogUserPropertiesData(true)
        }
    }

    private fun runAfterAdsInit() {
        // The consent paths end here; the chain waits on billing, then logs IDs, preloads products
        // and routes.
        runWhenAdsReady { initAfterAdsLoaded() }
    }

    private fun initAfterAdsLoaded() {
        logFirebaseIds()
        preloadSubscriptions()
        preloadConceptFashionIap()
        proceedToNextScreen()
    }

    private fun logFirebaseIds() {
        val firebaseInstallations = FirebaseInstallations.getInstance()
        // The installation ID is set as the fid user property only when the task succeeds;
        // failures are dropped.
        firebaseInstallations.id.addOnCompleteListener {
            if (it.isSuccessful) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.setUserProperty("fid", it.result)
            }
        }
        if (AppPreferences.instance.getUserOpenAppCount() == 1) FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) AnalyticsTracker.logFcmToken(it.result)
        }
    }

    private fun continueStartupFlow() {
        val appPreferences = AppPreferences.instance
        // True once a consent callback has cleared firstConsentUMP.
        val isFirstConsentUmp = !appPreferences.firstConsentUMP
        val enableCmp = appPreferences.isCmpEnabled()
        val purposeConsents = getPurposeConsentsValue(this)
        // Only a leading 1 counts as consent; -1 from a missing value counts as none.
        val hasConsent = purposeConsents == 1

        // The first consent screen opens only when CMP is enabled, purpose consent is absent and
        // firstConsentUMP is still set. Example: enableCmp true, stored value "0" and
        // firstConsentUMP true give hasConsent false and isFirstConsentUmp false, so
        // launchFirstUmpScreen runs.
        if (enableCmp && !hasConsent && !isFirstConsentUmp) {
            launchFirstUmpScreen()
        } else {
            showUmpForm()
            scheduleReminders()
        }
    }

    private fun requestUmpConsent() {

        val appPreferences = AppPreferences.instance
        // Flow "off" skips the notification permission request and the first consent screen.
        if (appPreferences.getRequestConsentFlow() == "off") {
            showUmpForm()
        } else {
            Log.d("SplashActivity", "requestUMP: $notificationId")
            // For notification id 2200, reminders are scheduled and the form is requested,
            // skipping the permission step.
            if (notificationId == 2200) {
                // Schedule reminders and go straight to the UMP form
                scheduleReminders()
                showUmpForm()
            } else {
                // Proceed with normal flow
                if (appPreferences.getNotiPermissionConfig()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // -1 is PackageManager.PERMISSION_DENIED, so the permission is requested
                        // only when it is not yet granted on API 33 and later with the permission
                        // config on; each other case continues directly.
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) == -1
                        ) {
                            AnalyticsTracker.logEvent("noti_permission_view")
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            continueStartupFlow()
                        }
                    } else {
                        continueStartupFlow()
                    }
                } else {
                    continueStartupFlow()
                }
            }
        }
    }



    private fun launchFirstUmpScreen() {
        // Flow v1 uses the tutorial screen and any other value the custom screen;
        // is_first_ump_screen marks the first pass, and the result goes to firstUmpLauncher.
        val intent = if (AppPreferences.instance.getRequestConsentFlow() == "v1") {
            Intent(this, ConsentTutorialActivity::class.java)
        } else {
            Intent(this, ConsentCustomActivity::class.java)
        }
        intent.putExtras(
            Bundle().apply {
                putBoolean("is_first_ump_screen", true)
            })
        firstUmpLauncher.launch(intent)
    }

    private fun launchUmpScreen() {
        val intent = createConsentIntent()
        umpLauncher.launch(intent)
    }

    private fun createConsentIntent(): Intent {
        val appPreferences = AppPreferences.instance
        // Flow v2 picks the custom screen unless the variant is swapped; any other flow picks the
        // tutorial screen unless swapped. Example: flow v1, not swapped gives the tutorial screen;
        // flow v2, swapped also gives the tutorial screen.
        val isTest = appPreferences.isConsentVariantSwapped().not()
        return if (appPreferences.getRequestConsentFlow() == "v2") {
            if (isTest) Intent(
                this,
                ConsentCustomActivity::class.java
            ) else Intent(this, ConsentTutorialActivity::class.java)
        } else {
            if (isTest) Intent(
                this,
                ConsentTutorialActivity::class.java
            ) else Intent(this, ConsentCustomActivity::class.java)
        }
    }

    private fun showUmpForm() {
        // The callback flag tells whether paid ads may show; on true it tracks the shown event,
        // posts the CMP notification, resets daily alarms and continues to the billing wait.
        ConsentManager(this).requestConsent { showPaidAd ->
            if (showPaidAd) {
                CmpEvents.trackConsentShown()
                CmpNotifier(this).showCmpNotification(false)
                scheduleDailyNotifications()
                runAfterAdsInit()
            } else {
                // Declining relaunches the consent screen unless the consent flow is "off". In that case
                // startup continues to the billing wait.
                if (AppPreferences.instance.getRequestConsentFlow() != "off") launchUmpScreen() else runAfterAdsInit()
            }
            // Cleared after either outcome, so later calls to continueStartupFlow skip the first
            // consent screen.
            AppPreferences.instance.firstConsentUMP = false
        }
    }

    private fun runWhenAdsReady(onNextAction: () -> Unit) {
        // Waits on billing readiness, not ads: the action runs now when billing is ready,
        // otherwise from the listener registered with 7000 as its second argument.
        if (PremiumManager.getInstance().isBillingReady()) {
            onNextAction()
        } else {
            // The ready value is ignored, so the action runs whenever the listener is called.
            PremiumManager.getInstance().setBillingReadyListener({ ready -> onNextAction() }, 7000)
        }
    }

    /**
     * Set before any screen opens, so a second call from a late billing callback or the
     * pendingProceed replay returns early.
     */
    private var hasProceeded = false

    /**
     * Set when routing is requested before the deep link is ready. Routing then runs once
     * isReady is set.
     */
    private var pendingProceed = false

    private fun proceedToNextScreen() {
        // Routing reads appDeepLink, so it is deferred until onCreate's coroutine finishes and
        // then replayed from there.
        if (!isReady) {
            pendingProceed = true
            return
        }
        if (hasProceeded) return

        AdManager.getInstance().onSplashFinished()
        hasProceeded = true

        // A notification open takes priority over CMP and deep-link routing.
        if (notificationType != null) {
            openNotificationScreen()
            finish()
            return
        }
        val appPreferences = AppPreferences.instance
        val enableCmp = appPreferences.isFlagFirstCmpShow()
        val isFlagFirstCmp = appPreferences.isFlagFirstCmp()
        val shouldShowCmpFirstView = appPreferences.shouldShowCmpFirstView()
        val canShowDeepLink = canShowDeepLink()

        // With the first-CMP show flag, the first-CMP flag and the first-view check all true,
        // routing is handed to video preparation and the status collector later calls
        // routeOnStart.
        if (enableCmp && isFlagFirstCmp && shouldShowCmpFirstView) {
            viewModel.prepareOnboardingVideos()
            return
        }
        if (canShowDeepLink) {
            try {
                // If the first-CMP show flag is set but its first view is not completed, the
                // normal next-screen path runs instead of opening home; any throw while opening
                // home also falls back to that path.
                if (enableCmp && appPreferences.isCmpFirstViewCompleted().not()) navigateToNextScreen()
                else {
                    val deepLinkData = appDeepLink
                    val bundle = Bundle().apply { putParcelable("deeplink_data", deepLinkData) }
                    ActivityNavigator.getInstance().openHome(this, bundle)
                }
            } catch (t: Throwable) {
                navigateToNextScreen()
            }
        } else {
            navigateToNextScreen()
        }
    }

    private fun navigateToNextScreen() {
        // Without an onboarding selection the onboarding or language path opens; with one,
        // notification routing runs, and the splash finishes in both cases.
        if (!viewModel.isOnboardingSelected()) {
            openPaywall()
        } else {
            openNotificationScreen()
        }

        finish()
    }

    private fun preloadSubscriptions() {
        // Asks PremiumManager to preload the three subscription products by their IDs before
        // routing.
        PremiumManager.getInstance().preloadProduct("artimind.iap.basic.v202")
        PremiumManager.getInstance().preloadProduct("artimind.iap.standard.v202")
        PremiumManager.getInstance().preloadProduct("artimind.iap.premium.v202")
    }

    private fun preloadConceptFashionIap() {
        PremiumManager.getInstance().preloadProduct("artimind.iap.conceptfashion")
    }

    /**
     * Function object used as onFail: any exception resumes the waiting coroutine with the bundle
     * unchanged.
     */
    private class DeepLinkFailureCallback(
        private val cont: CancellableContinuation<Bundle>,
        private val bundle: Bundle
    ) : (Exception) -> Unit {
        override fun invoke(exception: Exception) {
            cont.resumeSafely(bundle)
        }

    }

    /**
     * If no dynamic link is found but the intent carries a data URI, that URI is passed on as the
     * link. Otherwise the dynamic link's own link is used, and a null link is reported to onFail
     * as a NullPointerException. Task failures also go to onFail.
     */
    private fun fetchDynamicLink(onSuccess: (Uri) -> Unit, onFail: (Exception) -> Unit) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { dynamicLink ->
                if (dynamicLink == null) {
                    val uri = intent.data
                    if (uri != null) {
                        onSuccess(uri)
                        return@addOnSuccessListener
                    }
                }
                val deepLink = dynamicLink.link
                if (deepLink != null) {
                    onSuccess(deepLink)
                } else {
                    onFail(NullPointerException("Uri is null"))
                }
                Log.i("SplashActivity", "getDynamicLink: success ${deepLink?.host}")
            }
            .addOnFailureListener { e ->
                Log.i("SplashActivity", "getDynamicLink: fail")
                onFail(e)
            }
    }
}
