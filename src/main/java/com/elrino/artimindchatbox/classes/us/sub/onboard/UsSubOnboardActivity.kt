/*
 * Shows a subscription offer and starts the purchase through PremiumManager. The plans come from a
 * JSON config, chosen by the launch trigger and parsed by the view model. initData reads the
 * intent extras and starts collecting the view model's config list and bitmap, and only then asks
 * it to read the config and load the style image. A list of more than two configs fills the
 * three-item banner, whose click handlers store the choice in the view model and restyle the
 * items; a shorter list fills the single-plan panel. Tapping the purchase container buys the
 * selected config, and triggerFrom and purchaseStarted decide between returning a result, opening
 * home and scheduling reminders.
 */
package com.elrino.artimindchatbox.classes.us.sub.onboard

import android.annotation.SuppressLint
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import base.BaseActivity
import app.billing.PremiumManager
import com.elrino.artimindchatbox.data.model.SubOnBoardConfig
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import androidx.core.content.ContextCompat
import app.di.StringRes as CommonStrings
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import app.ui.binding.AbstractPromoBinding
import app.analytics.IapEvents
import kotlinx.coroutines.launch
import app.notification.NotificationScheduler
import app.billing.BillingListener
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.StringRes
import app.text.TriggerManager

/**
 * Subscription onboarding screen offering either a single plan or a choice of three plans.
 */
class UsSubOnboardActivity(private val layoutId: Int = LayoutIds.usSubOnboard) : BaseActivity<AbstractPromoBinding>() {

    /**
     * Built through the view model's own factory; it holds the config list, the selected config
     * and the style bitmap that this activity reads.
     */
    private val viewModel: UsSubOnboardViewModel by viewModels { UsSubOnboardViewModel.viewModelFactory }

    /**
     * Becomes true on any tap of the purchase container, even when no config is selected, and
     * stays true; onDestroy reads it to decide on the continue reminder.
     */
    private var purchaseStarted = false

    /**
     * Empty when the intent has no triggerFrom extra. The value screen_new_sub_from_style_home
     * switches both the config source in initData and the exit path in finishOnboarding.
     */
    private var triggerFrom: String = ""
    /**
     * Null when no StyleUrl extra was passed, in which case no style image is requested.
     */
    private var styleUrl: String? = null

    /**
     * Bind the first plan of the three-plan layout and select it
     */
    @SuppressLint("SetTextI18n")
    private fun bindDefaultPlan(config: SubOnBoardConfig) = binding.includedBanner.firstItem.run {
        // Called before binding so the first item starts checked with the selected background;
        // this only changes the views, while the view model's selection is set by the click
        // handler below.
        selectDefaultPlan()

        radio.text = getPlanTitle(config)
        group.isVisible = config.isSaleOff
        // Combined with or so that existing paint flags are kept and rebinding the same item
        // leaves the strike-through unchanged.
        value.paintFlags = value.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        // The label is the sale string, a space, then config.sale converted with toInt, then a
        // percent sign.
        subtitle.text = getString(CommonStrings.saleLabel) + " " + config.sale.toInt() + "%"
        // Bold period text from the view model followed by the suffix from getPeriodSuffix, parsed
        // as HTML in legacy mode.
        title.text = Html.fromHtml(
            "<b>${viewModel.getPeriodText(config)}</b>" + " " + getPeriodSuffix(config),
            Html.FROM_HTML_MODE_LEGACY
        )
        value.isVisible = config.isSaleOff
        value.text = viewModel.getSalePrice(config)

        // Tapping stores this config as the view model's selection, which the purchase button
        // later reads through selectedConfig.
        root.setOnClickListener {
            viewModel.selectConfig(config)
            selectDefaultPlan()
        }
    }

