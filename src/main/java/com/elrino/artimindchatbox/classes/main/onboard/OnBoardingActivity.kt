/*
 * Runs a three-page onboarding pager and, once it is done, sends the user to home, to a
 * subscription screen or along a deep link. The isOnboardingNewNonUs flag picks one of two modes.
 * In auto mode, a countdown flow from the view model turns the pages and fills a progress bar, and
 * the action button appears only on the last page. In manual mode, the user swipes or taps the
 * action button, and dot indicators track the current page. initDotViews fills the dot lists
 * before setupPager attaches the listener that reads them. The listener keeps currentPage, the
 * dots and the button text in step with the pager.
 */
package com.elrino.artimindchatbox.classes.main.onboard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import base.BaseActivity
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.DeepLinkData
import com.elrino.artimindchatbox.classes.main.subscription.NewSubscriptionActivity
import app.billing.PremiumManager
import app.countdown.ActivityNavigator
import app.prefs.PrefsStore
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import databinding.ActivityOnboardingBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import fragments.PageFragments
import kotlin.system.exitProcess

class OnBoardingActivity : BaseActivity<ActivityOnboardingBinding>() {

    private var isActive: Boolean = false

    private lateinit var mCustomFragmentPagerAdapter: OnBoardingPagerAdapter
    /**
     * Copy of the pager's selected index, written only in onPageSelected; handleNextClick and
     * isLastPage read it instead of querying the pager.
     */
    private var currentPage = 0 // Page 1 (index 0)
    /**
     * Index-aligned with activeIndicators: entry i is the unselected dot for page i, and the other
     * list holds its selected twin.
     */
    private var dotIndicators = ArrayList<View>()
    private var activeIndicators = ArrayList<View>()

    private val viewModel: OnBoardingViewModel by viewModels()
    private val tag = "OnBoardingActivity"

    override fun getLayoutId(): Int = R.layout.activity_onboarding_by_step

    override fun initViews() {
        super.initViews()

        // Action button advances to the next page or finishes onboarding
        binding.tvAction.setOnClickListener {
            handleNextClick()
        }
    }

