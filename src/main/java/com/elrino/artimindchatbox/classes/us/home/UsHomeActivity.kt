/*
 * Hosts the home screen. A bottom navigation bar switches among three fragments that are created
 * lazily, added once under fixed tags and then only shown or hidden, and the shown one is kept in
 * currentFragment. Scroll callbacks from each fragment slide the navigation bar and the countdown
 * banner out of view or back, guarded by a short click lock. The sale countdown banner reserves
 * bottom padding only while the sale runs. Each true app status runs a chain from the notification
 * permission request to the in-app update check and then to the ad resume setting, and back
 * presses go through an exit flow that counts exits and may show a rating dialog.
 */
package com.elrino.artimindchatbox.classes.us.home

import app.ads.AdManager
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.billing.PremiumManager as PurchaseManager
import app.listener.PlaybackCallbacks
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.splash.DeepLinkData
import com.elrino.artimindchatbox.classes.us.fashion.fragment.UsAiFashionFragment
import com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment
import com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ViewAnimUtils
import config.AnalyticsBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TutorialBinding
import app.util.AppPreferences as RatePreferences
import app.util.ReviewHelper
import app.util.UploadHelper
import com.elrino.artimindchatbox.utils.WindowUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.di.DimenRes as Dimens
import app.di.LayoutIds
import app.di.MenuIds
import app.di.ResourceIds
import shared.UsHomeTutorialViewModel
import app.taskstatus.TaskStatusStore
import app.countdown.SaleCountdownTimer
import app.countdown.ActivityNavigator
import app.analytics.FashionEvents
import app.analytics.PreviewEvents
import app.analytics.TtmEvents
import app.update.InAppUpdateController
import javax.inject.Inject

/**
 * Every constructor parameter has a default, so the activity can be created with no arguments, and
 * getLayoutId then returns the default home layout.
 */