    /**
     * Fills the banner's second item; unlike bindDefaultPlan, it leaves the item unchecked until
     * it is tapped.
     */
    @SuppressLint("SetTextI18n")
    private fun bindFirstPlan(config: SubOnBoardConfig) = binding.includedBanner.secondItem.apply {
        radio.text = getPlanTitle(config)
        group.isVisible = config.isSaleOff
        value.paintFlags = value.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        title.text = Html.fromHtml(
            "<b>${viewModel.getPeriodText(config)}</b>" + " " + getPeriodSuffix(config),
            Html.FROM_HTML_MODE_LEGACY
        )
        value.isVisible = config.isSaleOff
        subtitle.text = getString(CommonStrings.saleLabel) + " " + config.sale.toInt() + "%"
        value.text = viewModel.getSalePrice(config)
        root.setOnClickListener {
            viewModel.selectConfig(config)
            // It is the clicked root that receives the selected background.
            selectFirstPlan(it)

        }
    }

    /**
     * Fills the banner's third item the same way as the second, with selectThirdPlan as its click
     * styling.
     */
    @SuppressLint("SetTextI18n")
    private fun bindThirdPlan(config: SubOnBoardConfig) = binding.includedBanner.thirdItem.apply {
        radio.text = getPlanTitle(config)
        group.isVisible = config.isSaleOff
        value.paintFlags = value.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG

        subtitle.text = getString(CommonStrings.saleLabel) + " " + config.sale.toInt() + "%"
        title.text = Html.fromHtml(
            "<b>${viewModel.getPeriodText(config)}</b>" + " " + getPeriodSuffix(config),
            Html.FROM_HTML_MODE_LEGACY
        )
        value.isVisible = config.isSaleOff
        value.text = viewModel.getSalePrice(config)
        root.setOnClickListener {
            viewModel.selectConfig(config)
            selectThirdPlan(it)
        }
    }

    /**
     * Needs at least three configs; collectData calls it only when the list size exceeds two, and
     * configs past index 2 are not shown. The background is set before the items are bound.
     */
    private fun bindPlanList(list: List<SubOnBoardConfig>) = binding.run {
        rootLayout.setBackgroundResource(DrawableRes.planListBg)
        bindDefaultPlan(list[0])
        bindFirstPlan(list[1])
        bindThirdPlan(list[2])
    }

    /**
     * Single-plan path: the panel label follows the first matching flag, checked in the order
     * lifetime, year, month, week.
     */
    private fun bindPurchaseButton(config: SubOnBoardConfig) {
        binding.rootLayout.setBackgroundResource(DrawableRes.purchaseBg)
        val priceText = viewModel.getPeriodText(config)
        // A config that matches none of the four flags returns early, so the background is already
        // switched but label1 keeps its previous text.
        binding.includedPanel.label1.text = when {
            config.isLifetime -> getString(StringRes.lifetimePriceText, priceText)
            config.isYearPack -> getString(StringRes.yearPackText, priceText, viewModel.getPriceText(config))
            config.isMonthPack -> getString(StringRes.monthPackText, priceText, viewModel.getPriceText(config))
            config.isWeekPack -> getString(StringRes.weekPackText, priceText)
            else -> return
        }
    }