    override fun initData() {
        super.initData()
        isActive = true
        viewModel.sharedPrefsApi = PrefsStore(this)
        // In auto mode swiping is turned off, so pages move only through the countdown collector
        // below.
        binding.viewPager.setEnableUserInput(!AppPreferences.getInstance().isOnboardingNewNonUs)
        // Auto mode removes the standard block entirely (GONE); manual mode keeps its space but
        // hides it (INVISIBLE). The progress block below does the reverse.
        binding.includeStandard.root.visibility =
            if (AppPreferences.getInstance().isOnboardingNewNonUs) View.GONE else View.INVISIBLE
        binding.includeProgress.root.visibility =
            if (AppPreferences.getInstance().isOnboardingNewNonUs) View.INVISIBLE else View.GONE
        binding.viewProgress.isVisible = AppPreferences.getInstance().isOnboardingNewNonUs
        if (AppPreferences.getInstance().isOnboardingNewNonUs) {
            binding.llViewDot.isInvisible = true
        }
        if (AppPreferences.getInstance().isOnboardingNewNonUs) {
            binding.tvAction.isInvisible = true
        }
        initDotViews()
        setupPager()
        if (AppPreferences.getInstance().isOnboardingNewNonUs) {
            lifecycleScope.launch {
                // Collection runs only while the activity is resumed and restarts on each resume;
                // collectLatest drops an unfinished handler when a new value arrives.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.getFlowIndiaNewOnboardingCountDownTimer().collectLatest { value ->
                        // Advance one page each time the countdown reaches a multiple of 2000
                        if (value % 2000 == 0) {
                            // For example, 4000 % 2000 == 0 turns the page, but 3000 does not, so
                            // only exact multiples advance the pager.
                            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                        }
                        binding.viewProgress.setProgress(progressPercent(value), true)
                    }
                }
            }
        }
    }

    /**
     * Maps a countdown value to a fill percentage against a 6000 span. 6000 gives 0, 4500 gives
     * (1500/6000)*100 = 25 and 0 gives 100. The float division keeps the fraction from truncating
     * to 0 before the multiply.
     */
    private fun progressPercent(value: Int): Int {
        return (((6000 - value).toFloat() / 6000f) * 100).toInt()
    }

    private fun updateActionText() {
        // Label H2 shows only on the last page in auto mode; every other case gets G2.
        if (isLastPage() && AppPreferences.getInstance().isOnboardingNewNonUs) {
            binding.tvAction.text = resources.getString(R.string.H2)
        } else {
            binding.tvAction.text = resources.getString(R.string.G2)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateDots(position: Int) {
        // Positions past the three indicator pairs are ignored, so a larger pager leaves the dots
        // as they were.
        if (position > dotIndicators.size - 1) return
        // Resets all pairs to unselected, then flips the one pair at position. For position 1,
        // viewDot2 is hidden and viewDotSelected2 is shown.
        dotIndicators.forEach {
            it.visibility = View.VISIBLE
        }
        activeIndicators.forEach {
            it.visibility = View.GONE
        }
        dotIndicators[position].visibility = View.GONE
        activeIndicators[position].visibility = View.VISIBLE
    }

    private fun getPageCount(): Int {
        return mCustomFragmentPagerAdapter.count
    }

    private fun handleNextClick() {
        AnalyticsTracker.logEvent("onboarding_next_click")
        // Pages 0 to 2 each log their own click event on top of the generic one; other indices log
        // only the generic event.
        val eventPage = when (currentPage) {
            0 -> { "onboarding_btn_click_1" }
            1 -> { "onboarding_btn_click_2" }
            2 -> { "onboarding_btn_click_3" }
            else -> null
        }
        if (eventPage != null) {
            AnalyticsTracker.logEvent(eventPage)
        }
        // On the last page, the onboarding style decides the exit path. "ads", or a user who
        // should pass onboarding, goes home. "ads_sub" sends US users without sub onboarding home
        // and everyone else to NewSubscriptionActivity, and this activity is not finished in that
        // case. Any other style value does nothing here.
        if (currentPage == getPageCount() - 1) {
            val appConfig = AppPreferences.getInstance()
            if (appConfig.getOnboardingStyle1() == "ads" || PremiumManager.getInstance().shouldPassOnBoarding) {
                navigateAfterOnboarding()
            } else if (appConfig.getOnboardingStyle1() == "ads_sub") {
                if (appConfig.isUsRegion && !appConfig.getSubOnboarding()) {
                    navigateAfterOnboarding()
                } else {
                    val intent =
                        Intent(this@OnBoardingActivity, NewSubscriptionActivity::class.java)
                    intent.putExtra(
                        "triggerFrom",
                        "screen_new_sub_from_onboarding"
                    )
                    viewModel.saveFirstSelect(true)
                    startActivity(intent)
                }
            }
        } else {
            binding.viewPager.currentItem = currentPage + 1
        }
    }

    override fun onDestroy() {
        isActive = false
        super.onDestroy()
    }

    private fun isLastPage(): Boolean {
        return currentPage == getPageCount() - 1
    }

    /**
     * Records the first-select flag, then reads deeplink_data from the launching intent. API 33+
     * uses the typed getParcelable overload; older versions use the untyped one.
     */
    private fun navigateAfterOnboarding() {
        viewModel.saveFirstSelect(true)
        val extras = bundleOf()
        val deepLinkData = if (Build.VERSION.SDK_INT >= 33) {
            intent?.extras?.getParcelable("deeplink_data", DeepLinkData::class.java)
        } else {
            intent?.extras?.getParcelable<DeepLinkData>("deeplink_data")
        }

        // A sub link hands off entirely to navigateWithDeepLink. A home link is forwarded only
        // when it names a non-empty tab; any other case opens home with an empty bundle.
        if (deepLinkData != null && deepLinkData.isPageLink()) {
            if (deepLinkData.isSubLink) {
                navigateWithDeepLink(deepLinkData)
                return
            } else if (deepLinkData.isHomeLink() && !deepLinkData.getTab().isNullOrEmpty()) {
                extras.putParcelable("deeplink_data", deepLinkData)
            }
        }

        ActivityNavigator.getInstance().openHomeNewTask(
            fromActivity = this,
            data = extras,
            finishCurrent = true
        )
    }

    private fun navigateWithDeepLink(deepLinkData: DeepLinkData) {
        // Users who pass onboarding go straight home with the deep link. Everyone else enters the
        // subscription flow with the link attached: US users with the configured trigger source,
        // others with "deep_link". Every branch finishes this activity afterwards.
        if (PremiumManager.getInstance().shouldPassOnBoarding) {
            ActivityNavigator.getInstance().openHomeNewTask(
                fromActivity = this,
                data = bundleOf("deeplink_data" to deepLinkData)
            )
        } else {
            val appConfig = AppPreferences.getInstance()
            if (appConfig.isUsRegion) {
                val subscriptionScreen = appConfig.getTriggerSubscriptionSource()
                val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(
                    fromActivity = this,
                    trigger = subscriptionScreen
                )
                intent.putExtras(bundleOf(
                    "trigger_from_deeplink" to true,
                    "deeplink_data" to deepLinkData
                ))
                startActivity(intent)
            } else {
                val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(
                    fromActivity = this,
                    trigger = "deep_link"
                )
                intent.putExtras(bundleOf(
                    "trigger_from_deeplink" to true,
                    "deeplink_data" to deepLinkData
                ))
                startActivity(intent)
            }
        }
        finish()
    }

    private fun initDotViews() {
        // Order matters: list index i must match pager page i, because updateDots indexes both
        // lists by position.
        dotIndicators.add(binding.viewDot1)
        dotIndicators.add(binding.viewDot2)
        dotIndicators.add(binding.viewDot3)
        activeIndicators.add(binding.viewDotSelected1)
        activeIndicators.add(binding.viewDotSelected2)
        activeIndicators.add(binding.viewDotSelected3)
    }

    private fun setupPager() {
        mCustomFragmentPagerAdapter = OnBoardingPagerAdapter(supportFragmentManager)
        // The page count of three fixes the last-page index (2), which handleNextClick and
        // isLastPage compare against.
        mCustomFragmentPagerAdapter.addPage(PageFragments.create("PAGE_1"), "")
        mCustomFragmentPagerAdapter.addPage(PageFragments.create("PAGE_2"), "")
        mCustomFragmentPagerAdapter.addPage(PageFragments.create("PAGE_3"), "")

        // Keep all pages loaded
        binding.viewPager.offscreenPageLimit = mCustomFragmentPagerAdapter.count

        // The first page's view event is logged directly at setup; later page views are logged
        // from onPageSelected.
        AnalyticsTracker.logEvent("onboarding_view_0")

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                // In auto mode, the action button stays hidden (but keeps its space) until the
                // last page.
                if (AppPreferences.getInstance().isOnboardingNewNonUs) {
                    binding.tvAction.isInvisible = !isLastPage()
                }
                updateActionText()
                updateDots(position)

                when (currentPage) {
                    0 -> {
                        AnalyticsTracker.logEvent("onboarding_view_0")
                    }

                    1 -> {
                        AnalyticsTracker.logEvent("onboarding_view_1")
                    }

                    2 -> {
                        AnalyticsTracker.logEvent("onboarding_view_2")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // The adapter is set after the listener is registered.
        binding.viewPager.adapter = mCustomFragmentPagerAdapter
    }

    override fun onBackPressed() {
        // Back ends the whole process with status 0 instead of returning to a previous screen.
        exitProcess(0)
    }

}
