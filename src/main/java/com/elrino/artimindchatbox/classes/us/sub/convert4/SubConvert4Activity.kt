/*
 * Runs a paywall screen that sells one featured pack directly and offers the rest through a
 * SubscriptionDialog. Each purchase path stores the chosen pack id in viewModel.footnote, and the
 * billing listener later reads it to attribute a successful purchase to the trigger held in
 * viewModel.headline. The purchaseStarted flag is set when a purchase begins. On destroy, it
 * decides whether a follow-up notification is scheduled for a user who began a purchase but is not
 * premium. Launches from a notification or deeplink return to home instead of simply finishing.
 */
package com.elrino.artimindchatbox.classes.us.sub.convert4

import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import base.BaseActivity
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AppUtils
import app.ui.binding.ContentStatsBinding
import app.countdown.ActivityNavigator
import app.notification.NotificationScheduler
import app.billing.BillingListener
import app.di.IdsMain
import app.di.LayoutIds
import app.subscription.PackItem
import app.subscription.SubscriptionDialog
import app.subscription.SubscriptionListener
import app.subscription.SubscriptionViewModel
import app.text.TriggerManager

class SubConvert4Activity : BaseActivity<ContentStatsBinding>() {
    private val viewModel by viewModels<SubscriptionViewModel>()

    private var paywallDialog: SubscriptionDialog? = null
    /**
     * Set when a purchase flow is launched, not when it completes, so a cancelled or failed
     * attempt still counts.
     */
    private var purchaseStarted = false
    private var fromNotification: Boolean = false
    private var fromDeeplink: Boolean = false

    override fun getLayoutId(): Int = LayoutIds.subConvert4

    override fun initData() {
        super.initData()
        // Carries the trigger name, which every tracking call on this screen uses; a missing extra
        // becomes an empty string.
        viewModel.headline = intent.getStringExtra("triggerFrom").orEmpty()
        fromNotification = intent.getBooleanExtra("trigger_from_notification", false)
        fromDeeplink = intent.getBooleanExtra("trigger_from_deeplink", false)
    }

    override fun initViews() {
        super.initViews()
        // The dialog is created in initListeners; until then the ?. call makes this tap do
        // nothing.
        binding.btnShowPlans.setOnClickListener {
            paywallDialog?.show()
        }

        binding.btnSubscribe.setOnClickListener {
            // Set purchase started to true when purchase starts
            purchaseStarted = true

            // The featured pack is always packs[1], so packs must hold at least two entries or
            // these lines throw.
            TriggerManager.trackTriggerPackage(viewModel.headline, viewModel.packs.get(1).packId)

            // Stored so onPurchaseSuccess can report which pack was bought.
            viewModel.footnote = viewModel.packs[1].packId

            AnalyticsTracker.track(viewModel.packs[1].packId, 2)
            PremiumManager.getInstance().purchaseSubscription(this, viewModel.packs[1].packId)
        }

        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.txtTerms.setOnClickListener {
            AppUtils.openTermsOfService(this)
        }

        binding.txtPrivacy.setOnClickListener {
            AppUtils.openPrivacyPolicy(this)
        }

        // Registered on the PremiumManager singleton, so it receives results from both the
        // featured button and the dialog.
        PremiumManager.getInstance().setBillingListener(object : BillingListener {
            override fun onPurchaseSuccess(productId: String?, purchaseToken: String?) {
                // Close dialog after success
                paywallDialog?.takeIf { it.isShowing }?.dismiss()

                TriggerManager.trackPackageForTrigger(viewModel.headline, viewModel.footnote)
                NotificationScheduler.getInstance(this@SubConvert4Activity)
                    .cancelSubscriptionNotifications()

                // Finishing immediately after opening home means the screen is removed from the
                // stack whichever way it was launched.
                setResult(RESULT_OK)
                if (fromNotification || fromDeeplink) {
                    ActivityNavigator.getInstance().openHome(this@SubConvert4Activity)
                }
                finish()
            }

            override fun onPurchaseError(message: String?) {
                Log.e("SubConvert4Activity", "displayErrorMessage: $message")

                // A failed purchase schedules a failure notification; a user cancel only logs.
                NotificationScheduler.getInstance(this@SubConvert4Activity)
                    .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
            }

            override fun onUserCancelBilling() {
                Log.i("SubConvert4Activity", "onUserCancelBilling")
            }
        })

        // Sets RESULT_CANCELED first, then either replaces this screen with home for notification
        // or deeplink launches, or just finishes.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                if (fromDeeplink || fromNotification) {
                    ActivityNavigator.getInstance()
                        .openHome(this@SubConvert4Activity, finishCurrent = true)
                } else {
                    finish()
                }
            }
        })
    }

    override fun initListeners() {
        super.initListeners()
        TriggerManager.trackTrigger(viewModel.headline)

        setImmersiveMode(true)
        createPaywallDialog()
        // Relies on packs[1] like the subscribe button, so the price shown matches the pack that
        // button buys.
        binding.txtPrice.text = getString(IdsMain.priceFormat, viewModel.packs.get(1).displayPrice)

        AppUtils.setStrikeThrough(binding.txtFirstStepTitle, true)
    }

    private fun createPaywallDialog() {
        // The null check means the dialog and its listener are built once per activity instance.
        if (paywallDialog == null) {
            paywallDialog = SubscriptionDialog(this, viewModel.packs, object : SubscriptionListener {
                override fun onPackSelected(item: PackItem) {
                    // Set purchase started to true when purchase starts
                    purchaseStarted = true
                    TriggerManager.trackTriggerPackage(viewModel.headline, item.packId)
                    viewModel.footnote = item.packId
                    // Recurring packs go through the subscription purchase and are tracked with 2;
                    // all others are one-time in-app purchases tracked with 1.
                    if (item.isRecurring) {
                        AnalyticsTracker.track(item.packId, 2)
                        PremiumManager.getInstance()
                            .purchaseSubscription(this@SubConvert4Activity, item.packId)
                    } else {
                        AnalyticsTracker.track(item.packId, 1)
                        PremiumManager.getInstance()
                            .purchaseInApp(this@SubConvert4Activity, item.packId)
                    }
                }

                override fun onDismiss() {
                    // no-op
                }
            })
            // Set the dialog text before it is shown
            paywallDialog?.setPromoText(viewModel.weeklyPriceText)
        }
    }

    override fun onDestroy() {
        // Only send notification if user hasn't made a purchase
        // Check both premium status and if purchase was actually started
        val isPremium = PremiumManager.getInstance().isPremium
        if (!isPremium && purchaseStarted) {
            NotificationScheduler.getInstance(this)
                .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
        }
        super.onDestroy()
    }

    companion object
}
