/*
 * An Android activity that shows the outcome of an image generation, picking a success or failure
 * state by whether PhotoManager holds a result path. onCreate reads the intent extras, sets up the
 * style list, and shows one ImageResultFragment in a pager with swiping turned off. Exiting can
 * ask to save first; saving goes through runWithInterstitialAd, whose callback records resultUri
 * and adShown before opening the save screen. Paywall results come back through unlockLauncher
 * into checkPremiumAndAd, and picking another style relaunches generation and returns home when
 * that screen finishes.
 */
package com.elrino.artimindchatbox.classes.india.result

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.styles.StyleAdapter
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.main.coreai.model.StyleModel
import config.RemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.ResultBinding
import app.dialog.ChooseStyleDialogFragment
import app.dialog.ExitSaveDialog
import app.dialog.ResultBottomSheet
import app.database.entity.CategoryArtEntity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.dialog.LoadingDialog
import app.countdown.ActivityNavigator
import app.styles.adapter2.SimpleFragmentAdapter
import com.elrino.artimindchatbox.R
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.util.AppPreferences as PreferenceHelper
import app.purchase.SubscriptionDialog
import app.analytics.FashionResultEvents
import app.ui.result.GenerationState
import app.ui.result.GenerateResultViewModel as ResultViewModel
import dialogs.WatermarkDialog

/**
 * The mutable fields below are shared by the exit, save, paywall and regenerate flows, which pass
 * state to each other only through these fields.
 */
@AndroidEntryPoint
class INGenerateResultActivity : GenerateResultHiltActivity<Any>() {

    companion object

    // --- Fields ---
    private lateinit var binding: ResultBinding
    /**
     * Created on first use by showLoadingDialog and reused afterwards; the download callback
     * dismisses it.
     */
    private var loadingDialog: LoadingDialog? = null
    private val remoteConfig = RemoteConfig.getInstance()

    /**
     * Set once in initResultImage. While it is null, exiting skips the save prompt and
     * executeDownload starts nothing.
     */
    private var currentImagePath: String? = null
    /**
     * checkPremiumAndAd reads this to choose the download branch, and runWithInterstitialAd sets
     * it back to false after starting a download.
     */
    private var pendingAdDownload = false
    /**
     * Becomes true only after a successful download; from then on, exiting goes straight home.
     */
    private var adShown = false

    private lateinit var styleAdapter: StyleAdapter
    /**
     * Filled in initResultImage, either from remote config or from the default list.
     */
    private lateinit var rateSaveCounts: List<Int>
    private var pagerAdapter: SimpleFragmentAdapter? = null
    private var styleName: String = ""
    /**
     * Used as the default when the intent carries no ratio, and passed to the result fragment and
     * the regenerate sheet.
     */
    private var ratioSize: String = "W, 1:1"
    /**
     * Written by every download callback, including a failed one, and then handed to the
     * save-success screen.
     */
    private var resultUri: Uri? = null
    /**
     * Once true, later downloads are made without the watermark.
     */
    private var watermarkRemoved: Boolean = false
    /**
     * Stays null when the intent has no extras at all, and is -1 when there are extras but no
     * error code.
     */
    private var errorCode: Int? = null
    /**
     * openPaywall stores this before launching; the SubscriptionDialog in the cancel branch uses
     * it.
     */
    private var unlockSource: String = ""

    // --- Activity Launchers ---
    private val regenerateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { exitAfterResult() }

