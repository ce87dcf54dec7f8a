/*
 * Paywall activity that reads its entry source and a preselected plan from the launching intent,
 * shows the plans in an adapter, and starts a purchase for the selected plan when the send button
 * is clicked. Setup is split across initData, initViews and initListeners. The billing listener
 * registered in initViews handles success, failure and cancel. The fields triggerFrom,
 * openedFromOnboarding, fromDeeplink and purchaseStarted are shared by the click handlers, the
 * billing callbacks, back handling and onDestroy. onDestroy can schedule reminder notifications
 * depending on first view and whether a purchase was attempted.
 */
package com.elrino.artimindchatbox.classes.us.sub

import app.ui.adapter.SubscriptionAdapter
import app.ads.AdManager
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import base.BaseActivity
import app.billing.PremiumManager
import app.ui.binding.ChatScreenBinding
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import app.billing.BillingListener
import app.notification.NotificationScheduler
import app.purchase.PlanType
import app.purchase.SubscriptionViewModel
import app.di.LayoutIds
import app.text.TriggerManager
import app.util.addTo
import app.util.clicks
import app.util.throttleClicks

class UsSubscriptionEntryPackActivity: BaseActivity<ChatScreenBinding>() {
    private var notificationType: String? = null
    private var currentIndex = -1
    private var openedFromOnboarding = false
    private var fromDeeplink = false
    /**
     * Empty when the intent has no "triggerFrom" extra. It is used as the analytics source, for
     * trigger tracking and to pick the result extras in buildResultIntent.
     */
    private var triggerFrom: String = ""
    /**
     * Set true on the first purchase click and never set back to false in this class, so onDestroy
     * sees any attempt made during this activity's life.
     */
    private var purchaseStarted: Boolean = false
    private val viewModel: SubscriptionViewModel by viewModels()

    /**
     * Lazy, so loadCurrentPackage, bindListeners and initListeners all share one instance, created
     * on first access.
     */
    private val packageAdapter: SubscriptionAdapter by lazy {
        createAdapter()
    }

    private fun logIapView() {
        AnalyticsTracker.logEventWithBundle(
            eventName = "iap_view",
            bundle = bundleOf("source" to triggerFrom)
        )
    }

