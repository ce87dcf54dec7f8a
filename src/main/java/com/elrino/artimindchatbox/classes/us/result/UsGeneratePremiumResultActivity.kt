/*
 * Shows the outcome of an AI style generation. The screen has a tab-driven ViewPager2 holding a
 * photo result page and, when settings enable it, a second result tab, plus a row of alternative
 * styles, a banner ad and an optional countdown. onCreate takes the generated image path from
 * StyleSession, hands the intent to ResultViewModel, builds the pages from one argument bundle and
 * wires the listeners. The view model's two extra generation flows then re-measure the pager as
 * results arrive. Purchases and downloads go through unlockLauncher and refreshOnResume, which
 * share the pendingDownload, hasSavedImage and pendingUnlockTabSwitch flags.
 */
package com.elrino.artimindchatbox.classes.us.result

import adapter.StyleAdapter
import adrequest.BannerAdParam
import ads.BannerAdConfig
import ads.BannerAdHelper
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import choosestyle.ChooseStyleDialogFragment
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.ItemPhotoResult
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.NavigationManager
import com.google.android.material.tabs.TabLayout
import com.main.coreai.model.StyleModel
import databinding.ResultBinding
import exitdialog.PremiumDialog
import ext.gone
import ext.visible
import helper.DownloadPreferences
import helper.NetworkUtil
import kotlinx.coroutines.launch
import listener.SaveVideoListener
import loading.ProgressDialog
import lockdialog.LockedResultExitDialog
import logging.GenerateLogger
import notification.NotificationHelper
import pager.PagerAdapter
import paywall.PaywallReminderDialog
import app.purchase.IapSourceTracker
import paywall.getPaywallSource
import app.billing.PremiumManager
import regenerate.RegenerateDialog
import resultvm.OnResultPageListener
import resultvm.ResultViewModel
import session.CategoryRepository
import session.ScreenSource
import session.StyleSession
import store.StyleStore
import utils.AppSettings
import utils.EventTracker
import utils.ScreenTracker
import utils.animateView
import utils.createScaleAnimation

class UsGeneratePremiumResultActivity : BaseActivity<Any>() {
    /**
     * Used only as the log tag for the uiState collection in setupGenerateStyleOther.
     */
    private val tag = "UsGenerateResultActivity"

    private val styleStore = StyleStore.getInstance()

    private var premiumDialog: PremiumDialog? = null

    private lateinit var binding: ResultBinding

    private val viewModel: ResultViewModel by viewModels()

    private lateinit var styleAdapter: StyleAdapter

    /**
     * Filled in setupResultContent from the comma-separated ratio config, for example "1,3"
     * becomes [1, 3]; without a config it falls back to [1, 3, 6, 9].
     */
    private var ratioCodes: List<Int>? = null
    private var styleLocked: Boolean = false
    /**
     * Null only when the intent has no extras at all; if extras exist but the key is absent,
     * getInt returns -1.
     */
    private var errorCode: Int? = null

    /**
     * Set when a non-premium download is sent to the paywall, so refreshOnResume can finish the
     * save after a purchase; saveImageThen clears it.
     */
    private var pendingDownload: Boolean = false
    /**
     * Becomes true after the first successful save; onExitRequested shows PremiumDialog to premium
     * users only while this is still false.
     */
    private var hasSavedImage: Boolean = false
    private var savedUri: Uri? = null

