/*
 * Runs a swipeable onboarding pager of three or four pages. Each page change updates the action
 * button, the divider pairs and analytics, and the action button on the last page leads to home, a
 * subscription screen or a deep-link target. When isOnboardingNewNonUs is set, swiping is turned
 * off and a timer flow from the view model moves the pages and fills a progress bar instead.
 * currentPage is written only by the page-change listener, and the click, label and navigation
 * code reads it. setupViewPager must run before pageCount is read, because the adapter field is
 * lateinit.
 */
package com.elrino.artimindchatbox.classes.main.onboard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import base.BaseActivity
import app.billing.PremiumManager
import com.elrino.artimindchatbox.classes.main.splash.DeepLinkData
import com.elrino.artimindchatbox.classes.us.sub.onboard.UsSubOnboardActivity
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ImageLoader
import databinding.ActivityOnboardingBinding
import fragments.PageFragments
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.countdown.ActivityNavigator
import app.prefs.PrefsStore
import app.di.IdsMain
import app.di.LayoutIds
import kotlin.system.exitProcess

/**
 * Activity for swiping Onboard screens
 */
class OnBoardingByStepActivity : BaseActivity<ActivityOnboardingBinding>() {

    /**
     * Assigned in setupViewPager. Reading pageCount before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCustomFragmentPagerAdapter: OnBoardingPagerAdapter

    private var isActive = false

    /**
     * Index of the selected page, written in onPageSelected. It stays 0 until the first selection
     * event.
     */
    private var currentPage = 0
    /**
     * Index i of this list and of secondGroupViews belongs to page i, so only three pages have a
     * divider pair.
     */
    private val firstGroupViews: ArrayList<View> = ArrayList()
    private val secondGroupViews: ArrayList<View> = ArrayList()
    private val viewModel by viewModels<OnBoardingViewModel>()
    private val TAG = "OnBoardingByStepActivity"

    override fun getLayoutId(): Int = LayoutIds.onboardingByStep

