/*
 * Shows a paywall offering yearly, weekly and lifetime packages, lets the user pick one and starts
 * the purchase through PremiumManager, then reacts to the billing result. initData turns intent
 * extras into the view model's trigger and three entry flags, and initViews registers this
 * activity as the billing listener and wires the back handler and clicks. initListeners fills in
 * the prices, selects weekly and starts the animations. selectedPackageId is the shared state:
 * updatePackageSelection writes it, and purchasePackage, the tracking calls and the billing
 * callbacks read it. The close icon and purchase success both leave through the one back callback,
 * and onDestroy unregisters the listener and schedules follow-up notifications.
 */
package com.elrino.artimindchatbox.classes.us.sub.convert

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.analytics.IapEvents
import base.BaseActivity
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import app.ui.binding.ProfileContentBinding
import app.text.TriggerManager
import app.countdown.ActivityNavigator
import app.notification.NotificationScheduler
import app.prefs.PrefsStore
import app.billing.BillingListener
import app.di.AnimationResIds
import app.di.DrawableRes
import app.di.IdsMain
import app.di.LayoutIds
import tracking.PurchaseTracker
import viewmodel.ConvertSaleViewModel

class UsSubscriptionConvertUndefinedActivity :
    BaseActivity<ProfileContentBinding>(), BillingListener {

    private val viewModel: ConvertSaleViewModel by viewModels()

    /**
     * Holds the package the buy button will purchase. initListeners selects weekly, so this
     * starting value only lasts until that call.
     */
    private var selectedPackageId: String = "artimind.vip.weekly.onboarding"
    private var yearlyPackageId: String = "artimind.vip.yearly.v203.notrial"
    private var weeklyPackageId: String = "artimind.vip.weekly.v203"
    private var lifetimePackageId: String = "artimind.vip.lifetime.v203"

    /**
     * Set when the buy button is tapped. onDestroy reads it together with the premium state.
     */
    private var purchaseInitiated = false

    /**
     * The three entry flags are filled in by initData and decide in the back handler whether the
     * home screen is opened before finishing.
     */
    private var fromNotification = false
    private var fromOnboardingTrigger = false
    private var fromDeeplink = false

    override fun getLayoutId(): Int {
        return LayoutIds.usSubscriptionConvertUndefined
    }

    override fun initData() {
        val positionTrigger = intent.getStringExtra("KEY_POSITION_TRIGGER")
        positionTrigger?.let {
            viewModel.setTrigger(it)
            // Either trigger value marks the screen as opened from onboarding. With no trigger
            // extra, this flag stays false and the view model's trigger is not set here.
            fromOnboardingTrigger =
                it == "TRIGGER_AT_ONBOARDING" || it == "iap_onboarding_view"
        }
        fromNotification = intent.getBooleanExtra("trigger_from_notification", false)
        fromDeeplink = intent.getBooleanExtra("trigger_from_deeplink", false)
    }

    override fun initViews() {
        PremiumManager.getInstance().setBillingListener(this)

        // Handles the onboarding case first: when entered from onboarding with the onboarding UI,
        // US region and new onboarding flags all on, a non-premium user is sent home and the
        // method returns without calling finish, while a premium user has FIST_LOGIN cleared and
        // falls through. Otherwise, for example on entry from a notification, home is opened as a
        // new task and the activity finishes. A normal entry with no flags just finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                IapEvents.logSubscriptionTrigger(viewModel.getTrigger())
                val appPref = AppPreferences.getInstance()
                val onboardingUiV1 = appPref.isOnboardingUiV1
                val isPremium = PremiumManager.getInstance().isPremium
                val ffLfoOnboardingNew = appPref.isLfoOnboardingNew
                val isUsRegion = appPref.isUsRegion
                if (fromOnboardingTrigger && onboardingUiV1 && isUsRegion && ffLfoOnboardingNew) {
                    if (!isPremium) {
                        openHomeScreen()
                        return
                    } else {
                        val prefs = PrefsStore(this@UsSubscriptionConvertUndefinedActivity)
                        prefs.putBoolean("FIST_LOGIN", false)
                    }
                }

                if (fromNotification || fromDeeplink || fromOnboardingTrigger) {
                    openHomeScreenAsNewTask()
                }
                finish()
            }
        })

        // The chips map to packages as bound below: secondaryChip to yearly, groupChips to weekly
        // and primaryChip to lifetime.
        binding.secondaryChip.root.setOnClickListener {
            updatePackageSelection(
                yearlySelected = true, weeklySelected = false, lifetimeSelected = false
            )
        }

        binding.groupChips.root.setOnClickListener {
            updatePackageSelection(
                yearlySelected = false, weeklySelected = true, lifetimeSelected = false
            )
        }

        binding.primaryChip.root.setOnClickListener {
            updatePackageSelection(
                yearlySelected = false, weeklySelected = false, lifetimeSelected = true
            )
        }

        // titleText acts as the buy button. Tracking runs before purchasePackage so the chosen
        // package and trigger are logged even if billing fails.
        binding.titleText.setOnClickListener {
            if (viewModel.getTrigger() == "TRIGGER_AT_ONBOARDING") {
                TriggerManager.trackPackage(selectedPackageId)
            }
            TriggerManager.trackTriggerPackage(viewModel.getTrigger(), selectedPackageId)
            purchaseInitiated = true
            purchasePackage(this@UsSubscriptionConvertUndefinedActivity)
        }

        binding.thirdIcon.setOnClickListener {
            AppUtils.openTermsOfService(this@UsSubscriptionConvertUndefinedActivity)
        }

        binding.firstIcon.setOnClickListener {
            AppUtils.openPrivacyPolicy(this@UsSubscriptionConvertUndefinedActivity)
        }

        binding.secondIcon.setOnClickListener {
            // The close icon goes through the same back callback, so it follows the same
            // home-screen and finish rules as the system back.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initListeners() {
        setImmersiveMode(true)
        TriggerManager.trackTrigger(viewModel.getTrigger())
        bindYearlyPackage()
        bindWeeklyPackage()
        bindLifetimePackage()
        selectAllPackageViews()
        // Weekly is the preselected package, which also replaces the initial selectedPackageId.
        updatePackageSelection(yearlySelected = false, weeklySelected = true, lifetimeSelected = false)
        startBackgroundAnimations()
    }

    /**
     * After a successful purchase, pending subscription notifications are cancelled and RESULT_OK
     * is set. The screen then closes through the back callback, where the now-premium user takes
     * the FIST_LOGIN branch when the onboarding conditions hold.
     */
    override fun onPurchaseSuccess(productId: String?, transactionId: String?) {
        NotificationScheduler.getInstance(this).cancelSubscriptionNotifications()
        if (viewModel.getTrigger() == "TRIGGER_AT_ONBOARDING") {
            TriggerManager.trackOnboardingSuccess(selectedPackageId)
        }
        TriggerManager.trackPackageForTrigger(viewModel.getTrigger(), selectedPackageId)
        setResult(RESULT_OK)
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * A failure only schedules a reminder notification, and the screen stays open so the user can
     * retry.
     */
    override fun onPurchaseFailed(errorMessage: String?) {
        NotificationScheduler.getInstance(this)
            .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
    }

    override fun onPurchaseCancelled() {
        AnalyticsTracker.logEventWithParams("purchase_cancel", mapOf(
            "info_package_id" to selectedPackageId,
            "info_trigger" to viewModel.getTrigger(),
        ))
    }

    /**
     * The listener is cleared first, which undoes the registration made in initViews.
     */
    override fun onDestroy() {
        PremiumManager.getInstance().setBillingListener(null)
        TriggerManager.incrementLaunchCount()
        val appPref = AppPreferences.getInstance()
        val firstViewSub = appPref.isFirstViewSub()
        // The first-view notification is scheduled once, and only for non-onboarding triggers. An
        // onboarding view leaves the flag set, so a later non-onboarding view still schedules it.
        if (firstViewSub && viewModel.getTrigger() != "TRIGGER_AT_ONBOARDING") {
            appPref.setFirstViewSub(false)
            NotificationScheduler.getInstance(this@UsSubscriptionConvertUndefinedActivity)
                .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW")
        }
        val isPremium = PremiumManager.getInstance().isPremium
        // Covers a tapped purchase that ended in cancel, failure or no result. Any of these leaves
        // the user non-premium at destruction and schedules the continue reminder.
        if (!isPremium && purchaseInitiated) {
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
        }
        super.onDestroy()
    }

    private fun bindLifetimePackage() {
        binding.primaryChip.titleText.setText(getString(IdsMain.lifetimeTitle))
        binding.primaryChip.subtitleText.setText(getString(IdsMain.lifetimeDesc))
        binding.primaryChip.nameText.setText(
            PremiumManager.getInstance().getPrice(lifetimePackageId)
        )
    }

    private fun bindWeeklyPackage() {
        binding.groupChips.titleText.setText(getString(IdsMain.weeklyTitle))
        binding.groupChips.subtitleText.setText(
            PremiumManager.getInstance().getFormattedPrice(weeklyPackageId)
        )
        // Struck-through reference price: the weekly price doubled
        var price = PremiumManager.getInstance().getPriceAmountMicros(weeklyPackageId, 2)
        // Converts micros to currency units, then dividing by 0.5 doubles the amount. For example,
        // 4,990,000 micros becomes 4.99 and then 9.98.
        price /= 1_000_000
        price /= 0.5
        val currencyCode = PremiumManager.getInstance().getCurrencyCode(weeklyPackageId, 2)
        // The non-null assertion throws if no currency code is returned for the weekly package.
        binding.groupChips.gradientTitle.text = viewModel.formatPrice(price, currencyCode!!)
        AppUtils.setStrikeThrough(binding.groupChips.gradientTitle, true)
    }

    private fun bindYearlyPackage() {
        binding.secondaryChip.titleText.setText(getString(IdsMain.yearlyTitle))
        // The subtitle combines the view model's formatted yearly price with a per-year suffix,
        // while the name text shows PremiumManager's formatted price.
        val yearly = viewModel.getFormattedPrice(yearlyPackageId) + "/" + getString(IdsMain.perYear)
        binding.secondaryChip.subtitleText.setText(yearly)
        binding.secondaryChip.nameText.setText(
            PremiumManager.getInstance().getFormattedPrice(yearlyPackageId)
        )
    }

    /**
     * Each flag is handled independently. If several are true, the last matching branch (lifetime)
     * decides selectedPackageId, and if none are true the ID is left unchanged while every chip
     * shows as unselected. The weekly chip marks selection on headerLayout and avatarImage, while
     * the other two use root and imageView.
     */
    private fun updatePackageSelection(
        yearlySelected: Boolean,
        weeklySelected: Boolean,
        lifetimeSelected: Boolean
    ) {
        if (yearlySelected) {
            selectedPackageId = yearlyPackageId
            binding.secondaryChip.root.setBackgroundResource(DrawableRes.selectedBackground)
            binding.secondaryChip.imageView.visibility = View.VISIBLE
        } else {
            binding.secondaryChip.imageView.visibility = View.GONE
            binding.secondaryChip.root.setBackgroundResource(DrawableRes.unselectedBackground)
        }

        if (weeklySelected) {
            selectedPackageId = weeklyPackageId
            binding.groupChips.headerLayout.setBackgroundResource(DrawableRes.selectedBackground)
            binding.groupChips.avatarImage.visibility = View.VISIBLE
        } else {
            binding.groupChips.headerLayout.setBackgroundResource(DrawableRes.unselectedBackground)
            binding.groupChips.avatarImage.visibility = View.GONE
        }

        if (lifetimeSelected) {
            selectedPackageId = lifetimePackageId
            binding.primaryChip.root.setBackgroundResource(DrawableRes.selectedBackground)
            binding.primaryChip.imageView.visibility = View.VISIBLE
        } else {
            binding.primaryChip.root.setBackgroundResource(DrawableRes.unselectedBackground)
            binding.primaryChip.imageView.visibility = View.GONE
        }
    }

    private fun openHomeScreen() {
        // Forwards this screen's intent extras, or an empty Bundle when there are none.
        ActivityNavigator.getInstance().openHome(this, intent.extras ?: Bundle())
    }

    private fun openHomeScreenAsNewTask() {
        // Same extras handling as openHomeScreen, but the navigator's new-task variant is used.
        ActivityNavigator.getInstance().openHomeNewTask(this, intent.extras ?: Bundle(), true)
    }

    private fun purchasePackage(activity: Activity) {
        // Lifetime IDs are one-time in-app purchases logged with action code 1. Every other ID,
        // such as yearly or weekly, goes through the subscription flow with code 2.
        when (selectedPackageId) {
            "artimind.vip.lifetime.v203", "artimind.vip.lifetime.onboarding" -> {
                PurchaseTracker.logIapAction(selectedPackageId, 1)
                PremiumManager.getInstance().purchaseInApp(activity, selectedPackageId)
            }

            else -> {
                PurchaseTracker.logIapAction(selectedPackageId, 2)
                PremiumManager.getInstance().purchaseSubscription(activity, selectedPackageId)
            }
        }
    }

    private fun selectAllPackageViews() {
        // Puts the rows, buttons and price texts into the selected state.
        binding.leftRow.isSelected = true
        binding.contentLayout.isSelected = true
        binding.titleText.isSelected = true
        binding.rightRow.isSelected = true
        binding.thirdIcon.isSelected = true
        binding.firstIcon.isSelected = true
        binding.secondaryChip.subtitleText.isSelected = true
        binding.secondaryChip.nameText.isSelected = true
        binding.groupChips.subtitleText.isSelected = true
        binding.groupChips.gradientTitle.isSelected = true
        binding.primaryChip.subtitleText.isSelected = true
        binding.primaryChip.nameText.isSelected = true
    }

    private fun startBackgroundAnimations() {
        // The cast throws if the divider's background is not an AnimationDrawable. Frames fade in
        // over 10 ms and fade out over 2000 ms.
        val transition = binding.groupChips.divider.background as AnimationDrawable
        transition.setEnterFadeDuration(10)
        transition.setExitFadeDuration(2000)
        transition.start()

        val shimmerAnim =
            AnimationUtils.loadAnimation(this, AnimationResIds.shimmer)
        binding.groupChips.footerLayout.startAnimation(shimmerAnim)
    }
}
