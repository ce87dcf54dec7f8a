/*
 * Runs a paywall with three plans (yearly, weekly, lifetime), keeps the chosen product id in
 * selectedProductId and starts the purchase through the PremiumManager singleton. initData stores
 * the optional trigger source in the view model. initViews wires the click handlers and registers
 * a billing listener whose callbacks close or keep the screen. initListeners fills the three rows,
 * preselects weekly and tracks the trigger. Plan taps go through updatePlanSelection, which is the
 * only place that changes the id. The purchase button then sends that id to either the in-app or
 * the subscription purchase path.
 */
package com.elrino.artimindchatbox.classes.us.fashion.sub

import android.app.Activity
import android.view.View
import androidx.activity.viewModels
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import app.billing.BillingListener
import app.billing.PremiumManager
import app.notification.NotificationScheduler
import com.elrino.artimindchatbox.R
import app.text.TriggerManager
import app.ui.base.BaseActivity
import app.ui.binding.ToolbarBaseBinding
import androidx.core.content.ContextCompat
import app.purchase.SubscriptionViewModel
import com.elrino.artimindchatbox.utils.AppUtils

class UsSubAiFashionActivity: BaseActivity<ToolbarBaseBinding>() {
    private val viewModel: SubscriptionViewModel by viewModels()

    /**
     * Matches the weekly row preselected in initListeners, so the id and the checked row agree
     * before any tap. startPurchase uses whatever value this holds when the button is pressed.
     */
    private var selectedProductId = "artimind.vip.weekly.v203"
    private var triggeredFromNotification = false
    private var purchaseRequested = false
    private fun bindYearlyPlan() {
        val yearly = binding.itemOne
        yearly.subtitleText.text = getString(R.string.most_popular)
        // The title shows the view model's per-month figure with a "/ mo" suffix, while the detail
        // line shows the full price of the same yearly product from PremiumManager.
        yearly.titleText.text = viewModel.getMonthlyPrice("artimind.vip.yearly.v203.notrial") + " / " + getString(R.string.mo)
        yearly.detailText.text = PremiumManager.getInstance().getPrice("artimind.vip.yearly.v203.notrial")
    }

    private fun bindWeeklyPlan() {
        val weekly = binding.itemTwo
        weekly.subtitleText.text = getString(R.string.popular)
        weekly.titleText.text = getString(R.string.weekly)
        weekly.detailText.text = PremiumManager.getInstance().getPrice("artimind.vip.weekly.v203")
    }

    private fun bindLifetimePlan() {
        val lifetime = binding.itemThree
        lifetime.subtitleText.text = getString(R.string.best_value)
        lifetime.titleText.text = getString(R.string.lifetime)
        // Uses getLifetimePrice rather than getPrice because this product is bought as an in-app
        // item in startPurchase.
        lifetime.detailText.text = PremiumManager.getInstance().getLifetimePrice("artimind.vip.lifetime.v203")
    }

    /**
     * Each row gets its border and checkbox from its own flag. Each true flag overwrites
     * selectedProductId in turn, so lifetime wins over weekly and weekly over yearly. With all
     * flags false, every row looks unselected but the id keeps its previous value. The callers
     * here always pass exactly one true flag.
     */
    private fun updatePlanSelection(
        yearlySelected: Boolean,
        weeklySelected: Boolean,
        lifetimeSelected: Boolean
    ) {
        if (yearlySelected) {
            selectedProductId = "artimind.vip.yearly.v203.notrial"
            // All three rows use this same drawable for their selected state.
            binding.itemOne.root.background = ContextCompat.getDrawable(this, R.drawable.ic_border_sub_yearly)
            binding.itemOne.checkBox.isChecked = true
        } else {
            binding.itemOne.root.background = ContextCompat.getDrawable(this, R.drawable.ic_border_sub_unselected)
            binding.itemOne.checkBox.isChecked = false
        }

        if (weeklySelected) {
            selectedProductId = "artimind.vip.weekly.v203"
            binding.itemTwo.root.background = ContextCompat.getDrawable(this, R.drawable.ic_border_sub_yearly)
            binding.itemTwo.checkBox.isChecked = true
        } else {
            binding.itemTwo.root.background = ContextCompat.getDrawable(this, R.drawable.ic_border_sub_unselected)
            binding.itemTwo.checkBox.isChecked = false
        }

        if (lifetimeSelected) {
            selectedProductId = "artimind.vip.lifetime.v203"
            binding.itemThree.root.background = ContextCompat.getDrawable(this, R.drawable.ic_border_sub_yearly)
            binding.itemThree.checkBox.isChecked = true
        } else {
            binding.itemThree.root.background = ContextCompat.getDrawable(this, R.drawable.ic_border_sub_unselected)
            binding.itemThree.checkBox.isChecked = false
        }
    }

