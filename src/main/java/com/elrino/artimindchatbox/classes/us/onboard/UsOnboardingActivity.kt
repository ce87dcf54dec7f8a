/*
 * Hosts the three-page onboarding pager and decides where the user goes after the last page. Pages
 * are built once the view model's onboarding info is non-null. Items with screenId "01", "02" and
 * "03" are matched to positions 0, 1 and 2, and the adapter is installed. Each page's button calls
 * `setNextAction`: positions 0 and 1 advance the pager, and position 2 routes to home, the trigger
 * subscription screen or the deep-link convert flow. The route depends on premium state,
 * preference flags and a deep link in the launching intent. A page-change callback logs page views
 * only between `onStart` and `onStop`.
 */
package com.elrino.artimindchatbox.classes.us.onboard

import app.styles.adapter2.SimpleFragmentAdapter as OnboardingPagerAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import app.billing.PremiumManager
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingViewModel
import com.elrino.artimindchatbox.classes.main.splash.DeepLinkData
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import app.ui.binding.ViewPagerBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.countdown.ActivityNavigator
import app.prefs.PrefsStore
import app.di.LayoutIds
import app.text.TriggerManager

class UsOnboardingActivity : BaseActivity<ViewPagerBinding>() {
    private val logTag = "UsOnboardingActivity"
    /**
     * This is created in `initData`. It must exist before the onboarding info collector calls
     * `setFragments`.
     */
    private lateinit var pagerAdapter: OnboardingPagerAdapter
    private val viewModel by viewModels<OnBoardingViewModel>()
    /**
     * Being lazy, this is a single instance. The same object must be passed to both register and
     * unregister.
     */
    private val pageChangeListener by lazy { PageChangeListener() }

    override fun getLayoutId(): Int = LayoutIds.activityUsOnboarding

    override fun initData() {
        super.initData()
        setImmersiveMode(true)
        pagerAdapter = OnboardingPagerAdapter(this)
        // The view model gets its prefs store here, before any of its calls that use it.
        viewModel.sharedPrefsApi = PrefsStore(this)
    }

