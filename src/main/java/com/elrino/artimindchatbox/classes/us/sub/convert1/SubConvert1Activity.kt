/*
 * Subscription paywall screen that shows weekly, monthly and yearly plan prices, lets the user
 * pick one and buy it, and auto-swipes a banner pager. Intent extras are copied into the view
 * model in initData. Then initViews wires the clicks, the pager, the billing listener and the back
 * handler, and initListeners sets the adapters and binds prices. The view model holds the selected
 * plan and the trigger flags, which the purchase button and the back handler read. A successful
 * purchase goes out through the same back handler, and prices are saved and rebound across
 * instance-state restore.
 */
package com.elrino.artimindchatbox.classes.us.sub.convert1

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import app.analytics.IapEvents
import app.banner3.BannerAdapter
import app.banner3.FeatureAdapter
import app.banner3.PlaceholderAdapter
import app.billing.PremiumManager
import app.countdown.ActivityNavigator
import app.crop3.hide
import app.crop3.highlight
import app.crop3.show
import app.di.ColorRes
import app.di.IdsMain
import app.di.LayoutIds
import app.feature.featureResIds
import app.feature.features
import app.billing.BillingListener
import app.span.GradientSpan
import app.text.TriggerManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import app.ui.base.BaseActivity
import app.ui.binding.ViewPagerScreenBinding
import com.elrino.artimindchatbox.utils.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The default argument gives the class a no-argument constructor.
 */
class SubConvert1Activity(private val layoutResId: Int = LayoutIds.subConvert1) : BaseActivity<ViewPagerScreenBinding>() {

    private var autoSwipeJob: Job? = null
    private val viewModel: SubPriceState by viewModels()
    /**
     * True while the pager is idle, and only then does the auto-swipe loop advance a page; it
     * starts true so the first tick can move.
     */
    private var onFirstPage = true

