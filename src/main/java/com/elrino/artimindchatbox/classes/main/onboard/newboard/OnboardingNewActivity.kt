/*
 * Hosts the onboarding pages that preference flags enable, shows them one at a time in a single
 * fragment container, and opens the next flow after the last page. onCreate builds the ordered
 * page list, then shows its first page. showFragment replaces the container and pushes each page
 * onto the back stack. goToNextPage and isLastFragment find the current page by matching its class
 * against that list. Back presses pop pages until only one entry is left, then close the activity.
 */
package com.elrino.artimindchatbox.classes.main.onboard.newboard

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.countdown.ActivityNavigator
import app.di.LayoutIds
import app.di.ResourceIds
import app.onboard.ui.OnboardingFragment
import app.onboard.ui.OnboardingInterestedFragment
import app.onboard.ui.OnboardingListFragment
import base.BaseActivity
import app.di.AnimationResIds as AnimIds
import app.ui.binding.FragmentContainerBinding
import onboard.newboard.OnBoardingNewViewModel
import com.elrino.artimindchatbox.utils.AppPreferences

class OnboardingNewActivity : BaseActivity<FragmentContainerBinding>() {
    /**
     * The order of this list is the page order; onCreate rebuilds it with new instances, so
     * lookups compare classes rather than instances.
     */
    private var fragments = mutableListOf<Fragment>()

    override fun getLayoutId(): Int = LayoutIds.activityOnboardingNew

    private fun initFragments() {
        val onboardingPreferences = AppPreferences.getInstance()
        // Each flag is checked on its own; if none is set the list stays empty and
        // fragments.first() in onCreate throws NoSuchElementException on a first launch.
        if (onboardingPreferences.getIsFirstOnboardScreen()) {
            fragments.add(OnboardingListFragment())
        }
        if (onboardingPreferences.getIsSecondOnboardScreen()) {
            fragments.add(OnboardingFragment())
        }
        if (onboardingPreferences.getIsLastOnboardScreen()) {
            fragments.add(OnboardingInterestedFragment.newInstance())
        }
    }

    val viewModel: OnBoardingNewViewModel by viewModels()

    private fun isLastFragment(): Boolean {
        // Matches by fragment class, so pages restored after recreation are found too.
        val current = supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
        // With three pages and OnboardingInterestedFragment showing, the index is 2 and size − 1
        // is 2, so this is true; a missing or unlisted current page gives −1, which matches only
        // an empty list.
        return fragments.indexOfFirst { current != null && it.javaClass == current.javaClass } == fragments.size - 1
    }

    private fun navigateToMain() {
        val data = intent.extras ?: bundleOf()
        // Passes the incoming extras on to the navigator, or an empty bundle when the intent has
        // none.
        ActivityNavigator.getInstance().openOnboardingFlow(this, data, false, false)
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit)
            setReorderingAllowed(true)
            // The first page is pushed too, so it alone makes one back stack entry, which is why
            // the back handler tests for more than one.
            addToBackStack(null)
            replace(
                ResourceIds.fragmentContainer,
                fragment,
                fragment::class.java.canonicalName,
            )
            commit()
        }
    }

    private fun initViews2() {
    }

    private fun setupBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // More than one entry means an earlier page exists; popping the last entry would
                // leave the container empty, so the activity finishes instead.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        })
    }


    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        setupWindowInsetsListener()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragments()
        setContentView(binding.root)
        viewModel.initDataFeature(binding.root.context)
        // After recreation the fragment manager restores the visible page itself, and adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(fragments.first())
        }
        initViews2()
        setupBackPressed()
    }

    fun goToNextPage() {
        if (isLastFragment()) {
            navigateToMain()
        } else {
            val currentFragment = supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer) ?: return
            // If the current class is not in the list, indexOfFirst gives −1 and the +1 selects
            // the first page; with page 1 of pages 0 to 2 showing, page 2 is shown.
            val nextFragmentIndex = fragments.indexOfFirst { it.javaClass == currentFragment.javaClass } + 1
            showFragment(fragments.get(nextFragmentIndex))
        }
    }

}
