/*
 * Runs the subscription screen: a pager of banner pages, a plan list, and a purchase button that
 * hands the chosen plan to the view model's purchase flow. Launch extras are read into fields that
 * later decide analytics, whether home is opened on exit, and which reminder notifications are
 * scheduled. Page changes write to the view model's pageIndex, and its observer moves the pager,
 * so both view-model-driven paging and user swipes pass through that LiveData. A billing listener
 * registered during view setup handles the purchase result, and onDestroy schedules follow-up
 * reminders from the state left behind.
 */
package com.elrino.artimindchatbox.classes.main.subscription

import android.os.Build
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import app.billing.PremiumManager
import app.billing.BillingListener
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import app.di.LayoutIds
import app.notification.NotificationScheduler
import app.purchase.PlanType
import app.purchase.SubItemAdapter
import app.purchase.SubscriptionViewModel
import app.text.TriggerManager
import app.ui.base.BaseActivity
import app.ui.binding.TabsPagerBinding
import app.util.addTo
import app.util.clicks
import app.util.throttleClicks
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import com.google.android.material.tabs.TabLayoutMediator

class SubscriptionActivity : BaseActivity<TabsPagerBinding>(), SubscriptionAdapter.AdapterListener {
    private val tag: String = SubscriptionActivity::class.java.simpleName
    /**
     * Intent extra naming where the screen was opened from; empty when the extra is absent, and
     * sent with every trigger and purchase event.
     */
    private var triggerFrom = ""
    private var openedFromOnboarding = false
    private var openedFromDeeplink = false
    private var notificationId = -1
    private var notificationType: String? = null
    /**
     * Set only when the purchase button is tapped; onDestroy uses it to send a reminder only to
     * users who began a purchase.
     */
    private var purchaseStarted = false
    private val viewModel by viewModels<SubscriptionViewModel>()
    private val previewAdapter by lazy { createPreviewAdapter() }
    /**
     * The activity itself is the listener, so slider movement on the comparison page reaches
     * onSliderChanged below.
     */
    private val pagerAdapter by lazy { createPagerAdapter(this) }

    override fun getLayoutId() = LayoutIds.activitySubscription

    private fun selectTabItems() = with(binding) {
        binding.badgeView.setSelected(true)
        binding.priceView.setSelected(true)
    }

    private fun setupClickListeners() = with(binding) {
        priceView.setOnClickListener { AnalyticsTracker.logEvent("iap_privacy_policy_click"); AppUtils.openPrivacyPolicy(this@SubscriptionActivity) }
        badgeView.setOnClickListener { AnalyticsTracker.logEvent("iap_term_of_service_click"); AppUtils.openTermsOfService(this@SubscriptionActivity) }
        // Ads are paused before the purchase starts and resumed only in onPurchaseCancelled.
        actionButton.clicks().throttleClicks().subscribe {
            if (openedFromOnboarding) TriggerManager.trackPackage(viewModel.getSelectedProductId())
            TriggerManager.trackTriggerPackage(triggerFrom, viewModel.getSelectedProductId())
            AdManager.getInstance().pauseAds()
            purchaseStarted = true
            viewModel.continueWithSelectedPlan(this@SubscriptionActivity, triggerFrom)
        }.addTo(disposables)
        cardView.setOnClickListener {
            AnalyticsTracker.logEvent("iap_exit_click")
            onBackPressed()
        }
        // After a plan is selected, the list is refilled from viewModel.plans so it shows the new
        // selection.
        previewAdapter.setOnClickItem {
            viewModel.selectSubType(it.subType)
            previewAdapter.replaceItems(viewModel.plans)
        }
    }

    private fun observeSelectedIndex() {
        // Values set by the view model and by onPageSelected both move the pager through here.
        viewModel.pageIndex.observe(this) { index ->
            binding.pager.setCurrentItem(index)
            // Page 3 is the adapter's extra comparison page (three images plus one). Rebinding it
            // while another page is shown runs showFallback again, which puts the slider back at
            // 0.53.
            if (index != 3) pagerAdapter.notifyItemChanged(3)
        }
    }