    private fun loadCurrentPackage() {
        // API 33 and above use the typed getSerializable. Older versions cast the untyped value,
        // and that cast throws ClassCastException if the extra holds a value that is not a
        // PlanType.
        val subPackage = if (Build.VERSION.SDK_INT >= 33) {
            intent.extras?.getSerializable(
                "CURRENT_SUB_PACKAGE",
                PlanType::class.java
            )
        } else {
            intent.extras?.getSerializable("CURRENT_SUB_PACKAGE") as PlanType?
        }
        // With no package extra the screen falls back to Weekly. Both branches select first and
        // then push viewModel.plans, so the list reflects the new selection.
        if (subPackage != null) {
            viewModel.selectSubType(subPackage)
            packageAdapter.setSubItems(viewModel.plans)
        } else {
            viewModel.selectSubType(PlanType.Weekly)
            packageAdapter.setSubItems(viewModel.plans)
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.SUBSCRIPTION_ENTRY_PACK
    }

    override fun initData() {
        super.initData()
        // A missing extra becomes "", which matches neither branch in buildResultIntent and so
        // yields an empty result intent.
        triggerFrom = intent.getStringExtra("triggerFrom")
            .orEmpty()
        notificationType = intent.getStringExtra("KEY_NOTIFICATION_TYPE")
        // getBoolean covers a missing key and the elvis covers null extras, so the value is false
        // in both cases.
        openedFromOnboarding = intent.extras?.getBoolean("is_open_from_on_boarding", false) ?: false
        fromDeeplink = intent.getBooleanExtra("trigger_from_deeplink", false)

        // Runs after triggerFrom is read above, so the logged source is already set.
        logIapView()
        loadCurrentPackage()
    }

    private fun bindListeners() {
        binding.copyText.setOnClickListener {
            AnalyticsTracker.logEvent("iap_privacy_policy_click")
            AppUtils.openPrivacyPolicy(this)
        }

        binding.deleteText.setOnClickListener {
            AnalyticsTracker.logEvent("iap_term_of_service_click")
            AppUtils.openTermsOfService(this)
        }

        binding.sendButton
            .clicks()
            .throttleClicks()
            .subscribe {
                // The selected product id is tracked before the purchase call, so the selection at
                // click time is recorded. purchaseStarted is set before continueWithSelectedPlan,
                // so onDestroy still sees the attempt if that call ends the screen.
                if (openedFromOnboarding) {
                    TriggerManager.trackPackage(viewModel.getSelectedProductId())
                }
                TriggerManager.trackTriggerPackage(triggerFrom, viewModel.getSelectedProductId())
                AdManager.getInstance().onPurchaseStart()
                purchaseStarted = true
                viewModel.continueWithSelectedPlan(this, triggerFrom)
            }
            .addTo(disposables)

        binding.attachButton.setOnClickListener {
            AnalyticsTracker.logEvent("iap_exit_click")
            onBackPressed()
        }

        // Same select-then-refresh order as loadCurrentPackage, so a tapped plan becomes the one
        // the purchase button buys.
        packageAdapter.setOnItemClick {
            viewModel.selectSubType(it.subType)
            packageAdapter.setSubItems(viewModel.plans)
        }
    }

    private fun createAdapter(): SubscriptionAdapter {
        return SubscriptionAdapter()
    }

    override fun initViews() {
        super.initViews()

        bindListeners()
        // The callbacks capture this activity and read triggerFrom and the selected plan when each
        // callback runs, not when it is registered.
        PremiumManager.getInstance().setListener(object : BillingListener {

            override fun onPurchaseSuccess(productId: String, orderId: String) {
                NotificationScheduler
                    .getInstance(this@UsSubscriptionEntryPackActivity)
                    .cancelNotificationAndAlarm("NOTIFICATION_DOWNLOAD")
                if (openedFromOnboarding) {
                    TriggerManager
                        .trackOnboardingSuccess(viewModel.getSelectedProductId())
                }
                TriggerManager
                    .trackPackageForTrigger(triggerFrom, viewModel.getSelectedProductId())
                NotificationScheduler.getInstance(this@UsSubscriptionEntryPackActivity)
                    .cancelSubscriptionNotifications()
                // The result is set before finish() at the end of this callback, so the caller
                // receives the trigger-specific extras.
                setResult(Activity.RESULT_CANCELED, buildResultIntent())

                if (currentIndex != -1) {
                    ActivityNavigator.getInstance().openHome(
                        this@UsSubscriptionEntryPackActivity,
                        finishCurrent = false
                    )
                }

                // Onboarding and deeplink entries open home, passing this activity's extras on (an
                // empty bundle if there are none). finish() below closes the paywall in every
                // success case.
                if (openedFromOnboarding || fromDeeplink) {
                    ActivityNavigator.getInstance().openHome(
                        this@UsSubscriptionEntryPackActivity,
                        intent.extras ?: bundleOf(),
                        false
                    )
                }

                finish()
            }

            override fun onPurchaseFailed(error: String) {
                // The reminder carries the selected plan under "CURRENT_SUB_PACKAGE", the same key
                // that loadCurrentPackage reads.
                NotificationScheduler.getInstance(this@UsSubscriptionEntryPackActivity)
                    .scheduleNotificationAlarm(
                        "NOTIFICATION_SUBSCRIPTION_FAIL",
                        bundleOf(
                            "CURRENT_SUB_PACKAGE" to viewModel.getSelectedSubType()
                        )
                    )
            }

            override fun onPurchaseCancelled() {
                // Logs the cancelled package together with the entry source.
                AdManager.getInstance().onPurchaseCancelled()
                AnalyticsTracker.logEventWithParams(
                    "purchase_cancel",
                    mapOf(
                        "info_package_id" to viewModel.getSelectedProductId(),
                        "info_trigger" to triggerFrom
                    )
                )
            }
        })
    }

    /**
     * Example: triggerFrom "screen_mystery_box_popup" gives an intent with that string as both key
     * and value. Any other value, including "", gives an intent with no extras.
     */
    fun buildResultIntent(): Intent {
        val intent = Intent()
        if (triggerFrom == "screen_generate_result_btn_download_video") {
            intent.putExtras(
                bundleOf(
                    "screen_generate_result_btn_download_video" to "screen_generate_result_btn_download_video"
                )
            )
        } else if (triggerFrom == "screen_mystery_box_popup") {
            intent.putExtras(
                bundleOf(
                    "screen_mystery_box_popup" to "screen_mystery_box_popup"
                )
            )
        }
        return intent
    }

    override fun initListeners() {
        super.initListeners()
        setLightStatusBars(
            true
        )
        // Attaches the lazy adapter that loadCurrentPackage has already filled.
        binding.messages.adapter = packageAdapter
        TriggerManager.trackTrigger(triggerFrom)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED, buildResultIntent())

        // Entries from a notification, onboarding or a deeplink also open home. finish() runs in
        // every case.
        if (notificationType != null || openedFromOnboarding || fromDeeplink) {
            ActivityNavigator.getInstance().openHome(this, finishCurrent = false)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The first-view reminder is scheduled at most once: the flag is cleared first, so later
        // closes skip it. Screens opened from onboarding never schedule it.
        if (!openedFromOnboarding) {
            val prefs = AppPreferences.getInstance()
            if (prefs.isFirstViewSub()) {
                prefs.setFirstViewSub(false)
                NotificationScheduler.getInstance(this).scheduleNotificationAlarm(
                    "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW"
                )
            }
        }

        // The continue reminder needs all three conditions: a purchase was attempted, the user is
        // still not premium, and the countdown sale is enabled. It carries the selected plan so it
        // can be preselected via the same extra key.
        if (!PremiumManager.getInstance().isPremium() && purchaseStarted) {
            if (SaleCountdownTimer.isEnabled()) {
                NotificationScheduler.getInstance(this).scheduleNotificationAlarm(
                    "NOTIFICATION_SUBSCRIPTION_CONTINUE", bundleOf(
                        "CURRENT_SUB_PACKAGE" to viewModel.getSelectedSubType()
                    )
                )
            }
        }
    }
}
