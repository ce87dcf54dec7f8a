/*
 * Shows the premium result screen for one AI-generated photo and lets the user save it, make extra
 * variations, pick another style or buy a subscription. onCreate reads the result path from the
 * shared PhotoManager and the extras from the intent, then builds a single PremiumResultFragment
 * inside a non-swipeable ViewPager2. If a result path exists, it starts two more generations
 * through UsGenerateResultViewModel and collects their flows while the activity is resumed. Back
 * presses, downloads and locked-style taps can open the subscription flow through
 * purchaseLauncher; when that flow returns with premium active, refreshResultPages re-renders the
 * page and finishes any download left pending by pendingSave.
 */
package com.elrino.artimindchatbox.classes.us.result.premium

import app.ui.adapter.StyleAdapter2
import app.analytics.FashionResultEvents
import app.analytics.PreviewEvents
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.billing.PremiumManager
import app.style3.ChooseStyleDialogFragment
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultViewModel
import com.elrino.artimindchatbox.classes.us.result.UsResultFragment
import com.elrino.artimindchatbox.data.model.ItemPhotoResult
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ImageLoader
import com.google.android.material.tabs.TabLayout
import com.main.coreai.model.StyleModel
import config.AnalyticsBuilder
import app.ui.binding.HomeScreenBinding6
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.style.preview.ExitResultDialog
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import callback.PremiumResultListener
import app.ui.dialog.LoadingDialog
import app.notification.NotificationScheduler
import app.styles.adapter2.SimpleFragmentAdapter
import app.permissions.PermissionActivity
import app.util.AppPreferences as SaveCountPreferences
import regenerate.RegenerateDialog
import com.elrino.artimindchatbox.R
import ui.dialog.LostItDialog

class UsGeneratePremiumResultActivity : PermissionActivity<HomeScreenBinding6>() {
    private val tag = "UsGenerateResultActivity"
    private val analytics = AnalyticsBuilder.getDefaultConfig()
    private lateinit var binding: HomeScreenBinding6
    private val viewModel: UsGenerateResultViewModel by viewModels { UsGenerateResultViewModel.viewModelFactory }
    private var loadingDialog: LoadingDialog? = null
    private var styleAdapter: StyleAdapter2? = null
    private var pagerAdapter: SimpleFragmentAdapter? = null
    private var resultFragment: PremiumResultFragment? = null
    private var exitDialog: ExitResultDialog? = null
    /**
     * Generated image path taken from PhotoManager in onCreate; null means generation failed and
     * selects the fail state.
     */
    private var resultPath: String? = null
    /**
     * Set only by onSaveSuccess; once true, a premium back press goes straight home instead of
     * showing the exit dialog.
     */
    private var hasSavedResult: Boolean = false
    /**
     * Set when a non-premium download is sent to the subscription flow, so that refreshResultPages
     * can finish the save after a purchase; saveAndThen clears it.
     */
    private var pendingSave: Boolean = false
    private var savedUri: Uri? = null
    private var ratioSize = "W, 1:1"
    private var canShowPopup = true
    private var errorCode: Int? = null
    private var downloadName = ""
    /**
     * Parsed from the remote rate-save impressions setting in setupResultState.
     */
    private var rateSaveCounts: List<Int> = emptyList()
    private var isStyleLocked = false
    private var triggerPopupSubFrom = ""

