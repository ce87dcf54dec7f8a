/*
 * Shows a subscription paywall with three plan cards (yearly, weekly, lifetime) and starts the
 * purchase of the chosen plan. initData reads the trigger extras and picks onboarding or regular
 * product IDs. initListeners fills the cards from those IDs, preselects the weekly plan and starts
 * the before/after slider. A billing listener closes the screen with RESULT_OK on success, and the
 * back callback sends some entries to the home screen before finishing. The bind and select
 * methods read the ID fields, so updateProductIds must run before them, or they see empty strings.
 */
package com.elrino.artimindchatbox.classes.us.sub.convert

import app.text.TriggerManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import app.ui.binding.SliderBinding2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.countdown.ActivityNavigator
import app.notification.NotificationScheduler
import app.billing.BillingListener
import app.di.DrawableRes
import app.di.IdsMain
import app.di.LayoutIds
import tracking.PurchaseTracker
import viewmodel.ConvertSaleViewModel

class UsSubscriptionConvertNormalActivity : BaseActivity<SliderBinding2>() {
    /**
     * Set when the purchase button is tapped; onDestroy reads it to schedule a follow-up
     * notification if nothing was bought.
     */
    private var purchaseClicked = false
    private var fromNotification = false
    private var fromDeeplink = false
    private var triggerAtOnboarding = false

    private val convertSaleViewModel by viewModels<ConvertSaleViewModel>()
    /**
     * A value of 1 shows the view model's title text; any other value shows its subtitle text.
     */
    private var layoutMode = 1
    /**
     * Only a default: selectPlan in initListeners overwrites it with weeklyProductId.
     */
    private var selectedProductId = "artimind.vip.weekly.onboarding"
    override fun getLayoutId(): Int = LayoutIds.usSubscriptionConvertNormal

    private fun getViewModel(): ConvertSaleViewModel = convertSaleViewModel
    override fun initData() {
        super.initData()
        layoutMode = AppPreferences.getInstance().getConvertTime()
        val key = "KEY_POSITION_TRIGGER"
        val triggerAt = intent.getStringExtra(key)
        if (triggerAt != null) {
            getViewModel().setTriggerPosition(triggerAt)
            // Both values pick the onboarding product IDs, but the back handler and onDestroy
            // compare the view model's position only with "TRIGGER_AT_ONBOARDING". So
            // "iap_onboarding_view" gets onboarding prices without the onboarding back route.
            triggerAtOnboarding = triggerAt == "TRIGGER_AT_ONBOARDING" || triggerAt == "iap_onboarding_view"
        }
        fromNotification = intent.getBooleanExtra("trigger_from_notification", false)
        fromDeeplink = intent.getBooleanExtra("trigger_from_deeplink", false)
        // Must come after triggerAtOnboarding is set, because each ID is chosen from that flag.
        updateProductIds()
    }

