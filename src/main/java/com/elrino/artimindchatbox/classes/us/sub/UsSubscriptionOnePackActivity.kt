/*
 * Shows a one-offer subscription screen for a single fixed yearly trial product and logs the
 * trigger source with each step. The trigger is read from the launching intent in observeTrigger,
 * which also binds the header text to the view model's trial product. The start button marks the
 * screen as purchased, pauses ads and starts billing, and the listener on the shared
 * PremiumManager handles success, failure and cancel. Back, exit and a successful purchase all
 * lead to home, and onDestroy schedules reminder notifications based on preferences, premium state
 * and the purchased flag.
 */
package com.elrino.artimindchatbox.classes.us.sub

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.ads.AdManager
import app.analytics.IapEvents
import base.BaseActivity
import app.billing.PremiumManager
import app.ui.binding.DashboardBinding
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ViewUtils
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import tracking.PurchaseTracker as PurchaseLogger
import app.notification.NotificationScheduler
import app.billing.BillingListener
import app.di.IdsMain
import app.di.LayoutIds
import app.util.addTo
import app.util.clicks
import app.text.TriggerManager
import app.purchase.SubscriptionViewModel

class UsSubscriptionOnePackActivity :
    BaseActivity<DashboardBinding>() {

    /**
     * Holds the "triggerFrom" extra, and stays "" when that extra is absent or before
     * observeTrigger runs; that empty value is still logged.
     */
    private var triggerFrom = ""


    /**
     * Becomes true on the first start-trial tap and is never reset, so onDestroy sees it even
     * after a cancelled or failed purchase.
     */
    private var purchased = false
    private val viewModel by viewModels<SubscriptionViewModel>()


    override fun getLayoutId() = LayoutIds.usSubscriptionOnePack

    override fun initData() {
        super.initData()

        observeTrigger()
    }

    override fun initViews() {

        super.initViews()

        // Tied to this activity's lifecycle, this callback replaces the default back action: it
        // logs the trigger and opens home.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    IapEvents.logSubscriptionTrigger(triggerFrom)
                    navigateNext()
                }
            },
        )

        binding.apply {
            iconImage.setOnClickListener {
                // The exit icon goes through the back dispatcher, so it logs its own event and
                // then runs the same back callback.
                onExitClick.invoke()
            }
            // The subscription joins disposables so it is released along with them rather than
            // outliving the view.
            submitButton.clicks().subscribe {
                onStartTrialClick(it)
            }.addTo(disposables)
            leftPanel.setOnClickListener {
                onPrivacyPolicyClick()
            }
            gridLayout.setOnClickListener {

                onTermsClick()
            }

        }
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        binding.statLabelFirst.isSelected = true
        binding.statLabelSecond.isSelected = true
        binding.statLabelFourth.isSelected = true
        binding.statLabelThird.isSelected = true
        TriggerManager.trackTrigger(triggerFrom)
        // This replaces the listener on the shared PremiumManager instance, so billing results
        // reach this screen for as long as it stays set.
        PremiumManager.getInstance().setBillingListener(object : BillingListener {
            override fun onPurchaseSuccess(productId: String, token: String) {
                NotificationScheduler.getInstance(this@UsSubscriptionOnePackActivity)
                    .cancelNotificationAndAlarm(
                        "NOTIFICATION_DOWNLOAD"
                    )

                val triggerManager = TriggerManager
                // The fixed trial id is logged, not the productId argument.
                triggerManager.trackOnboardingSuccess("artimind.vip.yearly.v203.trial3")
                triggerManager.trackPackageForTrigger(triggerFrom, "artimind.vip.yearly.v203.trial3")
                NotificationScheduler.getInstance(this@UsSubscriptionOnePackActivity)
                    .cancelSubscriptionNotifications()
                // Reminders are cancelled before opening home and finishing, so none stay pending
                // after a success.
                ActivityNavigator.getInstance().openHome(this@UsSubscriptionOnePackActivity)
                finish()
            }

            // Only a reminder is scheduled here; the screen stays open and ads stay paused, since
            // only the cancel path resumes them.
            override fun onPurchaseFailed(error: String?) {
                NotificationScheduler.getInstance(this@UsSubscriptionOnePackActivity)
                    .scheduleNotificationAlarm(
                        "NOTIFICATION_SUBSCRIPTION_FAIL"
                    )
            }

            override fun onPurchaseCancelled() {
                // This undoes the pauseAds call made in onStartTrialClick.
                AdManager.getInstance().resumeAds()
                AnalyticsTracker.logEventWithParams("purchase_cancel",
                    mapOf("info_package_id" to "artimind.vip.yearly.v203.trial3", "info_trigger" to triggerFrom)
                )
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag makes the first-view reminder schedule on the first destroy only.
        if (AppPreferences.getInstance().isFirstViewSub()) {
            AppPreferences.getInstance().setFirstViewSub(false)
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm(
                "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW"
            )
        }
        // The "continue" reminder is scheduled only if a purchase was started here, the user is
        // still not premium and SaleCountdownTimer.isEnabled() is set.
        if (!PremiumManager.getInstance().isPremium && purchased && SaleCountdownTimer.isEnabled()) {
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm(
                "NOTIFICATION_SUBSCRIPTION_CONTINUE"
            )
        }
    }

    private fun onPrivacyPolicyClick() {
        AnalyticsTracker.logEvent("iap_onboarding_privacy_policy_click")
        ViewUtils.openPrivacyPolicy(this)
    }

    private fun onTermsClick() {
        AnalyticsTracker.logEvent("iap_onboarding_term_of_service_click")
        ViewUtils.openTermsOfService(this)
    }

    private val onExitClick = {
        AnalyticsTracker.logEvent("iap_onboarding_exit_click")
        onBackPressedDispatcher.onBackPressed()
    }

    private val onStartTrialClick: (Unit) -> Unit = {
        val triggerManager = TriggerManager
        triggerManager.trackPackage("artimind.vip.yearly.v203.trial3")
        triggerManager.trackTriggerPackage(triggerFrom, "artimind.vip.yearly.v203.trial3")
        PurchaseLogger.logPurchaseClick("artimind.vip.yearly.v203.trial3", 2);
        AdManager.getInstance().pauseAds();
        purchased = true
        intent = Intent();
        PremiumManager.getInstance().purchase(this, "artimind.vip.yearly.v203.trial3");
    }


    private fun observeTrigger() {
        triggerFrom = intent.getStringExtra("triggerFrom") ?: ""
        // The header is reformatted with each value the LiveData emits, and only while this
        // activity is active.
        viewModel.trialProductId.observe(this) {
            binding.headerText.text = getString(IdsMain.subtitleText, it)
        }
    }

    private fun navigateNext() {
        // This passes the launching extras on to home, or an empty bundle when there are none.
        ActivityNavigator.getInstance().openHomeNewTask(
            this, intent.extras ?: bundleOf(), true
        )
    }


    companion object
}
