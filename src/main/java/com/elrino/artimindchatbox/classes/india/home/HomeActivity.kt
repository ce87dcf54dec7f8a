/*
 * Runs the India home screen, where a bottom navigation swaps three fragments kept for the
 * activity's life (art, text-to-image and AI tools) inside one container. It hides the old
 * fragment and shows or adds the new one, and it stores the tab index in HomeViewModel so a
 * recreated activity reopens the same tab. Scroll callbacks from the art and text-to-image
 * fragments slide the top image and the bottom bar out and back, and a flag blocks overlapping
 * animations for 300 ms. Purchase state hides the subscription shortcut; once purchased, the app
 * asks for notification permission and then checks for an in-app update. Back presses count exits
 * and show a rating dialog at configured counts, and that dialog's result either sends feedback by
 * email or closes the screen.
 */
package com.elrino.artimindchatbox.classes.india.home

import app.ads.AdManager
import india.home.tools.AiToolFragment
import app.analytics.PreviewEvents
import app.analytics.TtmEvents
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import animation.LottieImageBinder
import app.billing.PremiumManager
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.home.art.INAlleDorFragment
import com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.splash.DeepLinkData
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import config.AnalyticsBuilder
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityHomeBinding
import javax.inject.Inject
import app.listener.PlaybackCallbacks
import app.countdown.ActivityNavigator
import app.notification.helper.NotificationHelper
import app.purchase.IapSourceTracker
import app.purchase.SubscriptionDialog
import runtime.process.ActivityProcessor
import runtime.resume.ResumeTracker
import app.update.InAppUpdateController
import app.util.AppPreferences as RatingPreferences
import app.util.ReviewHelper
import app.util.UploadHelper
import ads.AdViewModel

