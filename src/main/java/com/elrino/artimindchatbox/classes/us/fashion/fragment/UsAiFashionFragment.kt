/*
 * Shows fashion categories in a list under female and male tabs, and opens a preview screen when
 * styles are loaded or picked. The view model's task status drives the screen: processing shows
 * the shimmer frame, completed starts collecting categories, and error shows a retry layout whose
 * button asks for the categories again. Adapter callbacks are registered only once the host
 * activity reports its tutorial ready. The loaded, replaced and swapped callbacks all end in
 * updateCategoryState, which fills the shared PhotoManager, posts true on RxEventBus and starts
 * UsFashionPreviewActivity. The host must be UsHomeActivity, since several methods cast to it.
 */
package com.elrino.artimindchatbox.classes.us.fashion.fragment

import ui.BaseFragment
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PointF
import android.util.Size
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import animation.LottieImageBinder
import app.analytics.FashionEvents
import app.analytics2.ModelRegistry
import app.analytics2.PhotoManager
import app.billing.PremiumManager
import app.di.IdsMain
import app.di.LayoutIds
import app.fashion2.FashionStyleListener
import app.listener.PlaybackCallbacks
import app.purchase.IapSourceTracker
import app.ui.adapter.FashionStyleAdapter
import app.ui.binding.TabbedListBinding
import com.elrino.artimindchatbox.classes.us.fashion.ui.preview.UsFashionPreviewActivity
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.main.coreai.model.FashionCategory
import com.main.coreai.model.FashionStyle
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import permission.PermissionChecker
import events.RxEventBus

@AndroidEntryPoint
class UsAiFashionFragment(private val layoutRes: Int = LayoutIds.fashionFragment) : HiltAiFashionFragment<TabbedListBinding>() {
    /**
     * Scoped to the fragment, not its view, so fetchSuccess, selectedCategory, gender and
     * fashionName outlive a recreated view.
     */
    private val viewModel by viewModels<FashionViewModel>()

    /**
     * Set from outside; scrollListener sends onStart, onReset and onStop through it, and while it
     * is null those events are dropped.
     */
    var scrollCallback: PlaybackCallbacks? = null

    /**
     * Created once per fragment instance, so it outlives a recreated view; that is why the
     * collector also checks whether the new recycler view still has no adapter.
     */
    val adapter = FashionStyleAdapter()

    companion object

    @Inject
    lateinit var subIconHelper: LottieImageBinder

    override fun getLayoutId(): Int {
        return layoutRes
    }

    /**
     * observeData runs first, so the status flow is collected before any listener can trigger a
     * fetch.
     */
    override fun initViews() {
        super.initViews()
        observeData()
        setupListeners()
        playSubIconAnimation()
    }