    private fun createPagerAdapter(listener: SubscriptionAdapter.AdapterListener) = SubscriptionAdapter(listener)
    private fun setupViewPager() = binding.pager.run {
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // ViewPager2 scroll states: 0 is idle, so paging resumes after a swipe settles; 1
                // is dragging, so paging stops while the user holds the pager.
                when (state) {
                    0 -> viewModel.onNavigateToNextPage()
                    1 -> viewModel.cancelNavigation()
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Assumes viewModel.benefits has an entry for each pager position.
                binding.subtitleView.setText(getString(viewModel.benefits[position]))
                viewModel.pageIndex.value = position
            }
        })
        // Starts paging once at setup, before any scroll state has been reported.
        viewModel.onNavigateToNextPage()
    }

    private fun createPreviewAdapter() = SubItemAdapter()
    /**
     * Paging is paused while the comparison slider is being moved and resumes when the slider
     * reports false.
     */
    override fun onSliderChanged(isChanged: Boolean) {
        if (isChanged) viewModel.cancelNavigation()
        else viewModel.onNavigateToNextPage()
    }

    override fun initData() = super.initData().also {
        notificationType = intent.getStringExtra("KEY_NOTIFICATION_TYPE")
        // On API 33 and later the typed getSerializable overload is used; older versions need the
        // untyped call and a cast.
        val currentSubPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable("CURRENT_SUB_PACKAGE", PlanType::class.java)
        } else {
            intent.extras?.getSerializable("CURRENT_SUB_PACKAGE") as PlanType?
        }
        // The same key is carried in the data of the failure and continue notifications. A plan
        // passed under it is preselected and the plan list is redrawn; without it the view model's
        // default selection stays.
        if (currentSubPackage != null) {
            viewModel.selectSubType(currentSubPackage)
            previewAdapter.replaceItems(viewModel.plans)
        }
    }

    override fun initViews() = super.initViews().also {
        setupViewPager()
        setupClickListeners()
        observeSelectedIndex()
        // Replaces any purchase listener already set on the PremiumManager instance, so results go
        // to this screen while it is open.
        PremiumManager.getInstance().setPurchaseListener(object : BillingListener {
            override fun onProductPurchased(productId: String, transactionDetails: String) {
                val notificationScheduler =
                    NotificationScheduler.getInstance(this@SubscriptionActivity)
                notificationScheduler.cancelNotificationAndAlarm(
                    "NOTIFICATION_DOWNLOAD",
                )
                // The onboarding success event is sent only when the screen was opened from
                // onboarding. The trigger event is sent every time.
                if (openedFromOnboarding) TriggerManager.trackOnboardingSuccess(viewModel.getSelectedProductId())
                TriggerManager.trackPackageForTrigger(triggerFrom, viewModel.getSelectedProductId())
                NotificationScheduler.getInstance(this@SubscriptionActivity).cancelSubscriptionNotifications()
                setResult(RESULT_OK)
                // Launches opened from a notification, onboarding or a deeplink go to home before
                // finishing. Other launches just finish and return RESULT_OK to the caller.
                if (notificationType != null || openedFromOnboarding || openedFromDeeplink) {
                    ActivityNavigator.getInstance().openHome(this@SubscriptionActivity)
                }
                finish()
            }

            override fun onPurchaseFailed(message: String) {
                val notificationScheduler =
                    NotificationScheduler.getInstance(this@SubscriptionActivity)
                // The failure reminder carries the selected plan, so opening it can preselect that
                // plan.
                val notificationAlarmMap = bundleOf("CURRENT_SUB_PACKAGE" to viewModel.getSelectedSubType())
                notificationScheduler.scheduleNotificationAlarm(
                    notificationType = "NOTIFICATION_SUBSCRIPTION_FAIL",
                    intentData = notificationAlarmMap
                )
            }

            override fun onPurchaseCancelled() {
                AdManager.getInstance().resumeAds()
                // Maps the selected plan to a product id for the cancel event only. Any plan other
                // than LifeTime or Weekly falls through to the last id.
                val selectedProductId = when (viewModel.getSelectedSubType()) {
                    PlanType.LifeTime -> "artimind.vip.lifetime.v203"
                    PlanType.Weekly -> "artimind.vip.weekly.v203"
                    else -> "artimind.vip.yearly.v203.notrial"
                }
                AnalyticsTracker.logEventWithParams(
                    "purchase_cancel",
                    mapOf(
                        "info_package_id" to selectedProductId,
                        "info_trigger" to triggerFrom
                    )
                )
            }
        })
    }

    override fun initListeners() = super.initListeners().also {
        triggerFrom = intent.getStringExtra("triggerFrom") ?: ""
        openedFromOnboarding = intent.getBooleanExtra("is_open_from_on_boarding", false)
        openedFromDeeplink = intent.getBooleanExtra("trigger_from_deeplink", false)
        notificationId = intent.getIntExtra("KEY_NOTIFICATION_ID", -1)

        TriggerManager.trackTrigger(triggerFrom)

        binding.listView.adapter = previewAdapter
        binding.pager.adapter = pagerAdapter
        // Shows the first benefit before any page is selected. onPageSelected replaces this text
        // afterwards.
        binding.subtitleView.setText(getString(viewModel.benefits.first()))
        // Fills the plan list with the current plans, including a plan preselected from the launch
        // extras.
        previewAdapter.replaceItems(viewModel.plans)
        selectTabItems()
        // The tab configuration lambda is empty, so the tabs only mirror the pager position and
        // have no labels.
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        if (notificationType != null || openedFromOnboarding || openedFromDeeplink) {
            ActivityNavigator.getInstance().openHome(this@SubscriptionActivity)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The first-view reminder is scheduled at most once: the preference flag is cleared when
        // it is sent. Closing a screen opened from onboarding never sends it.
        if (!openedFromOnboarding && AppPreferences.getInstance().isFirstViewSub()) {
            AppPreferences.getInstance().setFirstViewSub(false)
            NotificationScheduler.getInstance(this)
                .scheduleNotificationAlarm(
                    notificationType = "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW"
                )
        }
        // The continue reminder needs three things: the user tapped purchase, no purchase is
        // recorded, and the sale countdown is enabled. A completed purchase therefore suppresses
        // it.
        if (!PremiumManager.getInstance()
                .isPurchased() && purchaseStarted && SaleCountdownTimer.isEnabled()
        ) {
            NotificationScheduler.getInstance(this)
                .scheduleNotificationAlarm(
                    notificationType = "NOTIFICATION_SUBSCRIPTION_CONTINUE",
                    intentData = bundleOf("CURRENT_SUB_PACKAGE" to viewModel.getSelectedSubType())
                )
        }

    }
}
