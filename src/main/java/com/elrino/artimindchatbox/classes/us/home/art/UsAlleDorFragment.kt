/*
 * Runs the art home tab, which has a collapsing header with a banner pager (pagerOne plus dots), a
 * category tab strip (recyclerOne) kept in step with a category pager (pagerTwo), and a tool row
 * (recyclerTwo). The view model's taskStatus flow drives the screen: PROCESSING and unknown states
 * show the overlay, ERROR shows the retry toolbar, and COMPLETED builds the categories and tools.
 * Style picks from banners, from the activity-scoped AdViewModel, or after a purchase or
 * onboarding result all go through handleStyleClick and selectStyle. selectStyle logs analytics,
 * stores the style in PhotoManager and opens the preview or generator screen. The two page-change
 * callbacks are registered in onResume and removed in onPause. viewModel.maxPage keeps the chosen
 * category, and viewModel.pageNumber drives the banner's auto-advance.
 */
package com.elrino.artimindchatbox.classes.us.home.art

import app.styles.adapter.CategoryPagerAdapter
import app.styles.adapter.ToolAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import app.banner2.BannerFragment
import app.style2.StyleCallback
import events.RxEventBus
import category.CategoryAdapter
import com.elrino.artimindchatbox.classes.india.home.PremiumOfferDialog
import com.elrino.artimindchatbox.classes.main.ui.synevan.intro.SyneVanIntroActivity
import com.elrino.artimindchatbox.classes.us.home.HomeTabChild
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.classes.us.sub.onboard.UsSubOnboardActivity
import com.elrino.artimindchatbox.data.model.listAiTool
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import app.analytics2.EditorScreen
import app.analytics2.ModelRegistry
import app.analytics2.PhotoManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractMainBinding
import app.di.DimenRes
import events.EnhanceBannerEvents
import app.analytics.HomeEvents
import app.analytics.PreviewEvents
import app.analytics.RemoveObjectEvents
import animation.LottieImageBinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.listener.PlaybackCallbacks
import app.countdown.ActivityNavigator
import app.notification.helper.NotificationHelper
import app.styles.adapter2.RemovableFragmentAdapter
import permission.PermissionChecker
import app.style.preview.PreviewStyleDialogFragment
import app.billing.PremiumManager
import app.analytics.AnalyticsBuilder
import app.di.ColorRes
import app.di.DrawableRes
import app.di.IdsMain
import app.di.LayoutIds
import app.notification.NotificationScheduler
import ads.AdViewModel
import app.purchase.IapSourceTracker
import app.ui.alledor.AlleDorViewModel
import ui.BaseFragment
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * getLayoutId returns the layout id taken from the constructor. Every parameter has a default, so
 * Kotlin also generates the no-argument constructor that the framework needs to recreate the
 * fragment.
 */