@AndroidEntryPoint
class HomeActivity(
    private val layoutResId: Int = R.layout.activity_home,
) : BaseBindingActivity<ActivityHomeBinding>() {
    @Inject
    lateinit var subIconHelper: LottieImageBinder

    /**
     * Set true the first time onResume finds the user purchased, so that pass calls hideSubLayout
     * only once per activity instance.
     */
    private var subPopupShown: Boolean = false

    override fun getLayoutId(): Int = layoutResId
    /**
     * Exit counts at which the rating dialog may appear. It is assigned in initData, and the back
     * handler reads it, so it must be set before any back press.
     */
    private lateinit var listExitRatingImpression: List<Int>
    /**
     * Null until the first switchFragment call. The back, scroll-to-top and tab-logging code
     * branch on its runtime type.
     */
    var currentFragment: Fragment? = null
        private set

    private val homeViewModel: HomeViewModel by viewModels()
    private val adViewModel: AdViewModel by viewModels()
    private val appConfig = AnalyticsBuilder.getInstance()
    /**
     * The three tab fragments are created once and then hidden or shown, never replaced, so each
     * keeps its scroll and view state across tab changes.
     */
    private val artFragment = INAlleDorFragment()
    private val textToImageFragment = TextToImageFragment()
    private val aiToolsFragment = AiToolFragment()
    /**
     * Cleared when a bar animation starts and restored 300 ms later, the same length as the
     * animation, so repeated scroll callbacks can't start a second animation on top of one that is
     * running.
     */
    private var canAnimateBars = true
    /**
     * Lets onResume log the first tab's click event once, because the initial switchFragment calls
     * in setupNavigation log nothing.
     */
    private var isFirstResume = true

    private val feedbackLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // An OK result without data carries nothing, so it is ignored. Any non-OK result,
            // with or without data, closes the activity.
            if (result.resultCode == RESULT_OK) {
                if (data != null) {
                    val listOption = data.getStringArrayListExtra("LIST_OPTION")
                    val listImage = data.getStringArrayListExtra("LIST_IMAGE")
                    val textFeedback = data.getStringExtra("TEXT_FEEDBACK")

                    ReviewHelper.sendFeedbackEmail(
                        listOption,
                        listImage,
                        textFeedback,
                        "App v3.4.1(116), Model: ${Build.MODEL}, OS: ${Build.VERSION.SDK_INT}",
                        this,
                    )
                }
            } else {
                finish()
            }
        }

    /**
     * The callback reads the real permission state instead of isGranted. Either answer then runs
     * checkAppUpdate, so the update check always follows the prompt.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                AnalyticsTracker.logEvent("noti_permission_allow_click")
            } else {
                AnalyticsTracker.logEvent("noti_permission_deny_click")
            }
            checkAppUpdate()
        }

    private val iapLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PremiumManager.getInstance().isPurchased()) {
                hideSubLayout()
                return@registerForActivityResult
            }
            if (result.resultCode != RESULT_CANCELED) return@registerForActivityResult
            val pref = AppPreferences.getInstance()
            if (pref.getSubConvertUiIndia()) return@registerForActivityResult
            showSubPopup()
        }
    /**
     * Read once, on first use in setupNavigation. runCatching turns any failure while reading the
     * intent extras into false.
     */
    private val selectAiToolsTab: Boolean by lazy {
        runCatching { intent.getBooleanExtra("is_select_tab_ai_tools", false) }
            .getOrDefault(false)
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    /**
     * From Android 13 on, posting notifications needs a runtime grant. When it is denied, the
     * update check waits for the permission callback; on older versions, or when it is already
     * granted, the check runs at once.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                AnalyticsTracker.logEvent("noti_permission_view")
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                checkAppUpdate()
            }
        } else {
            checkAppUpdate()
        }
        binding.layoutItemsSub.isVisible = !PremiumManager.getInstance().isPurchased()
    }

    /**
     * refreshStyles is called only when the art fragment is attached, because before its first
     * switchFragment it has no view to refresh.
     */
    private fun hideSubLayout() {
        binding.layoutItemsSub.isVisible = false
        if (artFragment.isAdded) {
            artFragment.refreshStyles()
        }
    }

    private fun observeSubscriptionState() {
        // The observer is bound to this activity's lifecycle. Every true emission runs the
        // permission and update flow again.
        App.purchaseState().observe(this) { isPurchased ->
            if (isPurchased) {
                checkNotificationPermission()
            }
        }
    }

    /**
     * Logs a tab-click event for the art and text-to-image tabs only. The AI tools tab logs its
     * own event in the item listener.
     */
    private fun refreshCurrentFragment() {
        when (currentFragment) {
            is TextToImageFragment -> TtmEvents.logTtmTabClick()
            is INAlleDorFragment -> PreviewEvents.trackAlleDorTabClick()
        }
    }

    private fun hideBarsAnimated() {
        if (!canAnimateBars) return
        canAnimateBars = false

        // The top image moves up by its height plus the dimension offset. For example, a 120 px
        // image with a 24 px offset moves to -144.
        val toolbarOffset = binding.imageTwo.height + resources.getDimensionPixelSize(R.dimen.scroll_top_offset)

        // Each bar animates only from its resting position, translationY 0, so a repeated call
        // never pushes it further off screen.
        if (binding.imageTwo.translationY == 0f) {
            binding.imageTwo.animate().translationY(-toolbarOffset.toFloat()).alpha(1f).setDuration(300).start()
        }

        if (binding.bottomNavView.visibility == View.VISIBLE && binding.bottomNavView.translationY == 0f) {
            binding.bottomNavView
                .animate()
                .translationY(binding.bottomNavView.height.toFloat())
                .alpha(0f)
                .setDuration(300)
                .start()
        }

        Handler(Looper.getMainLooper()).postDelayed({ canAnimateBars = true }, 300)
    }

    /**
     * Passing true skips the guard, so a scroll that stops always brings the bars back. The
     * default of false respects the guard, so a reset that arrives during an animation is dropped.
     */
    fun showBars(animate: Boolean = false) {
        if (!canAnimateBars && !animate) return
        canAnimateBars = false

        if (binding.imageTwo.translationY != 0f) {
            binding.imageTwo.animate().translationY(0f).alpha(0f).setDuration(300).start()
        }

        if (binding.bottomNavView.visibility == View.VISIBLE && binding.bottomNavView.translationY != 0f) {
            binding.bottomNavView.animate().translationY(0f).alpha(1f).setDuration(300).start()
        }

        Handler().postDelayed({ canAnimateBars = true }, 300)
    }

    /**
     * The subscription icon is bound first. Analytics are set up only when a network is available.
     * The exit-count list is parsed here, before the back handler can need it.
     */
    override fun initData() {
        super.initData()
        loadSubIcon()

        if (UploadHelper.isNetworkAvailable(this)) {
            AnalyticsBuilder.getInstance().initialize(this, "com.example.app")
        }

        setLightStatusBars(true)

        // The config value is a comma-separated list of open counts, such as "2,5,9" -> [2, 5, 9].
        // Each entry is trimmed, and one that is not an integer is skipped. A null or empty value
        // falls back to [1, 2, 3, 4, 5].
        listExitRatingImpression =
            if (appConfig
                    .getListExitRatingImpression()
                    .isNullOrEmpty()
            ) {
                (1..5).toList()
            } else {
                appConfig.getListExitRatingImpression()!!.split(",").mapNotNull { it.trim().toIntOrNull() }
            }

        // A launch carrying the subscription-first-view notification type opens the subscription
        // popup at once. Any other type, or none, is ignored.
        val notificationType = intent.extras?.getString(KEY_NOTIFICATION_TYPE)
        if (notificationType == NOTIFICATION_SUBSCRIPTION_FIRST_VIEW) {
            showSubPopup()
        }
    }

    private fun setupArtScrollListener() {
        // onStart hides the bars, onStop always brings them back, and onReset brings them back
        // only when no animation is running.
        artFragment.setScrollListener(
            object : PlaybackCallbacks {
                override fun onStart() {
                    hideBarsAnimated()
                }

                override fun onStop() {
                    showBars(true)
                }

                override fun onReset() {
                    showBars()
                }
            },
        )
    }

    private fun setupTextToImageScrollListener() {
        // Uses the same bar mapping as the art fragment.
        textToImageFragment.setScrollListener(
            object : PlaybackCallbacks {
                override fun onStart() {
                    hideBarsAnimated()
                }

                override fun onStop() {
                    showBars(true)
                }

                override fun onReset() {
                    showBars()
                }
            },
        )
    }

    override fun initListeners() {
        super.initListeners()
        binding.imgSetting.setOnClickListener {
            openMainActivity()
        }
        binding.layoutItemsSub.setOnClickListener {
            openIapScreen()
        }
        binding.imageTwo.setOnClickListener {
            // Tapping the top image expands the art tool area or scrolls text-to-image to the top.
            // On the AI tools tab, or before any tab is shown, it does nothing.
            when (val fragment = currentFragment) {
                is INAlleDorFragment -> fragment.showToolAndExpandAppBar()
                is TextToImageFragment -> {
                    fragment.scrollToTop()
                }
            }
        }
        // The callback stays enabled, so the default back action never runs. Each press ends in
        // either the rating dialog or finishAndRemoveTask. With [2, 5, 9], the first press exits;
        // a press that brings the count to 2 shows the dialog, unless the user has already rated
        // in-app.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The count is incremented before the lookup, so the first back press is
                    // tested against 1.
                    // The rating counts live in app.util.AppPreferences, as for the US home: the
                    // exit count and whether the user has rated in-app.
                    RatingPreferences(this@HomeActivity).apply {
                        setRateExitCount(getRateExitCount() + 1)
                    }

                    if (listExitRatingImpression.contains(RatingPreferences(this@HomeActivity).getRateExitCount()) &&
                        !RatingPreferences(this@HomeActivity).getRateInApp()
                    ) {
                        // The dialog's outcome comes back through feedbackLauncher, which either
                        // emails the feedback or finishes the activity.
                        ReviewHelper.showRatingDialog(this@HomeActivity, true, feedbackLauncher)
                    } else {
                        finishAndRemoveTask()
                    }
                }
            },
        )
    }

    override fun initViews() {
        super.initViews()
        setupWindowInsetsListener()
        AnalyticsTracker.logEvent("home_view")
        observeSubscriptionState()
        NotificationHelper.createDefaultNotificationChannel(this)
        // Navigation picks the first tab here, and the scroll listeners are attached to the same
        // fragment instances right after it.
        setupNavigation()
        setupArtScrollListener()
        setupTextToImageScrollListener()
    }

    fun loadSubIcon() {
        subIconHelper.bind(binding.imgSub, binding.imageSubWithoutAnim)
    }

    /**
     * If both the text-to-image and AI tools flags are off, the bar is hidden and only the art tab
     * is ever shown. Otherwise each extra menu item is visible according to its own flag.
     */
    private fun setupNavigation() {
        val pref = AppPreferences.getInstance()
        if (!pref.getTtmConfigIndia() && !pref.isExpandEnhanceNavigationIndia()) {
            binding.bottomNavView.isVisible = false
            switchFragment(artFragment, TAG_FRAGMENT_ART, 0)
            return
        }

        binding.bottomNavView.menu.apply {
            findItem(R.id.menu_text_to_image).setVisible(pref.getTtmConfigIndia())
            findItem(R.id.menu_ai_tool).setVisible(pref.isExpandEnhanceNavigationIndia())
        }
        // A null tint list makes the menu icons draw in their own colors instead of a tint.
        binding.bottomNavView.setItemIconTintList(null)

        // Bottom padding is set to the view's top padding instead of the system inset.
        binding.bottomNavView.setOnApplyWindowInsetsListener { view, insets ->
            val bottomPadding = view.paddingTop
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
            insets
        }
        // Returning true marks the tapped item as selected. The art branch leaves the settings and
        // subscription visibility as it was.
        binding.bottomNavView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_art -> {
                    switchFragment(artFragment, TAG_FRAGMENT_ART, 0)
                }

                R.id.menu_text_to_image -> {
                    switchFragment(textToImageFragment, TAG_FRAGMENT_TEXT_IMAGE, 1)
                    setSettingVisible(true)
                }

                R.id.menu_ai_tool -> {
                    AnalyticsTracker.logEvent("tab_ai_tool_click")
                    switchFragment(aiToolsFragment, TAG_FRAGMENT_AI_TOOLS, 2)
                    setSettingVisible(true)
                }
            }

            refreshCurrentFragment()

            true
        }

        when {
            // The initial tab is chosen in this order: the AI tools extra (only when that tab is
            // enabled), then the position saved in the view model, then the deep-link tab, then
            // art.
            selectAiToolsTab && pref.isExpandEnhanceNavigationIndia() -> {
                switchFragment(aiToolsFragment, TAG_FRAGMENT_AI_TOOLS, 2)
            }

            homeViewModel.hasCurrentPosition() -> {
                // Saved position 0 opens art and 1 opens text-to-image; any other value opens AI
                // tools.
                when (homeViewModel.getCurrentPosition()) {
                    0 -> switchFragment(artFragment, TAG_FRAGMENT_ART, 0)
                    1 -> switchFragment(textToImageFragment, TAG_FRAGMENT_TEXT_IMAGE, 1)
                    else -> switchFragment(aiToolsFragment, TAG_FRAGMENT_AI_TOOLS, 2)
                }
            }

            else -> {
                val deepLinkData: DeepLinkData? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From Android 13 on, the class-typed getParcelable is used. Older
                        // versions fall back to the deprecated untyped call.
                        intent?.extras?.getParcelable(EXTRA_DEEPLINK_DATA, DeepLinkData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent?.extras?.getParcelable<DeepLinkData>(EXTRA_DEEPLINK_DATA)
                    }
                val tabName = deepLinkData?.getTab()

                // A null deep link, a missing tab or an unknown tab name all open art.
                when (tabName) {
                    "art" -> switchFragment(artFragment, TAG_FRAGMENT_ART, 0)
                    "textToImage" -> switchFragment(textToImageFragment, TAG_FRAGMENT_TEXT_IMAGE, 1)
                    else -> switchFragment(artFragment, TAG_FRAGMENT_ART, 0)
                }
            }
        }
    }

    private fun showSubPopup() {
        // The first callback runs hideSubLayout; the other two are empty. showIfEligible decides
        // whether the dialog actually appears.
        SubscriptionDialog(
            this,
            { hideSubLayout() },
            {},
            {},
            SOURCE,
        ).showIfEligible()
    }

    /**
     * The subscription shortcut appears only when the settings icon is visible and the user has
     * not purchased, so hiding settings hides it too.
     */
    fun setSettingVisible(visible: Boolean) {
        binding.imgSetting.visibility =
            if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.layoutItemsSub.isVisible = !PremiumManager.getInstance().isPurchased() && visible
    }

    @SuppressLint("CommitTransaction")
    fun switchFragment(
        fragment: Fragment,
        tag: String?,
        itemIndex: Int,
    ) {
        // The index is saved before the transaction so the view model holds the new tab even
        // before the commit runs.
        homeViewModel.setCurrentPosition(itemIndex)

        val transaction = supportFragmentManager.beginTransaction().apply { setReorderingAllowed(true) }
        // An attached fragment is only shown again after the current one is hidden. A new fragment
        // is added with its tag; the very first add, when there is no current fragment, goes in
        // untagged.
        if (fragment.isAdded) {
            currentFragment?.let {
                transaction.hide(it)
                transaction.show(fragment)
            }
        } else {
            currentFragment?.let {
                transaction.hide(it)
                transaction.add(R.id.frame_container, fragment, tag)
            } ?: transaction.add(R.id.frame_container, fragment)
        }
        transaction.commit()

        // itemIndex is also used as the menu position, so 0, 1 and 2 must stay in the same order
        // as the menu items.
        binding.bottomNavView.menu.getItem(itemIndex).isChecked = true
        // Set only after the transaction is built, so the hide above targets the previous fragment
        // and not the new one.
        currentFragment = fragment
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1000, app-resume ads stay enabled when the result is OK or the update
        // style is force_update, and are disabled otherwise. The result is then passed to the
        // update controller, whose callback enables them again.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                AdManager.getInstance().enableAppResume()
            } else if (InAppUpdateController.getInstance(this).updateStyle == "force_update") {
                AdManager.getInstance().enableAppResume()
            } else {
                AdManager.getInstance().disableAppResume()
            }

            InAppUpdateController
                .getInstance(this)
                .onUpdateResult(requestCode, resultCode) {
                    AdManager.getInstance().enableAppResume()
                }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        // The processor and the resume tracker run before super.onResume. The update check starts
        // on every resume.
        ActivityProcessor.process(this)
        ResumeTracker.track(this)
        super.onResume()
        InAppUpdateController.getInstance(this).startUpdateCheck(this)
        if (PremiumManager.getInstance().isPurchased() && !subPopupShown) {
            subPopupShown = true
            hideSubLayout()
        }

        // Runs once per activity instance to log the tab that setupNavigation opened.
        if (isFirstResume) {
            isFirstResume = false
            refreshCurrentFragment()
        }
    }

    /**
     * updateDisabled is cleared before checkUpdate so the check runs even if an earlier step
     * turned updates off. The callback enables app-resume ads again.
     */
    private fun checkAppUpdate() {
        InAppUpdateController
            .getInstance(this)
            .updateDisabled = false
        InAppUpdateController
            .getInstance(this)
            .checkUpdate(this) {
                AdManager.getInstance().enableAppResume()
            }
    }

    /**
     * The same source tag goes to the intent factory and into the triggerFrom extra. The screen's
     * result comes back through iapLauncher.
     */
    private fun openIapScreen() {
        IapSourceTracker.logHomeIconTap()
        AnalyticsTracker.logEvent("home_iap_click")

        val intent = ActivityNavigator.getInstance().createSubscriptionIntent(this, "screen_home_icon_sub")
        intent.putExtra("triggerFrom", "screen_home_icon_sub")
        iapLauncher.launch(intent)
    }


    /**
     * These are intent extra keys, fragment tags and the source name that showSubPopup passes to
     * SubscriptionDialog.
     */
    companion object {
        private const val KEY_NOTIFICATION_TYPE = "KEY_NOTIFICATION_TYPE"
        private const val NOTIFICATION_SUBSCRIPTION_FIRST_VIEW = "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW"
        private const val SOURCE = "popup_sub_home_icon_sub"
        private const val TAG_FRAGMENT_ART = "tag_fragment_art"
        private const val TAG_FRAGMENT_TEXT_IMAGE = "tag_fragment_text_image"
        private const val TAG_FRAGMENT_AI_TOOLS = "tag_fragment_ai_tools"
        private const val EXTRA_DEEPLINK_DATA = "deeplink_data"
    }
}
