/*
 * Shows AI style results: the user picks a style from a category list or a full style list,
 * previews it, regenerates, saves an export, and browses earlier results in a horizontal history
 * list. Most state lives in UsResultViewModel (selected style, generated photos, slider state,
 * generation status), and the activity mirrors it through updateGenerateButton and
 * UsResultPreviewManager. previewManager is created in initData, so the preview methods and the
 * observers started in initListeners need initData to have run first. Saving runs showLoading,
 * then runWithInterstitial, then viewModel.download, whose callback stores resultUri before
 * opening the save-success screen. Paid actions go through handleTrigger to a subscription screen,
 * whose result comes back in onPopupUnlockResult.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.PremiumManager
import com.elrino.artimindchatbox.data.model.PhotoGeneratedModel
import com.elrino.artimindchatbox.utils.AdCache
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ImageLoader
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import app.di.FontIds as AppFontResources
import app.di.StringRes as CoreStringRes
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ContentBaseBinding
import app.style.preview.ExitResultDialog
import app.style.preview.UnlockDialog
import app.di.DimenRes
import download.UsDownloadPhotoDialog
import app.fashion.ui.PhotoListAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.dialog.LoadingDialog
import app.notification.NotificationScheduler
import permission.PermissionChecker
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.StringRes
import app.analytics2.PhotoManager
import app.analytics2.ModelRegistry
import ui.report.EmailReporter
import storage.DownloadCountPrefs
import com.elrino.artimindchatbox.utils.FileUtils
import app.ui.adapter.SpeedScroller
import app.ui.adapter.StyleAdapter
import app.ui.adapter.StyleCategoryAdapter2
import app.bitmap.showToast
import app.analytics.FashionResultEvents
import app.analytics.PreviewEvents
import dialog.PaywallDialogHelper

/**
 * Hilt entry point; the layout id defaults to activity_us_result and is handed to the base class
 * through getLayoutId.
 */