@AndroidEntryPoint
class UsHomeActivity(
    private val layoutRes: Int = LayoutIds.activityUsHome
) : HiltUsHomeActivity<TutorialBinding>() {

    @Inject
    lateinit var appDependency: TaskStatusStore

    /**
     * Fragment currently shown. showFragment replaces it, and the logo click, view tracking,
     * tutorial handlers and subscription refresh all dispatch on its type. It is null until the
     * first tab is selected.
     */
    private var currentFragment: Fragment? = null

    /**
     * Shared config instance; initData reads the exit rating list from it.
     */
    private val appConfig = AnalyticsBuilder.getInstance()

    private var listAdapter: RecyclerView.Adapter<*>? = null
    private var gridAdapter: RecyclerView.Adapter<*>? = null

    private val viewModel: UsHomeViewModel by viewModels()

    private val tutorialViewModel: UsHomeTutorialViewModel by viewModels()

    /**
     * Lets onResume log the start tab chosen in setupBottomNavigation exactly once; later tab
     * views are logged from onItemSelected.
     */
    private var firstResume = true

    /**
     * Cached tab fragments, filled by the get...Fragment methods from this field, then from the
     * fragment manager by tag, or else by creating and adding a new instance.
     */
    private var artFragment: UsAlleDorFragment? = null
    private var fashionFragment: UsAiFashionFragment? = null
    private var textToImageFragment: TextToImageFragment? = null

    private var countdownTimer: SaleCountdownTimer? = null

    /**
     * Read from the launch intent in initData. When it is true and AI fashion is not turned off,
     * setupBottomNavigation opens the fashion tab.
     */
    private var selectFashionTab = false

    /**
     * Exit counts at which the rating dialog appears. It is lateinit, so handleExitFlow throws if
     * it runs before initData has set it.
     */
    private lateinit var listExitRatingImpression: List<Int>

    /**
     * Click lock for the tab animations. It is cleared when an animation starts and set again 300
     * ms later, matching the animation duration, so overlapping scroll callbacks don't start
     * competing animations.
     */
    private var tabClickEnabled = true

    /**
     * True after updateCountdownBanner has posted a padding increase that shrinkBottomPadding has
     * not yet undone. Pairing the two through this flag keeps the banner height from being added
     * or removed twice.
     */
    private var paddingPending = false

    private var countdownJob: Job? = null

    // Removes the bottom space that was reserved for the countdown banner.
    private fun shrinkBottomPadding() {
        // Returns early unless a grow is pending, so the several hide paths (onResume, the timer's
        // onFinish, refreshAllContent) subtract the banner height at most once per grow.
        if (!paddingPending) return
        paddingPending = false
        binding.bannerInclude.rootLayout.post { shrinkBottomPaddingNow() }
    }

    /**
     * Subtracts the banner's height as measured when this runs; for example, a padding of 120 with
     * a 120 px banner becomes 0. Left, top and right padding are set to 0.
     */
    private fun shrinkBottomPaddingNow() {
        binding.containerLayout.setPadding(
            0,
            0,
            0,
            binding.containerLayout.paddingBottom - binding.bannerInclude.rootLayout.height
        )
    }

    /**
     * Adds the banner's measured height to the container's bottom padding, for example 0 + 120 px
     * gives 120, so content can scroll clear of the banner. It is posted from
     * updateCountdownBanner so that the height is read after the banner has been laid out.
     */
    private fun growBottomPaddingNow() {
        binding.containerLayout.setPadding(
            0,
            0,
            0,
            binding.containerLayout.paddingBottom + binding.bannerInclude.rootLayout.height
        )
    }

    /**
     * Returns true so the navigation view marks the tapped item as selected, and logs the view
     * only after selectTab has updated currentFragment.
     */
    private fun onItemSelected(item: MenuItem): Boolean {
        selectTab(item.itemId)
        trackFragmentView()
        return true
    }

    /**
     * Hides the previously shown fragment and shows the new one in a single transaction. The
     * commit is asynchronous, so the fragments change on a later frame, while the menu check and
     * currentFragment update at once. Fragments are never removed, so each tab keeps its state.
     * Leaving the fashion tab, or entering it before isAiFashionComplete is true, fades the
     * tutorial out.
     */
    private fun showFragment(fragment: Fragment, viewId: Int) {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            currentFragment?.let { hide(it) }
            show(fragment)
        }
        binding.navigationView.menu.findItem(viewId).isChecked = true
        currentFragment = fragment
        setTutorialVisible(fragment is UsAiFashionFragment && viewModel.isAiFashionComplete())
    }

    /**
     * Logs the home view on each call and observes the app status for this activity's lifecycle.
     * Every true emission starts the permission, update and ad resume chain, so the chain can run
     * more than once.
     */
    private fun observeAppStatus() {
        AnalyticsTracker.instance.logEvent("home_view")
        App.getAppStatus().observe(this) { isAppStatus ->
            if (isAppStatus)
                checkNotificationPermission()
        }
    }

    /**
     * Registered as a property initializer so that it exists before the activity starts, as the
     * result API requires. On RESULT_OK, the rating screen's extras are sent as a feedback email
     * with a device string of model and SDK level, and the activity stays open; any other result
     * closes it.
     */
    private val ratingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.run {
                val listOption = this.getStringArrayListExtra("LIST_OPTION")
                val listPathImg = this.getStringArrayListExtra("LIST_IMAGE")
                val textFeedback = this.getStringExtra("TEXT_FEEDBACK")
                ReviewHelper.sendFeedbackEmail(
                    listOption,
                    listPathImg,
                    textFeedback,
                    "App v3.4.1(116), Model: ${Build.MODEL}, OS: ${Build.VERSION.SDK_INT}",
                    this@UsHomeActivity
                )
            }
        } else {
            finish()
        }
    }

    /**
     * Runs from initListeners and picks the start tab, so the intent extras and selectFashionTab
     * must be in place before it runs. With the text to image default preference set, the whole
     * menu is swapped before setupMenuItems adjusts item visibility.
     */
    private fun setupBottomNavigation() {
        if (AppPreferences.getInstance().isTextToImageDefaultTab) {
            binding.navigationView.menu.clear()
            binding.navigationView.inflateMenu(MenuIds.bottomNavigationAlt)
        }
        binding.navigationView.itemIconTintList = null
        // On each inset pass, the bar's bottom padding is set to its top padding, and the insets
        // are passed on unconsumed.
        binding.navigationView.setOnApplyWindowInsetsListener { view, insets ->
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                view.paddingTop
            )
            insets
        }
        setupMenuItems()
        // The typed getParcelable overload exists only from API 33; older versions use the
        // deprecated untyped call.
        val deeplinkData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable("deeplink_data", DeepLinkData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.extras?.getParcelable<DeepLinkData>("deeplink_data")
        }
        when {
            // Order matters. A fashion deep link wins even when AI fashion is turned off, while
            // the launch flag needs fashion to be on. Text to image needs the TTM config in both
            // of its cases; for example, a textToImage deep link with that config off falls
            // through to the art tab.
            deeplinkData?.getTab() == TAB_AI_FASHION || (selectFashionTab && !AppPreferences.getInstance().getTurnOffAiFashion()) -> selectTab(ResourceIds.itemAiFashion)
            (deeplinkData?.getTab() == TUT_TEXT || AppPreferences.getInstance().isTextToImageDefaultTab) && AppPreferences.getInstance().getTtmConfigUs() -> selectTab(ResourceIds.itemTextToImage)
            else -> selectTab(ResourceIds.itemAlleDor)
        }
    }

    fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun initData() {
        super.initData()
        // Analytics initialization is skipped for this launch when no network is available.
        if (UploadHelper.isNetworkAvailable(this)) {
            AnalyticsBuilder.getInstance()
                .initialize(this, "com.artimind.alledor.artgenerator.artavatar")
        }
        setLightStatusBars(true)
        // A comma-separated config such as "2,5,9" gives [2, 5, 9]. A null or empty value falls
        // back to [1, 2, 3, 4, 5]. Spaces around an entry are trimmed, and any entry that is not
        // an integer makes toInt throw.
        listExitRatingImpression = appConfig.getRateExitImpressions().takeIf {
            !it.isNullOrEmpty()
        }?.run {
            split(",").map { it.trim().toInt() }
        } ?: (1..5).toList()
        // Missing extras, or a missing key, leave selectFashionTab false.
        intent.extras?.run {
            selectFashionTab = getBoolean("is_select_tab_fashion")
        }
    }

    override fun initViews() {
        super.initViews()
        binding.navigationView.setOnItemSelectedListener { item ->
            onItemSelected(item)
        }

        // The callback is always enabled, so a back press never reaches the default finish. With
        // the tutorial visible, the tutorial continues first and the exit flow runs from its
        // completion callback.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.tutorialView.visibility == View.VISIBLE) {
                    binding.tutorialView.continueTutorial {
                        handleExitFlow()
                    }
                } else {
                    handleExitFlow()
                }
            }
        })
        setupTutorialListeners()

        // The logo is shown while the tabs are slid out. Tapping it scrolls the current tab back
        // up, and the art tab gets onTabSelected instead of scrollToTop.
        binding.logoView.setOnClickListener {
            when (val f = currentFragment) {
                is UsAlleDorFragment -> f.onTabSelected()
                is UsAiFashionFragment -> f.scrollToTop()
                is TextToImageFragment -> f.scrollToTop()
            }
        }
        // Opens the subscription flow tagged banner_countdown; the result goes through
        // subscriptionLauncher.
        binding.bannerInclude.rootLayout.setOnClickListener {
            val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, "banner_countdown")
            subscriptionLauncher.launch(intent)
        }
    }

    /**
     * Selects the start tab first, then shows or hides the countdown banner, then starts observing
     * app status, which leads to the permission prompt.
     */
    override fun initListeners() {
        super.initListeners()
        setupBottomNavigation()
        updateCountdownBanner()
        observeAppStatus()
    }

    /**
     * Showing resets alpha to 1 in case a fade left it lower, but only makes the overlay visible
     * on the fashion tab while the fashion tutorial preference is still set. Hiding fades alpha to
     * 0 over 200 ms and sets GONE at the end.
     */
    fun setTutorialVisible(visible: Boolean) {
        if (visible) {
            binding.tutorialView.alpha = 1f
            if (currentFragment is UsAiFashionFragment && AppPreferences.getInstance().isShowFashionTutorial) {
                binding.tutorialView.isVisible = true
            }
        } else {
            binding.tutorialView.animate().alpha(0f).setDuration(200)
                .withEndAction { binding.tutorialView.visibility = View.GONE }.start()
        }
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    /**
     * Entry point for callers outside the activity. It shows the fashion tab without logging a tab
     * click and makes sure its scroll callback is set.
     */
    fun showFashionTab() {
        showFragment(getFashionFragment(), ResourceIds.itemAiFashion)
        setupFashionCallbacks()
    }

    fun showTutorialAt(pointF: PointF, size: Size) {
        binding.tutorialView.setBannerRect(pointF, size)
    }

    /**
     * Attaches a one-shot layout listener that forwards the view's screen rectangle to the
     * tutorial overlay once the view has a non-zero size. isGender picks the gender target, and
     * false picks the banner target.
     */
    fun observeTutorialTarget(view: View, isGender: Boolean = true) {
        view.viewTreeObserver.addOnGlobalLayoutListener(TutorialLayoutListener(view, isGender, this))
    }

    /**
     * The grant flag passed to the callback is ignored; the permission is checked again to pick
     * the logged event. The update check follows either way, so the chain continues after a
     * denial.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ ->
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            AnalyticsTracker.instance.logEvent("noti_permission_allow_click")
        } else {
            AnalyticsTracker.instance.logEvent("noti_permission_deny_click")
        }
        checkInAppUpdate()
    }

    /**
     * Only API 33 and above need the runtime notification permission. If it is denied, the system
     * prompt is shown and the update check waits for its result; otherwise the update check runs
     * at once.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = Manifest.permission.POST_NOTIFICATIONS
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_DENIED -> {
                    AnalyticsTracker.instance.logEvent("noti_permission_view")
                    notificationPermissionLauncher.launch(permission)
                }

                else -> {
                    checkInAppUpdate()
                }
            }
        } else {
            checkInAppUpdate()
        }
    }

    /**
     * Clears the disabled flag on the shared controller before checking, so each call can run a
     * check. The consent result then sets the ad resume state.
     */
    private fun checkInAppUpdate() {
        InAppUpdateController.getInstance(this).updateDisabled = false
        InAppUpdateController.getInstance(this).checkUpdate(this) { consentAccepted ->
            applyConsentChoice(consentAccepted)
        }
    }

    /**
     * A true result turns app-resume ads off and false turns them on. Both the update check and
     * the update activity result route here.
     */
    private fun applyConsentChoice(consentAccepted: Boolean) {
        if (consentAccepted) {
            AdManager.getInstance().disableAppResume()
        } else {
            AdManager.getInstance().enableAppResume()
        }
    }

    /**
     * The banner is rechecked on every resume, since the sale can end while the activity is
     * paused. Resuming also unpauses the view model, and the first resume logs the start tab
     * chosen during setup.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()

        if (!SaleCountdownTimer.isEnabled() || SaleCountdownTimer.isSaleOver()) {
            binding.bannerInclude.rootLayout.isVisible = false
            shrinkBottomPadding()
        } else {
            updateCountdownBanner()
        }
        InAppUpdateController.getInstance(this).startUpdateCheck(this)
        viewModel.setPaused(false)
        if (firstResume) {
            firstResume = false
            trackFragmentView()
        }
    }

    /**
     * Pairs with onResume so the view model sees when the screen goes to the background.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setPaused(true)
    }

    /**
     * Logs an event for the current fragment's type, and logs nothing while no tab is shown.
     */
    private fun trackFragmentView() {
        when (currentFragment) {
            is UsAlleDorFragment -> PreviewEvents.trackPreviewView()
            is UsAiFashionFragment -> FashionEvents.trackTabClick()
            is TextToImageFragment -> TtmEvents.logTtmTabClick()
        }
    }

    /**
     * Increments the stored exit count, then checks the new value against the configured list.
     * With the default [1, 2, 3, 4, 5], exits one to five show the rating dialog unless the user
     * has already rated in the app, and the sixth exit closes the task. The dialog's result goes
     * to ratingLauncher, which finishes on anything but RESULT_OK.
     */
    fun handleExitFlow() {
        val ratePreferences = RatePreferences(this)
        ratePreferences.setRateExitCount(ratePreferences.getRateExitCount() + 1)
        if (listExitRatingImpression.contains(RatePreferences(this).getRateExitCount()) && !RatePreferences(this).getRateInApp()) {
            ReviewHelper.showRatingDialog(this, true, ratingLauncher)
        } else {
            finishAndRemoveTask()
        }
    }

    /**
     * Wires the overlay's gender taps to the fashion fragment's tabs: male selects with false and
     * female with true. Finishing clears the tutorial preference for good, fades the overlay and
     * lets the fragment restore its tab background and styles. No handler touches a fragment while
     * another tab is current.
     */
    private fun setupTutorialListeners() {
        binding.tutorialView.onTouchMale = {
            Log.d("onSetupTutorialFashion", "Male click!")
            if (currentFragment is UsAiFashionFragment) {
                (currentFragment as UsAiFashionFragment).selectTab(false)
            }
        }
        binding.tutorialView.onTouchFemale = {
            Log.d("onSetupTutorialFashion", "Female click!")
            if (currentFragment is UsAiFashionFragment) {
                (currentFragment as UsAiFashionFragment).selectTab(true)
            }
        }
        binding.tutorialView.onFinishTutorial = {
            Log.d("onSetupTutorialFashion", "finish!")
            AppPreferences.getInstance().isShowFashionTutorial = false
            setTutorialVisible(false)
            if (currentFragment is UsAiFashionFragment) {
                (currentFragment as UsAiFashionFragment).hideBackgroundTab()
                (currentFragment as UsAiFashionFragment).refreshStyles()
            }
        }
    }

    /**
     * Unknown ids fall through with no change. For the fashion tab, the tutorial check runs in a
     * coroutine on lifecycleScope, so it is cancelled with the activity and changes the overlay
     * only if the fashion fragment is current when the fetch result is known.
     */
    private fun selectTab(viewId: Int): Boolean {
        when (viewId) {
            ResourceIds.itemAlleDor -> {
                showFragment(getArtFragment(), ResourceIds.itemAlleDor)
                setupArtCallbacks()
            }

            ResourceIds.itemAiFashion -> {
                lifecycleScope.launch {
                    val fetched = viewModel.isFetchSuccessAiFashion()
                    if (currentFragment is UsAiFashionFragment) {
                        binding.tutorialView.isVisible =
                            fetched && AppPreferences.getInstance().isShowFashionTutorial
                    }
                }
                FashionEvents.trackFashionTabClick()
                showFragment(getFashionFragment(), ResourceIds.itemAiFashion)
                setupFashionCallbacks()
            }

            ResourceIds.itemTextToImage -> {
                showFragment(getTextToImageFragment(), ResourceIds.itemTextToImage)
                setupTextToImageCallbacks()
            }
        }
        return true
    }

    /**
     * Looks up the fragment in the field, then by tag, since the fragment manager restores added
     * fragments after recreation, and creates and adds a new one only when both miss. The add
     * transaction is queued before showFragment's transaction, so it runs first.
     */
    private fun getArtFragment(): Fragment {
        artFragment = artFragment ?: supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_ART) as? UsAlleDorFragment
        if (artFragment == null) {
            artFragment = UsAlleDorFragment()
            addFragment(artFragment!!, TAG_FRAGMENT_ART)
        }
        return artFragment!!
    }

    /**
     * Same lookup order as getArtFragment: cached field, then tag, then a new instance added under
     * its tag.
     */
    private fun getFashionFragment(): Fragment {
        fashionFragment = fashionFragment ?: supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_FASHION) as? UsAiFashionFragment
        if (fashionFragment == null) {
            fashionFragment = UsAiFashionFragment()
            addFragment(fashionFragment!!, TAG_FRAGMENT_FASHION)
        }
        return fashionFragment!!
    }

    /**
     * Same lookup order as getArtFragment, using the text to image tag.
     */
    private fun getTextToImageFragment(): Fragment {
        textToImageFragment = textToImageFragment ?: supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_TEXT_IMAGE) as? TextToImageFragment
        if (textToImageFragment == null) {
            textToImageFragment = TextToImageFragment()
            addFragment(textToImageFragment!!, TAG_FRAGMENT_TEXT_IMAGE)
        }
        return textToImageFragment!!
    }

    /**
     * Adds the fragment without hiding anything; showFragment's later transaction hides the
     * previous tab.
     */
    private fun addFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.commit {
            add(ResourceIds.fragmentContainer, fragment, tag)
        }
    }

    /**
     * Set at most once, because an existing callback makes this return early. onStop slides the
     * tabs out, onReset brings them back even while the click lock is held, and onStart brings
     * them back only when unlocked.
     */
    private fun setupArtCallbacks() {
        if (artFragment?.getPlaybackCallbacks() != null) return
        artFragment?.setPlaybackCallbacks(object : PlaybackCallbacks {
            override fun onStop() {
                animateTabsOut()
            }

            override fun onReset() {
                showTabsAnimated(true)
            }

            override fun onStart() {
                showTabsAnimated(isCompare = false)
            }
        })
    }

    /**
     * Hides the text to image item unless its config is on, and hides the fashion item when
     * fashion is turned off. The item at index 1 is checked as a default before selectTab picks
     * the real tab.
     */
    private fun setupMenuItems() {
        binding.navigationView.menu.findItem(ResourceIds.itemTextToImage)
            .isVisible = AppPreferences.getInstance().getTtmConfigUs()
        binding.navigationView.menu.getItem(1).isChecked = true
        if (AppPreferences.getInstance().getTurnOffAiFashion()) {
            binding.navigationView.menu.findItem(ResourceIds.itemAiFashion).isVisible =
                false
        }
    }

    /**
     * Same three callbacks as setupArtCallbacks, set only when none exists yet.
     */
    private fun setupFashionCallbacks() {
        if (fashionFragment?.scrollCallback != null) return
        fashionFragment?.scrollCallback = (
            object : PlaybackCallbacks {
                override fun onStop() {
                    animateTabsOut()
                }

                override fun onReset() {
                    showTabsAnimated(true)
                }

                override fun onStart() {
                    showTabsAnimated(isCompare = false)
                }
            }
        )
    }

    /**
     * Same three callbacks as setupArtCallbacks, set only when no scroll listener exists yet.
     */
    private fun setupTextToImageCallbacks() {
        if (textToImageFragment?.getScrollListener() != null) return
        textToImageFragment?.setScrollListener(object : PlaybackCallbacks {
            override fun onStop() {
                animateTabsOut()
            }

            override fun onReset() {
                showTabsAnimated(true)
            }

            override fun onStart() {
                showTabsAnimated(isCompare = false)
            }
        })
    }

    /**
     * Runs only while the bar is slid out (translationY is not 0), and isCompare lets a reset
     * bypass the click lock. Over 300 ms, the bar returns to 0 and fades in, the logo fades out in
     * place, and a visible banner returns to 0; the lock reopens after the same 300 ms.
     */
    fun showTabsAnimated(isCompare: Boolean = false) {
        if (binding.navigationView.translationY != 0f && (tabClickEnabled || isCompare)) {
            tabClickEnabled = false
            binding.logoView.animate().translationY(0f).alpha(0f).setDuration(300).start()
            binding.navigationView.animate().translationY(0f).alpha(1f).setDuration(300).start()
            if (binding.bannerInclude.rootLayout.isVisible) {
                binding.bannerInclude.rootLayout.animate().translationY(0f).setDuration(300).start()
            }
            Handler().postDelayed({ tabClickEnabled = true }, 300)
        }
    }

    fun isTutorialVisible(): Boolean {
        return binding.tutorialView.isVisible
    }

    /**
     * Snaps the bar, the logo and a visible banner back to their shown state without animation,
     * and does nothing if the bar is already in place. updateCountdownBanner calls it so that the
     * banner does not reappear translated off screen.
     */
    private fun resetBottomPadding() {
        if (binding.navigationView.translationY == 0f) return
        binding.navigationView.translationY = 0f
        binding.navigationView.alpha = 1f
        binding.logoView.translationY = 0f
        binding.logoView.alpha = 0f
        if (binding.bannerInclude.rootLayout.isVisible) {
            binding.bannerInclude.rootLayout.translationY = 0f
        }
    }

    /**
     * Runs onReady from the overlay's message queue, after work already posted there, such as a
     * pending layout pass.
     */
    fun runWhenTutorialReady(onReady: () -> Unit) {
        binding.tutorialView.post { onReady() }
    }

    /**
     * Opens the subscription flow with the caller's trigger; the result goes to
     * subscriptionLauncher, just as it does for the banner.
     */
    fun launchPaywall(triggerFrom: String) {
        val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, triggerFrom)
        subscriptionLauncher.launch(intent)
    }

    /**
     * Purchase status is checked first, whatever the result code, so a completed purchase always
     * refreshes content. A cancel without a purchase redraws the banner only when the stored
     * banner type is 3.
     */
    private val subscriptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PurchaseManager.getInstance().isPurchased()) {
                refreshAllContent()
            } else if (result.resultCode == Activity.RESULT_CANCELED &&
                AppPreferences.getInstance().getCountdownBannerType() == 3
            ) {
                updateCountdownBanner()
            }
        }

    /**
     * Hides the banner, gives back its padding and lets the current fragment drop
     * subscription-only items. Each adapter is refreshed only if it is set.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAllContent() {
        binding.bannerInclude.rootLayout.visibility = View.GONE
        shrinkBottomPadding()
        when (val f = currentFragment) {
            is UsAlleDorFragment -> f.onSubscriptionResult()
            is UsAiFashionFragment -> f.hideSubItems()
            is TextToImageFragment -> f.refreshIfVisible()
        }
        gridAdapter?.notifyDataSetChanged()
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * The timer is created once per activity. Each tick splits the minute and second strings
     * across four digit views using their first and last characters; for example, 07 and 42 give
     * 0, 7, 4 and 2, and an empty string would make first throw. When the sale ends, the banner
     * hides and its padding is returned.
     */
    private fun initCountdownTimer() {
        if (countdownTimer != null) return
        val timer = SaleCountdownTimer()
        timer.setListener(object : SaleCountdownTimer.CountdownListener {
            override fun onTick(minutesUntilFinish: String, secondsUntilFinish: String) {
                binding.bannerInclude.nameText.text = minutesUntilFinish.first().toString()
                binding.bannerInclude.timeText.text = minutesUntilFinish.last().toString()
                binding.bannerInclude.statusText.text = secondsUntilFinish.first().toString()
                binding.bannerInclude.detailText.text = secondsUntilFinish.last().toString()
            }

            override fun onFinish() {
                binding.bannerInclude.rootLayout.visibility = View.GONE
                shrinkBottomPadding()
            }
        })
        timer.observe(lifecycle)
        countdownTimer = timer
    }

    private fun cancelCountdownJob() {
        countdownJob?.cancel()
        countdownJob = null
    }

    // Shows the countdown banner and reserves bottom space for it while the sale is running.
    private fun updateCountdownBanner() {
        if (SaleCountdownTimer.isEnabled() && !SaleCountdownTimer.isSaleOver()) {
            binding.bannerInclude.root.visibility = View.VISIBLE
            binding.bannerInclude.rootLayout.visibility = View.VISIBLE
            // Snaps the bars back so that a banner shown while the tabs were slid out does not
            // stay translated.
            resetBottomPadding()
            initCountdownTimer()
            ViewAnimUtils.playAnimation(binding.bannerInclude.rootLayout, ViewAnimUtils.defaultAnimation())
            // Allows one grow per pending state; a second call while the flag is set would
            // otherwise add the banner height again.
            if (!paddingPending) {
                paddingPending = true
                binding.bannerInclude.rootLayout.post { growBottomPaddingNow() }
            }
        } else {
            binding.bannerInclude.root.visibility = View.GONE
            binding.bannerInclude.rootLayout.visibility = View.GONE
            shrinkBottomPadding()
        }
    }

    /**
     * Slides the tabs out only from the resting position and only when unlocked. The logo rises by
     * its own height plus the bottom action margin plus the banner height while the sale runs; for
     * example, 56 + 16 + 120 = 192 px up while it fades in. The bar drops by its own height and
     * fades out, and a visible banner drops by the bar's height to take its place.
     */
    private fun animateTabsOut() {
        if (binding.navigationView.translationY != 0f) return
        if (!tabClickEnabled) return
        tabClickEnabled = false
        val extraHeightBanner = if (SaleCountdownTimer.isEnabled() && !SaleCountdownTimer.isSaleOver()) {
            binding.bannerInclude.rootLayout.height
        } else 0
        val customMarginPaddingBottom =
            resources.getDimensionPixelSize(
                Dimens.bottomActionMargin,
            )
        val extraBtnAction = binding.logoView.height + customMarginPaddingBottom + extraHeightBanner
        binding.logoView.animate().translationY(-extraBtnAction.toFloat()).alpha(1f).setDuration(300).start()
        binding.navigationView.animate().translationY(binding.navigationView.height.toFloat()).alpha(0f).setDuration(300).start()
        if (binding.bannerInclude.rootLayout.isVisible) {
            binding.bannerInclude.rootLayout.animate().translationY(binding.navigationView.height.toFloat()).setDuration(300).start()
        }
        Handler(Looper.getMainLooper()).postDelayed({ tabClickEnabled = true }, 300)
    }

    override fun onDestroy() {
        cancelCountdownJob()
        super.onDestroy()
    }

    /**
     * Handles the update flow's request code 1000. Success turns app-resume ads off; otherwise
     * they stay off only for the force_update style. The controller then gets the result, and its
     * consent callback may set the ad state again.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_UPDATE) {
            if (resultCode == Activity.RESULT_OK) {
                AdManager.getInstance().disableAppResume()
            } else {
                if (InAppUpdateController.getInstance(this).updateStyle == "force_update") {
                    AdManager.getInstance().disableAppResume()
                } else {
                    AdManager.getInstance().enableAppResume()
                }
            }
            InAppUpdateController.getInstance(this)
                .onUpdateResult(requestCode, resultCode) { consentAccepted ->
                    applyConsentChoice(consentAccepted)
                }
        }
    }

    /**
     * On a touch down outside the focused EditText's visible screen rectangle, focus is cleared,
     * the keyboard is hidden and immersive mode is applied again. The event is always passed on,
     * so the touch still reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.windowToken, 0)
                    WindowUtils.setImmersiveMode(window)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The fragment tags let the get...Fragment methods find fragments restored after recreation;
     * the two tab strings are matched against the deep link's tab.
     */
    companion object {
        private const val TAG_FRAGMENT_ART = "tag_fragment_art"
        private const val TAG_FRAGMENT_FASHION = "tag_fragment_fashion"
        private const val TAG_FRAGMENT_TEXT_IMAGE = "tag_fragment_text_image"
        private const val TAB_AI_FASHION = "fashion"
        private const val TUT_TEXT = "textToImage"
        private const val REQUEST_CODE_UPDATE = 1000
    }

    /**
     * Global layout fires many times, so the listener reads the view's screen position and size on
     * each pass and ignores passes where the width or height is 0. The first sized pass sends the
     * rectangle to the overlay; for example, a view at 40, 900 that is 300 by 120 gives PointF(40,
     * 900) and Size(300, 120).
     */
    class TutorialLayoutListener(
        private val view: View,
        private val isGender: Boolean,
        private val activity: UsHomeActivity
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            val x = location[0]
            val y = location[1]
            val width = view.width
            val height = view.height

            if (width > 0 && height > 0) {
                val point = PointF(x.toFloat(), y.toFloat())
                val size = Size(width, height)

                if (isGender) {
                    activity.binding.tutorialView.setGenderRect(point, size)
                } else {
                    activity.binding.tutorialView.setBannerRect(point, size)
                }

                // Remove listener sau khi đã dùng
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
