/*
 * Shows a discounted weekly subscription offer with a sale countdown, starts the purchase, and
 * schedules reminder notifications. initData reads the intent extras into the entry flags and the
 * view model's trigger. initViews wires back handling, clicks and a billing listener.
 * initListeners fills the price texts and starts the countdown. The entry flags, packageId and
 * purchased are shared by the back handler, the billing callbacks, the countdown's finish and
 * onDestroy.
 */
package com.elrino.artimindchatbox.classes.us.sub.convert

import app.ads.AdManager
import tracking.PurchaseTracker as PurchaseAnalytics
import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import base.BaseActivity
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppUtils
import app.ui.binding.AbstractIapPlanBinding
import app.util.addTo
import app.util.clicks
import app.util.throttleClicks
import app.analytics.IapEvents
import app.notification.NotificationScheduler
import app.billing.BillingListener
import app.di.LayoutIds
import app.di.StringRes
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import app.text.TriggerManager
import viewmodel.ConvertSaleViewModel

class UsSubscriptionConvertSaleActivity : BaseActivity<AbstractIapPlanBinding>() {
    private val viewModel by viewModels<ConvertSaleViewModel>()
    private var triggerFromDeeplink = false
    private var openFromOnBoarding = false
    /**
     * Set when the claim button is tapped, before any billing result is known; onDestroy reads it
     * to decide on the continue reminder.
     */
    private var purchased =  false
    /**
     * Product ID used for the purchase, the price lookups, trigger tracking and the cancel
     * analytics event.
     */
    private var packageId = "artimind.weekly.sale30.v203"
    private var countdownTimer: SaleCountdownTimer? = null
    override fun getLayoutId(): Int {
        return LayoutIds.activity_us_subscription_convert_sale
    }
    private var triggerFromNotification = false
    override fun initData() {
        // The trigger extra is optional; when it is missing, setTrigger is not called.
        val trigger = intent.getStringExtra("KEY_POSITION_TRIGGER")
        trigger?.let {
            viewModel.setTrigger(it)
        }

        triggerFromNotification = intent.getBooleanExtra("trigger_from_notification", false)
        openFromOnBoarding = intent.getBooleanExtra("is_open_from_on_boarding", false)
        triggerFromDeeplink = intent.getBooleanExtra("trigger_from_deeplink", false)
        packageId = "artimind.weekly.sale30.v203"
    }