    override fun initViews() {
        super.initViews()
        binding.tvAction.setOnClickListener {
            onNextClick()
        }

        // Back steps one page back. On the first page it finishes if any onboarding screen has
        // been shown before, and otherwise ends the whole process.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.contentPager.currentItem > 0) {
                    binding.contentPager.currentItem = binding.contentPager.currentItem - 1
                } else {
                    if (AppPreferences.getInstance().isAnyOnboardingScreenShown()) {
                        this@OnBoardingByStepActivity.finish()
                    } else {
                        exitProcess(0)
                    }
                }
            }
        })

    }

    override fun initData() {
        super.initData()

        isActive = true
        viewModel.sharedPrefsApi = PrefsStore(this)
        // Swiping is off in the timed flow, so pages change only through the timer or code.
        binding.contentPager.setEnableUserInput(!AppPreferences.getInstance().isOnboardingNewNonUs)
        // INVISIBLE keeps a view's layout space and GONE removes it, so the two flows get
        // different spacing.
        binding.includedHeader.root.visibility =
            if (AppPreferences.getInstance().isOnboardingNewNonUs) View.GONE else View.INVISIBLE
        binding.includedToolbar.root.visibility =
            if (AppPreferences.getInstance().isOnboardingNewNonUs) View.INVISIBLE else View.GONE
        binding.viewProgress.visibility =
            if (AppPreferences.getInstance().isOnboardingNewNonUs) View.VISIBLE else View.GONE
        if (AppPreferences.getInstance().isOnboardingNewNonUs) {
            binding.llViewDot.visibility = View.INVISIBLE
            // With the fourth-slide config, the button is laid out but fully transparent and
            // disabled. Otherwise it is hidden until the listener decides.
            if (AppPreferences.getInstance().getOnboardingSlide4thConfig()) {
                binding.tvAction.alpha = 0f
                binding.tvAction.visibility = View.VISIBLE
                binding.tvAction.isClickable = false
                binding.tvAction.isEnabled = false
            } else {
                binding.tvAction.visibility = View.INVISIBLE
            }

        }
        initViewGroups()
        setupViewPager()
        if (AppPreferences.getInstance().isOnboardingNewNonUs) {
            // repeatOnLifecycle restarts collection on each resume and cancels it when the
            // activity leaves RESUMED. collectLatest drops an unfinished handler when a newer
            // value arrives.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.getFlowIndiaNewOnboardingCountDownTimer().collectLatest { progress ->
                        // Advance to the next page every 2000 progress units
                        if (progress % 2000 == 0) {
                            // A value of 0 also passes the modulo test, so 0, 2000 and 4000 each
                            // advance one page if emitted.
                            binding.contentPager.currentItem += 1
                        }
                        // The bar shows the share that remains, so it shrinks from 100 as progress
                        // grows. The total comes from viewModel.getPageCount, not from the
                        // adapter's pageCount.
                        val percent = calculateProgress(progress)
                        binding.viewProgress.setProgress(percent, true)
                    }
                }
            }
        }
    }

    private fun onNextClick() {
        AnalyticsTracker.logEvent("onboarding_next_click")
        // Only the first three pages get a page-specific click event. Later pages log only the
        // generic one.
        val currentClickEvent = when (currentPage) {
            0 -> "onboarding_btn_click_1"
            1 -> "onboarding_btn_click_2"
            2 -> "onboarding_btn_click_3"
            else -> null
        }
        currentClickEvent?.let {
            AnalyticsTracker.logEvent(currentClickEvent)
        }
        // On the last page, style "ads" or shouldPassOnBoarding goes to main. "ads_sub" opens
        // UsSubOnboardActivity, unless the region is US with getSubOnboarding false. Any other
        // style value leaves the click without navigation.
        if (currentPage == pageCount - 1) {
            if (AppPreferences.getInstance().getOnboardingStyle1() == "ads" ||
                PremiumManager.getInstance().shouldPassOnBoarding
            ) {
                navigateToMain()
            } else if (AppPreferences.getInstance().getOnboardingStyle1() == "ads_sub") {
                if (AppPreferences.getInstance().isUsRegion && !AppPreferences.getInstance().getSubOnboarding()) {
                    navigateToMain()
                } else {
                    val intent = Intent(this, UsSubOnboardActivity::class.java)
                    intent.putExtra("triggerFrom", "screen_new_sub_from_onboarding")
                    viewModel.saveFirstSelect(true)
                    startActivity(intent)
                }
            }

        } else {
            // Changing the item fires onPageSelected, which updates currentPage and the views.
            binding.contentPager.currentItem = currentPage + 1
        }
    }

    private fun isLastPage(): Boolean = currentPage == pageCount - 1

    private fun navigateToMain() {
        viewModel.saveFirstSelect(true)
        val bundle = bundleOf()
        
        // Get deep link data from intent if available
        val deepLinkData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable("deeplink_data", DeepLinkData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.extras?.getParcelable("deeplink_data") as DeepLinkData?
        }
        
        // Check if this is a deep link that needs special handling
        if (deepLinkData?.isPageLink() == true) {
            if (deepLinkData.isSubLink) {
                navigateWithDeepLink(deepLinkData)
                return
            } else if (deepLinkData.isHomeLink() && !deepLinkData.getTab().isNullOrEmpty()) {
                bundle.putParcelable("deeplink_data", deepLinkData)
            }
        }
        
        // Default navigation to main
        ActivityNavigator.getInstance().openHomeNewTask(this, bundle, true)
    }
    
    private fun navigateWithDeepLink(deepLinkData: DeepLinkData) {
        // Branch order matters: the premium pass goes straight home with the link before region is
        // checked. US uses the configured trigger source, and others use "deep_link".
        when {
            PremiumManager.getInstance().shouldPassOnBoarding -> {
                ActivityNavigator.getInstance().openHomeNewTask(
                    this,
                    bundleOf("deeplink_data" to deepLinkData),
                    true
                )
            }
            
            AppPreferences.getInstance().isUsRegion -> {
                val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(
                    this,
                    AppPreferences.getInstance().getTriggerSubscriptionSource()
                )
                intent.putExtras(
                    bundleOf(
                        "trigger_from_deeplink" to true,
                        "deeplink_data" to deepLinkData
                    )
                )
                // NEW_TASK with CLEAR_TASK makes the subscription flow the root of a fresh task
                // and clears the old one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
            
            else -> {
                val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, "deep_link")
                intent.putExtras(
                    bundleOf(
                        "trigger_from_deeplink" to true,
                        "deeplink_data" to deepLinkData
                    )
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
        
        // Runs after any branch, so this screen never stays behind the new one.
        finish()
    }

    /**
     * For example, selecting page 1 shows separatorTwo's replacement, separatorThree, and hides
     * separatorTwo.
     */
    private fun initViewGroups() {
        firstGroupViews.add(binding.topDivider)
        firstGroupViews.add(binding.separatorTwo)
        firstGroupViews.add(binding.separatorFour)

        secondGroupViews.add(binding.separatorOne)
        secondGroupViews.add(binding.separatorThree)
        secondGroupViews.add(binding.separatorFive)
    }

    private fun setupViewPager() {
        // Three pages are always added. The fourth is added only when both the slide-4th config
        // and isOnboardingNewNonUs hold, so the count is 3 or 4.
        val onBoardingPagerAdapter = OnBoardingPagerAdapter(supportFragmentManager).apply {
            addPage(PageFragments.create("PAGE_1"), "")
            addPage(PageFragments.create("PAGE_2"), "")
            addPage(PageFragments.create("PAGE_3"), "")
            if (AppPreferences.getInstance().getOnboardingSlide4thConfig()
                && AppPreferences.getInstance().isOnboardingNewNonUs
            ) {
                addPage(PageFragments.create("PAGE_4"), "")
            }
        }
        mCustomFragmentPagerAdapter = onBoardingPagerAdapter
        // A limit equal to the page count keeps every page fragment alive while swiping.
        binding.contentPager.offscreenPageLimit = mCustomFragmentPagerAdapter.count
        // The first page's view is logged here, and the listener logs it again only if page 0 is
        // selected later.
        AnalyticsTracker.logEvent("onboarding_view_0")

        binding.contentPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) = Unit

            // Order: store the index, adjust button visibility for the timed flow, reset the
            // label, swap dividers, then log.
            override fun onPageSelected(position: Int) {
                currentPage = position
                if (AppPreferences.getInstance().isOnboardingNewNonUs) {
                    if (AppPreferences.getInstance().getOnboardingSlide4thConfig()) {
                        showGetStartedLabel()
                    } else {
                        // Without the fourth slide, the button appears only on the last page.
                        binding.tvAction.visibility =
                            if (!isLastPage()) View.INVISIBLE else View.VISIBLE
                    }

                }
                // Runs after showGetStartedLabel and overwrites the text on every selection: "get
                // started" in the timed flow and "next" otherwise.
                updateActionLabel()
                updateProgressViews(position)
                when (currentPage) {
                    0 -> AnalyticsTracker.logEvent("onboarding_view_0")
                    1 -> AnalyticsTracker.logEvent("onboarding_view_1")
                    2 -> AnalyticsTracker.logEvent("onboarding_view_2")
                    3 -> AnalyticsTracker.logEvent("onboarding_view_3")
                }

            }

            override fun onPageScrollStateChanged(state: Int) = Unit

        })
        binding.contentPager.adapter = mCustomFragmentPagerAdapter
    }

    private fun showGetStartedLabel() {
        // Only the third page, index 2, changes the text and starts the animation.
        if (currentPage == 2) {
            binding.tvAction.text = getString(IdsMain.getStarted)
            ImageLoader.startAnim(binding.tvAction)
        }
    }

    /**
     * Returns the percent of the countdown still remaining. For example, with viewModel.getPageCount()
     * 3 the total is 6000, and a count of 1500 gives (6000 - 1500) / 6000 * 100 = 75. A count of 0
     * gives 100, and counts above the total give negative values.
     */
    private fun calculateProgress(count: Int): Int {
        val totalCount = viewModel.getPageCount() * 2000
        // Multiplying by 1f forces float division. With integers, any count from 1 to totalCount
        // would give 0.
        val remaining = (totalCount - count) / (totalCount * 1f) * 100
        return remaining.toInt()
    }

    private fun updateActionLabel() {
        if (AppPreferences.getInstance().isOnboardingNewNonUs) {
            binding.tvAction.text = resources.getString(IdsMain.getStarted)
        } else {
            binding.tvAction.text = resources.getString(IdsMain.actionNext)
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateProgressViews(position: Int) {
        // Positions past the lists, such as the fourth page at index 3, leave the dividers as they
        // were.
        if (position > firstGroupViews.size - 1) {
            return
        }
        firstGroupViews.forEach {
            it.visibility = View.VISIBLE
        }

        secondGroupViews.forEach {
            it.visibility = View.GONE
        }

        // After everything is reset, only the selected page's pair is swapped.
        firstGroupViews[position].visibility = View.GONE
        secondGroupViews[position].visibility = View.VISIBLE
    }

    private val pageCount: Int
        get() = mCustomFragmentPagerAdapter.count

    override fun onDestroy() {
        isActive = false
        super.onDestroy()
    }

}