    /**
     * Runs whenever the subscription screen returns, whatever its result code; only an active
     * premium state goes on to rebuild the result pages.
     */
    private val purchaseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!PremiumManager.getInstance().isPremium()) return@registerForActivityResult

            // Page 1 is the second tab; buying from there turns off the tab-selection popup flag.
            if (binding.pager.currentItem == 1) {
                canShowPopup = false
            }

            AnalyticsTracker.logEvent("screen_generate_result_pop_up_unlock")

            refreshResultPages()
        }

    /**
     * Any return from the regenerate flow, even a cancel, leaves this screen for home.
     */
    private val regenerateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            openHomeScreen()
            finish()
        }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate runs.
        binding = HomeScreenBinding6.inflate(layoutInflater)
        setContentView(binding.root)
        setFullScreen(true)
        super.onCreate(savedInstanceState)

        // Must come before readIntentArgs, which puts this path into the initial
        // selectedPhotoItem.
        resultPath = PhotoManager.getInstance().resultPath
        readIntentArgs()
        setupResultState()
        setupStyleAdapter()
        setupMoreStyleClick()
        pagerAdapter = SimpleFragmentAdapter(this)
        // The bundle reads isStyleLocked, ratioSize and the input image path, so it must be built
        // after readIntentArgs has set them.
        resultFragment = PremiumResultFragment.newInstance(bundleOf(
            "isStyleLocked" to (isStyleLocked),
            "ratio_size" to ratioSize,
            "ORIGINAL_PATH" to viewModel.uiState.value.imagePath
        ).apply {
            // Added only when the value is non-null; readIntentArgs turns a missing extra into -1
            // whenever any extras are present.
            errorCode?.let {
                putInt("key_error_code_generate", it)
            }
        }).also { fragment ->
            fragment.listener = object : PremiumResultListener {
                override fun onPositionClick(position: Int) {
                    // Tapping a variation slot asks the view model to regenerate that position.
                    viewModel.regenerate(this@UsGeneratePremiumResultActivity, position)
                }

                override fun onItemSelected(item: ItemPhotoResult) {
                    // The stored item is what saveAndThen and openResultPreview later download.
                    viewModel.selectedPhotoItem = item
                }
            }
        }

        // Outside the video flow the second tab stays visible but disabled; in both flows the
        // pager holds the result page.
        if (!AppPreferences.getInstance().isVideoFlow()) {
            binding.tabs.getTabAt(1)?.setText(R.string.title_video)
            binding.tabs.getTabAt(1)?.view?.isEnabled = false
        }
        pagerAdapter?.setFragments(listOf(resultFragment!!))

        binding.pager.adapter = pagerAdapter
        // The limit equals the page count (one here), so the result fragment stays created and can
        // be measured at any time.
        binding.pager.offscreenPageLimit = pagerAdapter!!.itemCount
        // Pages change only through tab selection, never by swiping.
        binding.pager.isUserInputEnabled = false
        binding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val fragment = pagerAdapter?.getFragmentAt(position)
                val selectedStyle = viewModel.selectedStyle
                if (fragment != null && selectedStyle != null && fragment is UsResultFragment) {
                    // isGenerated lives in the view model, so the view event is logged at most
                    // once per view-model lifetime.
                    if (!viewModel.isGenerated) {
                        viewModel.isGenerated = true
                        lifecycleScope.launch {
                            AnalyticsTracker.logEventWithBundle(
                                "photo_result_view",
                                getGeneratedStyleInfoForTrackingEvent()
                            )
                        }
                    }
                }
                // Runs on every page change so that the pager height follows the visible page.
                updatePagerHeight()
            }
        })

        val paramsLogEvent = Bundle()
        viewModel.selectedStyle?.let {
            paramsLogEvent.putString("style", it.name)
            paramsLogEvent.putString("original_style", it.name)
            // Used as the photo name in the regenerate dialog; empty when there is no selected
            // style or it has no name.
            downloadName = it.name ?: ""
        }
        paramsLogEvent.putString("image_input", "Yes")
        AnalyticsTracker.logEventWithBundle("ai_generate_result", paramsLogEvent)
        bindClickListeners()

        if (resultPath != null) {
            // The extra variations are generated only when the main generation produced a path.
            setupGenerateStyleOther()
        }
    }

    private fun readIntentArgs() {
        // Extras missing entirely give false, the 1:1 ratio and an empty input path.
        isStyleLocked = (intent.extras?.getBoolean("style_locked", false) ?: false)
        ratioSize = intent.extras?.getString("ratio_size") ?: "W, 1:1"
        errorCode = intent.extras?.getInt("key_error_code_generate", -1)
        viewModel.setInputImage(intent.getStringExtra("PATH").orEmpty())
        viewModel.selectedPhotoItem =
            ItemPhotoResult(
                generatePath = resultPath,
                originalPath = viewModel.uiState.value.imagePath,
                status = 1,
                ratioSizeInString = ratioSize
            )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        binding.logoImage.setOnClickListener {
            AnalyticsTracker.logEvent("result_exit_click")
            handleBackAction()
        }
        refreshStyleAdapter()
        // Consumes clicks on the saving overlay
        binding.footerLayout.setOnClickListener {

        }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.pager.currentItem = it.position
                    // Selecting page 1 as a premium user clears canShowPopup the first time; later
                    // selections keep it false.
                    if (it.position == 1 && canShowPopup && PremiumManager.getInstance()
                            .isPremium()
                    ) {
                        canShowPopup = false
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setupStyleAdapter() {
        // Tapping a style logs it, then sends the user to pick a photo again with that style.
        styleAdapter = StyleAdapter2(this) { style, _ ->
            val paramsLogEvent = Bundle()
            paramsLogEvent.putString("template_name", style.name)
            PhotoManager.getInstance().styleCategory?.let {
                paramsLogEvent.putString("category_name", it.name)
            }
            paramsLogEvent.putString(
                "sub_template",
                if (style.type == "free") "no" else "yes"
            )

            AnalyticsTracker.logEventWithBundle("result_create_more", paramsLogEvent)
            FashionResultEvents.logResultStyleClick(style)

            applyStyleAndRegenerate(style)
        }
        binding.itemList.adapter = styleAdapter
        // The adapter starts with whatever style list the view model already holds.
        styleAdapter?.setStyles(viewModel.uiState.value.listStyle)
    }

    private fun setupMoreStyleClick() {
        binding.avatarImage.setOnClickListener {
            AnalyticsTracker.logEvent("result_more_style")
            showMoreStylesDialog()
        }
    }

    private fun updatePagerHeight() {
        // Page 1 is not measured here; only the result fragment drives the pager height.
        if (binding.pager.currentItem == 1) return
        resultFragment?.let { fragment ->
            fragment.refreshState()
            fragment.view?.let {
                postMeasureView(it, binding.pager)
            }
        }
    }

    /**
     * Picks one of three states in priority order (locked, then failed, then success) and sets up
     * the sale countdown banner.
     */
    private fun setupResultState() {
        PhotoManager.getInstance().styleCategory?.let { category ->
            val styleModel = PhotoManager.getInstance().styleModel
            FashionResultEvents.logFashionResultSuccess(
                categoryName = category.name,
                isSubType = styleModel?.type == "premium",
                isConcept = false
            )
        }

        val rateSaveCountsValue = analytics.getRateSaveImpressions()
        // "2,4,8" gives [2, 4, 8]; entries are trimmed, and an entry that is still not an integer
        // is skipped.
        rateSaveCounts = if (rateSaveCountsValue.isNullOrEmpty()) {
            listOf(1, 3, 6, 9) // Default indexes if not provided
        } else {
            rateSaveCountsValue.split(",").mapNotNull { it.trim().toIntOrNull() }
        }

        if (isStyleLocked) {
            showLockedState()
        } else {
            if (resultPath == null) {
                FashionResultEvents.logFashionResultFailView()
                showFailState()
            } else {
                logSuccessView()
            }
        }

        if (SaleCountdownTimer.isEnabled()) {
            val newTimer = SaleCountdownTimer()
            newTimer.setListener(object : SaleCountdownTimer.CountdownListener {
                override fun onTick(minutes: String, seconds: String) {
                    // Each of the four banner fields shows one digit, e.g. minutes "07" and
                    // seconds "42" fill them with 0, 7, 4 and 2.
                    binding.bannerLayout.nameText.text = minutes.first().toString()
                    binding.bannerLayout.timeText.text = minutes.last().toString()
                    binding.bannerLayout.statusText.text = seconds.first().toString()
                    binding.bannerLayout.detailText.text = seconds.last().toString()
                }

                override fun onFinish() {
                    binding.bannerLayout.rootLayout.setVisibility(View.GONE)
                }
            })

            // The timer is tied to the activity lifecycle rather than kept in a field.
            newTimer.observe(lifecycle)

            ImageLoader.setGradientBackground(
                binding.bannerLayout.rootLayout,
                ImageLoader.getGradientColors()
            )
        } else {
            binding.bannerLayout.rootLayout.setVisibility(View.GONE)
        }
    }

    private fun logSuccessView() {
        viewModel.selectedStyle?.let {
            FashionResultEvents.logResultSuccess(
                styleModel = it,
                eventName = "result_success_view"
            )
        }
    }

    override fun onBackPressed() {
        // Back goes through the custom exit handling only while the footer overlay is hidden.
        if (binding.footerLayout.visibility != View.VISIBLE) {
            handleBackAction()
        } else {
            super.onBackPressed()
        }
    }

    private fun showMoreStylesDialog() {
        AnalyticsTracker.logEvent("ai_result_view_more_style")
        AnalyticsTracker.logEvent("result_more_style_view")
        // The picker is a fresh dialog each time, and it is dismissed once a style is chosen.
        ChooseStyleDialogFragment().also { dialog ->
            dialog.setOnStyleSelected { styleModel, index ->
                onMoreStyleSelected(dialog, styleModel, index)
            }
        }
            .show(supportFragmentManager, "ChooseStyleDialogFragment")
    }

    private fun onMoreStyleSelected(
        dialog: ChooseStyleDialogFragment,
        styleModel: StyleModel,
        position: Int
    ) {
        FashionResultEvents.logResultStyleClick(styleModel)
        val paramsLogEvent = Bundle()
        paramsLogEvent.putString("template_name", styleModel.name)
        PhotoManager.getInstance().styleCategory?.let {
            paramsLogEvent.putString("category_name", it.name)
        }
        AnalyticsTracker.logEventWithBundle("result_more_style_click", paramsLogEvent)
        dialog.dismiss()
        applyStyleAndRegenerate(styleModel)
    }

    private fun applyStyleAndRegenerate(style: StyleModel) {
        // Marks the result screen as the origin before the selection screen opens, then stores the
        // style in the view model.
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        viewModel.selectStyle(style)
        openRegenerateWithOtherStyle()
    }

    private fun openRegenerateWithOtherStyle() {
        // The REGENERATE_WITH_OTHER_STYLE extra and the result-screen origin go with the selection
        // intent; its return is handled by regenerateLauncher.
        val intent = ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(this)
        intent.putExtras(
            bundleOf(
                "REGENERATE_WITH_OTHER_STYLE" to true,
                "from_screen" to "result"
            )
        )
        regenerateLauncher.launch(intent)
    }

    fun onChangePhotoClick() {
        // Called from outside this class; it copies the current style into PhotoManager so the
        // selection screen starts from it.
        AnalyticsTracker.logEvent("result_change_photo_click")
        PhotoManager.getInstance().styleModel = viewModel.selectedStyle
        openChangePhoto()
    }

    private fun openChangePhoto() {
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        val intent = ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(this)
        // Unlike openRegenerateWithOtherStyle, this uses a plain startActivity and keeps this
        // activity open.
        startActivity(intent)
    }
    private fun refreshStyleAdapter() {
        styleAdapter?.refresh()
    }

    private fun showLockedState() {
        // The tab strip is hidden in both the locked and the failed state.
        binding.tabs.visibility = View.GONE
        val style = PhotoManager.getInstance().styleCategory?.name
        viewModel.selectedStyle?.let {
            PreviewEvents.trackLockView(it)
        }
    }

    private fun showFailState() {
        // The failure event uses the same logger as success, with the error code from the intent.
        viewModel.selectedStyle?.let {
            FashionResultEvents.logResultSuccess(
                styleModel = it,
                eventName = "result_fail_view",
                failCode = errorCode
            )
        }

        binding.tabs.visibility = View.GONE
    }
    private fun showExitDialog() {
        // The dialog is created on first use and reused after that, so its callbacks are bound
        // once.
        exitDialog.let {
            if (it != null) {
                it.show()
            } else {
                exitDialog = ExitResultDialog(this,
                    onExitResult = {
                        openHomeScreen()
                    },
                    onStay = {

                    }
                )
                exitDialog?.show()
            }
        }
    }

    private fun openHomeScreen() {
        ActivityNavigator.getInstance().openHome(this)
    }

    private fun openGenerateScreen() {
        // Starts generation again with an empty prompt and the PURCHASED flag set, then closes
        // this screen.
        val intent = ActivityNavigator.getInstance().createGenerateLoadingIntent(this)
            .putExtra("PROMPT", "")
        intent.putExtra("PURCHASED", true)
        startActivity(intent)
        finish()
    }
    private fun onLoseItClick() {
        AnalyticsTracker.logEvent("result_iap_lock_pop_up_lose_it_click")
        // The home screen opens 100 ms later in lifecycleScope, so it does not open if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(100)
            openHomeScreen()
        }
    }
    private fun onUnlockClick() {
        viewModel.selectedStyle?.let {
            PreviewEvents.trackTryFreeLockClick(it)
        }
        openSubscription(
            "TRIGGER_AT_TRY_FREE_POPUP_RESULT",
            "popup_sub_screen_result_pop_up_unlock"
        )
    }

    private fun handleBackAction() {
        // In the video flow back handling acts only on page 1; on other pages it does nothing here.
        if (AppPreferences.getInstance().isVideoFlow() && binding.pager.currentItem != 1) return
        // Non-premium users always get the loss dialog, which shows the input image, both
        // variations and the main result.
        if (!PremiumManager.getInstance().isPremium()) {
            AnalyticsTracker.logEvent("result_iap_lock_exit_click")
            LostItDialog(
                this,
                viewModel.uiState.value.imagePath,
                viewModel.firstResult.value.generatePath,
                viewModel.secondResult.value.generatePath,
                resultPath,
                onLostIt = {
                    onLoseItClick()
                }, onUnlock = {
                    onUnlockClick()
                }).show()
            return
        }
        // Premium users who have a result they have not saved are asked to confirm before leaving.
        if (resultPath != null && !hasSavedResult) {
            showExitDialog()
        } else {
            openHomeScreen()
        }
    }

    /**
     * Kept in a field for the current screen; the five named triggers go to the convert flow with
     * an empty popup source.
     */
    fun openSubscription(triggerSubFrom: String, triggerPopupSubFrom: String) {
        this.triggerPopupSubFrom = triggerPopupSubFrom
        when (triggerSubFrom) {
            "TRIGGER_AT_WATERMARK",
            "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO",
            "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO",
            "TRIGGER_AT_TRY_FREE_RESULT",
            "TRIGGER_AT_TRY_FREE_POPUP_RESULT" -> {
                launchSubscriptionFlow(triggerSubFrom, "")
            }
            else -> { launchSubscriptionFlow("", triggerSubFrom)}
        }
    }

    /**
     * Called from outside this class for the try-free button on the result.
     */
    fun onTryFreeResultClick() {
        viewModel.selectedStyle?.let {
            PreviewEvents.trackSuccessTryFreeClick(it)
        }
        openSubscription(
            "TRIGGER_AT_TRY_FREE_RESULT",
            "popup_sub_screen_result_btn_unlock_result"
        )
    }

    private fun launchSubscriptionFlow(triggerSubFrom: String, triggerPopupSubFrom: String) {
        // The result comes back through purchaseLauncher, which refreshes the pages once premium
        // is active.
        val launcher = purchaseLauncher
        val trigger =
            ActivityNavigator.getInstance().createConvertFlowIntent(this, triggerSubFrom)
        launcher.launch(trigger)

    }

    /**
     * Both generations start at once; each collector below restarts on every resume, and
     * collectLatest drops stale states.
     */
    private fun setupGenerateStyleOther() {
        setupFirstItemGenerate()
        setupSecondItemGenerate()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collectLatest { map ->
                    if (binding.pager.currentItem != 1 && map.countGeneratedPhoto == 3) {
                        resultFragment?.refreshDownloadButtons()
                        resultFragment?.view?.let {
                            postMeasureView(it, binding.pager)
                        }
                    }
                }
            }
        }
    }

    /**
     * Position 1 is the first extra variation in the fragment.
     */
    private fun setupFirstItemGenerate() {
        viewModel.regenerateFirst(this)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.firstResult.collectLatest {
                    // Status 1 with a path fills the slot; status 1 with no path, or -1, puts it
                    // in progress state; 0 removes the slot; any other value only logs.
                    when (it.status) {
                        1 -> {
                            Log.d(tag, "setupGenerateStyleOther: 1st completed")
                            // Reads the flow's current value rather than the emitted item, so it
                            // sees the latest path.
                            val generatePath = viewModel.firstResult.value.generatePath
                            if (!generatePath.isNullOrEmpty()) {
                                resultFragment?.updateItemPath(
                                    generatePath = generatePath, position = 1
                                )
                            } else {
                                resultFragment?.updateItemProgress(position = 1)
                            }
                        }

                        -1 -> {
                            Log.d(tag, "setupGenerateStyleOther: 1st error")
                            resultFragment?.updateItemProgress(position = 1)
                        }

                        0 -> {
                            Log.d(tag, "setupGenerateStyleOther: 1st processing")
                            resultFragment?.removeItem(position = 1)
                        }

                        else -> {
                            Log.d(tag, "setupGenerateStyleOther: 1st idle")
                        }
                    }
                }
            }
        }
    }

    /**
     * Same status handling as setupFirstItemGenerate, applied to slot position 2.
     */
    private fun setupSecondItemGenerate() {
        viewModel.regenerateSecond(this)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.secondResult.collectLatest {
                    when (it.status) {
                        1 -> {
                            Log.d(tag, "setupGenerateStyleOther: 2st completed")
                            val generatePath = viewModel.secondResult.value.generatePath
                            if (!generatePath.isNullOrEmpty()) {
                                Log.i(tag, "setupItemGenerate2nd: result path : $generatePath")
                                resultFragment?.updateItemPath(
                                    generatePath = generatePath, position = 2
                                )
                            } else {
                                resultFragment?.updateItemProgress(position = 2)
                            }
                        }

                        -1 -> {
                            Log.d(tag, "setupGenerateStyleOther: 2st error")

                            resultFragment?.updateItemProgress(position = 2)
                        }

                        0 -> {
                            Log.d(tag, "setupGenerateStyleOther: 2nd processing")
                            resultFragment?.removeItem(position = 2)
                        }

                        else -> {
                            Log.d(tag, "setupGenerateStyleOther: 2nd idle")
                        }
                    }
                }
            }
        }
    }

    private fun postMeasureView(view: View, pager2: ViewPager2) {
        // Posting waits until the view has been laid out, so that width is its real value when
        // measured.
        view.post {
            measureView(view, pager2)
        }
    }

    private fun measureView(view: View, pager2: ViewPager2) {
        // Width is fixed to the current width and height is unbounded, which gives the content's
        // natural height, e.g. width 1080 might measure to 1400 px.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)

        // Update ViewPager height if different
        if (pager2.layoutParams.height != view.measuredHeight) {
            // Layout params are set again only when the height changed, which avoids extra layout
            // passes.
            pager2.layoutParams = pager2.layoutParams.apply {
                height = view.measuredHeight
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from elsewhere, e.g. after buying, unlocks styles in the list for premium
        // users.
        refreshStyleAdapterIfPremium()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshStyleAdapterIfPremium() {
        if (!PremiumManager.getInstance().isPremium()) return

        styleAdapter?.refresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshResultPages() {
        updatePagerHeight()
        binding.pager.adapter?.notifyDataSetChanged()

        val selectedStyle = viewModel.selectedStyle
        // For a premium-type style only the style list is refreshed, and any pending save is left
        // in place.
        if (selectedStyle?.type == "premium") {
            refreshStyleAdapterIfPremium()
        } else if (pendingSave) {
            showLoading()
            saveAndThen {
                ActivityNavigator.getInstance().openSaveSuccess(this, savedUri, isPhotoResult = true)
            }
        } else {
            styleAdapter?.refresh()
        }
    }

    /**
     * Non-premium saves get a watermark and resizing, premium saves neither; with no generated
     * path or a failed save nothing is saved and onSuccess never runs.
     */
    private fun saveAndThen(onSuccess: () -> Unit) {
        val isPremium = PremiumManager.getInstance().isPremium()
        // Only the selected item's path is saved; the resize width is 1024 and the watermark
        // drawable is ic_1n.
        viewModel.selectedPhotoItem.generatePath?.let {
            viewModel.download(
                context = this,
                path = it,
                width = 1024,
                showWatermark = !isPremium,
                success = { saved, uri ->
                    if (saved) onSaveSuccess(uri) {
                        onSuccess()
                    } else loadingDialog?.dismiss()
                },
                watermarkId = R.drawable.ic_1n,
                isLowQuality = !isPremium,
            )
        }
        // Cleared as soon as the download is requested, before its callback has reported success
        // or failure.
        pendingSave = false
    }

    private fun onSaveSuccess(
        savedUri: Uri?,
        onSuccess: () -> Unit,
    ) {
        // Records the save so that the exit dialog is skipped, and keeps the Uri for the
        // save-success screen.
        hasSavedResult = true
        this.savedUri = savedUri
        SaveCountPreferences(this).apply {
            // Increments the persisted save counter by one, e.g. 2 becomes 3.
            setRateSaveCount(getRateSaveCount() + 1)
        }
        loadingDialog?.dismiss()
        onSuccess()
    }


    private fun showLoading() {
        // Created lazily and reused, so repeated saves show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this@UsGeneratePremiumResultActivity)
        }
        loadingDialog?.show()
    }

    /**
     * Called from outside this class; confirming in the dialog runs onRegenerateClick.
     */
    fun showRegenerateDialog() {
        RegenerateDialog(
            this@UsGeneratePremiumResultActivity,
            ratioSize = ratioSize,
            photoName = downloadName,
            keepPremium = {
                onRegenerateClick()
            }
        ).show()
    }

    private fun onRegenerateClick() {
        AnalyticsTracker.logEvent("ai_result_re_gen")
        viewModel.selectedStyle?.let {
            FashionResultEvents.logResultSuccess(
                styleModel = it,
                eventName = "result_success_regen_click"
            )
        }
        // The current style is copied into PhotoManager before the generate-loading screen opens.
        PhotoManager.getInstance().styleModel = viewModel.selectedStyle
        openGenerateScreen()
    }

    /**
     * @param isHighQuality logs the best-quality download event when true
     */
    fun downloadFullHd(isHighQuality: Boolean) {
        val style = viewModel.selectedStyle
        // Runs in a coroutine because building the tracking bundle suspends.
        lifecycleScope.launch {

            if (isHighQuality && style != null) {
                AnalyticsTracker.logEventWithBundle(
                    "photo_download_best_quality_click",
                    getGeneratedStyleInfoForTrackingEvent()
                )
            }

            // Premium users save at full quality straight away.
            if (PremiumManager.getInstance().isPremium()) {
                AnalyticsTracker.logEventWithBundle(
                    "result_download_full_hd_click",
                    getGeneratedStyleInfoForTrackingEvent()
                )
                openResultPreview()
            } else {
                AnalyticsTracker.logEventWithBundle(
                    "result_download_full_hd_sub_click",
                    getGeneratedStyleInfoForTrackingEvent()
                )
                val appPref = AppPreferences.getInstance()
                // Free downloads are allowed while the max flag is unset and the remaining count
                // is positive; each one raises the used count, e.g. from 0 to 1, and schedules a
                // reminder.
                if (!appPref.isMaxDownloadMaxQualityTimes && appPref.getDownloadBestQualityTimes() > 0) {
                    val count = appPref.getDownloadBestQualityCount()
                    appPref.setDownloadBestQualityCount(count + 1)
                    openResultPreview()
                    showDownloadNotification()
                } else {
                    // Otherwise the save is remembered and finished by refreshResultPages once a
                    // purchase returns.
                    pendingSave = true
                    openSubscription(
                        "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO",
                        "popup_sub_screen_result_btn_download_hd"
                    )
                }
            }
        }
    }

    private fun openResultPreview() {
        // Nothing happens, not even the loading dialog, when the selected item has no generated
        // path.
        viewModel.selectedPhotoItem.generatePath?.let {
            showLoading()
            saveAndThen {
                ActivityNavigator.getInstance().openSaveSuccess(this, savedUri, isPhotoResult = true)
            }
        }
    }

    private fun showDownloadNotification() {
        NotificationScheduler.getInstance(this)
            .scheduleNotificationAlarm("NOTIFICATION_DOWNLOAD")
    }

    /**
     * Suspends because the category comes from the view model's fetchCategoryItems; returns an
     * empty bundle when no style is selected.
     */
    private suspend fun getGeneratedStyleInfoForTrackingEvent(): Bundle {
        val style = viewModel.selectedStyle ?: return bundleOf()
        val categoryName = viewModel.fetchCategoryItems(style)?.name
        return bundleOf(
            "style_name" to style.name,
            "category_name" to categoryName,
            "sub_template" to if (style.type == "free") "no" else "yes",
            "ratio_size" to AnalyticsTracker.ratioToString(PhotoManager.getInstance().ratio)
        )
    }
}