    override fun initViews() {
        // With onboarding entry, the handler requests the interstitial and returns without calling
        // finish here. Notification or deeplink entry shows the interstitial and then finishes.
        // Any other entry just finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                IapEvents.logSubscriptionTrigger(viewModel.trigger)
                if (openFromOnBoarding) {
                    showInterstitialAd()
                    return
                }
                if (triggerFromNotification || triggerFromDeeplink) {
                    showInterstitialAd()
                }
                finish()
            }
        })
        binding.iconTop.setOnClickListener { this.onBackClick(it)}
        binding.actionButton
            .clicks()
            .throttleClicks()
            .subscribe(::onClaimPurchase)
            .addTo(disposables)
        binding.footerText.setOnClickListener { this.onTermsClick(it) }
        binding.noteText.setOnClickListener { this.onPrivacyClick(it) }
        // Registered on the PremiumManager singleton, so its callbacks run outside this activity's
        // view code.
        PremiumManager.getInstance().setBillingListener(object : BillingListener {
            override fun onPurchaseSuccess(productId: String?, purchaseToken: String?) {
                TriggerManager.trackPackageForTrigger(viewModel.trigger, packageId)
                NotificationScheduler.getInstance(this@UsSubscriptionConvertSaleActivity).cancelSubscriptionNotifications()
                setResult(RESULT_OK)
                // Leaving through the back dispatcher makes a successful purchase follow the same
                // interstitial and finish rules as a manual back press.
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onPurchaseFailed(productId: String?) {
                NotificationScheduler.getInstance(this@UsSubscriptionConvertSaleActivity).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
            }

            override fun onPurchaseCancelled() {
                AdManager.getInstance().showCancelAd()
                AnalyticsTracker.logEventWithParams("purchase_cancel", mapOf("info_package_id" to packageId, "info_trigger" to viewModel.trigger))
            }
        })
    }

    /**
     * The Unit parameter is only there so this method can be passed as a reference to subscribe.
     */
    private fun onClaimPurchase(unit: Unit){
        purchased = true
        TriggerManager.trackTriggerPackage(viewModel.trigger, packageId)
        PurchaseAnalytics.logPurchaseClick(packageId, 2)
        AdManager.getInstance().showAdAfterPurchase()
        // Replaces the activity's intent. The entry flags were already copied into fields. After a
        // claim tap, a countdown finish finds no extras, so openHome gets an empty bundle.
        intent = Intent()
        PremiumManager.getInstance().purchase(this, packageId)
    }

    private fun onTermsClick(view: View?) {
        AppUtils.openTermsOfService(this)
    }

    private fun onPrivacyClick(view: View?) {
        AppUtils.openPrivacyPolicy(this)
    }

    private fun onBackClick(v: View?) {
        // Routes the top icon through the same back callback registered in initViews.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun initListeners() {
        setImmersiveMode(true)
        startCountdown()
        selectBenefitIcons()
        TriggerManager.trackTrigger(viewModel.trigger)
        // The first text of the pair goes to legalText and the second to discountText.
        val priceTexts = viewModel.getPriceTexts(this)

        binding.legalText.text = priceTexts.first
        binding.discountText.text = priceTexts.second
        binding.featureText.text = PremiumManager.getInstance().getPriceText(packageId)
        val period = getString(StringRes.week)
        binding.trialText.text = String.format(getString(StringRes.per_period_format), period).lowercase()
        binding.oldPriceText.text = String.format(getString(StringRes.per_period_format), period).lowercase()

        // titleText shows the pre-discount price, so it is struck through.
        binding.titleText.paintFlags = (binding.titleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        // Price before the 30% discount
        val originalPrice = (PremiumManager.getInstance().getPriceMicros(packageId, 2) / 1000000 * 100 / 70).toDouble()
        binding.titleText.text =
            String.format(getString(StringRes.original_price_format), PremiumManager.getInstance().getCurrencyCode(packageId, 2), originalPrice.toInt())
    }

    private fun selectBenefitIcons() {
        binding.featureIapBinding.run {
            firstText.isSelected = true
            secondText.isSelected = true
            thirdText.isSelected = true
            fourthText.isSelected = true
            fifthText.isSelected = true
            sixthText.isSelected = true
        }
    }

    private fun showInterstitialAd() {
        ActivityNavigator.getInstance().openInterstitial(this, forceShow = true)
    }

    private fun startCountdown() {
        countdownTimer = SaleCountdownTimer()
        // The countdown runs only when isEnabled() returns false. Otherwise the new instance stays
        // in countdownTimer, unstarted. In that case no expiry notification is scheduled.
        val timer = if (SaleCountdownTimer.isEnabled()) null else countdownTimer
        if (timer != null) {
            timer.setListener(object : SaleCountdownTimer.CountdownListener {
                // The timer supplies minutes and seconds as ready-made strings, and they are
                // passed straight to the view.
                override fun onTick(minutesUntilFinish: String, secondsUntilFinish: String) {
                    binding.countdownView.setMinute(minutesUntilFinish)
                    binding.countdownView.setSecond(secondsUntilFinish)
                }

                // Shows 00:00 before leaving. Only notification or deeplink entry is sent home
                // first.
                override fun onFinish() {
                    binding.countdownView.setMinute("00")
                    binding.countdownView.setSecond("00")
                    if (triggerFromNotification || triggerFromDeeplink) {
                        ActivityNavigator.getInstance().openHome(this@UsSubscriptionConvertSaleActivity, this@UsSubscriptionConvertSaleActivity.intent.extras ?: bundleOf())
                    }
                    finish()
                }
            })
            timer.startCountDown()
            // Scheduled once, when the countdown starts.
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_EXPIRE")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The reminder is set when the claim button was tapped but premium is not active at
        // destroy time. That covers a failed or cancelled purchase and leaving before a result
        // arrives.
        if (!PremiumManager.getInstance().isPremium && purchased) {
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
        }
    }
}