    /**
     * The animated value runs from 0 to 100 and is passed to the slider as its direction argument.
     */
    private var sliderAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)
    private var yearlyProductId: String = ""
    private var weeklyProductId: String = ""
    private var lifetimeProductId: String = ""

    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val imageWidth = screenWidth
    /**
     * Keeps a 360:231 aspect ratio at full screen width; for example, 1080 px wide gives 1080 *
     * 231 / 360 = 693 px high.
     */
    private val imageHeight = (imageWidth * 231.0 / 360).toInt()

    /**
     * Each of the three IDs gets its onboarding variant when triggerAtOnboarding is true, and its
     * v203 variant otherwise.
     */
    private fun updateProductIds() {
        yearlyProductId = if (triggerAtOnboarding){
            "artimind.vip.yearly.onboarding"
        } else {
            "artimind.vip.yearly.v203.notrial"
        }
        weeklyProductId = if (triggerAtOnboarding){
            "artimind.vip.weekly.onboarding"
        } else {
            "artimind.vip.weekly.v203"
        }
        lifetimeProductId = if (triggerAtOnboarding){
            "artimind.vip.lifetime.onboarding"
        } else {
            "artimind.vip.lifetime.v203"
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    // PURCHASE
    // ═══════════════════════════════════════════════════════════════════════

    private fun purchase(activity: Activity) {
        // The two lifetime IDs go through purchase; every other ID goes through subscribe. The
        // tracker gets 1 or 2 to match.
        if (selectedProductId == "artimind.vip.lifetime.v203"
            || selectedProductId == "artimind.vip.lifetime.onboarding"
        ) {
            PurchaseTracker.trackPurchaseStart(selectedProductId, 1)
            PremiumManager.getInstance().purchase(activity, selectedProductId)
        } else {
            PurchaseTracker.trackPurchaseStart(selectedProductId, 2)
            PremiumManager.getInstance().subscribe(activity, selectedProductId)
        }
    }

    override fun initViews() {
        super.initViews()
        backEvent()
        // Each card passes exactly one true flag, so exactly one card ends up selected.
        binding.itemOne.root.setOnClickListener { selectPlan(true, false, false) }
        binding.itemTwo.root.setOnClickListener { selectPlan(false, true, false) }
        binding.itemThree.root.setOnClickListener { selectPlan(false, false, true) }
        // The title view acts as the buy button for whichever plan is selected.
        binding.titleView.setOnClickListener {
            // The onboarding trigger gets one extra tracking call before the general per-trigger
            // one.
            if (getViewModel().getTriggerPosition() == "TRIGGER_AT_ONBOARDING"){
                TriggerManager.trackPackage(selectedProductId)
            }
            val trigger = getViewModel().getTriggerPosition()
            TriggerManager.trackTriggerPackage(trigger, selectedProductId)
            purchaseClicked = true
            purchase(this@UsSubscriptionConvertNormalActivity)
        }

        binding.labelEight.setOnClickListener { AppUtils.openTermsOfService(this) }
        binding.labelSeven.setOnClickListener { AppUtils.openPrivacyPolicy(this) }
        binding.imageTwo.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        PremiumManager.getInstance().setPurchaseListener(object : BillingListener{
            override fun onPurchaseSuccess(
                productId: String,
                info: String
            ) {
                // Pending subscription notifications are cancelled first, so none fire after a
                // successful purchase.
                NotificationScheduler.getInstance(this@UsSubscriptionConvertNormalActivity).cancelSubscriptionNotifications()
                if (getViewModel().getTriggerPosition() == "TRIGGER_AT_ONBOARDING"){
                    TriggerManager.trackOnboardingSuccess(selectedProductId)
                }
                TriggerManager.trackPackageForTrigger(getViewModel().getTriggerPosition(), selectedProductId)
                // The result is set before the back press. The back callback finishes the
                // activity, and it may first open home.
                setResult(RESULT_OK)
                onBackPressedDispatcher.onBackPressed()

            }

            // A failure only schedules a reminder notification; the screen stays open for another
            // try.
            override fun onPurchaseFailed(error: String) {
                NotificationScheduler.getInstance(this@UsSubscriptionConvertNormalActivity)
                    .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
            }

            // A cancel only logs an event with the selected product and trigger; no notification
            // is scheduled.
            override fun onPurchaseCancelled() {
                AnalyticsTracker.logEventWithParams(
                    "purchase_cancel",
                    mapOf(
                        "info_package_id" to selectedProductId,
                        "info_trigger" to getViewModel().getTriggerPosition(),
                    )
                )
            }
        })
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        if (layoutMode == 1) {
            binding.labelNine.text = getViewModel().getTitleText(this)
        } else {
            binding.labelNine.text = getViewModel().getSubtitleText(this)
        }

        // Records that this trigger opened the paywall; it runs once for each call of
        // initListeners.
        TriggerManager.trackTrigger(getViewModel().getTriggerPosition())

        bindYearlyPlan()
        bindWeeklyPlan()
        bindLifetimePlan()

        // Preselects weekly, which also sets selectedProductId to weeklyProductId.
        selectPlan(isYearly = false, isWeekly = true, isLifetime = false)
        // Images load and the animation starts even when the banner branch below hides the slider.
        loadSliderImages()
        startAnimation()
        // The slider shows only for the download-quality and watermark triggers; every other
        // trigger shows the top banner.
        if (getViewModel().getTriggerPosition() != "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO"
            && getViewModel().getTriggerPosition() != "TRIGGER_AT_WATERMARK"){
            binding.imgBannerTop.visibility = android.view.View.VISIBLE
            binding.sliderView.visibility = android.view.View.GONE
        } else {
            binding.imgBannerTop.visibility = android.view.View.GONE
            binding.sliderView.visibility = android.view.View.VISIBLE
        }
        setFeatureItemsSelected()
    }

    private fun backEvent(){
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // These entries have no earlier screen of this app to return to. They open
                    // home with the same extras, or an empty bundle, before finishing.
                    if (getViewModel().getTriggerPosition() == "TRIGGER_AT_ONBOARDING"
                        || fromNotification
                        || fromDeeplink) {
                        ActivityNavigator.getInstance().openHome(
                            this@UsSubscriptionConvertNormalActivity,
                            intent.extras ?: bundleOf()
                        )
                    }
                    finish()
                }
            })
    }
    private fun setFeatureItemsSelected() {
        binding.labelOne.isSelected = true
        binding.labelThree.isSelected = true
        binding.labelFour.isSelected = true

        binding.labelTwo.isSelected = true

        binding.labelEight.isSelected = true
        binding.labelSeven.isSelected = true
    }

    /**
     * Both images load at the same time on lifecycleScope. setBitmaps runs only after both awaits
     * return, and the coroutine is cancelled with the lifecycle.
     */
    private fun loadSliderImages() {
        lifecycleScope.launch {
            val originDeferred = async { loadBitmap(DrawableRes.imgSliderOrigin) }
            val aiDeferred = async { loadBitmap(DrawableRes.imgSliderAi) }

            val bitmapOrigin = originDeferred.await()
            val bitmapAi = aiDeferred.await()

            binding.sliderView.setBitmaps(bitmapOrigin, bitmapAi)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindYearlyPlan() {
        with(binding.itemOne) {
            // The triple is unpacked as title, price with period, and the subscription price
            // detail.
            val (title, subtitle, detail) = getYearlyPlanTexts(yearlyProductId)
            titleText.text = title
            subtitleText.text = subtitle
            detailText.text = detail
        }
    }

    private fun getYearlyPlanTexts(productId: String): Triple<String, String, String> {
        val title = getString(IdsMain.yearlyPlanTitle)
        // Joins the view model's formatted price with the yearly period string, for example "price
        // / period".
        val subtitle = "${getViewModel().getFormattedPrice(productId)} / ${getString(IdsMain.yearlyPeriod)}"
        val detail = PremiumManager.getInstance().getSubscriptionPrice(productId)
        return Triple(title, subtitle, detail)
    }

    private fun bindWeeklyPlan() {
        with(binding.itemTwo) {
            val (title, _, detail) = getWeeklyPlanTexts(weeklyProductId)
            titleText.text = title
            subtitleText.text = getString(IdsMain.weeklyPlanSubtitle)
            detailText.text = detail
        }
    }

    private fun getWeeklyPlanTexts(productId: String): Triple<String, String, String> {
        val title = getString(IdsMain.weeklyPlanTitle)
        val subtitle = getString(IdsMain.weeklyPlanSubtitle)
        val detail = PremiumManager.getInstance().getSubscriptionPrice(productId)
        return Triple(title, subtitle, detail)
    }

    private fun bindLifetimePlan() {
        with(binding.itemThree) {
            titleText.text = getString(IdsMain.lifetimePlanTitle)
            subtitleText.text = getString(IdsMain.lifetimePlanSubtitle)
            // Uses the in-app price rather than the subscription price, with the same literal IDs
            // that updateProductIds picks for lifetimeProductId.
            detailText.text = if (triggerAtOnboarding ){
                PremiumManager.getInstance().getInAppPrice("artimind.vip.lifetime.onboarding")
            } else {
                PremiumManager.getInstance().getInAppPrice("artimind.vip.lifetime.v203")
            }
        }
    }

    /**
     * Each card is set on its own. If more than one flag is true, the last true one wins
     * (lifetime, then weekly, then yearly). If none is true, all cards look unselected and
     * selectedProductId keeps its old value.
     */
    private fun selectPlan(isYearly: Boolean, isWeekly: Boolean, isLifetime: Boolean) {
        if (isYearly) {
            selectedProductId = yearlyProductId
            binding.itemOne.root.background = AppCompatResources.getDrawable(this, DrawableRes.bgPlanSelected)
            binding.itemOne.checkBox.isChecked = true
        } else {
            binding.itemOne.root.background = AppCompatResources.getDrawable(this, DrawableRes.bgPlanUnselected)
            binding.itemOne.checkBox.isChecked = false
        }

        if (isWeekly) {
            selectedProductId = weeklyProductId
            binding.itemTwo.root.background =  AppCompatResources.getDrawable(this, DrawableRes.bgPlanSelected)
            binding.itemTwo.checkBox.isChecked = true
        } else {
            binding.itemTwo.root.background = AppCompatResources.getDrawable(this, DrawableRes.bgPlanUnselected)
            binding.itemTwo.checkBox.isChecked = false
        }

        if (isLifetime) {
            selectedProductId = lifetimeProductId
            binding.itemThree.root.background = AppCompatResources.getDrawable(this, DrawableRes.bgPlanSelected)
            binding.itemThree.checkBox.isChecked = true
        } else {
            binding.itemThree.root.background = AppCompatResources.getDrawable(this, DrawableRes.bgPlanUnselected)
            binding.itemThree.checkBox.isChecked = false
        }
    }


    /**
     * Runs a 5-second loop that restarts forever. It passes the 0 to 1 fraction as progress and
     * the 0 to 100 value as direction.
     */
    private fun startAnimation() {
        sliderAnimator.apply {
            duration = 5000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART

            addUpdateListener { animation ->
                val progress = animation.animatedFraction
                val direction = animation.animatedValue as Float
                binding.sliderView.updateSlider(progress, direction)
            }

            addListener(object : Animator.AnimatorListener {
                // onAnimationStart fires once when start is called, not on each repeat, so the
                // alpha is reset only at the beginning.
                override fun onAnimationStart(animation: Animator) {
                    binding.sliderView.resetAlpha()
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            start()
        }
    }


    /**
     * Bridges Glide's callback to a coroutine by resuming the continuation with the loaded bitmap.
     */
    private class BitmapTarget(
        private val continuation: Continuation<Bitmap>
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            continuation.resume(resource)
        }

        /**
         * Nothing to release here; the bitmap is handed to the slider once it is ready.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    // Only String and Int sources are loaded; any other source leaves the call suspended.
    private suspend fun loadBitmap(source: Any): Bitmap {
        return suspendCoroutine { continuation ->
            when (source) {
                is String, is Int -> {
                    // Decodes at the slider's size with a center crop. DiskCacheStrategy.ALL
                    // caches both the source and the resized result.
                    Glide.with(this)
                        .asBitmap()
                        .load(source)
                        .override(imageWidth, imageHeight)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(BitmapTarget(continuation))
                }
            }
        }
    }

    override fun onDestroy() {
        // Screens opened from onboarding do not count toward the launch count.
        if (getViewModel().getTriggerPosition() != "TRIGGER_AT_ONBOARDING"){
            TriggerManager.incrementLaunchCount()
        }
        // The first-view reminder is scheduled once: the flag is cleared here, so later
        // non-onboarding views skip it.
        if (AppPreferences.getInstance().isFirstViewSub() && getViewModel().getTriggerPosition() != "TRIGGER_AT_ONBOARDING"){
            AppPreferences.getInstance().setFirstViewSub(false)
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW")
        }
        // A reminder goes out only when the buy button was tapped and PremiumManager still reports
        // no purchase.
        if (!PremiumManager.getInstance().isPurchased() && purchaseClicked){
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
        }
        // The animator repeats forever, so it is cancelled here before super.onDestroy.
        sliderAnimator.cancel()
        super.onDestroy()
    }
}