    override fun initListeners() {
        super.initListeners()

        // Every non-null emission rebuilds all three pages and reassigns the adapter. The
        // collection is cancelled together with the activity's lifecycle scope.
        viewModel.onboardingInfo.filterNotNull()
            .onEach { onboardingData ->
                val item1 = onboardingData.find { it.screenId == "01" }
                val item2 = onboardingData.find { it.screenId == "02" }
                val item3 = onboardingData.find { it.screenId == "03" }
                // Positions 0..2 here must match the branches in `setNextAction` and in the page's
                // content selection.
                val fragments = listOf<Fragment>(
                    OnboardingPageFragment.newInstance(0, this::setNextAction, item1),
                    OnboardingPageFragment.newInstance(1, this::setNextAction, item2),
                    OnboardingPageFragment.newInstance(2, this::setNextAction, item3),
                )
                pagerAdapter.setFragments(fragments)
                setupPagerAdapter()
            }.launchIn(lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // The callback is registered on every start and removed on every stop, so views are logged
        // only while the activity is visible.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onStop() {
        super.onStop()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    private fun setupPagerAdapter() {
        binding.viewPager.apply {
            adapter = pagerAdapter
            // Setting the limit to the page count (3 here) keeps every page alive, so swiping
            // never re-creates one.
            offscreenPageLimit = pagerAdapter.itemCount
            isUserInputEnabled = true
        }
    }

    private fun openMainScreen(bundle: Bundle) {
        // The first-selection flag is saved again here. The last page's click has already saved it
        // once.
        viewModel.saveFirstSelect(true)
        ActivityNavigator.getInstance().openHomeNewTask(
            this,
            bundle,
            true
        )
    }

    private fun openTriggerScreen(bundle: Bundle) {
        // The launch count goes up before the trigger screen opens. The source string and the
        // extra mark that the screen came from onboarding, and `finish` removes onboarding from
        // the back stack.
        TriggerManager.incrementLaunchCount()
        val intent: Intent =
            ActivityNavigator.getInstance().createUsSubOnboardIntent(
                this,
                "TRIGGER_AT_ONBOARDING",
                bundle
            )
        intent.putExtra("is_open_from_on_boarding", true)
        startActivity(intent)
        finish()
    }

    private fun openDeepLinkScreen(deepLinkData: DeepLinkData) {
        // The convert flow uses the stored trigger subscription source. The deep link is passed
        // along with a flag saying it came from a deep link.
        val intent: Intent = ActivityNavigator.getInstance().createConvertFlowIntent(
            this,
            AppPreferences.getInstance().getTriggerSubscriptionSource()
        )
        intent.putExtras(
            bundleOf(
                "trigger_from_deeplink" to true,
                "deeplink_data" to deepLinkData
            )
        )
        startActivity(intent)
        finish()
    }

    /**
     * Pages call this with their own position. Values other than 0..2 do nothing.
     */
    fun setNextAction(position: Int) {
        when (position) {
            0 -> {
                AnalyticsTracker.logEvent("onboarding_btn_click_1")
                binding.viewPager.setCurrentItem(1)
            }

            1 -> {
                AnalyticsTracker.logEvent("onboarding_btn_click_2")
                binding.viewPager.setCurrentItem(2)
            }

            2 -> {
                AnalyticsTracker.logEvent("onboarding_btn_click_3")
                viewModel.saveFirstSelect(true)
                val bundle = bundleOf()
                var shouldShowTriggerAtInfoPermission = false
                // The deep link comes from the intent that started this activity. API 33 and later
                // use the typed `getParcelable` overload.
                val deepLinkData: DeepLinkData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.extras?.getParcelable("deeplink_data", DeepLinkData::class.java)
                } else {
                    intent?.extras?.getParcelable("deeplink_data")
                }
                val isUserPremium = PremiumManager.getInstance().isPremium

                // Only page links are considered. A home link with a non-empty tab is forwarded in
                // the bundle to whichever screen opens next.
                if (deepLinkData != null && deepLinkData.isPageLink()) {
                    // A subscription link opens the trigger screen only for non-premium users
                    if (deepLinkData.isSubLink && !isUserPremium) {
                        shouldShowTriggerAtInfoPermission = true
                    } else {
                        if (deepLinkData.isHomeLink()) {
                            val tabKey = deepLinkData.getTab()
                            if (!tabKey.isNullOrEmpty()) {
                                bundle.putParcelable("deeplink_data", deepLinkData)
                            }
                        }
                        shouldShowTriggerAtInfoPermission = false
                    }
                }

                when {
                    // The order decides the route. Premium users always go home. Next, UI v1 in
                    // the US region or the sub-onboarding preference opens the trigger screen. The
                    // convert flow is reached only when none of these hold. For example, a
                    // non-premium user with a subscription link and sub-onboarding on sees the
                    // trigger screen, not the convert flow.
                    isUserPremium -> openMainScreen(bundle)
                    AppPreferences.getInstance()
                        .isOnboardingUiV1 && AppPreferences.getInstance().isUsRegion -> {
                        openTriggerScreen(bundle)
                    }

                    AppPreferences.getInstance().getSubOnboarding() -> {
                        openTriggerScreen(bundle)
                    }

                    shouldShowTriggerAtInfoPermission && deepLinkData != null -> {
                        openDeepLinkScreen(deepLinkData)
                    }

                    else -> {
                        openMainScreen(bundle)
                    }
                }
            }
        }
    }

    /**
     * This is a nested class, not an inner one, so it holds no reference to the activity. It logs
     * only positions 0..2.
     */
    class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when (position) {
                0 -> AnalyticsTracker.logEvent("onboarding_view_0")
                1 -> AnalyticsTracker.logEvent("onboarding_view_1")
                2 -> AnalyticsTracker.logEvent("onboarding_view_2")
            }
        }
    }
}