    private fun collectData() {
        lifecycleScope.launch {
            viewModel.subConfigs.collect { list ->
                if (list.isEmpty()) return@collect
                // Empty emissions are skipped above. For example, a list of two configs gives
                // hasList false, so only list.first() is bound in the panel and the second config
                // is never shown; three or more show the banner instead.
                val hasList = list.size > 2
                binding.includedBanner.rootLayout.isVisible = hasList
                binding.includedPanel.rootLayout.isVisible = !hasList
                if (hasList) {
                    bindPlanList(list)
                } else {
                    bindPurchaseButton(list.first())
                }
            }
        }
        lifecycleScope.launch {
            // The content group keeps its layout visibility until the first bitmap arrives; each
            // later bitmap replaces the avatar image.
            viewModel.bitmap.collect { bitmap ->
                binding.contentGroup.isVisible = true
                binding.avatarImage.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Does nothing when the config has no packageId: nothing is tracked or bought. The second
     * argument to logPurchaseClick is 1 for lifetime and 2 for subscriptions.
     */
    private fun startPurchase(config: SubOnBoardConfig) {
        val pkgId = config.packageId ?: return
        TriggerManager.trackPackage(pkgId)
        TriggerManager.trackTriggerPackage(triggerFrom, pkgId)
        if (config.isLifetime) {
            // Lifetime purchase
            AnalyticsTracker.logPurchaseClick(pkgId, 1)
            PremiumManager.getInstance().purchaseLifetime(this, pkgId)
        } else {
            // Subscription purchase
            AnalyticsTracker.logPurchaseClick(pkgId, 2)
            PremiumManager.getInstance().purchaseSubscription(this, pkgId)
        }
    }

    // Helper methods
    private fun getPeriodSuffix(config: SubOnBoardConfig): String = when {
        // Checked in the order week, month, year, quarter; only the quarter suffix gets a leading
        // slash and is lowercased, and any other config falls back to the default suffix.
        config.isWeekPack -> getString(StringRes.weekSuffix)
        config.isMonthPack -> getString(StringRes.monthSuffix)
        config.isYearPack -> getString(StringRes.yearSuffix)
        config.isQuarterPack -> "/" + getString(StringRes.quarterSuffix).lowercase()
        else -> getString(StringRes.defaultSuffix)
    }

    /**
     * A config with none of the five flags gets an empty title, which leaves its radio unlabeled.
     */
    private fun getPlanTitle(config: SubOnBoardConfig): String = when {
        config.isYearPack -> getString(StringRes.yearTitle)
        config.isMonthPack -> getString(StringRes.monthTitle)
        config.isWeekPack -> getString(StringRes.weekTitle)
        config.isLifetime -> getString(StringRes.lifetimeTitle)
        config.isQuarterPack -> getString(StringRes.quarterTitle)
        else -> ""
    }

    /**
     * Each select method checks exactly one radio and gives the other two roots the unselected
     * background, so only one item ever appears chosen.
     */
    private fun selectDefaultPlan() = binding.apply {
        includedBanner.secondItem.radio.isChecked = false
        includedBanner.firstItem.radio.isChecked = true
        includedBanner.thirdItem.radio.isChecked = false
        includedBanner.firstItem.root.background = ContextCompat.getDrawable(this@UsSubOnboardActivity, DrawableRes.selectedBg)
        val background = ContextCompat.getDrawable(this@UsSubOnboardActivity, DrawableRes.unselectedBg)
        includedBanner.secondItem.root.background = background
        includedBanner.thirdItem.root.background = background
    }

    /**
     * Selects the second item; the selected background goes on the passed view, which is the
     * second item's root when called from its click handler.
     */
    private fun selectFirstPlan(view: View) = binding.apply {
        includedBanner.secondItem.radio.isChecked = true
        includedBanner.thirdItem.radio.isChecked = false
        includedBanner.firstItem.radio.isChecked = false
        view.background = ContextCompat.getDrawable(this@UsSubOnboardActivity, DrawableRes.selectedBg)
        val background = ContextCompat.getDrawable(this@UsSubOnboardActivity, DrawableRes.unselectedBg)
        includedBanner.firstItem.root.background = background
        includedBanner.thirdItem.root.background = background
    }

    /**
     * Selects the third item in the same way as selectFirstPlan does for the second.
     */
    private fun selectThirdPlan(view: View) = binding.apply {
        includedBanner.thirdItem.radio.isChecked = true
        includedBanner.secondItem.radio.isChecked = false
        includedBanner.firstItem.radio.isChecked = false
        view.background = ContextCompat.getDrawable(this@UsSubOnboardActivity, DrawableRes.selectedBg)
        val background = ContextCompat.getDrawable(this@UsSubOnboardActivity, DrawableRes.unselectedBg)
        includedBanner.firstItem.root.background = background
        includedBanner.secondItem.root.background = background
    }

    /**
     * When launched from the style home trigger, the caller receives RESULT_OK and home is not
     * opened; otherwise home is opened. The activity finishes in both cases.
     */
    fun finishOnboarding() {
        if (triggerFrom == "screen_new_sub_from_style_home") {
            setResult(RESULT_OK)
        } else ActivityNavigator.getInstance().openHome(this)
        finish()
    }

    /**
     * Enabled from creation, so system back always goes through it; the toolbar icon calls the
     * same handler, so both paths log the trigger before finishing.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            IapEvents.logSubscriptionTrigger(triggerFrom)
            finishOnboarding()
        }
    }

    /**
     * Returns the constructor value, which defaults to LayoutIds.usSubOnboard.
     */
    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        super.initData()
        triggerFrom = intent.getStringExtra("triggerFrom") ?: ""
        styleUrl = intent.getStringExtra("StyleUrl")

        // The collectors are launched before the image load and the config read are requested
        // below.
        collectData()

        styleUrl?.let { viewModel.loadImageStyle(this, it) }

        // The style home trigger reads its own paywall package JSON; every other trigger,
        // including an empty one, reads the onboarding config.
        val json = if (triggerFrom == "screen_new_sub_from_style_home") {
            AppPreferences.getInstance().getAlleDorStylePaywallPackage()
        } else {
            AppPreferences.getInstance().getSubOnboardingConfig()
        }
        viewModel.readSubConfig(json)
    }

    override fun initViews() {
        super.initViews()
        // Setup back button
        binding.iconImage.setOnClickListener { backCallback.handleOnBackPressed() }
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)

        // Setup purchase button
        binding.frameContainer.setOnClickListener {
            purchaseStarted = true
            // A tap with no selected config does nothing beyond setting purchaseStarted; otherwise
            // the ad hook runs before the purchase flow starts.
            viewModel.selectedConfig?.let { config ->
                AdManager.getInstance().showAdBeforePurchase()
                startPurchase(config)
            }
        }

        // Register purchase listener
        PremiumManager.getInstance().addBillingListener(object : BillingListener {
            // Tracking uses the view model's selected package rather than the productId argument;
            // the download and subscription notifications are then cancelled before leaving the
            // screen.
            override fun onPurchaseSuccess(productId: String, orderId: String) {
                viewModel.selectedConfig?.packageId?.let { pkg ->
                    TriggerManager.trackOnboardingSuccess(pkg)
                    TriggerManager.trackPackageForTrigger(triggerFrom, pkg)
                }
                NotificationScheduler.getInstance(this@UsSubOnboardActivity).cancelNotificationAndAlarm("NOTIFICATION_DOWNLOAD")
                NotificationScheduler.getInstance(this@UsSubOnboardActivity).cancelSubscriptionNotifications()
                finishOnboarding()
            }

            // Schedules the failure reminder and leaves the user on this screen.
            override fun onPurchaseError(message: String) {
                NotificationScheduler.getInstance(this@UsSubOnboardActivity).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
            }
            // Resumes ads, then logs the cancel with the selected package and the trigger; nothing
            // is logged when no package is selected.
            override fun onPurchaseCancel() {
                AdManager.getInstance().resumeAfterCancel()
                viewModel.selectedConfig?.packageId?.let { pkgId ->
                    AnalyticsTracker.logEventWithParams("purchase_cancel", mapOf(
                        "info_package_id" to pkgId,
                        "info_trigger" to triggerFrom
                    ))
                }
            }
        })
    }

    override fun initListeners() {
        super.initListeners()
        
        // Setup immersive mode
        setImmersiveMode(true)
        
        // Track trigger
        TriggerManager.trackTrigger(triggerFrom)
        
        // Setup footer HTML text
        binding.labelText.text = Html.fromHtml(getString(StringRes.footerHtml), Html.FROM_HTML_MODE_LEGACY)
        // Without this movement method, links in the footer HTML would not respond to taps.
        binding.labelText.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Mark first-view flag once
        val prefs = AppPreferences.getInstance()
        // The first-view notification is scheduled only on the first destroy while the flag is
        // set, and the flag is cleared at the same time.
        if (prefs.isFirstViewSub()) {
            prefs.setFirstViewSub(false)
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW")
        }

        // Schedule continue reminder on exit
        if (!PremiumManager.getInstance().isPremiumUser) {
            // The continue reminder is scheduled only if the user is not premium, tapped purchase
            // on this screen, and SaleCountdownTimer.isEnabled() is set.
            if (purchaseStarted) {
                if (SaleCountdownTimer.isEnabled()) {
                    NotificationScheduler.getInstance(this).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
                }
            }
        }
    }
}