    private fun startPurchase(activity: Activity) {
        // Tracked before the billing flow starts, so it is recorded whether the purchase later
        // succeeds, fails or is cancelled.
        TriggerManager.trackTriggerPackage(viewModel.getTriggerSource(), selectedProductId)
        // Only the lifetime id takes the in-app purchase path. Yearly, weekly and any other id go
        // to purchaseSubscription, and each path logs its own number with the plan.
        if (selectedProductId == "artimind.vip.lifetime.v203") {
            AnalyticsTracker.logPlanSelected(selectedProductId, 1)
            PremiumManager.getInstance().purchaseInApp(activity, selectedProductId)
        } else {
            AnalyticsTracker.logPlanSelected(selectedProductId, 2)
            PremiumManager.getInstance().purchaseSubscription(activity, selectedProductId)
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_us_sub_ai_fashion

    override fun initData() {
        super.initData()
        // When the extra is absent, setTriggerSource is not called and the view model keeps its
        // own value.
        val triggerFrom = intent.getStringExtra("triggerFrom")
        triggerFrom?.let(viewModel::setTriggerSource)
        triggeredFromNotification = intent.getBooleanExtra("trigger_from_notification", false)
    }

    override fun initViews() {
        super.initViews()
        binding.itemOne.root.setOnClickListener { onYearlyPlanClick(it) }
        binding.itemTwo.root.setOnClickListener { onWeeklyPlanClick(it) }
        binding.itemThree.root.setOnClickListener { onLifetimePlanClick(it) }
        binding.button.setOnClickListener { onPurchaseClick(it) }
        binding.labelSix.setOnClickListener { onTermsClick(it) }
        binding.labelFour.setOnClickListener { onPrivacyClick(it) }
        binding.iconSecond.setOnClickListener { onCloseClick(it) }
        // The listener is set on the shared PremiumManager instance and its callbacks refer back
        // to this activity.
        PremiumManager.getInstance().setBillingListener(object : BillingListener {
            override fun onPurchaseSuccess(productId: String?, type: String?) {
                NotificationScheduler.getInstance(this@UsSubAiFashionActivity)
                    .cancelSubscriptionNotifications()
                // Reports selectedProductId as it stands when the callback runs, not the productId
                // passed in.
                TriggerManager
                    .trackPackageForTrigger(
                        viewModel.getTriggerSource(),
                        selectedProductId
                    )
                // Lets a caller that started this screen for a result see the purchase. Closing
                // through the icon finishes without setting a result, so that caller gets
                // Android's default RESULT_CANCELED.
                setResult(RESULT_OK)
                finish()
            }

            // The screen stays open after a failure, so the user can pick a plan and try again.
            override fun onPurchaseFailed(type: String?) {
                NotificationScheduler.getInstance(this@UsSubAiFashionActivity)
                    .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
            }

            override fun onPurchaseCancelled() {
            }
        })
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        binding.labelTwo.isSelected = true
        binding.labelFive.isSelected = true
        binding.labelSeven.isSelected = true
        bindYearlyPlan()
        bindWeeklyPlan()
        bindLifetimePlan()
        // Keeps the visible selection in line with the initial selectedProductId.
        updatePlanSelection(yearlySelected = false, weeklySelected = true, lifetimeSelected = false)
        TriggerManager.trackTrigger(viewModel.getTriggerSource())
    }
    private fun onYearlyPlanClick(view: View) {
        updatePlanSelection(
            yearlySelected = true,
            weeklySelected = false,
            lifetimeSelected = false
        )
    }
    private fun onWeeklyPlanClick(view: View) {
        updatePlanSelection(
            yearlySelected = false,
            weeklySelected = true,
            lifetimeSelected = false
        )
    }

    private fun onLifetimePlanClick(view: View) {
        updatePlanSelection(
            yearlySelected = false,
            weeklySelected = false,
            lifetimeSelected = true
        )
    }

    private fun onPurchaseClick(view: View) {
        purchaseRequested = true
        startPurchase(this)
    }

    private fun onTermsClick(view: View) {
        AppUtils.openTermsOfService(this)
    }

    private fun onPrivacyClick(view: View) {
        AppUtils.openPrivacyPolicy(this)
    }

    private fun onCloseClick(view: View) {
        finish()
    }
}