    override fun getLayoutId(): Int = layoutResId

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // triggerSource is only overwritten when the extra is present, so a value already in the
        // view model survives an intent without it.
        intent.getStringExtra("KEY_POSITION_TRIGGER")?.let {
            viewModel.triggerSource = it
        }
        viewModel.notificationTrigger =
            intent.getBooleanExtra("trigger_from_notification", false)
        // Reads the deeplink flag into trialEligible; the back handler treats it the same as the
        // notification flag.
        viewModel.trialEligible =
            intent.getBooleanExtra("trigger_from_deeplink", false)
    }

    override fun initViews() {
        super.initViews()
        binding.leftFrame.setOnClickListener {
            viewModel.selectWeekly()
            updatePlanSelection()
        }
        binding.optionLayout.setOnClickListener {
            viewModel.selectMonthly()
            updatePlanSelection()
        }
        binding.rightFrame.setOnClickListener {
            viewModel.selectYearly()
            updatePlanSelection()
        }
        binding.imageOne.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Buys whatever productId the view model holds for the current selection, so plan clicks
        // must update the view model first.
        binding.labelOne.setOnClickListener {
            AnalyticsTracker.instance.logPurchaseClick(viewModel.productId, 2)
            PremiumManager.instance.purchase(this, viewModel.productId)
        }
        binding.labelFive.setOnClickListener {
            AdManager.instance.onLegalLinkOpened()
            AppUtils.openPrivacyPolicy(this)
        }
        binding.labelSix.setOnClickListener {
            AdManager.instance.onLegalLinkOpened()
            AppUtils.openTermsOfService(this)
        }
        // The purchase callback sends success through onBackPressed, so both registrations here
        // must be in place for a purchase to leave the screen correctly.
        setupPager()
        registerPurchaseCallback()
        registerBackHandler()
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        setLightStatusBars(true)
        val title = FeatureAdapter().apply {
            setItems(features)
        }
        val holder = PlaceholderAdapter()
        binding.pagerList.adapter = ConcatAdapter(title, holder)

        val types = BannerAdapter()
        types.setItems(featureResIds)
        binding.pager.adapter = types
        bindPrices(viewModel.buildPriceBundle())
    }

    private fun registerBackHandler() {
        // Enabled from the start, so it replaces the default finish on every back press.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.triggerSource?.let {
                    IapEvents.logSubscriptionTrigger(it)
                }
                when {
                    viewModel.isOnboardingTrigger -> resetPurchaseAndOpenPaywall()
                    viewModel.notificationTrigger || viewModel.trialEligible -> {
                        PremiumManager.instance.setBillingListener(null)
                        openPaywall()
                    }

                    else -> finish()
                }
            }
        })
    }

    private fun resetPurchaseAndOpenPaywall() {
        PremiumManager.instance.setBillingListener(null)
        openPaywall()
    }

    private fun openPaywall() {
        // Passes the original extras on, or an empty bundle when there are none, and finishCurrent
        // closes this screen.
        ActivityNavigator.getInstance().openHomeNewTask(
            this,
            intent.extras ?: bundleOf(),
            finishCurrent = true
        )
    }

    private fun registerPurchaseCallback() {
        PremiumManager.instance.setBillingListener(object : BillingListener {
            override fun onPurchaseSuccess(productId: String, orderId: String) {
                // Setting RESULT_OK before the back press lets a caller started for result see the
                // purchase, while the trigger routing in the back handler still decides where to
                // go.
                setResult(Activity.RESULT_OK)
                onBackPressedDispatcher.onBackPressed()
            }

            // Errors and restore completion leave the screen unchanged.
            override fun onPurchaseError(message: String) {
            }

            override fun onRestoreFinished() {
            }
        })
    }

    private fun setupPager() {
        // The count is read once, at call time. If the pager has no adapter yet, it is 0 and each
        // tick sets page 0.
        val pagerSwipeCount = binding.pager.adapter?.itemCount ?: 0
        startAutoSwipe(pagerSwipeCount)
        binding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Auto-swipe only advances while the pager is idle
                onFirstPage = state == ViewPager2.SCROLL_STATE_IDLE
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicators(position)
            }
        })
    }

    private fun updateIndicators(position: Int) {
        // Only positions 0 to 2 have an indicator; any later position hides all three.
        binding.divider.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        binding.topDivider.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
        binding.bottomDivider.visibility =
            if (position == 2) View.VISIBLE else View.INVISIBLE
    }

    private fun startAutoSwipe(pagerSwipeCount: Int) {
        // Cancelling the previous job keeps two loops from advancing the pager at once.
        autoSwipeJob?.cancel()
        // lifecycleScope cancels this loop when the activity is destroyed.
        autoSwipeJob = lifecycleScope.launch {
            while (true) {
                ensureActive()
                delay(1500L)
                if (onFirstPage) {
                    // With 3 pages, ticks move 0 to 1 to 2 with animation, then jump from 2 back
                    // to 0 without animation.
                    if (binding.pager.currentItem < pagerSwipeCount - 1) {
                        binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
                    } else {
                        binding.pager.setCurrentItem(0, false)
                    }
                }
            }
        }
        autoSwipeJob?.start()
    }

    @SuppressLint("SetTextI18n")
    private fun bindPrices(showPrice: SubPriceState.SubPackagePrice?) {
        // A null bundle leaves the labels as they were.
        showPrice ?: return

        // Each plan label is two lines, the plan name above its price, and the per-month labels
        // put the amount above the unit.
        binding.labelTwo.text = getString(IdsMain.weekly) + "\n" + showPrice.weeklyPrice

        binding.labelThree.text =
            showPrice.weeklyPricePerMonth + "\n" + getString(IdsMain.perMonth)

        binding.labelFour.text =
            getString(IdsMain.monthly) + "\n" + showPrice.monthlyPrice

        // Posted so labelFour has been laid out, because the gradient span uses the view's width,
        // which is 0 before layout.
        binding.labelFour.post {
            setGradientText(
                binding.labelFour,
                binding.labelFour.text.toString(),
            )
        }

        binding.labelSeven.text = showPrice.monthlyPricePerMonth + "\n" + getString(IdsMain.perMonth)

        binding.labelEight.text = getString(IdsMain.yearly) + "\n" + showPrice.yearlyPrice

        binding.labelNine.text = showPrice.yearlyPricePerMonth + "\n" + getString(IdsMain.perMonth)
    }

    /**
     * Resets all three plans to the unselected look before one is highlighted. The text =
     * text.toString() lines replace spanned text with plain text, which removes an earlier
     * gradient.
     */
    private fun stylePlans() {
        binding.leftFrame.setBackgroundTintColor(this@SubConvert1Activity, ColorRes.planFrameDefault)
        binding.detailLayout.setBackgroundTintColor(this@SubConvert1Activity, ColorRes.planBackgroundDefault)
        binding.labelTwo.apply {
            setPriceColor(this@SubConvert1Activity, ColorRes.priceTextDefault)
            text = text.toString()
        }
        binding.labelThree.apply {
            setPriceColor(this@SubConvert1Activity, ColorRes.priceTextDefault)
        }

        binding.rightFrame.setBackgroundTintColor(this@SubConvert1Activity, ColorRes.planFrameDefault)
        binding.tagLayout.setBackgroundTintColor(this@SubConvert1Activity, ColorRes.planBackgroundDefault)
        binding.labelEight.apply {
            setPriceColor(this@SubConvert1Activity, ColorRes.priceTextDefault)
            text = text.toString()
        }
        binding.labelNine.apply {
            setPriceColor(this@SubConvert1Activity, ColorRes.priceTextDefault)
        }

        binding.sideLayout.setBackgroundTintColor(this@SubConvert1Activity, ColorRes.planBackgroundDefault)
        binding.labelFour.apply {
            setPriceColor(this@SubConvert1Activity, ColorRes.priceTextDefault)
            text = text.toString()
        }
        binding.labelSeven.apply {
            setPriceColor(this@SubConvert1Activity, ColorRes.priceTextDefault)
        }

        // The default state shows imageThree and hides the other two markers.
        binding.imageTwo.hide()
        binding.imageThree.show()
        binding.imageFour.hide()
    }

    private fun updatePlanSelection() {
        // Without this reset, the styling of the previously chosen plan would stay applied next to
        // the new one.
        stylePlans()

        // If no plan is selected, every plan keeps the default styling from stylePlans.
        when {
            viewModel.isWeeklySelected -> {
                // Clearing the tint lets the frame's own background show for the selected plan.
                binding.leftFrame.backgroundTintList = null
                binding.detailLayout.setBackgroundTintColor(this@SubConvert1Activity, ColorRes.planBackgroundSelected)
                setGradientText(
                    binding.labelTwo,
                    binding.labelTwo.text.toString(),
                )

                binding.labelThree.setPriceColor(this@SubConvert1Activity, ColorRes.priceTextSelected)
                binding.imageTwo.highlight()
            }

            viewModel.isMonthlySelected -> {
                binding.sideLayout.setBackgroundTintColor(this@SubConvert1Activity, ColorRes.planBackgroundSelected)
                setGradientText(
                    binding.labelFour,
                    binding.labelFour.text.toString(),
                )

                binding.labelSeven.setPriceColor(this@SubConvert1Activity, ColorRes.priceTextSelected)
                binding.imageThree.highlight()
            }

            viewModel.isYearlySelected -> {
                binding.rightFrame.backgroundTintList = null
                binding.tagLayout.setBackgroundTintColor(this@SubConvert1Activity, ColorRes.planBackgroundSelected)
                setGradientText(
                    binding.labelEight,
                    binding.labelEight.text.toString(),
                )

                binding.labelNine.setPriceColor(this@SubConvert1Activity, ColorRes.priceTextSelected)
                binding.imageFour.highlight()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including recreation after a configuration change, so the count
        // grows then too.
        TriggerManager.incrementLaunchCount()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The price bundle is stored as a Serializable, which is why restore reads it back with
        // getSerializable.
        outState.putSerializable("sub_price", viewModel.buildPriceBundle())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // API 33 and later use the typed getSerializable. Older versions cast, and a missing or
        // other-typed value gives null, which bindPrices ignores.
        val showPrice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getSerializable(
                "sub_price",
                SubPriceState.SubPackagePrice::class.java
            )
        } else {
            savedInstanceState.getSerializable("sub_price") as? SubPriceState.SubPackagePrice
        }
        bindPrices(showPrice)
        // Restore rebinds the labels as plain text, so selection styling is applied again from the
        // view model's selected plan.
        updatePlanSelection()
    }

    private fun setGradientText(textView: TextView, text: String) {
        val spannableString = SpannableString(text)
        val colorStart = getColor(ColorRes.gradientStart)
        val colorEnd = getColor(ColorRes.gradientEnd)
        // The width is read at call time, and the span covers the whole string from 0 to its
        // length.
        val gradientSpan = GradientSpan(colorStart, colorEnd, textView.width)
        spannableString.setSpan(
            gradientSpan,
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(spannableString)
        textView.text = spannableBuilder
    }

    /**
     * The color is a resource id, resolved against the given context before it becomes a
     * single-color tint.
     */
    private fun View.setBackgroundTintColor(context: Context, color: Int) {
        backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }

    fun TextView.setPriceColor(context: Context, color: Int) {
        setTextColor(ContextCompat.getColor(context, color))
    }

    companion object
}