    /**
     * Purchase state is checked before the result code. When there is no purchase, a dialog is
     * offered only if the user cancelled and the India conversion preference is off; any other
     * result does nothing.
     */
    private var unlockLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (PremiumManager.getInstance().isPurchased()) {
            AnalyticsTracker.logEvent("screen_generate_result_pop_up_unlock")
            checkPremiumAndAd()
        } else if (result.resultCode == RESULT_CANCELED && !AppPreferences.getInstance().getSubConvertUiIndia()) {
            SubscriptionDialog(
                this,
                { checkPremiumAndAd() },
                { },
                { },
                unlockSource
            ).showIfEligible()
        }
    }

    private val viewModel: ResultViewModel by viewModels()

    /**
     * readIntentExtras must run before the fragment bundle is built. The binding must exist before
     * initResultImage, which can hide layoutCreateMore, and before setupStyleAdapter, which
     * attaches to rvStyle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        readIntentExtras()
        binding = ResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFullScreen(true)
        super.onCreate(savedInstanceState)
        initResultImage()
        setupStyleAdapter()
        bindRetryClick()
        observeStateFlows()
        pagerAdapter = SimpleFragmentAdapter(this)
        val fragment = ImageResultFragment.newInstance(
            bundleOf(
                "isStyleLocked" to false,
                "key_error_code_generate" to this.errorCode,
                "ratio_size" to this.ratioSize
            )
        )
        pagerAdapter?.setFragments(listOf(fragment))
        binding.viewPager.adapter = pagerAdapter
        // The limit equals the item count (one), so the single result page stays created.
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.itemCount
        binding.viewPager.isUserInputEnabled = false
        // The only effect is to set viewModel.isHandled to true the first time the result page is
        // selected while a style is chosen.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val fragmentAt = pagerAdapter?.getFragmentAt(position)
                val styleModel = viewModel.selectedStyle
                if (fragmentAt is ImageResultFragment) {
                    if (styleModel != null && !viewModel.isHandled) {
                        viewModel.isHandled = true
                    }
                }
            }
        })
        // The same name goes under both "style" and "original_style". styleName keeps it for the
        // regenerate sheet and falls back to "" when the name is null.
        val analyticsBundle = Bundle()
        viewModel.selectedStyle?.let {
            val name = it.name
            analyticsBundle.putString("style", name)
            analyticsBundle.putString("original_style", name)
            styleName = name ?: ""
        }
        analyticsBundle.putString("image_input", "Yes")
        AnalyticsTracker.logEventWithBundle("ai_generate_result", analyticsBundle)
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        refreshAdapterOnResume()
    }

    /**
     * Redraws the style list only for purchased users, so the list matches the current purchase
     * state when the user comes back to this screen.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapterOnResume() {
        if (PremiumManager.getInstance().isPurchased()) {
            if (::styleAdapter.isInitialized) {
                styleAdapter.refresh()
            }
        }
    }

    /**
     * Back presses are ignored while clSaving is visible (0 is View.VISIBLE). super is never
     * called, so back presses never finish the activity through the default handling.
     */
    override fun onBackPressed() {
        val visibility = binding.clSaving.visibility
        if (visibility != 0) {
            handleExitRequest()
        }
    }

    private fun readIntentExtras() {
        ratioSize = intent.getExtras()?.getString("ratio_size") ?: "W, 1:1"
        errorCode = intent.getExtras()?.getInt("key_error_code_generate", -1)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        binding.imgClose.setOnClickListener { AnalyticsTracker.logEvent("result_exit_click"); handleExitRequest() }

        // Calling this here always refreshes, because setupStyleAdapter has already run earlier in
        // onCreate.
        refreshStyleAdapter()
        // Clicks on these views are intentionally ignored
        binding.clSaving.setOnClickListener { }
        binding.viewOverlay.setOnClickListener { }
    }

    /**
     * Collects only while the activity is resumed. collectLatest drops the handling of an older
     * list when a newer one arrives.
     */
    private fun observeStateFlows() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.styles.collectLatest { value ->
                    styleAdapter.setStyles(value.listStyle)
                }
            }
        }
    }

    /**
     * Reads the rating impression positions and picks the result state.
     */
    private fun initResultImage() {
        val rateSaveCountsValue = remoteConfig.getListSaveRatingImpression()
        rateSaveCounts = if (rateSaveCountsValue.isNullOrEmpty()) {
            listOf(1, 3, 6, 9)
        } else {
            // Positions come as a comma-separated list, so "2,4,8" becomes [2, 4, 8]. Entries are
            // trimmed, and an entry that is still not an integer is skipped.
            remoteConfig.getListSaveRatingImpression()?.split(",")!!.mapNotNull { it.trim().toIntOrNull() }
        }

        currentImagePath = PhotoManager.getInstance().resultPath
        // postValue hands the state to observers on the main thread later, not right away.
        if (currentImagePath == null) {
            showFailedState()
            viewModel.resultState.postValue(GenerationState.ERROR)
        } else {
            showSuccessState()
            viewModel.resultState.postValue(GenerationState.SUCCESS)
        }
    }

    private fun showSuccessState() {
        trackEvent("result_success_view")
    }

    private fun showFailedState() {
        trackEvent("result_fail_view")
        // 8 is View.GONE, so the create-more section is hidden when generation failed.
        binding.layoutCreateMore.visibility = 8
    }

    /**
     * Logs nothing when no style is selected; errorCode is sent along with the event.
     */
    fun trackEvent(eventName: String) {
        this.viewModel.selectedStyle?.let { FashionResultEvents.logResultSuccess(it, eventName, errorCode) }
    }

    private fun refreshStyleAdapter() {
        if (::styleAdapter.isInitialized) {
            styleAdapter.refresh()
        }
    }

    private fun applyStyle(styleModel: StyleModel) {
        regenerateWithStyle(styleModel)
    }

    /**
     * PhotoManager's screen and the selected style are set before launch, so the selection screen
     * opens in regenerate mode; when it returns, regenerateLauncher sends the user home.
     */
    private fun regenerateWithStyle(styleModel: StyleModel) {
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        viewModel.selectStyle(styleModel)
        val intent = ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(this)
        intent.putExtras(bundleOf("REGENERATE_WITH_OTHER_STYLE" to true))
        regenerateLauncher.launch(intent)
    }

    private fun exitAfterResult() {
        ActivityNavigator.getInstance().openHome(this)
        finish()
    }

    /**
     * Asks about saving only when there is a result that has not yet been downloaded successfully.
     * openHomeScreen does not finish this activity, unlike exitAfterResult.
     */
    private fun handleExitRequest() {
        if (currentImagePath != null && !adShown) {
            showSaveDialog()
        } else {
            openHomeScreen()
        }
    }

    private fun showSaveDialog() {
        ExitSaveDialog(
            this,
            onExitResult = { openHomeScreen() },
            onSave = {
                AnalyticsTracker.logEvent("result_save_click")
                if (currentImagePath != null) {
                    executeDownload()
                }
            }
        ).show()
    }

    /**
     * The analytics event runs in a coroutine because building its bundle suspends, so the
     * download may start before the event is logged.
     */
    private fun executeDownload() {
        lifecycleScope.launch {
            AnalyticsTracker.logEventWithBundle("result_download_full_hd_click", getGeneratedStyleInfoForTrackingEvent())
        }
        if (currentImagePath != null) {
            showLoadingDialog()
            runWithInterstitialAd {
                openShareScreen()
            }
        }
    }

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.show()
    }

    private fun openShareScreen() {
        ActivityNavigator.getInstance().openSaveSuccess(this, resultUri, false)
    }

    /**
     * When trackEvent is true and a style is selected, this logs its own event, and
     * executeDownload then logs a second event.
     */
    fun downloadPhotoFullHD(trackEvent: Boolean) {
        val photoResValue = viewModel.selectedStyle
        lifecycleScope.launch {
            if (trackEvent && photoResValue != null) {
                AnalyticsTracker.logEventWithBundle("result_photo_download_click", getGeneratedStyleInfoForTrackingEvent())
            }
        }
        executeDownload()
    }

    /**
     * Unlike openShareScreen, this passes an extra true argument to openSaveSuccess.
     */
    private fun openDownloadAfterAd() {
        ActivityNavigator.getInstance().openSaveSuccess(this, resultUri, false, true)
    }

    /**
     * Only sets the flag; the watermark is left out from the next download on.
     */
    private fun removeWatermark() {
        watermarkRemoved = true
        lifecycleScope.launch {
            AnalyticsTracker.logEventWithBundle("result_watermark_remove_click", getGeneratedStyleInfoForTrackingEvent())
        }
    }

    /**
     * Confirming the sheet stores the current style in PhotoManager and then leaves through
     * openUnlockPromo.
     */
    fun showRegenerateDialog() {
        ResultBottomSheet(this, styleName, ratioSize,
            onRecreate = {
                AnalyticsTracker.logEvent("ai_result_re_gen")
                trackEvent("result_success_regen_click")
                PhotoManager.getInstance().styleModel = viewModel.selectedStyle
                openUnlockPromo()
            }
        ).show()
    }

    /**
     * Dismissing the dialog does nothing. Confirming removes the watermark first and then runs
     * onNext.
     */
    fun showRemoveWatermarkDialog(onNext: () -> Unit) {
        WatermarkDialog(this, { }, { removeWatermark(); onNext() }).show()
    }

    private fun openChangePhoto() {
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        startActivity(ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(this))
    }

    /**
     * Uses plain startActivity rather than regenerateLauncher, so returning here does not trigger
     * exitAfterResult.
     */
    fun changePhoto() {
        AnalyticsTracker.logEvent("result_change_photo_click")
        PhotoManager.getInstance().styleModel = viewModel.selectedStyle
        openChangePhoto()
    }

    fun openPaywallPremium() {
        AnalyticsTracker.logEvent("result_iap_lock_tryfree_click")
        openPaywall("screen_result_premium_btn", "popup_sub_screen_result_btn_unlock_result")
    }

    /**
     * unlockSource must be set before launch so that the unlockLauncher callback sees it.
     */
    private fun openPaywall(entryPoint: String, subscriptionSource: String) {
        unlockSource = subscriptionSource
        val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, entryPoint)
        unlockLauncher.launch(intent)
    }

    /**
     * Starts generation with an empty prompt and the purchase state at this moment, then finishes
     * this screen.
     */
    fun openUnlockPromo() {
        val intent = ActivityNavigator.getInstance().createGenerateLoadingIntent(this)
        intent.putExtra("PROMPT", "")
        intent.putExtra("PURCHASED", PremiumManager.getInstance().isPurchased())
        startActivity(intent)
        finish()
    }

    /**
     * Logs two view events. On a pick, it logs the style and its category, dismisses the picker,
     * and regenerates with that style.
     */
    fun showMoreStyles() {
        AnalyticsTracker.logEvent("ai_result_view_more_style")
        AnalyticsTracker.logEvent("result_more_style_view")
        val selector = ChooseStyleDialogFragment()
        selector.setOnStyleSelectedListener { selectedStyle, _ ->
            FashionResultEvents.logResultStyleClick(selectedStyle)
            val bundle = Bundle()
            bundle.putString("template_name", selectedStyle.name)
            if (PhotoManager.getInstance().styleCategory != null) {
                bundle.putString("category_name", PhotoManager.getInstance().styleCategory?.name)
            }
            AnalyticsTracker.logEventWithBundle("result_more_style_click", bundle)
            selector.dismiss()
            applyStyle(selectedStyle)
        }
        selector.show(supportFragmentManager, "ChooseStyleDialogFragment")
    }

    /**
     * "ad_style" is "no" only when the type is exactly "free". The list starts from the flow's
     * current value, and observeStateFlows applies later updates.
     */
    private fun setupStyleAdapter() {
        styleAdapter = StyleAdapter(this) { style, _ ->
            val bundle = Bundle().apply {
                putString("template_name", style.name)
                if (PhotoManager.getInstance().styleCategory != null) {
                    putString("category_name", PhotoManager.getInstance().styleCategory?.name)
                }
                putString("ad_style", if (style.type == "free") "no" else "yes")
            }
            AnalyticsTracker.logEventWithBundle("result_create_more", bundle)
            FashionResultEvents.logResultStyleClick(style)
            applyStyle(style)
        }
        binding.rvStyle.adapter = styleAdapter
        styleAdapter.setStyles(viewModel.styles.value.listStyle)
    }

    /**
     * A watermark is drawn only for non-premium users who have not removed it. After the download,
     * the rate-exit counter goes up by one and the loading dialog closes before the follow-up
     * action runs; a failed save runs no follow-up. If there is no result path, no download starts.
     */
    private fun runWithInterstitialAd(function: () -> Unit) {
        // The purchase flag decides both the watermark and enableImageUri. The image is downloaded
        // at size 1024.
        val isInterCutScene = PremiumManager.getInstance().isPurchased()
        PhotoManager.getInstance().resultPath?.let {
            viewModel.downloadStyle(this, it, 1024, !isInterCutScene && !watermarkRemoved,
                success = { success, uri ->
                    if (success) adShown = true
                    resultUri = uri
                    val preferenceHelper = PreferenceHelper(this)
                    preferenceHelper.setRateExitCount(preferenceHelper.getRateExitCount() + 1)
                    loadingDialog?.dismiss()
                    if (success) function.invoke()
                },
                packageMask = R.drawable.img_watermark,
                enableImageUri = !isInterCutScene
            )
        }
        // This runs right after the download is requested, not when it finishes, so the flag is
        // already false while the download is still in progress.
        pendingAdDownload = false
    }

    /**
     * Returns an empty bundle when no style is selected. Otherwise it suspends on fetchCategory,
     * and category_name is null when no category is found.
     */
    private suspend fun getGeneratedStyleInfoForTrackingEvent(): Bundle {
        val photoResValue = viewModel.selectedStyle
        if (photoResValue == null) {
            return bundleOf()
        }
        val category: CategoryArtEntity? = viewModel.fetchCategory(photoResValue)
        return bundleOf(
            "style_name" to photoResValue.name,
            "category_name" to category?.name,
            "ad_style" to if (photoResValue.type == "free") "no" else "yes",
            "ratio_size" to AnalyticsTracker.ratioToString(PhotoManager.getInstance().ratio)
        )
    }

    /**
     * Checks run in order: a premium style restarts generation, then a pending download runs, and
     * otherwise the style list is refreshed.
     */
    private fun checkPremiumAndAd() {
        if (viewModel.selectedStyle?.type == "premium") {
            openUnlockPromo()
        } else if (pendingAdDownload) {
            showLoadingDialog()
            runWithInterstitialAd {
                openDownloadAfterAd()
            }
        } else if (::styleAdapter.isInitialized) {
            styleAdapter.refresh()
        }
    }

    private fun openHomeScreen() {
        ActivityNavigator.getInstance().openHome(this)
    }

    /**
     * Despite the name, this binds only the view-more-styles button, which opens the style picker.
     */
    private fun bindRetryClick() {
        binding.tvViewMoreStyle.setOnClickListener { showMoreStyles() }
    }
}