@AndroidEntryPoint
class UsResultActivity(
    private val resourceId: Int = LayoutIds.activity_us_result
) : InjectableNewResultActivity<ContentBaseBinding>() {

    /**
     * Created only once by startCountdown; a non-null value is what stops a second timer being
     * built.
     */
    private var countDownTimer: SaleCountdownTimer? = null
    /**
     * Assigned in initData; showPreview, showStylePreview and showPreviewImage all dereference it,
     * so they must not run earlier.
     */
    private lateinit var previewManager: UsResultPreviewManager

    private lateinit var splitInstallManager: SplitInstallManager
    private var styleAdapter: StyleAdapter? = null
    private var categoryAdapter: StyleCategoryAdapter2? = null
    /**
     * When true, refreshAfterGenerate starts a save after an unlock; onPopupUnlockResult and
     * runWithInterstitial reset it to false.
     */
    private var isAdPending = false
    /**
     * Set to true in the download callback of runWithInterstitial once an export has finished.
     */
    private var isPhotoReady = false
    private var loadingDialog: LoadingDialog? = null

    /**
     * Backs the horizontal history list; its selectedModel and selectedPosition drive scrolling,
     * reporting and the extras sent to the video screen.
     */
    private var historyAdapter: PhotoListAdapter = PhotoListAdapter()

    private val viewModel: UsResultViewModel by viewModels()

    /**
     * Uri of the last export, filled by the download callback; it stays null until an export
     * completes, and the save-success screen receives it.
     */
    private var resultUri: Uri? = null
    /**
     * True while the compare thumbnails are shown instead of a generated photo; showStylePreview
     * reads it to decide which of the two to show.
     */
    private var showingPreview = false
    /**
     * Replaced in initData by the "ratio_size" extra when present; passed to the download dialog
     * and the video template screen.
     */
    private var ratioSize = "W, 1:1"
    private var popupSource: String = ""

    /**
     * Created on first use; getShareHelper returns this same instance, so resetState and
     * sendReport act on one shared helper.
     */
    private val resultHelper: EmailReporter by lazy {
        EmailReporter(
            this,
            this
        )
    }

    /**
     * Every subscription screen starts through this launcher; the result code is ignored and
     * premium status is checked again in onPopupUnlockResult.
     */
    private val genericLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPopupUnlockResult(it)
        }

    /**
     * Result of the video template screen; only a RESULT_OK carrying a data Uri opens the
     * save-success screen.
     */
    private val videoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPickImageResult(it)
        }

    companion object

    /**
     * Updates the free generate counter, then asks the ViewModel to generate for the selected style.
     */
    private fun startGeneration() {
        // With no selected style the counting block is skipped, but startReGenerate below still
        // runs, with a null prompt.
        viewModel.selectedStyle?.apply {
            if (type == "free") {
                val pref = AppPreferences.getInstance()
                // The incremented value is used for the limit check even when it is not stored;
                // e.g. stored 2 gives 3 here, and with getGenerateTimes 3 the check below passes.
                val currentGenerateCount = pref.getGenerateCount() + 1

                // The count is written only when shouldShowAd is false and the secret style flag
                // is off.
                if (!shouldShowAd() && !pref.isSecretStyle()) {
                    pref.setGenerateCount(currentGenerateCount)
                }

                // Reschedule the restore notification once the free limit is reached
                if (!PremiumManager.getInstance().isPremium() &&
                    pref.getGenerateTimes() > 0 &&
                    currentGenerateCount >= pref.getGenerateTimes()
                ) {
                    // The pending restore notification is cancelled first, and then a new alarm is
                    // scheduled under the restore key.
                    val scheduler = NotificationScheduler.getInstance(this@UsResultActivity)
                    scheduler.cancelRestoreNotification()
                    scheduler.scheduleNotificationAlarm("NOTIFICATION_RESTORE_GENERATE_TIMES")
                }
            }
            // Records the style being generated in the shared PhotoManager singleton, which other
            // parts of the app also read.
            PhotoManager.getInstance().styleModel = this
        }

        // Regenerates from the original path held in the slider state, using the selected style's
        // prompt; exactly one of the two callbacks handles the outcome.
        viewModel.startReGenerate(
            this,
            viewModel.sliderState.value.originalPath,
            viewModel.selectedStyle?.positivePrompt,
            {
                onGenerateSuccess(it)
            },
            {
                onGenerateFailed()
            }
        )
    }

    /**
     * Launches a coroutine that saves only when hasBackPressed is false; passing true makes the
     * call do nothing.
     */
    fun runPremiumCheck(hasBackPressed: Boolean = false) {
        lifecycleScope.launch {
            if (!hasBackPressed) retrySave()
        }
    }

    /**
     * Resets the UI after a successful generation: marks the style in the style list, resets the
     * share helper, refreshes the button, removes the overlay, and shows the new photo.
     */
    private fun onGenerateSuccess(data: PhotoGeneratedModel?) {

        viewModel.selectedStyle?.apply {
            id?.let { styleAdapter?.updateSelectedIds(it) }
        }

        binding.contentBinding.indicatorImage.visibility = View.VISIBLE
        getShareHelper().resetState()
        updateGenerateButton(viewModel.selectedStyle)
        // Hides the touch-blocking overlay so the screen takes input again.
        setOverlayVisible(false)

        // A null result still updates the button and overlay, but the preview and the selected
        // photo stay as they were.
        data?.apply {
            viewModel.setPhotoGenerated(this)
            showPreviewImage(this)
        }

        viewModel.selectedStyle?.let { style ->
            FashionResultEvents.logResultSuccess(style, "result_success_view")
            style.id?.let { styleAdapter?.updateSelectedIds(it) }
        }
    }

    private fun regenerate() {
        startGeneration()
    }

    /**
     * On failure the indicator is hidden and the button and overlay are restored; nothing else
     * about the failure is shown.
     */
    private fun onGenerateFailed() {
        binding.contentBinding.indicatorImage.visibility = View.GONE
        updateGenerateButton(viewModel.selectedStyle)
        setOverlayVisible(false)
    }

    /**
     * When the ViewModel reports the style as locked, the newest generated photo for it is shown
     * and showingPreview becomes false; otherwise the before/after thumbnails open in compare mode
     * and showingPreview becomes true.
     */
    private fun showPreview(style: StyleModel, hasHeight: Boolean = false) {
        val valid = viewModel.isStylePremiumLocked(style)
        if (valid) {
            // findLast picks the most recent photo with this style id; if there is none, the
            // preview is left unchanged but showingPreview is still cleared.
            viewModel.generatedPhotos.value.findLast { it.styleModel.id == style.id }?.apply {
                val reference = viewModel.selectedPhoto
                // With hasHeight false and a photo already selected, that photo stays on screen
                // and the history selection is left alone.
                if (reference != null && !hasHeight) {
                    showPreviewImage(reference)
                } else {
                    binding.contentBinding.indicatorImage.visibility = View.VISIBLE
                    showPreviewImage(this)
                    historyAdapter.selectItem(this)
                }
            }

            showingPreview = false
            return
        }
        showingPreview = true
        // A missing "before" or "after" thumbnail key becomes an empty string instead of null.
        previewManager.apply {
            openCompare(
                style.thumbnails["before"].orEmpty(),
                style.thumbnails["after"].orEmpty()
            )
            showGenerating(style.isPremiumStyle)
        }
    }

    /**
     * The result code is not used; only a user who is now premium gets the unlock event and the UI
     * refresh.
     */
    private fun onPopupUnlockResult(result: ActivityResult) {
        if (PremiumManager.getInstance().isPremium()) {
            AnalyticsTracker.logEvent("screen_generate_result_pop_up_unlock")
            refreshAfterGenerate()
        }
        isAdPending = false
    }

    /**
     * A null id is turned into an empty string before lookup; whatever the adapter then reports as
     * selected becomes the ViewModel's current photo.
     */
    private fun scrollHistoryTo(id: String?) {
        historyAdapter.selectById(id.orEmpty())
        historyAdapter.selectedModel?.let { viewModel.setPhotoGenerated(it) }

        binding.toolbarBinding.recyclerView.apply {
            // selectedPosition -1 means the adapter has no selection, so the list is not scrolled.
            if (historyAdapter.selectedPosition == -1) return
            layoutManager?.smoothScrollToPosition(
                this,
                RecyclerView.State(),
                historyAdapter.selectedPosition
            )
        }
    }

    /**
     * Called for every slider state emission; it chooses between showing a generated photo and the
     * compare thumbnails.
     */
    private fun showStylePreview(style: StyleModel?) {
        val latestPhotos = viewModel.generatedPhotos.value
        val hasPhoto = latestPhotos.any { it.styleModel.id == style?.id }
        // firstOrNull takes the earliest photo for the style, while showPreview uses findLast.
        val photo = viewModel.generatedPhotos.value.firstOrNull { it.styleModel.id == style?.id }
        // Returns only when both are null; a style that has no photo falls through to the compare
        // branch.
        if (style == null && photo == null) return

        if (hasPhoto && !showingPreview) {
            // hasPhoto and photo test the same predicate, so when hasPhoto is true, photo is
            // non-null here.
            showPreviewImage(photo!!)
        } else {
            previewManager.apply {
                openCompare(
                    style!!.thumbnails["before"].orEmpty(),
                    style.thumbnails["after"].orEmpty()
                )
                showGenerating(style.isPremiumStyle)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateGenerateButton(selected: StyleModel? = null) {
        when {
            viewModel.generateStatus.value == TaskStatus.PROCESSING -> {
                binding.includedBinding.backgroundImage.visibility = View.INVISIBLE
                binding.includedBinding.animationView.visibility = View.VISIBLE
                binding.includedBinding.subtitleText.text = getString(StringRes.generating) + "..."
            }

            !viewModel.hasGeneratedPhotoFor(selected) && viewModel.isStylePremiumLocked(selected) -> {
                binding.includedBinding.backgroundImage.setImageResource(DrawableRes.ic_download)
                binding.includedBinding.subtitleText.setText(StringRes.download)
                binding.includedBinding.backgroundImage.visibility = View.VISIBLE
                binding.includedBinding.animationView.visibility = View.GONE
            }

            viewModel.isStylePremiumLocked(selected) -> {
                binding.includedBinding.backgroundImage.setImageResource(DrawableRes.ic_generate)
                binding.includedBinding.subtitleText.setText(StringRes.unlock)
                binding.includedBinding.backgroundImage.visibility = View.VISIBLE
                binding.includedBinding.animationView.visibility = View.GONE
            }

            else -> {
                binding.includedBinding.backgroundImage.setImageResource(DrawableRes.ic_generate)
                binding.includedBinding.subtitleText.setText(CoreStringRes.generate)
                binding.includedBinding.backgroundImage.visibility = View.VISIBLE
                binding.includedBinding.animationView.visibility = View.GONE
            }
        }
    }

    private fun startCountdown() {
        // A timer that already exists is kept, so repeated onResume calls never start a second
        // countdown.
        countDownTimer?.let { return }
        countDownTimer = SaleCountdownTimer().apply {
            setListener(object : SaleCountdownTimer.CountdownListener {
                // Each string is split into its first and last characters for the four digit
                // views; e.g. "07" and "45" display 0, 7, 4, 5.
                override fun onTick(minutesUntilFinish: String, secondsUntilFinish: String) {
                    binding.includedBinding2.nameText.text = minutesUntilFinish.first().toString()
                    binding.includedBinding2.timeText.text = minutesUntilFinish.last().toString()
                    binding.includedBinding2.statusText.text = secondsUntilFinish.first().toString()
                    binding.includedBinding2.detailText.text = secondsUntilFinish.last().toString()
                }

                // When the countdown finishes, the sale banner is hidden.
                override fun onFinish() {
                    binding.includedBinding2.rootLayout.visibility = View.GONE
                }
            })
            // Ties the timer to the activity lifecycle so that it follows the activity's start and
            // stop.
            observe(lifecycle)
        }
    }

    /**
     * The status and slider collectors share one coroutine in lifecycleScope and run until the
     * activity is destroyed; the history collector runs separately.
     */
    private fun initObservers() {
        lifecycleScope.launch {
            launch {
                viewModel.generateStatus.collect {
                    updateGenerateButton(viewModel.selectedStyle)
                }
            }
            launch {
                viewModel.sliderState.collect {
                    showStylePreview(viewModel.selectedStyle)
                }
            }
        }

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least STARTED, and
            // collectLatest drops an update still in progress when a newer list arrives.
            viewModel.generatedPhotos.flowWithLifecycle(lifecycle).collectLatest { photos ->
                historyAdapter.updatePhotos(photos, viewModel.photoIndex)
            }
        }
    }

    /**
     * The save-success screen opens only for RESULT_OK with a non-null data Uri.
     */
    private fun onPickImageResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let {
                ActivityNavigator.getInstance().openSaveSuccess(this, it, false, false)
            }
        }
    }

    /**
     * One SpeedScroller instance is reused for every tap on a history item, with its target
     * position set each time before scrolling.
     */
    private fun setupHistoryList() {
        val linearSnapHelper = SpeedScroller(binding.root.context)
        val scroller = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

        historyAdapter.setOnItemListener { position, model ->
            scrollToHistoryItem(linearSnapHelper, scroller, position, model)
        }
        binding.toolbarBinding.recyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = historyAdapter
            // A view cache of 0 and no item animator mean that each notify rebinds visible rows
            // directly, without change animations.
            setItemViewCacheSize(0)
            itemAnimator = null
            setHasFixedSize(true)
            layoutManager = scroller
        }
    }

    /**
     * When the reward flag is on, the ad is only preloaded; regeneration starts at once, without
     * waiting for the ad.
     */
    private fun viewAdsAndGenerate() = lifecycleScope.launch {
        if (AppPreferences.getInstance().getShowAlleDorGenRewardUs()) {
            AdCache.getInstance().preloadAd(
                this@UsResultActivity,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            )
        }
        regenerate()
    }

    /**
     * Order matters: the photo is set before selectInitialStyle, and updateHistoryView(false)
     * makes showPreview keep that photo on screen and skip scrollHistoryTo, which would select a
     * history item again.
     */
    private fun scrollToHistoryItem(
        linearSnapHelper: SpeedScroller,
        scroller: LinearLayoutManager,
        position: Int,
        model: PhotoGeneratedModel
    ) {
        getShareHelper().resetState()
        linearSnapHelper.targetPosition = position
        scroller.startSmoothScroll(linearSnapHelper)
        viewModel.setPhotoGenerated(model)
        viewModel.selectInitialStyle(model.styleModel)
        updateHistoryView(false)
    }

    /**
     * True when the split install manager lists the "aivideo" module as installed; this requires
     * initData to have created splitInstallManager.
     */
    private fun isVideoModuleInstalled() =
        splitInstallManager.installedModules.contains("aivideo")

    /**
     * Sends only the photos a user may use: premium-style photos are dropped for non-premium users
     * and NSFW photos are always dropped. Any exception from building or launching the intent is
     * caught and printed.
     */
    private fun openVideoTemplate(clsName: String) {
        try {
            val data = arrayListOf<PhotoGeneratedModel>()
            viewModel.generatedPhotos.value.filter { !(it.styleModel.isPremiumStyle && !PremiumManager.getInstance().isPremium()) }
                .filter { !it.isNotSafeForWork }.apply {
                    data.addAll(this)
                }
            // The intent names an explicit class in a fixed package and carries the history, the
            // current selection, the ratio and the three paths held in PhotoManager.
            val intent = android.content.Intent().apply { setClassName("com.artimind.alledor.artgenerator.artavatar", clsName) }
                .apply { putParcelableArrayListExtra("HISTORY_GENERATED_EXTRA", data) }
                .apply { putExtra("HISTORY_SELECTED_EXTRA", historyAdapter.selectedModel) }
                .apply { putExtra("RATIO_VIDEO_EXTRA", ratioSize) }
                .apply { putExtra("ORIGIN_PATH_EXTRA", PhotoManager.getInstance().photo?.picturePath) }
                .apply { putExtra("AI_PATH_EXTRA", PhotoManager.getInstance().resultPath) }
                .apply { putExtra("ORIGIN_CROPPED_PATH_EXTRA", PhotoManager.getInstance().imagePath) }
            videoLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records the click position, then sends the five known triggers as the trigger argument and
     * any other value as the source with an empty trigger.
     */
    private fun handleTrigger(trigger: String, positionClick: String) {
        popupSource = positionClick
        when (trigger) {
            "TRIGGER_AT_WATERMARK",
            "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO",
            "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO",
            "TRIGGER_AT_TRY_FREE_RESULT",
            "TRIGGER_AT_TRY_FREE_POPUP_RESULT" -> {
                launchTriggerScreen(trigger, "")
            }

            else -> {
                launchTriggerScreen("", trigger)
            }
        }
    }

    /**
     * index must be a valid position in the list, because the list item at index is read three
     * times. The title gets the unselected color, regular font and no offset, the opposite of
     * resetStyleSelection.
     */
    fun selectStyle(
        it: List<StyleModel>,
        index: Int,
        hasHeight: Boolean = true
    ) {
        styleAdapter?.setStyles(it)
        setStyleIndex(index)
        binding.includedBinding.titleText.setTextColor(
            ContextCompat.getColor(
                this@UsResultActivity,
                ColorRes.tab_unselected
            ),
        )
        binding.includedBinding.titleText.typeface = ResourcesCompat.getFont(
            binding.root.context,
            AppFontResources.font_regular
        )

        binding.includedBinding.titleText.translationY = 0f
        updateGenerateButton(it[index])
        showPreview(it[index], hasHeight)
        // Only a call with hasHeight true moves the history list to the photo for this style.
        if (hasHeight) scrollHistoryTo(it[index].id)
    }

    private fun saveResult() {
        showLoading()
        // Loading is shown before the export starts; the download callback dismisses it.
        runWithInterstitial { saveAndShare() }
    }

    /**
     * Adds the selected photo to savedPhotos, which showStyleUnlockPopup compares against the
     * history count, then logs the save, schedules the download notification, and opens the
     * save-success screen.
     */
    private fun saveAndShare() {
        val analyticsData = Bundle()
        viewModel.selectedPhoto?.apply {
            viewModel.savedPhotos.add(this)
            analyticsData.putString("style", styleModel.name)
            analyticsData.putString("original_style", styleModel.name)
        }

        analyticsData.putString("image_input", "Yes")

        AnalyticsTracker.logEventWithBundle("ai_result_save", analyticsData)

        sendDownloadNotification()
        // Only a dialog that is showing is dismissed.
        loadingDialog?.apply { if (isShowing) dismiss() }

        ActivityNavigator.getInstance().openSaveSuccess(this, resultUri, false)
    }

    /**
     * Switches back to the full style list: the title gets the selected look, the category
     * selection is cleared with -1, and the stored stylePosition is restored.
     */
    fun resetStyleSelection(hasHeight: Boolean = true) {
        binding.includedBinding.titleText.setTextColor(
            ContextCompat.getColor(
                this@UsResultActivity,
                ColorRes.tab_selected
            ),
        )
        binding.includedBinding.titleText.typeface = ResourcesCompat.getFont(
            binding.root.context,
            AppFontResources.font_bold
        )

        binding.includedBinding.titleText.translationY = -4f
        categoryAdapter?.setSelectedIndex(-1)
        styleAdapter?.setStyles(viewModel.styles)
        setStyleIndex(viewModel.stylePosition)
        // The style that the adapter reports at the restored position becomes the ViewModel's
        // selected style before the button and preview are refreshed.
        styleAdapter?.getSelectedStyle()?.let { viewModel.setSelectedStyle(it) }
        updateGenerateButton(viewModel.selectedStyle)
        viewModel.selectedStyle?.let {
            showPreview(it, hasHeight)
            if (hasHeight) scrollHistoryTo(it.id)
        }
    }

    private fun setStyleIndex(position: Int) {
        styleAdapter?.setSelectedPosition(position)
        binding.includedBinding.secondListView.smoothScrollToPosition(position)
    }

    private fun updateHistoryView(hasHeight: Boolean) {
        // A categoryIndex of -1 or less means no category is chosen, so the full list is restored
        // instead.
        if (viewModel.categoryIndex > -1) {
            categoryAdapter?.selectStyle(viewModel.categoryIndex, viewModel.styleIndex)
            binding.includedBinding.listView.smoothScrollToPosition(viewModel.styleIndex)
            // selectStyle is passed false, so tapping a history item neither scrolls nor reselects
            // the history list.
            categoryAdapter?.let { adapter ->
                selectStyle(adapter.getSelectedCategoryStyles(), adapter.getSelectedStyleIndex(), false)
            }
        } else {
            resetStyleSelection(hasHeight)
        }
    }

    /**
     * Category taps go to onCategoryStyleSelected and style taps go to onStyleSelected. The two
     * divider views become edge fades, and the bottom one gets the reversed gradient so that each
     * fade darkens toward its own edge.
     */
    private fun setupStyleLists() {
        styleAdapter = StyleAdapter { style, pos ->
            onStyleSelected(style, pos)
        }

        categoryAdapter = StyleCategoryAdapter2 { category, styles, newSelectedIndex ->
            onCategoryStyleSelected(category, styles, newSelectedIndex)
        }

        binding.includedBinding.listView.apply {
            adapter = categoryAdapter
        }

        binding.includedBinding.secondListView.apply {
            adapter = styleAdapter
        }

        binding.includedBinding.listView.itemAnimator = null
        binding.includedBinding.secondListView.itemAnimator = null

        binding.includedBinding.dividerTop.let { view ->
            ImageLoader.setGradientBackground(
                view,
                ImageLoader.gradientColors
            )
        }

        binding.includedBinding.dividerBottom.let { view ->
            ImageLoader.setGradientBackground(
                view,
                ImageLoader.gradientColors.reversedArray()
            )
        }
    }

    /**
     * stylePosition is stored last and is later read by resetStyleSelection;
     * ModelRegistry.selectedIndex is a global copy of the same position.
     */
    private fun onStyleSelected(style: StyleModel, position: Int) {
        ModelRegistry.selectedIndex = position
        viewModel.setSelectedStyle(style)
        categoryAdapter?.setSelectedStyleIndex(position)
        updateGenerateButton(style)
        showPreview(style, true)
        scrollHistoryTo(style.id)
        viewModel.stylePosition = position
    }

    private fun onCategoryStyleSelected(
        category: StyleCategory,
        styles: List<StyleModel>,
        selectedIndex: Int
    ) {
        PhotoManager.getInstance().styleCategory = category
        // selectedIndex must be valid for styles, or the lookup throws before selectStyle runs.
        viewModel.setSelectedStyle(styles[selectedIndex])
        selectStyle(styles, selectedIndex)
    }

    private fun onBannerClick(view: View) {
        // The trigger here is the fixed "banner_countdown" string.
        val intent = ActivityNavigator.getInstance().createSubscriptionIntent(this, "banner_countdown")
        genericLauncher.launch(intent)
    }

    private fun onRetryClick(view: View) {
        resetStyleSelection()
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * With a cached result and a locked style, the unlock paywall opens. With a locked style and
     * no result, premium users save and others get the download dialog. For an unlocked style,
     * premium users regenerate and others get the paywall-or-ad helper.
     */
    private fun onGenerateClick(view: View) {
        val style = viewModel.selectedStyle
        val hasCachedResult = viewModel.hasGeneratedPhotoFor(style)
        val isLocked = viewModel.isStylePremiumLocked(style)
        when {
            hasCachedResult && isLocked -> {
                style?.let { PreviewEvents.trackTryFreeLockClick(it) }
                handleTrigger(
                    "TRIGGER_AT_TRY_FREE_RESULT",
                    "popup_sub_screen_result_btn_unlock_result"
                )
            }

            isLocked -> {
                if (PremiumManager.getInstance().isPremium()) {
                    runPremiumCheck()
                } else {
                    showDownloadDialog()
                }
            }

            else -> {
                style?.let {
                    FashionResultEvents.logResultSuccess(it, "result_sucess_generate_click")
                }

                if (PremiumManager.getInstance().isPremium()) {
                    regenerate()
                } else {
                    // The reward flag decides what the helper offers; choosing the ad runs
                    // viewAdsAndGenerate, and choosing unlock runs onUnlockClick.
                    PaywallDialogHelper.showPaywallOrAd(
                        AppPreferences.getInstance().getShowAlleDorGenRewardUs(),
                        { viewAdsAndGenerate() },
                        { onUnlockClick() },
                        supportFragmentManager
                    )
                }
            }
        }
    }

    private fun onUnlockClick() {
        handleTrigger("TRIGGER_AT_TRY_FREE_RESULT", "popup_sub_screen_result_btn_unlock_result")
    }

    /**
     * Nothing opens when no photo is selected; the dialog receives that photo's image path and the
     * current ratio.
     */
    private fun showDownloadDialog() {
        viewModel.selectedPhoto?.let {
            UsDownloadPhotoDialog(it.imagePath, ratioSize).show(supportFragmentManager, "UsDownloadPhotoDialog")
        }
    }

    /**
     * The subscription intent is built from trigger only, so an empty trigger from handleTrigger
     * reaches the screen as empty.
     */
    private fun launchTriggerScreen(trigger: String, source: String) {
        val intent = ActivityNavigator.getInstance().createSubscriptionIntent(this, trigger)
        genericLauncher.launch(intent)
    }

    /**
     * When the video module is missing, the click only logs the unavailable event.
     */
    private fun openVideoIfInstalled() {
        if (isVideoModuleInstalled()) {
            AnalyticsTracker.logEvent("delivery_download_available")
            openVideoTemplate("com.ixlaro.aivideo.ui.us.UsVideoTemplateActivity")
        } else {
            AnalyticsTracker.logEvent("delivery_download_unavailable")
        }
    }

    private fun onSaveClick(view: View) {
        // Without the permission, a toast is shown and nothing else happens.
        if (!PermissionChecker.check(this)) {
            showToast(StringRes.permission_denied)
            return
        }
        val data = arrayListOf<PhotoGeneratedModel>()
        viewModel.generatedPhotos.value.filter { !(it.styleModel.isPremiumStyle && !PremiumManager.getInstance().isPremium()) }
            .filter { !it.isNotSafeForWork }.apply {
                data.addAll(
                    this
                )
            }
        openVideoIfInstalled()
    }

    private fun onRegenClick(view: View) {
        viewModel.selectedStyle?.let {
            FashionResultEvents.logResultSuccess(it, "result_success_regen_click")
        }

        // The result event, if logged, comes first, then the regen event, and then the same
        // regenerate path as the generate button.
        AnalyticsTracker.logEvent("ai_result_re_gen")
        regenerate()
    }

    private fun onWatermarkClick(view: View) {
        handleTrigger(
            "TRIGGER_AT_WATERMARK",
            "popup_sub_screen_result_btn_remove_watermark"
        )
    }

    /**
     * While a sale is running the banner is shown with the overlay gradient and the countdown
     * started; otherwise the banner is hidden.
     */
    private fun showCountdownIfNeeded() {
        if (SaleCountdownTimer.isEnabled() && !SaleCountdownTimer.isSaleOver()) {
            binding.includedBinding2.root.visibility = View.VISIBLE
            binding.includedBinding2.rootLayout.visibility = View.VISIBLE
            startCountdown()
            ImageLoader.setGradientBackground(
                binding.includedBinding2.rootLayout,
                ImageLoader.overlayColors
            )
        } else {
            binding.includedBinding2.rootLayout.visibility = View.GONE
        }
    }

    private fun onRemoveWatermarkClick(view: View) {
        handleTrigger(
            "TRIGGER_AT_WATERMARK",
            "popup_sub_screen_result_btn_remove_watermark"
        )
    }

    /**
     * canScrollHorizontally(-1) is true when some content is hidden to the left. Visibility is
     * written only when it changes, because this runs on every scroll event.
     */
    private fun updateLeftShadow(recyclerView: RecyclerView) {
        val viewLeftGradient = binding.includedBinding.dividerTop
        if (recyclerView.canScrollHorizontally(-1)) {
            if (viewLeftGradient.visibility != View.VISIBLE)
                viewLeftGradient.visibility = View.VISIBLE
        } else {
            if (viewLeftGradient.visibility == View.VISIBLE)
                viewLeftGradient.visibility = View.GONE
        }
    }

    /**
     * Sends a report mail for the selected result, once per photo.
     */
    private fun onShareClick(view: View) {
        // Nothing happens when the history list has no selection.
        val currentItem = historyAdapter.selectedModel ?: return
        val currentStyle = styleAdapter?.getSelectedStyle()
        // The photo id is flagged only after sendReport has been called, so a second tap on the
        // same photo sends nothing.
        if (!viewModel.isStyleSelected(currentItem.id)) {
            val imagePath = currentItem.imagePath
            getShareHelper().sendReport(
                this,
                "report@mail.example",
                imagePath,
                "${getString(StringRes.report_title)} - ${currentStyle?.name ?: "Ai Art"}"
            )
            viewModel.setStyleSelected(currentItem.id, true)
        }
    }

    private fun updateRightShadow(recyclerView: RecyclerView) {
        val viewRightGradient = binding.includedBinding.dividerBottom
        if (recyclerView.canScrollHorizontally(1)) {
            if (viewRightGradient.visibility != View.VISIBLE)
                viewRightGradient.visibility = View.VISIBLE
        } else {
            if (viewRightGradient.visibility == View.VISIBLE)
                viewRightGradient.visibility = View.GONE
        }
    }

    /**
     * For a locked style the AI url is opened and the result is shown with true; otherwise the
     * generated url is opened and the photo's NSFW flag is passed on.
     */
    private fun showPreviewImage(data: PhotoGeneratedModel) {
        previewManager.apply {
            val valid = isPremiumLocked(data.styleModel)
            if (valid) {
                openAiUrl(data.imagePath)
                showResult(true)
            } else {
                openGeneratedUrl(data.imagePath)
                showResult(data.isNotSafeForWork)
            }
        }
    }

    /**
     * With no selected photo neither the loading dialog nor the export starts.
     */
    private fun retrySave() {
        viewModel.selectedPhoto?.apply {
            showLoading()
            runWithInterstitial { saveAfterAd(this) }
        }
    }

    /**
     * A null style or a premium user gives false.
     */
    private fun isPremiumLocked(style: StyleModel?) =
        style?.isPremiumStyle == true && !PremiumManager.getInstance().isPremium()

    private fun saveAfterAd(it: PhotoGeneratedModel) {
        viewModel.savedPhotos.add(it)
        ActivityNavigator.getInstance().openSaveSuccess(this, resultUri, false)
    }

    /**
     * Premium users never get an ad. Otherwise all three checks must pass: a positive generate
     * limit, the max-secret-times flag set, and the secret style flag off; e.g. limit 3 with the
     * flag set and no secret style gives true.
     */
    private fun shouldShowAd(): Boolean {
        val pref = AppPreferences.getInstance()
        return if (PremiumManager.getInstance()
                .isPremium()
        ) false else pref.getGenerateTimes() > 0 && pref.isMaxSecretTimes && !pref.isSecretStyle()
    }

    /**
     * Exports the selected photo (watermarked when not premium) and runs [onNext] once it is saved.
     */
    private fun runWithInterstitial(
        onNext: () -> Unit,
    ) {
        val isPremium = PremiumManager.getInstance().isPremium()
        // Exports at size 1024, with the watermark drawable applied when the user is not premium;
        // the same flag is also passed as the last argument.
        val awaitAd = {
            viewModel.selectedPhoto?.apply {
                viewModel.download(
                    this@UsResultActivity,
                    imagePath,
                    1024,
                    !isPremium,
                    DrawableRes.img_watermark,
                    { _, uri ->
                        isPhotoReady = true
                        resultUri = uri
                        // Each completed export increments the persisted download counter by one.
                        val counter = DownloadCountPrefs(this@UsResultActivity)
                        counter.downloadCount = counter.downloadCount + 1
                        // The loading dialog is dismissed before onNext, so the next screen does
                        // not open underneath it.
                        loadingDialog?.dismiss()
                        onNext.invoke()
                    },
                    !isPremium
                )
            }
            isAdPending = false
        }
        awaitAd()
    }

    private fun getShareHelper() = resultHelper

    private fun showGenerateFailed() {
        binding.titleText.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            binding.titleText.visibility = View.GONE
        }, 2000)
    }

    /**
     * Returns an empty bundle when no style is selected; sub_template is "no" only for styles
     * whose type is "free".
     */
    private suspend fun getGeneratedStyleInfoForTrackingEvent(): Bundle {
        val style = viewModel.selectedStyle ?: return bundleOf()
        val category = viewModel.fetchCategoryDetail(style)
        return bundleOf(
            "style_name" to style.name,
            "category_name" to category?.name,
            "sub_template" to if (style.type == "free") "no" else "yes",
            "ratio_size" to AnalyticsTracker.ratioToString(PhotoManager.getInstance().ratio)
        )
    }

    /**
     * A single LoadingDialog is created on first use and shown again on each later call.
     */
    private fun showLoading() {
        loadingDialog = if (loadingDialog == null) {
            LoadingDialog(this)
        } else {
            loadingDialog
        }
        loadingDialog?.show()
    }

    private fun sendDownloadNotification() {
        NotificationScheduler.getInstance(this)
            .scheduleNotificationAlarm("NOTIFICATION_DOWNLOAD")
    }

    /**
     * Runs after an unlock: rebinds both lists so that the lock state is redrawn, hides the sale
     * banner, re-renders the preview and button, and resumes a pending save.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAfterGenerate() {
        styleAdapter?.notifyDataSetChanged()
        historyAdapter.notifyDataSetChanged()
        binding.includedBinding2.rootLayout.visibility = View.GONE

        val currentStyle = viewModel.selectedStyle
        if (currentStyle != null) {
            showPreview(currentStyle, false)
            updateGenerateButton(currentStyle)
        }

        if (isAdPending) {
            showLoading()
            runWithInterstitial {
                ActivityNavigator.getInstance().openSaveSuccess(this, resultUri, false)
            }
        }
    }

    private fun showUnlockPopup() {
        UnlockDialog(
            this,
            { onLoseItClick() },
            { onPopupUnlockClick() }
        ).show()
    }

    private fun onLoseItClick() {
        AnalyticsTracker.logEvent("result_iap_lock_pop_up_lose_it_click")
        lifecycleScope.launch {
            ActivityNavigator.getInstance().openHome(this@UsResultActivity)
        }
    }

    /**
     * Runs on back press. If there are fewer saved photos than history items and a premium-style
     * photo exists for a non-premium user, the unlock popup opens; with unsaved photos otherwise,
     * an exit dialog asks for confirmation; if all are saved, the app goes home. E.g. 3 items and
     * 1 saved leads to a popup.
     */
    private fun showStyleUnlockPopup() {
        val historyPreviews = viewModel.savedPhotos
        if (historyPreviews.size < historyAdapter.itemCount) {
            val photos = historyAdapter.photos
            val lastPremium = photos.findLast { it.styleModel.isPremiumStyle }
            if (lastPremium != null && !PremiumManager.getInstance().isPremium()) {
                showUnlockPopup()
            } else {
                ExitResultDialog(
                    this@UsResultActivity,
                    { ActivityNavigator.getInstance().openHome(this@UsResultActivity) },
                    { }
                ).show()
            }
        } else {
            ActivityNavigator.getInstance().openHome(this@UsResultActivity)
        }
    }

    private fun onPopupUnlockClick() {
        viewModel.selectedStyle?.let { style ->
            PreviewEvents.trackTryFreeLockClick(style)
        }
        handleTrigger(
            "TRIGGER_AT_TRY_FREE_POPUP_RESULT",
            "popup_sub_screen_result_pop_up_unlock"
        )
    }

    /**
     * Sets the divider overlay's visibility and focusability to match isProcessing; its touch
     * listener returns isProcessing, so touches are consumed only while processing.
     */
    private fun setOverlayVisible(isProcessing: Boolean) {

        binding.divider.visibility =
            if (isProcessing) View.VISIBLE
            else View.GONE

        binding.divider.isFocusable = isProcessing

        binding.divider.setOnTouchListener { _, _ -> isProcessing }
    }

    /**
     * The analytics bundle is built in a coroutine and may be logged after the click event; the
     * save starts only when the selected photo's file resolves through FileUtils.
     */
    fun onDownloadStandardPhoto() {
        lifecycleScope.launch {
            AnalyticsTracker.logEventWithBundle(
                "photo_download_standard_click",
                getGeneratedStyleInfoForTrackingEvent()
            )
        }
        AnalyticsTracker.logEvent("result_save_click")
        val model = viewModel.selectedPhoto
        if (model != null && FileUtils.getValidFile(model.imagePath) != null) {
            saveResult()
        }
    }

    override fun getLayoutId(): Int {
        return resourceId
    }

    /**
     * Creates the split install manager that isVideoModuleInstalled needs later. It then reads the
     * NSFW flag, the original "PATH" and the ratio extras, and builds previewManager before any
     * preview is drawn.
     */
    override fun initData() {
        super.initData()

        splitInstallManager = SplitInstallManagerFactory.create(this)

        viewModel.setNsfw(intent.extras?.getBoolean("is_not_save_for_work") ?: false)
        val originalPath = intent.extras?.getString("PATH")
        Log.i("UsResultActivity", "setupData: original path $originalPath")
        if (originalPath != null) {
            viewModel.updateImagePath(originalPath)
        }

        previewManager = UsResultPreviewManager(binding, viewModel, this)
        Log.i(
            "UsResultActivity",
            "setupData: initial style ${PhotoManager.getInstance().styleModel}"
        )

        ratioSize = intent.extras?.getString("ratio_size") ?: "W, 1:1"
    }

    override fun initViews() {
        super.initViews()
        // This callback replaces the default back behaviour with showStyleUnlockPopup; onBackClick
        // goes through the same dispatcher.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showStyleUnlockPopup()
            }
        })
        binding.includedBinding2.rootLayout.setOnClickListener { onBannerClick(it) }
        binding.includedBinding.titleText.setOnClickListener { onRetryClick(it) }
        binding.iconImage.setOnClickListener { onBackClick(it) }
        binding.includedBinding.overlayView.setOnClickListener { onGenerateClick(it) }
        binding.contentBinding.continueButton.setOnClickListener { onSaveClick(it) }
        binding.contentBinding.backIcon.setOnClickListener { onRegenClick(it) }
        binding.contentBinding.messageText.setOnClickListener { onWatermarkClick(it) }
        binding.contentBinding.shadowImage.setOnClickListener { onRemoveWatermarkClick(it) }

        // Scrolling the category list toggles the left and right edge fades.
        binding.includedBinding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateLeftShadow(recyclerView)
                updateRightShadow(recyclerView)
                Log.i(
                    "UsResultActivity",
                    "onScrollStateChanged:canScrollHorizontally left ${recyclerView.canScrollHorizontally(-1)}, canScrollHorizontally right ${
                        recyclerView.canScrollHorizontally(
                            1
                        )
                    }"
                )
            }
        })

        binding.contentBinding.indicatorImage.setOnClickListener { onShareClick(it) }
    }

    /**
     * When the video module is installed, the continue button is restyled with the video colors,
     * background and padding. The lists and observers are set up last.
     */
    override fun initListeners() {
        setImmersiveMode(true)

        if (isVideoModuleInstalled()) {
            binding.contentBinding.continueButton.apply {
                setTextColor(
                    ContextCompat.getColor(
                        this@UsResultActivity,
                        ColorRes.video_button_text
                    )
                )
                iconTint = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@UsResultActivity,
                        ColorRes.video_button_icon
                    )
                )
                background = AppCompatResources.getDrawable(
                    this@UsResultActivity,
                    DrawableRes.bg_create_video
                )
                val horizontalPadding = resources.getDimensionPixelSize(DimenRes.padding_horizontal)
                val verticalPadding = resources.getDimensionPixelSize(DimenRes.padding_vertical)
                setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }
        }
        setupStyleLists()
        setupHistoryList()
        initObservers()
    }

    /**
     * The sale banner is re-checked on every resume. For premium users the watermark views are
     * hidden, and the style adapter is disabled and both lists rebound, at most once, guarded by
     * the adapter's isEnabled flag.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        if (SaleCountdownTimer.isEnabled() && !SaleCountdownTimer.isSaleOver()) {
            showCountdownIfNeeded()
        } else {
            binding.includedBinding2.rootLayout.visibility = View.GONE
        }
        if (PremiumManager.getInstance().isPremium()) {
            binding.contentBinding.shadowImage.visibility = View.INVISIBLE
            binding.contentBinding.messageText.visibility = View.INVISIBLE
            styleAdapter?.also { adapter ->
                if (adapter.isEnabled()) {
                    adapter.setEnabled(false)
                    adapter.notifyDataSetChanged()
                    historyAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
