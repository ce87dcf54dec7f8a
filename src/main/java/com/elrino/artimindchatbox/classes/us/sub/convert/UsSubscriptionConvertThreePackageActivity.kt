/*
 * Runs a paywall with three options: two subscriptions and one one-time purchase, each using an
 * onboarding or a regular product id chosen from the launch trigger. initData reads the trigger
 * and entry flags and fixes the ids. initViews registers the activity as billing listener and
 * wires clicks and the back handler. initListeners fills prices, preselects the weekly option and
 * starts a before/after image slider. The chosen id lives in selectedPackageId, which the continue
 * button hands to purchasePackage. onDestroy schedules reminder alarms based on the trigger, a
 * first-view flag and whether a purchase was started without reaching premium.
 */
package com.elrino.artimindchatbox.classes.us.sub.convert

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.binding.PackSubBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.countdown.ActivityNavigator
import app.notification.NotificationScheduler
import tracking.PurchaseTracker
import app.prefs.PrefsStore
import app.billing.BillingListener
import com.elrino.artimindchatbox.R
import app.analytics.IapEvents
import app.text.TriggerManager
import viewmodel.ConvertSaleViewModel

class UsSubscriptionConvertThreePackageActivity :
    BaseActivity<PackSubBinding>(),
    BillingListener {
    /**
     * Holds the trigger string that most branches below compare against.
     */
    private val viewModel: ConvertSaleViewModel by viewModels()
    /**
     * True for two trigger values; it picks the onboarding product ids and the onboarding lifetime
     * price.
     */
    private var isOnboarding = false
    /**
     * Replaced by weeklyPackageId when selectWeeklyPlan runs in initListeners.
     */
    private var selectedPackageId = "artimind.vip.weekly.onboarding"
    /**
     * Set once continue is tapped, even if the purchase is later cancelled; onDestroy reads it.
     */
    private var subscribeClicked = false

    /**
     * Empty until updatePackageIds runs; the price binders and updatePlanSelection read these
     * three ids.
     */
    private var weeklyPackageId = ""
    private var yearlyPackageId = ""
    private var lifetimePackageId = ""


    override fun getLayoutId(): Int = R.layout.pack_sub

    override fun initData() {
        // With no trigger extra, setTrigger is not called and isOnboarding stays false, so the
        // regular ids are used.
        intent.getStringExtra("KEY_POSITION_TRIGGER")?.let {
            viewModel.setTrigger(it)
            // "iap_onboarding_view" gets onboarding ids here, but every other check compares
            // viewModel.trigger only with "TRIGGER_AT_ONBOARDING", so it gets no onboarding
            // tracking or back handling.
            isOnboarding =
                it == "TRIGGER_AT_ONBOARDING" ||
                it == "iap_onboarding_view"
        }
        isFromNoti = intent.getBooleanExtra("trigger_from_notification", false)
        isDeeplink = intent.getBooleanExtra("trigger_from_deeplink", false)
        // Must run after isOnboarding is set, since that flag picks the id set.
        updatePackageIds()
    }

    override fun onPurchaseSuccess(
        productId: String?,
        isOffer: String?,
    ) {
        // A completed purchase removes any pending subscription reminders.
        NotificationScheduler.getInstance(this).cancelSubscriptionNotifications()
        if (viewModel.trigger == "TRIGGER_AT_ONBOARDING") {
            // Tracking uses the option selected when the callback arrives.
            TriggerManager.trackOnboardingSuccess(selectedPackageId)
        }
        TriggerManager.trackPackageForTrigger(viewModel.trigger, selectedPackageId)

        setResult(Activity.RESULT_OK)
        // Goes through the dispatcher, so the callback registered in initViews runs: it logs the
        // trigger, may open another screen, and finishes.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onPurchaseError(msg: String?) {
        // On error only a failure reminder is scheduled; the screen stays open.
        NotificationScheduler
            .getInstance(this)
            .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
    }

    override fun onPurchaseCancel() {
        AnalyticsTracker
            .instance
            .logEventWithParams(
                "purchase_cancel",
                mapOf(
                    "info_package_id" to selectedPackageId,
                    "info_trigger" to viewModel.trigger,
                ),
            )
    }

    @SuppressLint("SetTextI18n")
    private fun bindWeeklyPrice() {
        // optionOne shows the weekly product: price per day label, with a struck-through
        // comparison price.
        val weekly = binding.optionOne
        weekly.subtitleText.visibility = View.INVISIBLE
        weekly.timeText.visibility = View.INVISIBLE
        weekly.descriptionText.visibility = View.VISIBLE
        weekly.descriptionText.text = getString(R.string.text_sub_three_pack_title_2)
        weekly.titleText.visibility = View.VISIBLE
        weekly.titleText.text = getString(R.string.monthly_no_cat)
        weekly.iconView.visibility = View.VISIBLE

        weekly.countText.text = PremiumManager.getInstance().getPriceText(weeklyPackageId)
        weekly.dateText.text = "/" + getString(R.string.day)
        // Price amount is in micros; shown doubled as the crossed-out original price
        val weeklyPriceOrigin =
            PremiumManager.getInstance().getPriceAmount(weeklyPackageId, 2) /
                1000000 *
                2
        val currencyCode = PremiumManager.getInstance().getCurrencyCode(weeklyPackageId, 2)
        // The !! throws a NullPointerException if no currency code is returned, so product details
        // must already be available.
        weekly.statusText.text = viewModel.formatPrice(weeklyPriceOrigin, currencyCode!!)
        AppUtils.setStrikeThrough(weekly.statusText, true)
    }

    @SuppressLint("SetTextI18n")
    private fun bindYearlyPrice() {
        // Only description, period suffix and price are set; title and icon keep whatever the
        // layout gives them.
        val yearly = binding.optionTwo
        yearly.subtitleText.visibility = View.INVISIBLE
        yearly.timeText.visibility = View.INVISIBLE
        yearly.descriptionText.visibility = View.VISIBLE

        yearly.descriptionText.text = getString(R.string.text_sub_three_pack_title_3)
        yearly.dateText.text = "/" + getString(R.string.year)
        yearly.countText.text = PremiumManager.getInstance().getPriceText(yearlyPackageId)
    }

    private fun bindLifetimePrice() {
        val lifetime = binding.optionThree
        lifetime.descriptionText.text = getString(R.string.text_one_life)
        // The hard-coded ids match lifetimePackageId for each mode; getInAppPriceText is used
        // because this is a one-time product.
        lifetime.countText.text =
            if (isOnboarding) {
                PremiumManager.getInstance().getInAppPriceText("artimind.vip.lifetime.onboarding")
            } else {
                PremiumManager.getInstance().getInAppPriceText("artimind.vip.lifetime.v203")
            }

        lifetime.subtitleText.visibility = View.INVISIBLE
        lifetime.timeText.visibility = View.INVISIBLE
        lifetime.descriptionText.visibility = View.VISIBLE
    }

    /**
     * Each call site passes exactly one true flag. Each true branch overwrites selectedPackageId
     * in weekly, yearly, lifetime order, so with several true the last wins; with all false every
     * option is unchecked but the previous id stays.
     */
    private fun updatePlanSelection(
        weekly: Boolean,
        yearly: Boolean,
        lifetime: Boolean,
    ) {
        if (weekly) {
            selectedPackageId = weeklyPackageId
            binding.optionOne.contentLayout.background = AppCompatResources.getDrawable(this, R.drawable.bg_border_gradient_pack)
            binding.optionOne.selectCheckBox.isChecked = true
        } else {
            binding.optionOne.contentLayout.background = AppCompatResources.getDrawable(this, R.drawable.bg_corner_16dp_alpha_15)
            binding.optionOne.selectCheckBox.isChecked = false
        }

        if (yearly) {
            selectedPackageId = yearlyPackageId
            binding.optionTwo.contentLayout.background = AppCompatResources.getDrawable(this, R.drawable.bg_border_gradient_pack)
            binding.optionTwo.selectCheckBox.isChecked = true
        } else {
            binding.optionTwo.contentLayout.background = AppCompatResources.getDrawable(this, R.drawable.bg_corner_16dp_alpha_15)
            binding.optionTwo.selectCheckBox.isChecked = false
        }

        if (lifetime) {
            selectedPackageId = lifetimePackageId
            binding.optionThree.contentLayout.background = AppCompatResources.getDrawable(this, R.drawable.bg_border_gradient_pack)
            binding.optionThree.selectCheckBox.isChecked = true
        } else {
            binding.optionThree.contentLayout.background = AppCompatResources.getDrawable(this, R.drawable.bg_corner_16dp_alpha_15)
            binding.optionThree.selectCheckBox.isChecked = false
        }
    }

    /**
     * Uses the dispatcher instead of finish() so the back callback logic still runs.
     */
    private fun handleBackPress(){
        onBackPressedDispatcher.onBackPressed()
    }
    /**
     * Tracking is sent before the billing flow starts, using the currently selected id.
     */
    private fun handleContinueClick() {
        if (viewModel.trigger == "TRIGGER_AT_ONBOARDING") {
            TriggerManager.trackPackage(selectedPackageId)
        }
        TriggerManager.trackTriggerPackage(viewModel.trigger, selectedPackageId)
        subscribeClicked = true
        purchasePackage(this)
    }

    /**
     * Onboarding and regular modes use separate id sets; the regular yearly id is the "notrial"
     * variant.
     */
    private fun updatePackageIds() {
        if (isOnboarding) {
            weeklyPackageId = "artimind.vip.weekly.onboarding"
            yearlyPackageId = "artimind.vip.yearly.onboarding"
            lifetimePackageId = "artimind.vip.lifetime.onboarding"
        } else {
            weeklyPackageId = "artimind.vip.weekly.v203"
            yearlyPackageId = "artimind.vip.yearly.v203.notrial"
            lifetimePackageId = "artimind.vip.lifetime.v203"
        }
    }

    override fun initViews() {
        PremiumManager.getInstance().setListener(this)
        // Enabled from the start, so it replaces the default back behaviour; the activity closes
        // only through the finish() call below.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                IapEvents.logSubscriptionTrigger(viewModel.trigger)
                    // Shadows the field: only the exact onboarding trigger counts here, not
                    // "iap_onboarding_view".
                    val isOnboarding = viewModel.trigger == "TRIGGER_AT_ONBOARDING"
                    val onboardingUiV1 = AppPreferences.getInstance().isOnboardingUiV1
                    val premium = PremiumManager.getInstance().isPremium
                    val usRegion = AppPreferences.getInstance().isUsRegion
                    val onboardingNew = AppPreferences.getInstance().isLfoOnboardingNew
                    // When all four conditions hold and the user is not premium, the language
                    // selection screen opens and the method returns without finishing this
                    // activity.
                    if (isOnboarding && onboardingUiV1 && usRegion && onboardingNew) {
                        if (!premium) {
                            handleDeeplinkIntent()
                            return
                        }
                        // A premium user in that case has the "FIST_LOGIN" flag cleared, then
                        // falls through to the checks below.
                        PrefsStore(this@UsSubscriptionConvertThreePackageActivity).putBoolean("FIST_LOGIN", false)
                    }
                    // Entries from onboarding, a notification or a deeplink open home as a new
                    // task, after detaching the billing listener.
                    if (isOnboarding || isFromNoti || isDeeplink) {
                        PremiumManager.getInstance().setListener(null)
                        handleNotificationIntent()
                    }
                    // Reached on every path except the early return above.
                    finish()

            }
        })
        binding.optionOne.root.setOnClickListener { updatePlanSelection(weekly = true, yearly = false, lifetime = false) }
        binding.optionTwo.root.setOnClickListener { updatePlanSelection(weekly = false, yearly = true, lifetime = false) }
        binding.optionThree.root.setOnClickListener { updatePlanSelection(weekly = false, yearly = false, lifetime = true) }
        // nameText is the continue button that starts the purchase.
        binding.nameText.setOnClickListener { handleContinueClick() }
        binding.labelSeven.setOnClickListener { AppUtils.openTermsOfService(this) }
        binding.labelSix.setOnClickListener { AppUtils.openPrivacyPolicy(this) }
        binding.secondaryImage.setOnClickListener { handleBackPress() }
    }

    override fun initListeners() {
        setImmersiveMode(true)
        // A convert time of exactly 1 shows the title text; any other value shows the subtitle
        // text.
        if (AppPreferences.getInstance().getConvertTime() == 1) {
            binding.labelEight.text = viewModel.getTitleText(this)
        } else {
            binding.labelEight.text = viewModel.getSubtitleText(this)
        }
        TriggerManager.trackTrigger(viewModel.trigger)
        // Prices are bound first; selectWeeklyPlan then sets selectedPackageId to the weekly id
        // for the current mode.
        bindWeeklyPrice()
        bindYearlyPrice()
        bindLifetimePrice()
        selectWeeklyPlan()
        setImageSlider()
        startSliderAnimation()

        // The slider is visible only for the watermark and download-quality triggers, yet it is
        // loaded and animated in every case.
        if (viewModel.trigger != "TRIGGER_AT_WATERMARK" && viewModel.trigger != "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO") {
            binding.primaryImage.visibility = View.VISIBLE
            binding.sliderView.visibility = View.GONE
        } else {
            binding.primaryImage.visibility = View.GONE
            binding.sliderView.visibility = View.VISIBLE
        }
        setPackageViewsSelected()
    }

    private fun selectWeeklyPlan() = updatePlanSelection(weekly = true, yearly = false, lifetime = false)

    private fun setPackageViewsSelected() {
        binding.labelOne.isSelected = true
        binding.labelThree.isSelected = true
        binding.labelFour.isSelected = true
        binding.labelTwo.isSelected = true
        binding.labelSeven.isSelected = true
        binding.labelSix.isSelected = true
    }

    private fun startSliderAnimation() {

        // Counts 0 to 100 over 5 seconds and restarts forever. updateSlider gets the fraction (0
        // to 1) and the value (0 to 100), e.g. 2.5 s gives 0.5 and 50. onAnimationStart fires
        // once, so resetAlpha is not repeated on each restart.
        val animator =
            ValueAnimator.ofFloat(0f, 100f).apply {
                duration = 5000 // 5 giây
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART

                addUpdateListener { animation ->
                    binding.sliderView.updateSlider(animation.animatedFraction, animation.animatedValue as Float)
                }

                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            binding.sliderView.resetAlpha()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Không bao giờ được gọi do repeatCount = INFINITE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            // Không cần xử lý
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            // Được gọi mỗi khi animator lặp lại
                        }
                    },
                )
            }

        // The animator is not kept in a field and is not cancelled anywhere in this class.
        animator.start()
    }

    private fun setImageSlider() {
        // Both bitmaps load in parallel and are set together once both are ready; the job is
        // cancelled with the activity lifecycle.
        lifecycleScope.launch {
            val originDeferred = async { loadBitmap(R.drawable.ic_origin_1_1) }
            val aiDeferred = async { loadBitmap(R.drawable.ic_ot_1_1) }

            val bitmapOrigin = originDeferred.await()
            val bitmapAi = aiDeferred.await()
            binding.sliderView.setBitmaps(bitmapOrigin, bitmapAi)
        }
    }

    /**
     * Bridges Glide's callback into a suspend call; the continuation resumes only from
     * onResourceReady, and onLoadCleared does nothing.
     */
    private suspend fun loadBitmap(resource: Any): Bitmap? =
        suspendCoroutine { cont ->
            val targetWidth = Resources.getSystem().displayMetrics.widthPixels
            // Height keeps a 360:231 ratio to screen width, e.g. 1080 px wide gives (1080 × 231 /
            // 360) = 693 px.
            val targetHeight = (targetWidth * 231.0 / 360.0).toInt()

            val target =
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        cont.resume(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                }

            // Only String and Int sources start a load.
            if (resource is String || resource is Int) {
                // Glide.with(this) ties the request to the activity; DiskCacheStrategy.ALL caches
                // the source and the resized, cropped result.
                Glide
                    .with(this)
                    .asBitmap()
                    .load(resource)
                    .override(targetWidth, targetHeight)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target)
            }
        }

    /**
     * Set in initData and read by the back callback to decide whether to open home.
     */
    private var isFromNoti = false
    private var isDeeplink = false

    private fun handleNotificationIntent() {
        // Forwards this screen's extras, or an empty bundle if there are none.
        ActivityNavigator.getInstance().openHomeNewTask(this, intent.extras ?: bundleOf(), true)
    }

    private fun handleDeeplinkIntent() {
        ActivityNavigator.getInstance().openLanguageSelection(this, intent.extras ?: bundleOf())
    }

    private fun purchasePackage(activity: Activity) {
        // The two lifetime ids go through the one-time purchase flow, logged as type 1; every
        // other id subscribes, logged as type 2.
        if (selectedPackageId == "artimind.vip.lifetime.v203" ||
            selectedPackageId == "artimind.vip.lifetime.onboarding"
        ) {
            PurchaseTracker.logPurchaseAttempt(selectedPackageId, 1)
            PremiumManager.getInstance().purchaseOneTime(activity, selectedPackageId)
        } else {
            PurchaseTracker.logPurchaseAttempt(selectedPackageId, 2)
            PremiumManager.getInstance().subscribe(activity, selectedPackageId)
        }
    }

    override fun onDestroy() {
        // Launch counting skips the onboarding trigger.
        if (viewModel.trigger != "TRIGGER_AT_ONBOARDING") {
            TriggerManager.incrementLaunchCount()
        }
        // The first-view reminder is scheduled only outside onboarding, and the flag stays true
        // until such a view ends.
        if (AppPreferences.getInstance().isFirstViewSub()) {
            if (viewModel.trigger != "TRIGGER_AT_ONBOARDING") {
                AppPreferences.getInstance().setFirstViewSub(false)
                NotificationScheduler
                    .getInstance(this)
                    .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW")
            }
        }
        // A purchase started but not leading to premium by destroy time, including a cancelled
        // one, schedules a continue reminder.
        if (!PremiumManager.getInstance().isPremium && subscribeClicked) {
            NotificationScheduler
                .getInstance(this)
                .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
        }
        // Called last so the preference and alarm work above runs before the base teardown.
        super.onDestroy()
    }
}