    /**
     * Each COMPLETED status launches one more collector in the view's lifecycle scope; the
     * condition below keeps the extra collectors from attaching the adapter and scroll listener
     * again.
     */
    private fun collectDataFromDB() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categories.collect {
                // Once a non-empty list has been shown in this view, later emissions are ignored, so
                // the adapter and scroll listener are attached only once per view. An empty list leaves
                // categoriesLoaded false, so a later emission can still fill the screen.
                if ((!viewModel.fetchSuccess || binding.recyclerView.adapter == null) && it != null) {
                    // Only the first banner category is used, and every other banner is left out
                    // of the regular list: for [A banner, B, C banner] the banner is A and the
                    // regular list is [B].
                    val bannerCategory = it.firstOrNull { category -> category.isBannerCategory }
                    val regularCategories = ArrayList<FashionCategory>().apply {
                        it.forEach { category ->
                            if (!category.isBannerCategory) {
                                this.add(category)
                            }
                        }
                    }
                    // A list holding only a banner still counts as non-empty, so the screen is
                    // shown with an empty regular list.
                    val hasCategories = it.isNotEmpty()
                    viewModel.fetchSuccess = hasCategories
                    if (hasCategories) {
                        // With no banner, a default FashionCategory is passed. The gender starts
                        // as "female", matching tab 0.
                        adapter.setCategory(bannerCategory ?: FashionCategory(), "female", regularCategories)
                        // Stays null when there is no banner, and then refreshStyles does nothing.
                        viewModel.selectedCategory = bannerCategory
                        binding.recyclerView.setAdapter(adapter)
                        binding.recyclerView.addOnScrollListener(scrollListener)
                        // Stop shimmer loading
                        binding.frame.isVisible = false
                        binding.tabLayout.isVisible = true
                        // Hide failed layout
                        binding.buttonLayout.layout.isVisible = false
                    }
                    // Runs for an empty list too, so non-premium users see the subscription entry
                    // even when nothing was loaded.
                    binding.contentFrame.isVisible = if (PremiumManager.getInstance().isPremium()) false else true
                }
            }
        }
    }


    private fun observeData() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with the next initViews.
        viewModel.taskStatus.onEach { status ->
            when (status) {
                TaskStatus.PROCESSING -> {
                    // Start shimmer loading
                    binding.frame.isVisible = true
                    binding.tabLayout.isVisible = false
                    // Hide failed layout
                    binding.buttonLayout.layout.isVisible = false
                }

                TaskStatus.COMPLETED -> {
                    collectDataFromDB()
                    playSubIconAnimation()
                }

                TaskStatus.ERROR -> {
                    showLoadError()
                }

                else -> {
                    // Stop shimmer loading
                    binding.frame.isVisible = false
                    // Hide failed layout
                    binding.buttonLayout.layout.isVisible = false
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Retry: the categories are requested again only when the network is available. Otherwise
        // a toast is shown and the failed layout stays visible.
        binding.buttonLayout.button.setOnClickListener {
            val activity = requireHostActivity()
            if (PermissionChecker.isNetworkAvailable(activity)) {
                viewModel.getCategoryFashionFromApi()
            } else {
                ViewUtils.showToastMessage(activity, activity.getString(IdsMain.permissionRequired))
            }
        }
        // The empty listener makes the failed layout consume taps, so they do not reach the views
        // beneath it.
        binding.buttonLayout.layout.setOnClickListener { }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        val activity = requireHostActivity() as UsHomeActivity
        // Until the activity runs this block, the adapter has no style listener, and style events
        // go unhandled.
        activity.runWhenTutorialReady {  registerSelectionCallbacks() }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 means female. Any other position, or a null tab, sets male.
                if (tab != null && tab.position == 0) {
                    FashionEvents.trackGenderTabClick("fashion_female_click")
                    viewModel.gender = "female"
                } else {
                    FashionEvents.trackGenderTabClick("fashion_male_click")
                    viewModel.gender = "male"
                }
                adapter.setGender(viewModel.gender)
                // Only the holder at position 0 is refreshed directly, and only if it is bound and
                // is a StylePagerHolder; other rows rely on the adapter's setGender.
                val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(0)
                if (viewHolder != null && viewHolder is FashionStyleAdapter.StylePagerHolder) {
                    viewHolder.refreshGender()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.contentFrame.setOnClickListener {
            IapSourceTracker.logHomeIconTap()
            com.elrino.artimindchatbox.utils.AnalyticsTracker.logEvent("home_iap_click")
            val activity = requireHostActivity() as UsHomeActivity
            activity.launchPaywall("TRIGGER_AT_HOME")
        }

        binding.imageEnd.setOnClickListener {
            val activity = requireHostActivity() as UsHomeActivity
            activity.openMainActivity()
        }
    }

    private fun registerSelectionCallbacks() {
        adapter.setStyleListener(object : FashionStyleListener {
            // Always replaces the current style with the first style, or with null for an empty
            // list, and opens the preview with no style id.
            override fun onCategoryStylesLoaded(categoryName: String, styles: ArrayList<FashionStyle>) {
                // lưu lại category hiện tại
                viewModel.fashionName = categoryName
                ModelRegistry.enabled = false
                PhotoManager.getInstance().fashionStyle = styles.firstOrNull()
                val shouldShowSub = !PremiumManager.getInstance().isPremium()
                updateCategoryState(categoryName, styles, shouldShowSub)
            }

            override fun onStylesLoaded(categoryName: String, styles: ArrayList<FashionStyle>) {
                // lưu lại category hiện tại
                viewModel.fashionName = categoryName
                ModelRegistry.enabled = false
                // Unlike onCategoryStylesLoaded, a style that is already chosen is kept, and it is
                // passed on as the preview's style id.
                if (PhotoManager.getInstance().fashionStyle == null) {
                    PhotoManager.getInstance().fashionStyle = styles.firstOrNull()
                }
                val shouldShowSub = !PremiumManager.getInstance().isPremium()
                updateCategoryState(categoryName, styles, shouldShowSub, PhotoManager.getInstance().fashionStyle)
            }

            override fun onStyleSelected(style: FashionStyle) {
                PhotoManager.getInstance().fashionStyle = style
                // The gender flag sent with the event is true when tab 0 (female) is selected.
                FashionEvents.trackConceptClick(viewModel.fashionName, binding.tabLayout.selectedTabPosition == 0, style)
            }

            override fun onStyleReplaced(fashionStyle: FashionStyle, styles: List<FashionStyle?>) {
                // Null entries are dropped before the list is stored.
                applyStyles(fashionStyle, styles.filterNotNull())
            }

            override fun onStyleSwapped(fashionStyle: FashionStyle, styles: List<FashionStyle>) {
                updateStyleSelection(fashionStyle, styles)
            }

            override fun onImageSizeChanged(currentPositionCenter: PointF, sizeCanvas: Size) {
                showTutorial(currentPositionCenter, sizeCanvas)
            }

        })
    }

    /**
     * PhotoManager's list is replaced here and replaced again with the same styles inside
     * updateCategoryState.
     */
    private fun applyStyles(fashionStyle: FashionStyle, styles: List<FashionStyle>) {
        PhotoManager.getInstance().styles.clear()
        PhotoManager.getInstance().styles.addAll(styles)
        updateStyleSelection(fashionStyle, styles)
    }

    /**
     * PhotoManager's styles are cleared and then refilled rather than appended, and its prompt is
     * the category name set just before. The event is posted before the preview starts.
     */
    private fun updateCategoryState(
        categoryName: String, styles: List<FashionStyle>, shouldShowSub: Boolean = false, style: FashionStyle? = null, isBannerStyle: Boolean = false
    ) {
        viewModel.replaceStyles(styles)
        viewModel.fashionName = categoryName
        PhotoManager.getInstance().styles.clear()
        PhotoManager.getInstance().styles.addAll(styles)
        PhotoManager.getInstance().prompt = viewModel.fashionName
        RxEventBus.getInstance().getEventSubject().onNext(true)
        openPreview(shouldShowSub, style, isBannerStyle)
    }

    /**
     * KEY_STYLE_ID is null when no style is passed. should_show_sub and IS_BANNER_STYLE come
     * straight from the caller.
     */
    private fun openPreview(shouldShowSub: Boolean, style: FashionStyle?, isBannerStyle: Boolean) {
        val intent = Intent(activity, UsFashionPreviewActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "should_show_sub" to shouldShowSub,
                    "KEY_STYLE_ID" to style?.id,
                    "IS_BANNER_STYLE" to isBannerStyle
                )
            )
        }
        startActivity(intent)
    }

    private fun playSubIconAnimation() {
        subIconHelper.bind(binding.lottieView, binding.imageStart)
    }

    private fun showTutorial(currentPositionCenter: PointF, sizeCanvas: Size) {
        val activity = requireHostActivity() as UsHomeActivity
        // Started in the activity's scope on Default, but all the work runs inside
        // withContext(Main) because it touches views.
        activity.lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                val isTutorialNeeded = AppPreferences.getInstance().isShowFashionTutorial
                activity.setTutorialVisible(isTutorialNeeded)
                // Reads the flag back from the activity after setting it, so the activity's own
                // state decides whether the tutorial is shown.
                if (activity.isTutorialVisible()) {
                    activity.observeTutorialTarget(binding.divider)
                    activity.showTutorialAt(currentPositionCenter, sizeCanvas)
                    // The divider stays opaque while the tutorial targets it, and
                    // hideBackgroundTab sets it back to transparent.
                    binding.divider.alpha = 1f
                }
            }
        }
    }

    /**
     * Used for TaskStatus.ERROR. Unlike the other states, it also hides the tabs and the
     * subscription entry.
     */
    private fun showLoadError() {
        // Stop shimmer loading
        binding.frame.isVisible = false
        // Show failed layout
        binding.buttonLayout.layout.isVisible = true
        // Hide gender tab layout
        binding.tabLayout.isVisible = false
        // Hide sub item
        binding.contentFrame.isVisible = false
    }

    fun hideBackgroundTab() {
        binding.divider.alpha = 0f
    }

    /**
     * isViewReady guards against touching the binding when no view exists, since the host may call
     * this at any time. scrollToTop is guarded the same way.
     */
    fun hideSubItems() {
        if (isViewReady()) {
            binding.contentFrame.isVisible = false
        }
    }

    private var scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // onStop fires when scrolling settles to idle at the very top, where the list cannot
            // scroll further up.
            if (!recyclerView.canScrollVertically(-1) && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollCallback?.onStop()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only finger drags are reported. Fling and settling movement produce no onStart or
            // onReset.
            when (recyclerView.scrollState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // Scroll down
                    if (dy > 0) {
                        scrollCallback?.onStart()
                    } else if (dy < 0) {
                        // Scroll up
                        scrollCallback?.onReset()
                    }
                    // A drag that reaches the top also reports onStop, after any onStart or
                    // onReset in the same call.
                    if (!recyclerView.canScrollVertically(-1)) {
                        scrollCallback?.onStop()
                    }
                }
            }
        }
    }

    /**
     * Tab 0 uses the female styles and any other tab uses the male styles. The first style is
     * preselected, and an empty list passes a null style.
     */
    fun refreshStyles() {
        viewModel.selectedCategory?.let { category ->
            if (binding.tabLayout.selectedTabPosition == 0) {
                updateStyleSelection(category.femaleStyles.firstOrNull(), category.femaleStyles)
            } else {
                updateStyleSelection(category.maleStyles.firstOrNull(), category.maleStyles)
            }
        }
    }

    /**
     * Always uses the name "Superhero" and marks the preview as a banner style. The subscription
     * flag is set only for non-premium users who reached the run limit, while the load callbacks
     * set it for every non-premium user. ModelRegistry is enabled here and disabled there.
     */
    fun updateStyleSelection(style: FashionStyle?, styles: List<FashionStyle>) {
        viewModel.fashionName = "Superhero"
        val reachRunLimit = AppPreferences.instance.isMaxGenerateTimes
        val shouldShowSub = !PremiumManager.getInstance().isPremium() && reachRunLimit
        ModelRegistry.enabled = true
        updateCategoryState(viewModel.fashionName, styles, shouldShowSub, style, true)
    }

    fun scrollToTop() {
        if (isViewReady()) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }


    /**
     * Expects female at tab 0 and male at tab 1. If a tab is missing, getTabAt returns null.
     */
    fun selectTab(isFemale: Boolean) {
        if (isFemale) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        } else {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
        }
    }

    /**
     * Premium users never see the subscription entry. Other users see it only after a successful
     * fetch.
     */
    override fun onResume() {
        super.onResume()
        binding.contentFrame.isVisible =
            if (PremiumManager.getInstance().isPremium()) {
                false
            } else {
                viewModel.fetchSuccess
            }
        // Only the holder at position 0 re-applies its texts, and only when free pre-generation is
        // on and the adapter is not in pro mode.
        if (AppPreferences.instance.isPreGenerateConceptFree && !adapter.isProMode ) {
            val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(0)
            if (viewHolder != null && viewHolder is FashionStyleAdapter.StylePagerHolder) {
                viewHolder.applyTexts()
            }
        }
    }
}