    /**
     * The premium check comes first and ignores the result code, so an activity that returns
     * RESULT_CANCELED after a completed purchase is still treated as an unlock.
     */
    private val unlockLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when {
                PremiumManager.get().isPremium() -> {
                    // The tab fragment is told only when its page is showing; clearing
                    // pendingUnlockTabSwitch stops the tab listener from calling onPurchased a
                    // second time.
                    if (binding.vpResult.currentItem == 1) {
                        resultTabFragment?.onPurchased()
                        pendingUnlockTabSwitch = false
                    }
                    EventTracker.logEvent("screen_generate_result_pop_up_unlock")
                    refreshOnResume()
                }

                // Reached only when the user is still not premium after the paywall closes.
                result.resultCode == RESULT_CANCELED -> {
                    if (binding.vpResult.currentItem == 1) {
                        resultTabFragment?.onPurchaseCancelled()
                    }
                    // The reminder appears only for the "old" paywall version; its first callback
                    // reopens the prompt screen through launchPurchasedResult.
                    if (AppSettings.getInstance().getPaywallVersion() == "old") {
                        PaywallReminderDialog(
                            this,
                            { launchPurchasedResult() },
                            {},
                            {},
                            popupSource,
                            getPaywallSource(result)
                        ).apply {
                            setOnShowListener { _ ->
                                IapSourceTracker.logIapView(getPaywallSource(result))
                            }
                        }.showDialog()
                    }
                }
            }

        }

    /**
     * Whatever the regenerate screen returns, this screen goes home and finishes, so it never
     * comes back to the front after a regeneration.
     */
    private val regenerateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            NavigationManager.getInstance().navigateToHome(this)

            finish()
        }

    private var pagerAdapter: PagerAdapter? = null
    private var photoFragment: PhotoResultFragment? = null

    /**
     * Filled from the selected style in onCreate and passed to RegenerateDialog.
     */
    private var styleName = ""
    /**
     * Default shown when the intent carries no "ratio_size" extra.
     */
    private var ratioSize = "W, 1:1"

    /**
     * Starts true so that the first time a premium user picks tab 1, onPurchased runs exactly
     * once.
     */
    private var pendingUnlockTabSwitch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFullScreen(true)
        super.onCreate(savedInstanceState)

        // Must be read before readIntentExtras, which builds the first ItemPhotoResult from it;
        // setupResultContent also uses it to choose the failure branch.
        imagePath = StyleSession.getInstance().generatedImagePath
        readIntentExtras()
        setupResultContent()
        setupStyleAdapter()
        setupMoreStyleButton()
        loadBannerAd()
        ScreenTracker.trackResultOpen(this)

        pagerAdapter = PagerAdapter(this)
        val fragBundle = bundleOf(
            "isStyleLocked" to styleLocked,
            "ratio_size" to ratioSize,
            "ORIGINAL_PATH" to viewModel.uiState.value.originalPath,
        ).apply {
            // The error code goes into the photo bundle only when it is not null, which in
            // practice means the intent had extras.
            errorCode?.let { putInt("key_error_code_generate", it) }
        }
        photoFragment = PhotoResultFragment.newInstance(fragBundle).apply {
            // Forwards the page's error codes and photo changes to the view model, which is the
            // only place currentPhotoResult is updated from the page.
            setOnResultPageListener(object : OnResultPageListener {
                override fun onErrorCode(errorCode: Int) {
                    viewModel.handleErrorCode(this@UsGeneratePremiumResultActivity, errorCode)
                }

                override fun onPhotoResultChanged(item: ItemPhotoResult) {
                    viewModel.updatePhotoResult(item)
                }
            })
        }
        // With video results off, tab 1 is drawn with the locked layout and disabled, and the
        // pager holds only the photo page.
        if (AppSettings.getInstance().isVideoResultEnabled()) {
            resultTabFragment = ResultTabFragment.newInstance(bundleOf(
                "isStyleLocked" to styleLocked,
                "key_error_code_generate" to errorCode,
                "ratio_size" to ratioSize,
            ))
            pagerAdapter?.setFragments(listOf(photoFragment!!, resultTabFragment!!))
        } else {
            binding.tabLayout.getTabAt(1)?.setCustomView(R.layout.layout_tab_locked)
            binding.tabLayout.getTabAt(1)?.view?.run {
                isEnabled = false
            }
            pagerAdapter?.setFragments(listOf(photoFragment!!))

        }

        binding.vpResult.adapter = pagerAdapter
        // Setting the limit to the page count keeps every page alive, so resizing and the fragment
        // calls always find a created view.
        binding.vpResult.offscreenPageLimit = pagerAdapter!!.itemCount
        // Swiping is disabled, so pages change only through the tab listener in setupListeners.
        binding.vpResult.isUserInputEnabled = false
        binding.vpResult.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each page type logs its view event once, guarded by flags kept in the view model,
            // and only when a selected style exists.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val fragment = pagerAdapter?.getFragment(position)
                val style = viewModel.selectedStyle
                if (fragment != null && style != null) {
                    if (fragment is BasePhotoResultFragment && !viewModel.isPhotoResultTracked) {
                        viewModel.isPhotoResultTracked = true
                        EventTracker.logEvent("photo_result_view", buildResultBundle())
                    }

                    if (fragment is BaseVideoResultFragment && !viewModel.isVideoResultTracked) {
                        viewModel.isVideoResultTracked = true
                        trackVideoResultView()
                    }
                }
                // Pages differ in height, so the pager is re-measured on every selection.
                updateFragmentHeight()
            }
        })

        val map = Bundle().apply {
            viewModel.selectedStyle?.let { style ->
                putString("style", style.name)
                putString("original_style", style.name)
                // styleName stays empty when the style has no name or none is selected.
                styleName = style.name ?: ""
            }
            putString("image_input", "Yes")
        }
        EventTracker.logEvent("ai_generate_result", map)

        setupListeners()
        // The two extra generations start only when a generated image exists.
        if (imagePath != null) {
            setupGenerateStyleOther()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshAdsVisibility()
    }

    private var resultTabFragment: ResultTabFragment? = null
    /**
     * Picks the current page, lets it refresh its layout, then schedules a re-measure; it returns
     * quietly if that fragment has no view yet.
     */
    private fun updateFragmentHeight() {
        val fragment = when (binding.vpResult.currentItem) {
            1 -> resultTabFragment?.apply { refreshLayout() }?.view
            else -> photoFragment?.apply { updateLayout() }?.view
        } ?: return
        scheduleResize(fragment, binding.vpResult)
    }

    // Sự kiện khởi tạo hai luoognf
    private fun setupGenerateStyleOther() {
        // Starts both extra generations; the uiState collection only logs, and like every
        // repeatOnLifecycle block it stops below RESUMED and restarts on resume.
        setupItemGenerate1st()
        setupItemGenerate2nd()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    Log.d(tag, "setupGenerateStyleOther: $state")
                }
            }
        }
    }

    // Setup Style 1
    private fun setupItemGenerate1st() {
        // Each emission of the first item's state may change the photo page's content, so the
        // pager is re-measured after the next layout.
        viewModel.startGenerateFirst(this)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.firstItemState.collect {
                    photoFragment?.view?.let { view -> scheduleResize(view, binding.vpResult) }
                }
            }
        }
    }

    // Style 2
    private fun setupItemGenerate2nd() {
        // Mirrors the first item: each state change of the second generation re-measures the photo
        // page.
        viewModel.startGenerateSecond(this)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.secondItemState.collect {
                    photoFragment?.view?.let { view -> scheduleResize(view, binding.vpResult) }
                }
            }
        }

    }

    private fun setupStyleAdapter() {
        // A style click logs analytics, then goes through applySelectedStyle, which opens the
        // regenerate flow for that style.
        styleAdapter = StyleAdapter(this) { model, _ ->
            val bundle = Bundle().apply {
                putString("template_name", model.name)
                StyleSession.getInstance().selectedCategory?.let { putString("category_name", it.name) }
                // Any type other than "free", including null, is logged as a sub template.
                putString("sub_template", if (model.type == "free") "no" else "yes")
            }
            EventTracker.logEvent("result_create_more", bundle)
            EventTracker.logEvent("ai_result_style_click")
            applySelectedStyle(model)
        }
        binding.rvStyles.adapter = styleAdapter
        // Styles are submitted once from the current uiState snapshot; later uiState changes are
        // not pushed to the adapter here.
        styleAdapter.submitStyles(viewModel.uiState.value.styles)
    }

    private fun setupMoreStyleButton() {
        binding.moreStyleButton.setOnClickListener {
            // Only the visible tab fragment is told that the user is leaving.
            if (binding.vpResult.currentItem == 1) {
                resultTabFragment?.onLeave()
            }
            EventTracker.logEvent("result_more_style")

            showMoreStyles()
        }
    }

    private fun readIntentExtras() {
        styleLocked = intent.extras?.getBoolean("style_locked", false) ?: false
        ratioSize = intent.extras?.getString("ratio_size") ?: "W, 1:1"
        errorCode = intent.extras?.getInt("key_error_code_generate", -1)

        // parseIntent runs first, so originalPath is read from uiState only after the intent has
        // been parsed.
        viewModel.parseIntent(intent)
        // The initial result is the generated image at index 1, paired with the original photo and
        // the ratio.
        viewModel.updatePhotoResult(ItemPhotoResult(imagePath, viewModel.uiState.value.originalPath, 1, ratioSize))
    }

    /**
     * Shared analytics bundle; the category is looked up through the view model from the selected
     * style.
     */
    private fun buildResultBundle() = bundleOf(
        "style_name" to viewModel.selectedStyle?.name,
        "category_name" to viewModel.findCategory(viewModel.selectedStyle)?.name,
        "sub_template" to if (viewModel.selectedStyle?.type == "free") "no" else "yes",
        "ratio_size" to EventTracker.formatRatio(StyleSession.getInstance().ratio),
    )

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshOnResume() {
        updateFragmentHeight()
        // Rebinding every page lets the fragments redraw for the new purchase state.
        binding.vpResult.adapter?.notifyDataSetChanged()
        when {
            viewModel.selectedStyle?.type == "premium" -> refreshAdsVisibility()
            pendingDownload -> {
                // The progress dialog appears only when there is a path to save; saveImageThen
                // still clears pendingDownload even without one.
                if (viewModel.currentPhotoResult.generatePath != null) showProgressDialog()

                saveImageThen {
                    NavigationManager.getInstance().openPhotoDownloaded(
                        this@UsGeneratePremiumResultActivity,
                        savedUri,
                        false,
                    )
                }
            }

            else -> {
                if (resultTabFragment?.hasPendingAction() == true) {
                    resultTabFragment?.continuePendingAction()
                } else {
                    if (::styleAdapter.isInitialized) {
                        styleAdapter.refreshPurchaseState()
                    }
                    binding.frAds.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called from outside this class; it logs the lock click and opens the try-free subscription
     * popup.
     */
    fun onTryFreeClick() {
        val cmsCategory =
            CategoryRepository.getCategories().find { it.id == viewModel.selectedStyle?.id }
        EventTracker.logEvent(
            "result_iap_lock_tryfree_click",
            bundleOf(
                "style_name" to viewModel.selectedStyle?.name,
                "style_name" to viewModel.selectedStyle?.cmsStyleName,
                "category_name" to cmsCategory?.name,
                "style_medium" to CategoryRepository.getStyleMedium()
            )
        )
        showSubscriptionPopup(
            "TRIGGER_AT_TRY_FREE_RESULT",
            "popup_sub_screen_result_btn_unlock_result"
        )
    }

    /**
     * Non-premium users get the locked exit dialog; premium users with an unsaved image get
     * PremiumDialog; everyone else goes to openPaywall, which navigates home.
     */
    private fun onExitRequested() {
        if (binding.vpResult.currentItem == 1) resultTabFragment?.onLeave()
        when {
            !PremiumManager.get().isPremium() -> {
                EventTracker.logEvent("result_iap_lock_exit_click")
                LockedResultExitDialog(
                    this,
                    styleSourcePath = viewModel.uiState.value.originalPath,
                    stylePath = viewModel.firstItemState.value.imagePath,
                    stylePath2 = viewModel.secondItemState.value.imagePath,
                    sourcePath = imagePath,
                    loseItClick = {
                        EventTracker.logEvent("result_iap_lock_pop_up_lose_it_click")
                        lifecycleScope.launch { openPaywall() }
                    },
                    tryFreeClick = {
                        EventTracker.logEvent("result_iap_lock_pop_up_tryfree_click")
                        showSubscriptionPopup(
                            "TRIGGER_AT_TRY_FREE_POPUP_RESULT",
                            "popup_sub_screen_result_pop_up_unlock"
                        )
                    },
                ).show()
            }

            // hasSavedImage turns true only in saveImageThen, so this prompt stops appearing after
            // any successful save.
            imagePath != null && !hasSavedImage -> showPremiumDialog()
            else -> openPaywall()
        }
    }

    /**
     * Premium users save at once. For others, a free download is allowed when free downloads are
     * not disabled and the limit is above zero; otherwise the request is parked in pendingDownload
     * and the paywall opens.
     */
    fun downloadFullHd(isDownloadSubTemplate: Boolean) {
        val style = viewModel.selectedStyle

        if (isDownloadSubTemplate && style != null) {
            EventTracker.logEvent("photo_download_best_quality_click", buildResultBundle())
        }
        if (PremiumManager.get().isPremium()) {
            EventTracker.logEvent("result_download_full_hd_click", buildResultBundle())
            downloadAndSave()
        } else {
            EventTracker.logEvent("result_download_full_hd_sub_click", buildResultBundle())
            val appSettings = AppSettings
            if (!appSettings.getInstance().isFreeDownloadDisabled() && appSettings.getInstance().getFreeDownloadLimit() > 0) {
                val downloadCount = appSettings.getInstance().getDownloadCount()
                // The stored counter grows by one on each free download, for example from 2 to 3.
                appSettings.getInstance().setDownloadCount(downloadCount + 1)
                downloadAndSave()
                showDownloadNotification()
            } else {
                // Lets refreshOnResume finish this save once a purchase comes back through
                // unlockLauncher.
                pendingDownload = true
                showSubscriptionPopup(
                    "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO",
                    "popup_sub_screen_result_btn_download_hd"
                )
            }
        }
    }

    /**
     * Does nothing when the current result has no generated path, so no progress dialog is left
     * open.
     */
    private fun downloadAndSave() {
        if (viewModel.currentPhotoResult.generatePath != null) {
            showProgressDialog()
            saveImageThen {
                NavigationManager.getInstance().openPhotoDownloaded(
                    this@UsGeneratePremiumResultActivity,
                    savedUri,
                    false,
                )
            }
        }
    }

    private fun showDownloadNotification() {
        NotificationHelper.getInstance(this).show("NOTIFICATION_DOWNLOAD")
    }

    private fun showFailedView() {
        trackScreenEvent("result_fail_view")
        // Hiding the tabs leaves only the photo page reachable.
        binding.tabLayout.visibility = View.GONE
    }

    private fun setupResultContent() {
        StyleSession.getInstance().selectedCategory?.let { styleItem ->
            GenerateLogger.logResult(
                styleItem.name,
                StyleSession.getInstance().selectedStyle?.type == "premium",
                false
            )
        }
        ScreenTracker.trackResultShown(this)
        // Each comma-separated part goes through toInt, so a part with spaces or letters, such as
        // " 2", throws NumberFormatException.
        val ratioArr = styleStore.ratioConfig
        ratioCodes = if (ratioArr.isNullOrEmpty()) {
            listOf(1, 3, 6, 9)
        } else {
            styleStore.ratioConfig!!.split(",").map { it.toInt() }
        }
        when {
            styleLocked -> trackIapLockView()
            imagePath == null -> {
                GenerateLogger.logFailure()
                showFailedView()
            }

            else -> trackSuccessView()
        }

        // Each tick splits the minute and second strings into their first and last characters, for
        // example "05" shows "0" and "5"; a one-character string shows the same digit twice.
        if (CountDownTimeManager.isCountingDown()) {
            CountDownTimeManager().apply {
                setListener(object : CountDownTimeManager.OnCountDownListener {
                    override fun onTick(
                        minutesUntilFinish: String,
                        secondsUntilFinish: String,
                    ) {
                        binding.countdown.tvMinuteFirst.text =
                            minutesUntilFinish.first().toString()
                        binding.countdown.tvMinuteSecond.text =
                            minutesUntilFinish.last().toString()
                        binding.countdown.tvSecondFirst.text =
                            secondsUntilFinish.first().toString()
                        binding.countdown.tvSecondSecond.text =
                            secondsUntilFinish.last().toString()
                    }

                    override fun onFinish() {
                        binding.countdown.clRoot.visibility = View.GONE
                    }
                })
                // The countdown is handed this activity's lifecycle; the scale animation runs on
                // the countdown view right after it starts.
                start(lifecycle)
            }.also {
                animateView(
                    binding.countdown.clRoot,
                    createScaleAnimation()
                )
            }
        } else {
            binding.countdown.clRoot.visibility = View.GONE
        }
    }

    private fun showPremiumDialog() {
        // One PremiumDialog instance is created and shown again on later exits.
        if (premiumDialog != null) {
            premiumDialog?.show()
        } else {
            premiumDialog = PremiumDialog(this, { openPaywall() }, {}).also { it.show() }
        }
    }

    private fun showProgressDialog() {
        // The progress dialog is created once and reused; saveImageThen dismisses it when a save
        // completes.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
        }
        progressDialog?.show()
    }

    fun regenerateImage() {
        // The dialog callback logs, then lets ScreenTracker run the regenerate flow, which opens
        // the generate screen through regenerateLauncher.
        val onRegenerate = {
            EventTracker.logEvent("ai_result_re_gen")
            trackScreenEvent("result_success_regen_click")
            ScreenTracker.trackRegenerate(this@UsGeneratePremiumResultActivity) {
                openRegenerateWithStyle()
            }
        }
        RegenerateDialog(this, styleName, ratioSize, onRegenerate).show()
    }

    private fun scheduleResize(view: View, pager: ViewPager2) {
        // Resize ngay sau khi render xong
        view.post {
            resizePager(view, pager)
        }
    }

    private fun resizePager(view: View, pager: ViewPager2) {
        // Exact current width with unspecified height gives the content's natural height, for
        // example width 1080 with content 1500 tall sets the pager to 1500.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val newHeight = view.measuredHeight

        // layoutParams is reassigned only when the height changes, which avoids extra layout
        // requests.
        if (pager.layoutParams.height != newHeight) {
            pager.layoutParams = pager.layoutParams.apply {
                height = newHeight
            }
        }
    }

    private fun trackVideoResultView() {
        // Reads the style from StyleSession rather than from the view model used by the photo
        // event.
        val style = StyleSession.getInstance().selectedStyle
        EventTracker.logEvent(
            "video_result_view",
            bundleOf("category_name" to style?.category, "style_name" to style?.name)
        )
    }

    fun changePhoto() {
        EventTracker.logEvent("result_change_photo_click")
        // The current style is stored in the session before the generate screen opens, so the
        // change-photo flow starts from it.
        StyleSession.getInstance().setStyleForChangePhoto(viewModel.selectedStyle)
        openChangePhoto()
    }

    private fun applySelectedStyle(style: StyleModel) {
        // Marks the result screen as the source before selecting the style and launching
        // regeneration.
        StyleSession.getInstance().setScreenSource(ScreenSource.RESULT)
        viewModel.selectStyle(style)
        openRegenerateWithStyle()
    }

    private fun showMoreStyles() {
        EventTracker.logEvent("ai_result_view_more_style")
        EventTracker.logEvent("result_more_style_view")
        ChooseStyleDialogFragment()
            .apply {
                setOnStyleSelectedListener { style ->
                    dismiss()
                    applySelectedStyle(style)
                }
                show(supportFragmentManager, "ChooseStyleDialogFragment")
            }
    }

    private fun resetStyleAdapter() {
        if (::styleAdapter.isInitialized) {
            styleAdapter.refreshPurchaseState()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdsVisibility() {
        // Acts only for premium users; non-premium users keep the banner as it is.
        if (PremiumManager.get().isPremium()) {
            if (::styleAdapter.isInitialized) {
                styleAdapter.refreshPurchaseState()
            }
            binding.frAds.visibility = View.GONE
        }

    }

    private fun loadBannerAd() {
        // True only when the user is not premium, the network is available and the result banner
        // is enabled; the value is passed as hasNetwork.
        val isPremiumUser = !PremiumManager.get().isPremium()
                && NetworkUtil.isNetworkAvailable(this@UsGeneratePremiumResultActivity)
                && AppSettings.getInstance().isResultBannerEnabled()

        val adRequest = BannerAdConfig(
            "ca-app-pub-0000000000000000/0000000000",
            hasNetwork = isPremiumUser,
            canReload = true,
            layoutResId = R.layout.layout_banner_result
        )

        val bannerAdHelper = BannerAdHelper(
            this,
            this@UsGeneratePremiumResultActivity,
            adRequest
        )
        bannerAdHelper.setBannerContainer(binding.frAds)
            .setShimmerLayout(binding.banner.shimmerContainerBanner)
        // The helper draws into frAds and shows the shimmer container while the banner loads.
        bannerAdHelper.requestAds(BannerAdParam.request())
    }

    private fun trackScreenEvent(eventId: String) {
        // Logs nothing when no style is selected.
        viewModel.selectedStyle?.let { style ->
            val bundle = Bundle().apply {
                putString("template_name", style.name)
                StyleSession.getInstance().selectedCategory?.let { putString("category_name", it.name) }
                putString("sub_template", if (style.type == "free") "no" else "yes")
                putString("ratio_size", EventTracker.formatRatio(StyleSession.getInstance().ratio))
            }
            EventTracker.logEvent(eventId, bundle)
        }
    }

    private fun trackIapLockView() {
        // A locked result hides the tabs, so the locked tab cannot be reached.
        binding.tabLayout.visibility = View.GONE
        val cmsCategory =
            CategoryRepository.getCategories().find { it.id == viewModel.selectedStyle?.id }
        EventTracker.logEvent(
            "result_iap_lock_view",
            bundleOf(
                "style_name" to viewModel.selectedStyle?.name,
                "style_name" to viewModel.selectedStyle?.cmsStyleName,
                "category_name" to cmsCategory?.name,
                "style_medium" to CategoryRepository.getStyleMedium()
            )
        )
    }

    private fun trackSuccessView() {
        trackScreenEvent("result_success_view")
        ScreenTracker.trackResultSuccess(this)
    }

    private fun openChangePhoto() {
        StyleSession.getInstance().setScreenSource(ScreenSource.RESULT)
        val navigateToAI =
            NavigationManager.getInstance().getPhotoGenerateIntent(
                this
            )
        startActivity(navigateToAI)
    }

    private fun openRegenerateWithStyle() {
        // The extras tell the generate screen to regenerate with another style from the result
        // screen; launching through regenerateLauncher means this screen goes home when it
        // returns.
        val navigateToAI = NavigationManager.getInstance().getPhotoGenerateIntent(
            this
        )
        val bundle = bundleOf(
            "REGENERATE_WITH_OTHER_STYLE" to true,
            "from_screen" to "result"
        )
        navigateToAI.putExtras(bundle)
        regenerateLauncher.launch(navigateToAI)

    }

    private fun openPaywall() {
        // Navigates to the home screen; no paywall screen is started here.
        NavigationManager.getInstance().navigateToHome(this)
    }

    fun showSubscriptionPopup(
        triggerSubFrom: String,
        triggerPopupSubFrom: String,
    ) {
        // popupSource is later passed to PaywallReminderDialog if the paywall is cancelled.
        popupSource = triggerPopupSubFrom
        // The listed triggers use the popup subscription screen and pass the trigger as
        // usTextTrigger; any other trigger opens the full subscription screen with it as the intro
        // id.
        when (triggerSubFrom) {
            "TRIGGER_AT_WATERMARK",
            "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO",
            "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO",
            "TRIGGER_AT_TRY_FREE_RESULT",
            "TRIGGER_AT_TRY_FREE_POPUP_RESULT" -> {
                launchSubscription(
                    isShowPopup = true,
                    usTextTrigger = triggerSubFrom,
                    oldTextTrigger = ""
                )
            }

            else -> {
                launchSubscription(
                    isShowPopup = false,
                    usTextTrigger = "",
                    oldTextTrigger = triggerSubFrom
                )
            }
        }
    }

    private fun launchSubscription(
        isShowPopup: Boolean,
        usTextTrigger: String,
        oldTextTrigger: String,
    ) {
        // Under the "new" paywall the popup or full screen is chosen; any other version opens the
        // old screen with oldTextTrigger, which is empty for popup triggers, for example
        // "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO" under "old" passes "".
        unlockLauncher.launch(
            if (AppSettings.getInstance().getPaywallVersion() == "new") {
                if (isShowPopup) {
                    NavigationManager.getInstance().getSubscriptionPopupIntent(
                        context = this,
                        trigger = usTextTrigger
                    )
                } else {
                    NavigationManager.getInstance().getSubscriptionIntent(
                        context = this,
                        introId = oldTextTrigger
                    )
                }
            } else {
                NavigationManager
                    .getInstance()
                    .getOldSubscriptionIntent(
                        this,
                        oldTextTrigger
                    )
            }
        )
    }

    private fun launchPurchasedResult() {
        // Opens the prompt generate screen with an empty prompt and the purchased flag, then
        // finishes this screen.
        val navigateToAi =
            NavigationManager.getInstance().getPromptGenerateIntent(
                this
            )
        navigateToAi.putExtra("PROMPT", "")
        navigateToAi.putExtra("PURCHASED", true)
        startActivity(navigateToAi)

        this@UsGeneratePremiumResultActivity.finish()
    }

    fun saveResultToGallery(outputFileUri: Uri) {
        // Used for video results, which the tab fragment saves itself and reports through
        // onSaveSuccess.
        NavigationManager.getInstance().openVideoDownloaded(this, outputFileUri, false, false)
    }

    private var popupSource: String = ""
    private var imagePath: String? = null
    private var progressDialog: ProgressDialog? = null

    private fun saveImageThen(onSaved: () -> Unit) {
        val isPremium = PremiumManager.get().isPremium()
        val generatePath = viewModel.currentPhotoResult.generatePath
        if (generatePath != null) {
            // Non-premium saves get a watermark at 1024 resolution; on completion the image is
            // marked saved, the URI and saved count are updated, the progress dialog is closed and
            // the callback runs.
            viewModel.saveImage(
                this,
                string = generatePath,
                resolutionSize = 1024,
                supportWatermark = !isPremium,
                actionSaveComplete = { _, uri ->
                    hasSavedImage = true
                    savedUri = uri
                    with(DownloadPreferences(this)) {
                        setSavedCount(getSavedCount() + 1)
                    }
                    progressDialog?.dismiss()
                    onSaved.invoke()
                },
                isWatermark = !isPremium,
            )
        }
        // Cleared right after the save request, whether or not a save was started, so a pending
        // download resumes at most once.
        pendingDownload = false
    }

    private fun setupListeners() {
        binding.exitButton.setOnClickListener {
            EventTracker.logEvent("result_exit_click")
            onExitRequested()
        }

        // Brings the style list's purchase state up to date when the screen is first set up.
        resetStyleAdapter()
        // Consumes clicks while the saving overlay is shown
        binding.clSaving.setOnClickListener { }
        // The listener is attached only if the result tab exists, which is why setupListeners runs
        // after the pages are created in onCreate.
        resultTabFragment?.setSaveListener(object : SaveVideoListener {
            override fun onSaveFinished() {
                binding.clSaving.gone()
            }

            override fun onSaveStarted() {
                binding.clSaving.visible()
            }

            override fun onSaveSuccess(resultUri: Uri) {
                saveResultToGallery(resultUri)
                showDownloadNotification()
                // The overlay is hidden again 500 ms after a successful save.
                binding.clSaving.postDelayed(
                    {
                        binding.clSaving.gone()
                    }, 500L
                )
            }
        })
        // The tab bar is the only way to change pages; the first time a premium user opens tab 1,
        // onPurchased runs once.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.vpResult.currentItem = it.position
                    if (it.position == 1 && pendingUnlockTabSwitch && PremiumManager.get()
                            .isPremium()
                    ) {
                        resultTabFragment?.onPurchased()
                        pendingUnlockTabSwitch = false
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back does nothing while the saving overlay is visible; otherwise it goes through
        // onExitRequested, and super is never called, so back never closes the screen directly.
        if (!binding.clSaving.isVisible) {
            onExitRequested()
        }
    }

    companion object
}
