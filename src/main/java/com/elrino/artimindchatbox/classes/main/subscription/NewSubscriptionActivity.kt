/*
 * Shows a subscription offer for one yearly package and runs its purchase flow. initViews wires
 * the exits and the subscribe button, and initListeners reads the trigger source, binds the title
 * and registers billing callbacks on PremiumManager. Tapping subscribe sets the purchased field,
 * which onDestroy checks together with PremiumManager's purchase state to decide on a follow-up
 * notification. Every exit path, including a successful purchase, opens home before finishing.
 */
package com.elrino.artimindchatbox.classes.main.subscription

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.ads.AdManager
import app.text.TriggerManager
import base.BaseActivity
import app.billing.PremiumManager
import app.billing.BillingListener
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import app.ui.binding.AbstractGradientCardBinding
import app.notification.NotificationScheduler
import app.di.LayoutIds
import app.di.StringRes
import app.util.addTo
import app.util.clicks
import tracking.PurchaseTracker
import app.purchase.SubscriptionViewModel

class NewSubscriptionActivity : BaseActivity<AbstractGradientCardBinding>() {

    companion object

    private val viewModel: SubscriptionViewModel by viewModels()

    /**
     * True once the subscribe button has been tapped, even if the purchase is later cancelled or
     * fails; it marks an attempt, not a completed purchase.
     */
    private var purchased = false

    /**
     * Trigger source from the launching intent's "triggerFrom" extra, or empty if absent; sent
     * with the success and cancel analytics.
     */
    private var triggerFrom: String = ""

    override fun getLayoutId(): Int {
        return LayoutIds.activity_new_subscription
    }

    override fun initViews() {
        super.initViews()
        // Back
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                // Replaces default back handling, so back always goes to home instead of the
                // previous screen.
                override fun handleOnBackPressed() {
                    ActivityNavigator.getInstance().openHome(this@NewSubscriptionActivity)
                    finish()
                }
            }
        )

        // Close icon
        binding.cardView.setOnClickListener {
            AnalyticsTracker.logEvent("iap_onboarding_exit_click")
            ActivityNavigator.getInstance().openHome(this)
            finish()
        }

        // Exit text
        binding.counterText.setOnClickListener {
            ActivityNavigator.getInstance().openHome(this)
            finish()
        }

        // CTA
        binding.btnSubscribe.clicks().subscribe {
            TriggerManager.trackPackage("artimind.vip.yearly.v203.notrial")
            TriggerManager.trackTriggerPackage("iap_onboarding_view", "artimind.vip.yearly.v203.notrial")

            PurchaseTracker.trackPurchaseClick("artimind.vip.yearly.v203.notrial", 2)
            // App-resume handling is turned off while the billing flow covers the app; in this
            // file it is turned back on only in onUserCancelBilling.
            AdManager.getInstance().disableAppResume()
            purchased = true
            // Replaces the activity's intent with an empty one; the billing callbacks use the
            // triggerFrom field, not the intent, so the source stays available to them.
            intent = Intent()
            PremiumManager.getInstance()
                .purchase(this@NewSubscriptionActivity, "artimind.vip.yearly.v203.notrial")
        }.addTo(disposables)

        // Privacy policy
        binding.subtitleText.setOnClickListener {
            AnalyticsTracker.logEvent("iap_onboarding_privacy_policy_click")
            AppUtils.openPrivacyPolicy(this)
        }

        // Terms of service
        binding.priceText.setOnClickListener {
            AnalyticsTracker.logEvent("iap_onboarding_term_of_service_click")
            AppUtils.openTermsOfService(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is cleared right away, so the first-view notification is scheduled only on the
        // first destroy of this screen.
        if (AppPreferences.getInstance().isFirstViewSub()) {
            AppPreferences.getInstance().setFirstViewSub(false)
            NotificationScheduler.getInstance(this)
                .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW")
        }
        // Example: the user taps subscribe, cancels the billing sheet, the sale countdown is
        // enabled and isPurchased is false, so the continue notification is scheduled on destroy.
        if (!PremiumManager.getInstance()
                .isPurchased() && purchased && SaleCountdownTimer.isEnabled()
        ) {
            NotificationScheduler.getInstance(this)
                .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
        }
    }

    override fun initListeners() {
        super.initListeners()

        triggerFrom = intent.getStringExtra("triggerFrom") ?: ""

        // Updates the title each time the primary product id is emitted, for as long as this
        // activity's lifecycle is active.
        viewModel.getPrimaryProductId().observe(this) { productId ->
            binding.titleText.text = getString(StringRes.subscription_title, productId)
        }

        TriggerManager.trackTrigger("iap_onboarding_view")

        // The listener captures this activity, so its callbacks can open home, finish it and read
        // triggerFrom.
        PremiumManager.getInstance().setPurchaseListener(object : BillingListener {
            override fun onProductPurchased(productId: String?, tokenStr: String?) {
                // On success, pending download and subscription notifications are cancelled, and
                // the purchase is credited to the trigger source before going home.
                NotificationScheduler.getInstance(this@NewSubscriptionActivity)
                    .cancelNotificationAndAlarm("NOTIFICATION_DOWNLOAD")
                TriggerManager.trackOnboardingSuccess("artimind.vip.yearly.v203.notrial")
                TriggerManager.trackPackageForTrigger(
                    triggerFrom,
                    "artimind.vip.yearly.v203.notrial"
                )
                ActivityNavigator.getInstance()
                    .openHome(this@NewSubscriptionActivity)
                NotificationScheduler.getInstance(this@NewSubscriptionActivity)
                    .cancelSubscriptionNotifications()
                finish()
            }

            // On cancel, app-resume handling is restored and the cancel is logged with the package
            // id and the trigger source.
            override fun onUserCancelBilling() {
                AdManager.getInstance().enableAppResume()
                AnalyticsTracker.logEventWithParams(
                    "purchase_cancel",
                    mapOf(
                        "info_package_id" to "artimind.vip.yearly.v203.notrial",
                        "info_trigger" to triggerFrom
                    )
                )
            }

            // On failure, only a failure notification is scheduled, and the screen stays open.
            override fun onPurchaseFailed(errorMessage: String?) {
                NotificationScheduler.getInstance(this@NewSubscriptionActivity)
                    .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
            }
        })
    }
}
