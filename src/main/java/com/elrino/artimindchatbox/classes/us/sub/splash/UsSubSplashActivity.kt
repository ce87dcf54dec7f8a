/*
 * Shows a full-screen plan picker with three cards: itemOne for lifetime, itemTwo for weekly and
 * itemThree for yearly. It starts a purchase for whichever card is highlighted. Card taps go
 * through updatePlanSelection, which moves the highlight and stores the product id in
 * selectedProductId, and a tap on titleText hands that id to launchPurchase. Results arrive
 * through a BillingListener that initViews registers on the PremiumManager singleton and onDestroy
 * removes; a success closes the screen with RESULT_OK. triggerFrom is read from the launching
 * intent and passed to TriggerManager when the screen opens, when a purchase starts and when it
 * succeeds.
 */
package com.elrino.artimindchatbox.classes.us.sub.splash

import com.elrino.artimindchatbox.utils.AnalyticsTracker as PlanSelectionTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import base.BaseActivity
import app.billing.PremiumManager
import app.ui.binding.SliderScreenBinding
import com.elrino.artimindchatbox.utils.AppUtils
import app.billing.BillingListener
import androidx.appcompat.content.res.AppCompatResources
import app.notification.NotificationScheduler
import app.di.DrawableRes
import app.di.IdsMain
import app.di.LayoutIds
import app.text.TriggerManager
import app.text.buildStyledText
import java.text.NumberFormat
import java.util.Currency

@SuppressLint("CustomSplashScreen")
class UsSubSplashActivity: BaseActivity<SliderScreenBinding>() {

    /**
     * Starts on the yearly product id, which matches the card highlighted in initListeners. This
     * is the id sent to the store and to TriggerManager.
     */
    private var selectedProductId: String = "artimind.vip.yearly.v203.notrial"
    var triggerFrom: String = ""
        private set
    private var fromNotification: Boolean = false
    private var isPurchaseRequested = false



    override fun getLayoutId(): Int {
        return LayoutIds.activityUsSubSplash
    }

    override fun initData() {
        super.initData()
        // If the extra is missing, the empty default is kept rather than being replaced with null.
        intent.getStringExtra("triggerFrom")?.let { triggerFrom = it }
        fromNotification = intent.getBooleanExtra("trigger_from_notification", false)
    }

    override fun initViews() {
        super.initViews()

        binding.itemTwo.root.setOnClickListener {
            updatePlanSelection(weekly = true)
        }
        binding.itemThree.root.setOnClickListener {
            updatePlanSelection(yearly = true)
        }
        binding.itemOne.root.setOnClickListener {
            updatePlanSelection(lifetime = true)
        }


        binding.titleText.setOnClickListener{
            isPurchaseRequested = true
            launchPurchase(this)
        }


        binding.labelSeven.setOnClickListener { AppUtils.openTermsOfService(this) }
        binding.labelSix.setOnClickListener { AppUtils.openPrivacyPolicy(this) }

        binding.iconTwo.setOnClickListener { finish() }

        // Set billing listener
        PremiumManager.getInstance().setBillingListener(object : BillingListener {
            // Before the screen closes with RESULT_OK, pending subscription notifications are
            // cancelled and the trigger is credited with the product selected at the moment of
            // success.
            override fun onPurchaseSuccess(productId: String, orderId: String) {
                NotificationScheduler.getInstance(this@UsSubSplashActivity)
                    .cancelSubscriptionNotifications()
                TriggerManager.trackPackageForTrigger(triggerFrom, selectedProductId)
                this@UsSubSplashActivity.setResult(Activity.RESULT_OK)
                this@UsSubSplashActivity.finish()
            }

            override fun onPurchaseCancelled() {

            }

            // A failed purchase leaves the screen open and schedules the subscription-failure
            // notification alarm.
            override fun onPurchaseFailed(productId: String) {
                NotificationScheduler.getInstance(this@UsSubSplashActivity).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
            }
        })
    }


    override fun initListeners() {
        super.initListeners()

        this.setImmersiveMode(true)
        selectAllPlanViews()
        bindYearlyOption()
        bindWeeklyOption()
        bindLifetimeOption()

        // The yearly card is highlighted by default, which matches selectedProductId's starting
        // value, and the trigger is recorded once the cards are filled in.
        updatePlanSelection(yearly = true)
        TriggerManager.trackTrigger(triggerFrom)
    }


    override fun onDestroy() {
        // Clear listener when activity is destroyed
        PremiumManager.getInstance().setBillingListener(null)
        super.onDestroy()
    }

    // Bind functions
    private fun bindLifetimeOption() {
        binding.itemOne.apply {
            tvSubNameOnly.visibility = View.VISIBLE
            tvSubNameOnly.text = this@UsSubSplashActivity.getString(IdsMain.lifetimePlan)
            llSubWithDescription.visibility = View.INVISIBLE
            item.text = PremiumManager.getInstance().getLifetimePrice("artimind.vip.lifetime.v203")
        }
    }

    private fun bindWeeklyOption() {
        binding.itemTwo.apply {
            tvSubNameOnly.visibility = View.VISIBLE
            tvSubNameOnly.text = this@UsSubSplashActivity.getString(IdsMain.weeklyPlan)

            llSubWithDescription.visibility = View.INVISIBLE

            // The store's weekly price string gets a " /" suffix and the localized word for week.
            val textPriceWeek = PremiumManager.getInstance()
                .getSubscriptionPrice("artimind.vip.weekly.v203") + " /" + this@UsSubSplashActivity
                .getString(IdsMain.week)

            item.text = buildStyledText(root.context, textPriceWeek, ' ', 0.8f)
        }
    }