@AndroidEntryPoint
class UsAlleDorFragment(
    private val layoutRes: Int = LayoutIds.fragmentUsAlleDor
) : HiltUsAlleDorFragment<AbstractMainBinding>() {

    companion object {
        private const val TAG = "UsAlleDorFragment"
    }

    /**
     * Built once, on the first alleDorItems emission in initCategory, and kept in the fragment
     * after the view is destroyed. onDestroyView detaches it from pagerTwo, and initCategory
     * attaches it again to a recreated pager.
     */
    private var categoryPagerAdapter: CategoryPagerAdapter? = null
    /**
     * Set from outside through setPlaybackCallbacks. The app bar listener in initData drives it.
     * CategoryPagerAdapter receives the value held when it is constructed, so a later call to
     * setPlaybackCallbacks only changes this field.
     */
    private var playbackCallbacks: PlaybackCallbacks? = null

    /**
     * Bound to the lottie view and imageOne in initData and again each time taskStatus reaches
     * COMPLETED.
     */
    @Inject
    lateinit var subIconHelper: LottieImageBinder

    /**
     * Created on the first category emission. Later code checks isInitialized: onResume shows the
     * bottom bar only once it exists, and initCategory builds it only once.
     */
    private lateinit var categoryAdapter: CategoryAdapter

    /**
     * Replaced by a new adapter on every styleList emission in initBannerView.
     */
    private var bannerPageAdapter: RemovableFragmentAdapter? = null

    /**
     * Filled by readArguments from the analytics builder's comma-separated string, or 1 to 5 when
     * that string is null or empty.
     */
    private var categoryIds: List<Int>? = null
    /**
     * Holds the pending delayed category-view log. logCategoryView replaces it on each page
     * change, so only a page that stays selected for 1.5 s gets logged.
     */
    private var categoryJob: Job? = null
    /**
     * Holds the collector of alleDorItems. It is cancelled before relaunching, so repeated
     * COMPLETED statuses do not stack up collectors.
     */
    private var categoryCollectJob: Job? = null
    private var selectedIndex = -1

    /**
     * Scoped to this fragment. adViewModel on the next line is scoped to the activity, so the
     * chosen style and the header alpha are shared with the activity's other fragments.
     */
    private val viewModel by viewModels<AlleDorViewModel>()
    private val adViewModel by activityViewModels<AdViewModel>()
    private val analyticsBuilder = AnalyticsBuilder.DefaultConfig.getInstance()

    /**
     * Handles a category page change in four steps: it schedules the delayed view log, stores the
     * position in maxPage so it can be restored later, highlights the tab, and scrolls the tab
     * strip. Any exception from scrollToPosition goes to Crashlytics instead of crashing the app.
     */
    private val stylePageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            logCategoryView(position)
            viewModel.maxPage = position
            categoryAdapter.setSelectedPosition(position)
            try {
                binding.recyclerOne.scrollToPosition(position)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Sets viewModel.loading to true while the user drags the banner and back to false when the
     * pager goes idle. SETTLING leaves the flag as it is.
     */
    private val bannerPageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> viewModel.loading = false
                ViewPager2.SCROLL_STATE_DRAGGING -> viewModel.loading = true
                ViewPager2.SCROLL_STATE_SETTLING -> Unit
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val pageNumber = viewModel.pageNumber.value
            // The value is written back only when it differs, so the pageNumber observer does not
            // run setCurrentItem again for the page already shown. For example, if auto-advance
            // sets 2 and the pager selects 2, nothing is written; if the user then swipes to 3, 3
            // is written.
            if (pageNumber == null || position != pageNumber) {
                viewModel.pageNumber.value = position
            }
        }
    }

    /**
     * Both launchers are registered as field initializers, which meets the rule that
     * registerForActivityResult runs before the fragment is created. Both ignore the result code
     * and check premium status again.
     */
    private val subscriptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSubscriptionResult()
        }

    private val onboardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onOnboardResult()
        }

    override fun initViews() {
        super.initViews()
        // initData runs before initListeners, so the app bar listener and the overlay are in place
        // before the status and style observers begin.
        initData()
        initListeners()
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun readArguments() {
        super.readArguments()
        // The string is split on commas and each part goes through Integer.parseInt, so "3,7,9"
        // gives [3, 7, 9]. Parts must be plain integers with no spaces, because parseInt throws
        // NumberFormatException on anything else.
        categoryIds = if (!analyticsBuilder.getCategoryIds().isNullOrEmpty()) {
            analyticsBuilder.getCategoryIds()?.split(",")!!.map { Integer.parseInt(it) }
        } else {
            (1..5).toList()
        }
    }

    override fun initData() {
        super.initData()
        viewModel.loading = false
        AnalyticsTracker.logEvent("home_view")

        // The overlay stays visible until a taskStatus emission changes the layout.
        binding.overlayContainer.visibility = View.VISIBLE
        NotificationHelper.cancelNotification(baseActivity, 20000)

        // This local variable is captured by the listener, so it keeps the previous offset from
        // one callback to the next for this view.
        var lastVerticalOffset = 0
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (lastVerticalOffset == verticalOffset) {
                    return@OnOffsetChangedListener
                }
                // AppBarLayout reports 0 when fully expanded and negative values while collapsing.
                // A rising offset (expanding) calls onStop, and onReset as well once fully
                // expanded. A falling offset (collapsing) calls onStart.
                if (verticalOffset > lastVerticalOffset) {
                    playbackCallbacks?.onStop()
                    if (verticalOffset == 0) {
                        playbackCallbacks?.onReset()
                    }
                } else {
                    playbackCallbacks?.onStart()
                }

                lastVerticalOffset = verticalOffset

                // loading is true whenever the header is not fully expanded.
                viewModel.loading = verticalOffset != 0
                // Worked example with totalScrollRange 400 and offset -100: percentage is 0.5, so
                // alpha2 is 0.5, while percentage8 is 2, so alpha8 is -1. The dots reach 0 at -50
                // and the banner and tools reach 0 at -200. Values past those points go on falling
                // below 0 as computed.
                val percentage8 = Math.abs(8 * verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                val percentage = Math.abs(verticalOffset.toFloat() * 2 / appBarLayout.totalScrollRange)
                val alpha2 = 1 - percentage
                val alpha8 = 1 - percentage8
                // alpha2 is published to activity-scoped live data, so observers outside this
                // fragment fade in step with the header.
                adViewModel.alphaLiveData().value = alpha2

                binding.dotsIndicator.alpha = alpha8
                binding.imageTwo.alpha = alpha2
                binding.recyclerTwo.alpha = alpha2
            }
        )
        bindSubIcon()
    }

    private fun bindSubIcon() {
        subIconHelper.bind(binding.lottieView, binding.imageOne)
    }

    private fun initListeners() {
        // Both branches scroll smoothly, because ViewPager2.setCurrentItem(int) defaults to a
        // smooth scroll. Index 0 also refreshes the dots when the auto-advance wraps back to the
        // start.
        viewModel.pageNumber.observe(viewLifecycleOwner) { index ->
            if (index == 0) {
                binding.pagerOne.setCurrentItem(index, true)
                binding.dotsIndicator.refreshDots()
            } else {
                binding.pagerOne.setCurrentItem(index)
            }
            // Example with 4 banner pages: indices 0 to 2 refresh page 3, and index 3 does not.
            // When the adapter is null, the comparison is against -1 and apply is skipped.
            if (index != (bannerPageAdapter?.itemCount ?: 0) - 1) {
                bannerPageAdapter?.apply { notifyItemChanged(itemCount - 1) }
            }
        }

        binding.toolbarTitle.setOnClickListener {
            // The title retries the task-status request without the network check that the toolbar
            // button below performs.
            viewModel.observeTaskStatus()
        }

        viewModel.styleList.observe(viewLifecycleOwner) { styles ->
            Log.d(TAG, "setupListener: ")
            // Each emission rebuilds the banner pager. The list must not be null, because `!!`
            // throws on a null emission.
            initBannerView(styles!!)
        }

        binding.includedToolbar.button.setOnClickListener {
            if (PermissionChecker.isNetworkAvailable(baseActivity)) {
                viewModel.observeTaskStatus()
            } else {
                AppUtils.showToastMessage(baseActivity, baseActivity.getString(IdsMain.noInternetConnection))
            }
        }

        binding.bottomLayout.setOnClickListener {
            IapSourceTracker.logHomeIconTap()
            AnalyticsTracker.logEvent("home_iap_click")
            // The host must be UsHomeActivity; otherwise the cast throws ClassCastException. The
            // same applies to imageFour below.
            val activity = baseActivity as UsHomeActivity
            activity.launchPaywall("TRIGGER_AT_HOME")
        }

        binding.imageFour.setOnClickListener {
            val activity = baseActivity as UsHomeActivity
            activity.openMainActivity()
        }

        // Setting a listener makes the layout clickable, so it takes in taps that would otherwise
        // reach the views behind it.
        binding.includedToolbar.layout.setOnClickListener { }

        // This flow is launched on the view's lifecycleScope, so it lives until onDestroyView.
        viewModel.taskStatus.onEach { status ->
            when (status) {
                TaskStatus.PROCESSING -> {
                    // The banner pager is made INVISIBLE rather than GONE, so it keeps its space
                    // while the overlay covers the header.
                    binding.overlayContainer.visibility = View.VISIBLE
                    binding.footerLayout.visibility = View.GONE
                    binding.dotsIndicator.visibility = View.GONE
                    binding.pagerOne.visibility = View.INVISIBLE
                    updateTopBannerVisibility(false)
                    binding.includedToolbar.layout.visibility = View.GONE
                }

                TaskStatus.ERROR -> {
                    // The error state shows the banner, the tabs and the retry toolbar, and hides
                    // the category pager and the purchase bar.
                    binding.pagerOne.visibility = View.VISIBLE
                    updateTopBannerVisibility(true)
                    binding.dotsIndicator.visibility = View.VISIBLE
                    binding.recyclerOne.visibility = View.VISIBLE
                    binding.pagerTwo.visibility = View.GONE
                    binding.overlayContainer.visibility = View.GONE
                    binding.footerLayout.visibility = View.VISIBLE
                    binding.includedToolbar.layout.visibility = View.VISIBLE
                    binding.bottomLayout.visibility = View.GONE
                }

                TaskStatus.COMPLETED -> {
                    Log.i(TAG, "setupListener: initCategory")
                    // initCategory starts collecting categories, initTools fills the tool row,
                    // logEventHomeView schedules the notification, and bindSubIcon rebinds the
                    // icon. A retry that reaches COMPLETED again replaces the previous collector.
                    initCategory()
                    initTools()
                    logEventHomeView()
                    bindSubIcon()
                }

                else -> {
                    binding.overlayContainer.visibility = View.VISIBLE
                    binding.pagerOne.visibility = View.INVISIBLE
                    updateTopBannerVisibility(true)
                    binding.dotsIndicator.visibility = View.VISIBLE
                    binding.dotsIndicator.visibility = View.GONE
                    binding.footerLayout.visibility = View.GONE
                    binding.includedToolbar.layout.visibility = View.GONE
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // For a secret style with the dialog enabled, the offer dialog is shown. If the user has
        // reached the maximum secret uses and is not premium, its button stores the style and
        // opens the subscription, and onSubscriptionResult then shows the style. Otherwise the
        // style opens directly. Any other emission goes to sub-onboarding when that preference is
        // on and the user is not premium. If onboarding does not apply, a non-null style is
        // selected and a null one is ignored.
        adViewModel.styleLiveData().observe(viewLifecycleOwner) { style ->
            if (style != null && style.isSecretStyle && adViewModel.isSecretDialogEnabled) {
                val isReachedTimes =
                    AppPreferences.getInstance().isMaxSecretTimes && !PremiumManager.getInstance().isPremium()
                // The flag is cleared before the dialog opens, so a repeat emission of the same
                // style skips the dialog.
                adViewModel.isSecretDialogEnabled = false
                PremiumOfferDialog(baseActivity, style.type == "free", false, isReachedTimes) {
                    if (isReachedTimes) {
                        viewModel.selectedStyle = style
                        openSubscription("screen_secret_style_btn_buy_sub")
                    } else {
                        handleStyleClick(style)
                    }
                }.show()
            } else {
                val subOnboarding = AppPreferences.getInstance().getSubOnboarding()
                if (subOnboarding && !PremiumManager.getInstance().isPremium()) {
                    val thumbnailAfter = style?.thumbnails?.get("after")
                    openSubOnboarding(thumbnailAfter)
                } else if (style != null) {
                    handleStyleClick(style)
                }
            }
        }
    }

    private fun setupTopBanner() {
        // The update is posted, so it runs after layout, when measured bounds and layout params
        // can be read.
        binding.root.post { updateTopBanner() }
    }

    /**
     * A premium user gets no banner. A free concept gets the concept image at ratio 328:120, whose
     * click opens the paywall. Otherwise the image is the fashion one at 328:146 when the fashion
     * flag is on, or the enhance one at 328:120, and its click goes to onEnhanceBannerClick. The
     * "H," prefix makes ConstraintLayout compute the height from the width, so a 328dp width gives
     * a 146dp height.
     */
    private fun updateTopBanner() {
        val isPremium = PremiumManager.getInstance().isPremium()
        val prefsHolder = AppPreferences
        val isFree = prefsHolder.getInstance().isPreGenerateConceptFree
        val tabLayoutRect = Rect()
        binding.tabsLayout.getGlobalVisibleRect(tabLayoutRect)
        val statusBarHeight = resources.getDimensionPixelSize(DimenRes.statusBarHeight)

        if (isPremium) {
            binding.imageTwo.visibility = View.GONE
        } else {
            binding.imageTwo.visibility = View.VISIBLE

            if (!isFree) {
                if (prefsHolder.getInstance().getTurnOffAiFashion()) {
                    binding.imageTwo.setImageResource(DrawableRes.bannerTopFashion)
                    val params = binding.imageTwo.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = "H,328:146"
                } else {
                    binding.imageTwo.setImageResource(DrawableRes.bannerTopEnhance)
                    val params = binding.imageTwo.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = "H,328:120"
                }
                binding.imageTwo.setOnClickListener { onEnhanceBannerClick() }
            } else {
                binding.imageTwo.setImageResource(DrawableRes.bannerTopConcept)
                val params = binding.imageTwo.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "H,328:120"
                binding.imageTwo.setOnClickListener { onTopBannerClick() }
            }
        }

        // 16dp is converted to pixels; at density 2.75 this gives 44px, which is added below the
        // status bar as the container's top margin.
        val extraMargin = (16 * baseContext.resources.displayMetrics.density).roundToInt()

        val params = binding.fragmentContainer.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight + extraMargin

        binding.fragmentContainer.layoutParams = params

        binding.collapsingToolbar.setBackgroundResource(ColorRes.appBarBackground)
    }

    private fun onEnhanceBannerClick() {
        // The click handler was chosen when the banner was drawn, but the flag is read again at
        // click time. When the flag is on, the fashion image click does nothing.
        val isTurnOffEnhanceBanner =
            AppPreferences.getInstance().getTurnOffAiFashion()

        if (isTurnOffEnhanceBanner) {
            return
        }

        EnhanceBannerEvents.logBannerButtonClick()
        openEnhanceTool()
    }

    private fun onTopBannerClick() {
        val isTurnOffTopBanner =
            AppPreferences.getInstance().getTurnOffAiFashion()

        // The same fashion preference also blocks this paywall click. The safe cast means nothing
        // happens if the host is not UsHomeActivity.
        if (isTurnOffTopBanner) {
            return
        }

        (activity as? UsHomeActivity)?.launchPaywall("home_top_banner")
    }

    private fun showPreviewDialog(model: StyleModel) {
        // A missing "before" or "after" key passes null, because Map.get returns null for absent
        // keys. Confirming logs the style name and opens the generator selection.
        PreviewStyleDialogFragment.newInstance(
            model.name,
            model.thumbnails["before"],
            model.thumbnails["after"],
            model.isPremiumStyle
        ) {
            onPreviewConfirmed(model)
        }.show(childFragmentManager, "PreviewStyleDialogFragment")
    }

    private fun onPreviewConfirmed(style: StyleModel) {
        PreviewEvents.trackAlleDorStyleButtonClick(style.name)
        openGeneratorSelection()
    }

    private fun showCategoriesUi() {
        binding.recyclerOne.visibility = View.VISIBLE
        binding.pagerTwo.visibility = View.VISIBLE

        binding.pagerOne.visibility = View.VISIBLE
        binding.dotsIndicator.visibility = View.VISIBLE

        updateTopBannerVisibility(true)

        binding.overlayContainer.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE
        binding.includedToolbar.layout.visibility = View.GONE
        // Only non-premium users get the purchase bar once the categories are shown.
        binding.bottomLayout.visibility =
            if (PremiumManager.getInstance().isPremium()) View.GONE else View.VISIBLE
    }

    /**
     * This acts only if the user is premium after the subscription screen closes; otherwise it
     * does nothing.
     */
    fun onSubscriptionResult() {
        if (PremiumManager.getInstance().isPremium()) {
            showSelectedStyleAfterPurchase()
        }
    }

    private fun updateBannerHeight(isBanner2: Boolean) {
        // The new banner UI collapses the old pager and its header to 0. Otherwise both are 240dp,
        // which is 720px at density 3.
        val bannerHeightInDp = if (isBanner2) 0 else 240

        val density = baseContext.resources.displayMetrics.density
        val bannerHeightInPx = (bannerHeightInDp * density).roundToInt()

        val bannerParams1 = binding.pagerOne.layoutParams
        bannerParams1.height = bannerHeightInPx
        binding.pagerOne.layoutParams = bannerParams1

        val bannerParams = binding.headerLayout.layoutParams
        bannerParams.height = bannerHeightInPx
        binding.headerLayout.layoutParams = bannerParams
    }

    private fun setupBannerState() {
        // Runs on every resume. A setting that contains "new" uses the top-banner container;
        // anything else, including null, fetches banner styles, whose styleList emission rebuilds
        // pagerOne.
        val topBannerSetting = AppPreferences.getInstance().getTopBannerUi()
        val isBanner2 = topBannerSetting.orEmpty().contains("new")
        updateBannerHeight(isBanner2 = isBanner2)
        if (isBanner2) {
            setupTopBanner()
        } else {
            viewModel.fetchBannerStyle()
        }
    }

    private fun updateTopBannerVisibility(isVisible: Boolean) {
        val isBanner = AppPreferences.getInstance().getTopBannerUi().orEmpty().contains("new")

        // The container is visible only when the new banner UI is on and visibility was requested.
        // The fashion image is set again whenever the fashion flag is on, whatever isVisible is.
        val visibility = if (isBanner && isVisible) View.VISIBLE else View.GONE
        binding.fragmentContainer.visibility = visibility

        if (AppPreferences.getInstance().getTurnOffAiFashion()) {
            binding.imageTwo.setImageResource(DrawableRes.bannerTopFashion)
            val params = binding.imageTwo.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "H,328:146"
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showSelectedStyleAfterPurchase() {
        // Both adapters are refreshed so premium-locked items redraw, then the stored style opens
        // once and is cleared. categoryAdapter must already be initialized at this point. With no
        // stored style, the home screen opens instead.
        if (viewModel.selectedStyle != null) {
            categoryPagerAdapter?.notifyDataSetChanged()
            categoryAdapter.notifyDataSetChanged()
            handleStyleClick(viewModel.selectedStyle!!)
            viewModel.selectedStyle = null
        } else {
            ActivityNavigator.getInstance().openHome(baseActivity)
        }
    }

    private fun selectStyle(model: StyleModel) {
        val bundle = Bundle()
        bundle.putString("template_name", model.name)
        if (PhotoManager.getInstance().styleCategory != null) {
            val category = PhotoManager.getInstance().styleCategory
            bundle.putString("category_name", category?.name)
        }

        val editorScreen = ModelRegistry.selectedIndex
        if (editorScreen != null) bundle.putInt("style_medium", editorScreen)
        bundle.putString("style", model.cmsStyleName)
        // Styles of type "free" are logged as "no", and every other type as "yes". style_medium is
        // added only when ModelRegistry.selectedIndex is not null.
        bundle.putString("sub_template", if (model.type == "free") "no" else "yes")
        AnalyticsTracker.logEventWithBundle("home_template_click", bundle)

        // The chosen style is stored in PhotoManager and announced on the event bus before any
        // dialog or screen opens.
        viewModel.removeStyle(model)
        PhotoManager.getInstance().styleModel = model
        RxEventBus.getInstance().getEventSubject().onNext(true)

        // When the preference is on, the preview dialog opens and its confirm button leads to the
        // generator; otherwise the generator selection opens directly.
        if (AppPreferences.getInstance().isOnboardingNewNonUs) {
            showPreviewDialog(model)
        } else {
            openGeneratorSelection()
        }
    }

    private fun initBannerView(list: List<StyleModel>) {
        Log.d(TAG, "initBannerView: bannerPageAdapter ${bannerPageAdapter}")
        // A new adapter is built on each call, with one BannerFragment per style. Non-premium
        // users get an extra trailing BannerFragment with no style, whose callback goes through
        // onBannerStyleClick, where a null model opens the subscription. For example, 3 styles for
        // a free user give 4 pages, and autoUpdatePageNumber(4).
        bannerPageAdapter = RemovableFragmentAdapter(this)

        val fragments = mutableListOf<Fragment>()
        list.forEach { style ->
            fragments += BannerFragment.newInstance(style).apply {
                listener = object : StyleCallback {
                    override fun onStyleChanged(model: StyleModel?) {
                        onBannerStyleClick(model)
                    }
                }
            }
        }
        if (!PremiumManager.getInstance().isPremium()) {
            fragments += BannerFragment.newInstance().apply {
                listener = object : StyleCallback {
                    override fun onStyleChanged(model: StyleModel?) {
                        onBannerStyleClick(model)
                    }
                }
            }
        }

        bannerPageAdapter?.setFragments(fragments)
        // The adapter is attached on every emission, so the pager shows the current
        // bannerPageAdapter.
        binding.pagerOne.adapter = bannerPageAdapter
        binding.dotsIndicator.attachTo(binding.pagerOne)

        viewModel.autoUpdatePageNumber(bannerPageAdapter?.itemCount ?: 0)
    }

    private fun initCategory() {
        (binding.recyclerOne.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // maxPage is restored only when it is above 0, since page 0 is where a pager already
        // starts.
        if (viewModel.maxPage > 0) {
            categoryAdapter.setSelectedPosition(viewModel.maxPage)
            binding.pagerTwo.setCurrentItem(viewModel.maxPage, false)
        }

        categoryCollectJob?.cancel()
        // The collector uses the fragment's lifecycleScope and repeatOnLifecycle(RESUMED), so
        // collection stops on pause and starts again on resume. collectLatest cancels the block
        // still running when a new list arrives.
        categoryCollectJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {

                // List Style Scope
                launch {
                    viewModel.alleDorItems.collectLatest {
                        // The tab strip gets id and name pairs, and the pager gets the full style
                        // list.
                        val items = it.map { style ->
                            StyleCategory(style.id, style.name)
                        }.toMutableList()

                        // The pager adapter is built once. Later emissions update its categories
                        // and attach it to a recreated view's pager.
                        if (categoryPagerAdapter == null) {
                            categoryPagerAdapter = CategoryPagerAdapter(
                                this@UsAlleDorFragment,
                                it.toMutableList(),
                                AppPreferences.getInstance().isSecretStyleEnabled,
                                getPlaybackCallbacks()
                            )

                            binding.pagerTwo.adapter = categoryPagerAdapter
                        } else {
                            if (binding.pagerTwo.adapter == null) binding.pagerTwo.adapter = categoryPagerAdapter
                            categoryPagerAdapter?.updateCategories(it.toMutableList())
                        }

                        // Built once. Its click listener keeps the items list from the first
                        // emission, and later emissions submit items only if the adapter's list is
                        // empty. A click stores maxPage and scrolls the pager, which then fires
                        // stylePageListener.
                        if (!this@UsAlleDorFragment::categoryAdapter.isInitialized) {
                            categoryAdapter = CategoryAdapter().apply {
                                submitCategories(items)
                                setOnItemClickListener { _, _, position ->
                                    if (items.isNotEmpty()) {
                                        AnalyticsTracker.logEventWithParam(
                                            "home_category_click", "category_name", items[position].name.orEmpty()
                                        )
                                    }

                                    viewModel.maxPage = position
                                    categoryAdapter.setSelectedPosition(position)
                                    binding.pagerTwo.setCurrentItem(position, true)
                                }
                            }
                            binding.recyclerOne.adapter = categoryAdapter
                        } else {
                            if (binding.recyclerOne.adapter == null) binding.recyclerOne.adapter = categoryAdapter
                            if (categoryAdapter.categories.isEmpty())
                                categoryAdapter.submitCategories(items)
                        }

                        showCategoriesUi()
                        // Each emission schedules a log for position 0. A page change within 1.5 s
                        // replaces that pending log.
                        logCategoryView(0)
                    }
                }

            }
        }
    }

    private fun initTools() {
        // A new tool adapter is created on each COMPLETED status. It reports the tool id and
        // whether that tool is already active.
        val adapter = ToolAdapter { id, isActive ->
            onToolSelected(id, isActive)
        }
        adapter.updateTools(listAiTool)
        binding.recyclerTwo.adapter = adapter
    }

    private fun logEventHomeView() {
        // Schedules the notification alarm and prepares the daily notification style.
        NotificationScheduler.getInstance(baseActivity).scheduleNotificationAlarm()
        viewModel.setupStyleForNotificationDaily()
    }

    private fun logCategoryView(position: Int) {
        cancelCategoryJob()
        // Delays the log so that swiping 0, 1, 2 within 1.5 s logs only category 2. Positions
        // outside the adapter's list are ignored. The stored styleCategory becomes the
        // category_name that selectStyle logs.
        categoryJob = lifecycleScope.launch {
            delay(1500L)

            val items = categoryAdapter.categories
            if (items.isNotEmpty() && position >= 0 && position < items.size) {
                AnalyticsTracker.logEventWithParam(
                    "home_category_view", "category_name", items[position].name.orEmpty()
                )
                PhotoManager.getInstance().styleCategory = items[position]
            }
        }
    }

    private fun openEnhanceTool() {
        val activityNavigator = ActivityNavigator.getInstance()
        // When the enhance intro preference is off, the enhance tools open directly. Otherwise the
        // screen is set to ENHANCE and the generator selection opens.
        if (!AppPreferences.getInstance().isShowEnhanceIntro) {
            activityNavigator.openEnhanceTools(baseActivity)
        } else {
            PhotoManager.getInstance().screen = EditorScreen.ENHANCE
            startActivity(activityNavigator.createAiGeneratorSelectionIntent(baseActivity))
        }
    }

    private fun openGeneratorSelection(fromPhotoExpand: Boolean = false) {
        // The screen mode is set before the intent is built. The extras tell the next screen that
        // it came from home and whether the photo-expand tool opened it.
        PhotoManager.getInstance().screen = EditorScreen.AI_PICK_STYLE
        // The synevan intro opens only for the photo-expand tool and only while the reward
        // preference is off. Every other case goes to the generator selection screen.
        val intent = if (fromPhotoExpand && !AppPreferences.getInstance().isRewardDownloadPhotoOutpaintUs()) {
            Intent(baseActivity, SyneVanIntroActivity::class.java)
        } else {
            ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(baseActivity)
        }
        intent.putExtras(bundleOf("from_screen" to "home", "from_photo_expand_tool" to fromPhotoExpand))
        startActivity(intent)
    }

    private fun onOnboardResult() {
        if (PremiumManager.getInstance().isPremium()) {
            // Reads the current style again from the activity-scoped live data and selects it only
            // if onboarding ended with a premium user.
            adViewModel.styleLiveData().value?.let { selectStyle(it) }
        }
    }

    private fun onBannerSizeOnResume(size: Int) {
        Log.i(TAG, "onResume: size : $size")
        // Stops the auto-advance and starts it again with the banner count left after a page is
        // removed.
        viewModel.stopAutoUpdatePageNumber()
        viewModel.autoUpdatePageNumber(size)
    }

    private fun handleStyleClick(model: StyleModel, loadFirst: Boolean = false) {
        // Banner clicks pass loadFirst, which reloads the model by id (the id must not be null)
        // before selectStyle. Other callers select the model they already hold.
        if (loadFirst) {
            viewModel.loadStyleModel(model.id!!, ::onStyleLoaded)
        } else {
            selectStyle(model)
        }
    }

    private fun onStyleLoaded(it: StyleModel) {
        selectStyle(it)
    }

    private fun onToolSelected(id: Int, isActive: Boolean) {
        // A tool that is already active ignores taps. Id 1 opens the generator with the
        // photo-expand flag, 5 opens enhance, 6 logs and opens remove-object, and any other id
        // does nothing.
        if (isActive) {
            return
        }
        when (id) {
            1 -> {
                openGeneratorSelection(fromPhotoExpand = true)
            }

            5 -> {
                openEnhanceTool()
            }

            6 -> {
                RemoveObjectEvents.logHomeClick()
                ActivityNavigator.getInstance().openRemoveObject(baseActivity)
            }

            else -> {}
        }
    }

    private fun openSubOnboarding(thumbnailAfter: String?) {
        val intent = Intent(baseActivity, UsSubOnboardActivity::class.java)
        intent.putExtra(
            "triggerFrom",
            "screen_new_sub_from_style_home",
        )
        intent.putExtra("StyleUrl", thumbnailAfter)
        // The result arrives in onOnboardResult.
        onboardLauncher.launch(intent)
    }

    private fun openSubscription(from: String) {
        val intent =
            ActivityNavigator.getInstance().createSubscriptionIntent(
                baseActivity,
                from
            )
        // The from string is passed through as the source, and the result arrives in
        // onSubscriptionResult.
        subscriptionLauncher.launch(intent)
    }

    fun onTabSelected() {
        // Runs only once the binding exists. It scrolls the first visible HomeTabChild to the top,
        // expands the app bar with animation, and asks the activity to show the tabs.
        if (isBindingInitialized()) {
            val visibleChild = childFragmentManager.fragments.firstOrNull {
                it.isAdded && it.isVisible && it is HomeTabChild
            }
            if (visibleChild is HomeTabChild) {
                visibleChild.scrollToTop()
            }
            binding.appBarLayout.setExpanded(true, true)
            (activity as? UsHomeActivity)?.showTabsAnimated(true)
        }
    }

    fun setPlaybackCallbacks(playbackCallbacks: PlaybackCallbacks?) {
        this.playbackCallbacks = playbackCallbacks
    }

    fun getPlaybackCallbacks() = playbackCallbacks

    override fun onDestroy() {
        // Cancels a pending category-view log that could otherwise run after the fragment is gone.
        cancelCategoryJob()
        super.onDestroy()
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        // The pagers are detached while the adapters stay in the fragment's fields. initCategory
        // attaches the category adapter again when it finds pagerTwo with no adapter.
        binding.pagerTwo.adapter = null
        binding.pagerOne.adapter = null

        viewModel.loading = true
        viewModel.stopAutoUpdatePageNumber()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // The callbacks are removed here and added again in onResume, so each pager has them
        // registered only once.
        viewModel.loading = true
        binding.pagerOne.unregisterOnPageChangeCallback(bannerPageListener)
        binding.pagerTwo.unregisterOnPageChangeCallback(stylePageListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()

        val isPremium = PremiumManager.getInstance().isPremium()
        // For premium users, a banner page is removed and the auto-advance restarts with the new
        // size, and both the purchase bar and the category pager are hidden. Free users see the
        // purchase bar only once the category adapter exists.
        if (isPremium) {
            binding.bottomLayout.visibility = View.GONE
            bannerPageAdapter?.removeSelectedFragment {
                onBannerSizeOnResume(it)
            }
            binding.pagerTwo.visibility = View.GONE
        } else {
            binding.bottomLayout.visibility =
                if (this::categoryAdapter.isInitialized)
                    View.VISIBLE
                else
                    View.GONE
        }

        binding.pagerTwo.registerOnPageChangeCallback(stylePageListener)
        binding.pagerOne.registerOnPageChangeCallback(bannerPageListener)
        viewModel.loading = false

        // The banner layout is chosen again on every resume, so a preference change made elsewhere
        // shows up here.
        setupBannerState()
    }

    override fun onStart() {
        super.onStart()
        // Passes the host's start to each child that implements HomeTabChild; onStop does the same
        // for stop.
        childFragmentManager.fragments.filterIsInstance<HomeTabChild>().forEach {
            it.onHostStart()
        }
    }

    override fun onStop() {
        super.onStop()
        childFragmentManager.fragments.filterIsInstance<HomeTabChild>().forEach {
            it.onHostStop()
        }
    }

    fun onBannerStyleClick(model: StyleModel?) {
        if (model != null) {
            HomeEvents.trackBannerButtonClick(model)
        }

        // A null model opens the subscription. A non-null model is logged and then loaded fresh
        // before selection.
        if (model == null) {
            openSubscription("screen_home_banner")
        } else {
            handleStyleClick(model, loadFirst = true)
        }
    }

    fun resetCategoryState() {
        // Does the same as the premium branch of onResume, and can be called from outside once the
        // binding exists.
        if (isBindingInitialized()) {
            binding.bottomLayout.visibility = View.GONE
            bannerPageAdapter?.removeSelectedFragment {
                viewModel.stopAutoUpdatePageNumber()
                viewModel.autoUpdatePageNumber(it)
            }
            binding.pagerTwo.visibility = View.GONE
        }
    }

    private fun cancelCategoryJob() {
        // Does nothing when no log is pending, and clears the field after cancelling.
        categoryJob?.run {
            cancel()
            categoryJob = null
        }
    }

}