    private fun bindYearlyOption() {

        binding.itemThree.apply {
            tvSubName.text = this@UsSubSplashActivity.getString(IdsMain.yearlyPlan)
            // Holds the full yearly price string followed by " /" and the localized year word,
            // shown in the description line.
            val monthlyPrice = PremiumManager.getInstance()
                .getSubscriptionPrice("artimind.vip.yearly.v203.notrial") + " /" + this@UsSubSplashActivity.getString(IdsMain.year)
            tvSubDescription.text = monthlyPrice

            // The main line shows a per-week figure: the yearly micros divided by 52,000,000. For
            // example, 99,990,000 micros gives about 1.92, which formatPrice rounds to a whole
            // unit.
            val weeklyPriceMicros = PremiumManager.getInstance()
                .getPriceMicros("artimind.vip.yearly.v203.notrial", 2) / 52000000
            val currencyCode = PremiumManager.getInstance()
                .getCurrency("artimind.vip.yearly.v203.notrial", 2)
            val weeklyPriceText = formatPrice(weeklyPriceMicros, currencyCode) + " /" + this@UsSubSplashActivity.getString(IdsMain.week)
            item.text = buildStyledText(root.context, weeklyPriceText, ' ', 0.8f)
            tvBestValue.visibility = View.VISIBLE
            imgStar.visibility = View.VISIBLE

        }
    }

    /**
     * Sets the selected state once, on each card's labels and on the four labels.
     * updatePlanSelection later changes only backgrounds and check boxes, so nothing here changes
     * this state again.
     */
    private fun selectAllPlanViews() {
        binding.itemTwo.apply {
            tvSubName.isSelected = true
            tvSubDescription.isSelected = true
            item.isSelected = true
        }
        binding.itemThree.apply {
            tvSubName.isSelected = true
            tvSubDescription.isSelected = true
            item.isSelected = true
        }
        binding.itemOne.apply {
            tvSubName.isSelected = true
            tvSubDescription.isSelected = true
            item.isSelected = true
        }
        binding.labelOne.isSelected = true
        binding.labelThree.isSelected = true
        binding.labelFour.isSelected = true
        binding.labelTwo.isSelected = true
    }

    /**
     * Each flag is handled on its own: a true flag highlights its card and stores its product id,
     * and a false flag clears its card. Callers pass exactly one true flag. If several were true,
     * lifetime, checked last, would set the id; if none were true, the id would stay as it was.
     */
    private fun updatePlanSelection(weekly: Boolean = false, yearly: Boolean = false, lifetime: Boolean = false) {
        val context = binding.root.context
        if (weekly) {
            selectedProductId = "artimind.vip.weekly.v203"
            binding.itemTwo.contentLayout.background = AppCompatResources.getDrawable(context, DrawableRes.bgPlanSelected)
            binding.itemTwo.selectCheckBox.isChecked = true
        } else {
            binding.itemTwo.contentLayout.background = AppCompatResources.getDrawable(context, DrawableRes.bgPlanUnselected)
            binding.itemTwo.selectCheckBox.isChecked = false
        }

        if (yearly) {
            selectedProductId = "artimind.vip.yearly.v203.notrial"
            binding.itemThree.contentLayout.background = AppCompatResources.getDrawable(context, DrawableRes.bgPlanSelected)
            binding.itemThree.selectCheckBox.isChecked = true
        } else {
            binding.itemThree.contentLayout.background = AppCompatResources.getDrawable(context, DrawableRes.bgPlanUnselected)
            binding.itemThree.selectCheckBox.isChecked = false
        }

        if (lifetime) {
            selectedProductId = "artimind.vip.lifetime.v203"
            binding.itemOne.contentLayout.background = AppCompatResources.getDrawable(context, DrawableRes.bgPlanSelected)
            binding.itemOne.selectCheckBox.isChecked = true
        } else {
            binding.itemOne.contentLayout.background = AppCompatResources.getDrawable(context, DrawableRes.bgPlanUnselected)
            binding.itemOne.selectCheckBox.isChecked = false
        }
    }

    private fun formatPrice(price: Double, currencyCode: String): String {
        // An empty currency code yields an empty string, since Currency.getInstance needs a valid
        // ISO 4217 code.
        if (currencyCode.isEmpty()) return ""

        // Uses the default locale with no fraction digits, so 1.92 in USD formats as "$2" in a US
        // locale.
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 0
        format.currency = Currency.getInstance(currencyCode)
        return format.format(price)
    }

    private fun launchPurchase(activity: Activity) {
        // The trigger and package are recorded before the billing flow starts, whatever its
        // outcome.
        TriggerManager.trackTriggerPackage(triggerFrom, selectedProductId)

        // The lifetime id goes to purchaseLifetime and is logged with 1. Any other id goes to
        // purchaseSubscription and is logged with 2.
        if (selectedProductId == "artimind.vip.lifetime.v203") {
            PlanSelectionTracker.logPlanSelected(selectedProductId, 1)
            PremiumManager.getInstance().purchaseLifetime(activity, selectedProductId)
        } else {
            PlanSelectionTracker.logPlanSelected(selectedProductId, 2)
            PremiumManager.getInstance().purchaseSubscription(activity, selectedProductId)
        }
    }


}
