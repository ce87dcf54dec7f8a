/*
 * Shows the outcome of one image generation and routes the user to saving, sharing, the paywall,
 * regeneration or home. onCreate reads the intent extras first, then takes the result path and
 * style from PhotoManager and sets the view model's result state to locked, error or success. The
 * result is shown in a single UsResultFragment inside a ViewPager2 that cannot be swiped. The
 * public methods such as downloadFullHd and onRemoveWatermarkClicked are entry points for callers
 * outside the activity. Flags like hdDownloadPending, photoSaved and savedUri carry a pending save
 * across a paywall round trip, which comes back through unlockLauncher.
 */
package com.elrino.artimindchatbox.classes.us.result

import app.styles.StyleAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ImageLoader
import com.google.android.material.tabs.TabLayout
import com.main.coreai.model.StyleModel
import app.util.BitmapUtils
import app.util.AppPreferences as RatePreferences
import config.RemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.ResultScreenBinding
import dialogs.UpgradeDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.dialog.LoadingDialog
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import app.notification.NotificationScheduler
import app.styles.adapter2.SimpleFragmentAdapter
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.style.preview.ExitResultDialog
import app.style.preview.UnlockDialog
import regenerate.RegenerateDialog
import app.di.DrawableRes
import app.di.LayoutIds
import app.style3.ChooseStyleDialogFragment
import app.analytics.FashionResultEvents
import app.analytics.PreviewEvents
import app.ui.result.GenerateResultViewModel
import app.ui.result.GenerationState

/**
 * Hilt injects this activity, and the view model comes from viewModels(). The class keeps
 * per-screen flags that the click handlers, the paywall result and the exit flow all read and
 * write.
 */
@AndroidEntryPoint
class UsGenerateResultActivity : InjectableResultActivity<Any>() {

    private val tag = "UsGenerateResultActivity"

    /**
     * Inflated and attached in onCreate before super.onCreate, so every later step can touch the
     * views.
     */
    private lateinit var binding: ResultScreenBinding

    private val viewModel: GenerateResultViewModel by viewModels()

    private lateinit var styleAdapter: StyleAdapter

    /**
     * Copied from PhotoManager in initResultData. Null selects the error state, skips the exit
     * confirmation, and makes the standard saves do nothing.
     */
    private var generatedImagePath: String? = null

    private val remoteConfig: RemoteConfig = RemoteConfig.getInstance()

    private var firstResume = true

    private var pagerAdapter: SimpleFragmentAdapter? = null

    private var resultFragment: UsResultFragment? = null

    /**
     * Set only when a non-premium full-HD download is sent to the paywall. onUnlockRequested reads
     * it to resume that save, and saveImageThen clears it.
     */
    private var hdDownloadPending = false

    /**
     * Becomes true only after a successful save. Once true, leaving the screen no longer asks for
     * confirmation.
     */
    private var photoSaved = false

    /**
     * Created on first use and reused for later exit attempts.
     */
    private var exitDialog: ExitResultDialog? = null

    private var removeWatermarkRequested = false

    /**
     * Created lazily by showProgressDialog. It is dismissed in the save callback, and again in
     * openSaveSuccessFlow if still showing.
     */
    private var progressDialog: LoadingDialog? = null

    private var triggerSource: String = ""


    /**
     * Null until a save succeeds. It is handed to the save-success screen as is.
     */
    private var savedUri: Uri? = null

    /**
     * Sent to the fragment and the regenerate dialog. An extra from the intent replaces this
     * default.
     */
    private var ratioSize: String = "W, 1:1"

    private var styleName: String = ""

    /**
     * Null when the intent has no extras at all, and -1 when extras exist but lack the key.
     */
    private var errorCode: Int? = null

    private var rateSaveCounts: List<Int> = emptyList()

    /**
     * Set from the intent extra. When true, the style list is never built, so every styleAdapter
     * use must check isInitialized.
     */
    private var styleLocked: Boolean = false

    /**
     * Runs on every return from the subscription flow, whatever the result code. It acts only if
     * the user is premium by then, and then resumes whatever the unlock was for.
     */
    private var unlockLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PremiumManager.getInstance().isPremium()) {
                AnalyticsTracker.logEvent("screen_generate_result_pop_up_unlock")
                onUnlockRequested()
            }
        }

    /**
     * Ignores the result. It reopens a fresh result screen and finishes this one, so the new
     * instance reads the newly generated state.
     */
    private val regenerateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ActivityNavigator.getInstance().openGenerateResult(this)
            finish()
        }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (binding.clSaving.visibility != View.VISIBLE) {
            onExitRequested()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ResultScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setEnableDispatchTouch(true)
        super.onCreate(savedInstanceState)
        // Must come before initResultData and setupStyleList, because both branch on styleLocked.
        readIntentExtras()
        initResultData()
        setupStyleList()
        setupMoreStyleButton()
        // Setup ViewPager and TabLayout
        pagerAdapter = SimpleFragmentAdapter(this)
        // The fragment gets the locked flag, the error code and the ratio through its arguments,
        // not through shared fields.
        resultFragment =
            UsResultFragment.newInstance(
                bundleOf(
                    "isStyleLocked" to styleLocked,
                    "key_error_code_generate" to errorCode,
                    "ratio_size" to ratioSize
                )
            )
        // The ?. calls make both lines do nothing when the layout has fewer than two tabs.
        // Otherwise the second tab gets an icon and cannot be tapped.
        binding.tabLayout.getTabAt(1)?.setIcon(LayoutIds.tabIcon)
        binding.tabLayout.getTabAt(1)?.view?.isEnabled = false
        pagerAdapter?.setFragments(listOf(resultFragment!!))
        binding.viewPager.adapter = pagerAdapter

        // Keep all pages in memory
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.itemCount
        // Swiping is off, so pages change only through the tab listener in setupButtonsAndTabs.
        binding.viewPager.isUserInputEnabled = false

        // Log photo_result_view once when the result page is selected
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The isHandled flag lives in the view model, so photo_result_view is logged at most
            // once for the view model's lifetime, even across activity recreation. It waits until
            // a selected style exists. The logging runs in a coroutine because buildTrackingBundle
            // suspends.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val fragment = pagerAdapter?.getFragmentAt(position)
                val model = viewModel.selectedStyle
                if (fragment != null && model != null && fragment is UsResultFragment && !viewModel.isHandled) {
                    viewModel.isHandled = true
                    lifecycleScope.launch {
                        AnalyticsTracker.logEventWithBundle(
                            "photo_result_view",
                            buildTrackingBundle()
                        )
                    }
                }
            }
        })


        // Unlike photo_result_view, ai_generate_result is logged on every onCreate, including
        // recreations.
        val photoResultView = Bundle()
        viewModel.selectedStyle?.let {
            val name = it.name
            photoResultView.putString("style", name)
            photoResultView.putString("original_style", name)
            // Kept for the regenerate dialog. A null style name becomes an empty string.
            styleName = name ?: ""
        }
        photoResultView.putString("image_input", "Yes")
        AnalyticsTracker.logEventWithBundle("ai_generate_result", photoResultView)

        setupViews()
        observeUiState()
    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    /**
     * The screen argument is not used. Only the trigger reaches the subscription intent, and the
     * result comes back through unlockLauncher.
     */
    private fun launchPaywall(trigger: String, screen: String) {
        val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(
            fromActivity = this,
            trigger = trigger,
        )
        unlockLauncher.launch(intent)
    }

    /**
     * Counts only free-type styles. The new count is stored only while the user is not out of free
     * times, yet the limit check still uses newCount. Example: with a limit of 3 and a stored
     * count of 2, newCount is 3 and is saved; 3 >= 3, so for a non-premium user the restore alarm
     * is cancelled and scheduled again.
     */
    private fun openGenerateScreen() {
        // Increment generate count only for free styles, not premium
        viewModel.selectedStyle?.let { style ->
            if (style.type == "free") {
                val preference = AppPreferences.getInstance()
                val newCount = preference.getGenerateCount() + 1
                if (!isOutOfFreeTimes()) {
                    preference.setGenerateCount(newCount)
                }

                // Schedule reset notification if user has reached limit for free users
                if (!PremiumManager.getInstance().isPremium()) {
                    // Only schedule when user has reached limit (after increment)
                    if (preference.getGenerateTimes() > 0 && newCount >= preference.getGenerateTimes()) {
                        val notificationScheduler = NotificationScheduler.getInstance(this)
                        notificationScheduler.cancelRestoreNotification()
                        notificationScheduler.scheduleNotificationAlarm(
                            "NOTIFICATION_RESTORE_GENERATE_TIMES"
                        )
                    }
                }
            }
        }

        // An empty prompt and PURCHASED true go to the loading screen, and finish() removes this
        // result screen from the back stack.
        val generateIntent =
            ActivityNavigator.getInstance().createGenerateLoadingIntent(this)
        generateIntent.putExtra("PROMPT", "")
        generateIntent.putExtra("PURCHASED", true)
        startActivity(generateIntent)
        finish()
    }

    /**
     * Saves the PhotoManager result at quality 1024. Non-premium saves add the watermark drawable
     * and ask for an image URI. The follow-up runs only on success, after the rate-save count has
     * gone up by one. When there is no result path, nothing is saved.
     */
    private fun saveImageThen(onSuccess: () -> Unit) {
        val isPremiumVersion = PremiumManager.getInstance().isPremium()
        val sourcePath = PhotoManager.getInstance().resultPath
        sourcePath?.let { resultPath ->
            viewModel.downloadStyle(
                context = this,
                path = resultPath,
                quality = 1024,
                enableLogo = !isPremiumVersion,
                success = { isSuccess, uri ->
                    progressDialog?.dismiss()
                    // A failed save runs no follow-up.
                    if (isSuccess) {
                        photoSaved = true
                        savedUri = uri
                        val ratePreferences = RatePreferences(this)
                        ratePreferences.setRateSaveCount(ratePreferences.getRateSaveCount() + 1)
                        onSuccess()
                    }
                },
                packageMask = DrawableRes.watermark,
                enableImageUri = !isPremiumVersion
            )

        }
        // Cleared right after the download call, whether or not a path existed or the save
        // succeeded.
        hdDownloadPending = false
    }

    private fun scheduleDownloadNotification() {
        NotificationScheduler.getInstance(this)
            .scheduleNotificationAlarm("NOTIFICATION_DOWNLOAD")
    }

    /**
     * Logs the failure with the error code from the intent, then hides the tabs. The fragment
     * shows the error itself from its arguments.
     */
    private fun showErrorState() {
        viewModel.selectedStyle?.let {
            FashionResultEvents.logResultSuccess(it, "result_fail_view", errorCode)
        }
        binding.tabLayout.isVisible = false

    }


    /**
     * INVISIBLE hides the footer but keeps its space, so the layout does not shift.
     */
    private fun showLockedState() {
        binding.tabLayout.isVisible = false

        viewModel.selectedStyle?.let { PreviewEvents.trackLockView(it) }
        binding.footerLayout.visibility = View.INVISIBLE
    }


    private fun setupMoreStyleButton() {
        binding.closeView.setOnClickListener {
            AnalyticsTracker.logEvent("result_more_style")
            showMoreStyleDialog()
        }
    }

    /**
     * Returns early for locked styles, which leaves styleAdapter uninitialized.
     */
    private fun setupStyleList() {
        if (styleLocked) return
        // A tap logs the template, its category if one is set, and sub_template, which is "no" for
        // free styles and "yes" for all others. It then starts regeneration with that style.
        styleAdapter = StyleAdapter(this) { style, _ ->
            val bundle = Bundle()
            bundle.putString("template_name", style.name)
            PhotoManager.getInstance().styleCategory?.let {
                bundle.putString("category_name", it.name)
            }
            bundle.putString(
                "sub_template",
                if (style.type == "free") "no" else "yes"
            )
            AnalyticsTracker.logEventWithBundle("result_create_more", bundle)
            FashionResultEvents.logResultStyleClick(style)
            applyStyle(style)
        }
        binding.recyclerView.adapter = styleAdapter
    }

    private fun initResultData() {
        PhotoManager.getInstance().styleCategory?.let { category ->
            FashionResultEvents.logFashionResultSuccess(
                categoryName = category.name,
                isSubType = PhotoManager.getInstance().styleModel?.type == "premium",
                isConcept = false
            )
        }

        // A comma-separated list such as "2,5,7" becomes [2, 5, 7]. Entries are trimmed, and an
        // entry that is still not an integer is skipped. An empty or missing value falls back to
        // 1, 3, 6, 9.
        rateSaveCounts = if (!remoteConfig.getRateSaveImpressions().isNullOrEmpty()) {
            remoteConfig.getRateSaveImpressions()?.split(",")!!.mapNotNull { it.trim().toIntOrNull() }
        } else {
            listOf(1, 3, 6, 9)
        }


        // The checks run in order, so a locked style wins even when a result path exists. Only an
        // unlocked style with no path counts as an error.
        generatedImagePath = PhotoManager.getInstance().resultPath
        if (styleLocked) {
            showLockedState()
            viewModel.resultState.value = GenerationState.LOCKED_STYLE
        } else if (generatedImagePath == null) {
            FashionResultEvents.logFashionResultFailView()
            showErrorState()
            viewModel.resultState.value = GenerationState.ERROR
        } else {
            logResultSuccessView()
            viewModel.resultState.value = GenerationState.SUCCESS
        }

        // Without a running sale, the banner is hidden and gets no click handler.
        if (SaleCountdownTimer.isEnabled()) {
            val timer = SaleCountdownTimer()
            timer.setListener(object : SaleCountdownTimer.CountdownListener {
                // Each value fills two digit boxes with its first and last characters. Example:
                // minutes "07" gives "0" and "7"; a one-character "7" would fill both boxes with
                // "7".
                override fun onTick(minutesUntilFinish: String, secondsUntilFinish: String) {
                    binding.countdownInclude.tvMinuteTens.text =
                        minutesUntilFinish.first().toString()
                    binding.countdownInclude.tvMinuteOnes.text =
                        minutesUntilFinish.last().toString()
                    binding.countdownInclude.tvSecondTens.text =
                        secondsUntilFinish.first().toString()
                    binding.countdownInclude.tvSecondOnes.text =
                        secondsUntilFinish.last().toString()
                }

                override fun onFinish() {
                    binding.countdownInclude.clRoot.visibility = View.GONE
                }
            })
            // Ties the timer to this activity's lifecycle instead of stopping it by hand.
            timer.observe(lifecycle)

            ImageLoader.setGradientBackground(
                binding.countdownInclude.clRoot,
                ImageLoader.getGradientColors()
            )
            // A banner tap opens the paywall through unlockLauncher, so a purchase there goes
            // through the same onUnlockRequested path.
            binding.countdownInclude.clRoot.setOnClickListener {
                val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(
                    fromActivity = this,
                    trigger = "banner_countdown",
                )
                unlockLauncher.launch(intent)

            }
        } else {
            binding.countdownInclude.clRoot.visibility = View.GONE
        }
    }

    private fun logResultSuccessView() {
        viewModel.selectedStyle?.let {
            FashionResultEvents.logResultSuccess(it, "result_success_view")
        }
    }


    /**
     * Premium users are never out. A limit of 0 or less also means no limit, whatever the max flag
     * says.
     */
    private fun isOutOfFreeTimes(): Boolean {
        val isPremium = PremiumManager.getInstance().isPremium()
        if (!isPremium) {
            val currentPref = AppPreferences.getInstance()
            if (currentPref.getGenerateTimes() > 0 && currentPref.isMaxGenerateTimes) {
                return true
            }
        }
        return false
    }


    private fun showExitDialog() {

        // The first call builds the dialog and caches it, and later calls show the same instance.
        // Choosing to stay runs nothing.
        if (exitDialog != null) exitDialog?.show() else ExitResultDialog(
            context = this,
            onExitResult = {
                navigateHome()
            },
            onStay = {
            },
        ).also { exitDialog = it }.show()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun refreshOnResume() {
        if (PremiumManager.getInstance().isPremium()) {
            if (::styleAdapter.isInitialized) {
                styleAdapter.refresh()
            }
            resultFragment?.refreshPremiumState()
        }
    }

    private fun navigateHome() {
        ActivityNavigator.getInstance().openHome(
            fromActivity = this,
        )
    }

    /**
     * The five listed triggers go to the subscription flow as the trigger. Any other trigger is
     * passed in the screen slot, which launchPaywall drops, so the flow gets an empty trigger.
     * Example: "TRIGGER_AT_WATERMARK" leads to launchPaywall("TRIGGER_AT_WATERMARK", ""). The
     * screen name is kept in triggerSource.
     */
    private fun trackTriggerAndOpenPaywall(trigger: String, screen: String) {
        this.triggerSource = screen
        if (trigger == "TRIGGER_AT_WATERMARK" ||
            trigger == "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO" ||
            trigger == "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO" ||
            trigger == "TRIGGER_AT_TRY_FREE_RESULT" ||
            trigger == "TRIGGER_AT_TRY_FREE_POPUP_RESULT"
        )
            launchPaywall(trigger, "")
        else launchPaywall("", trigger)
    }


    private fun onExitRequested() {
        // A locked result always shows the unlock dialog instead of leaving. "Lose it" waits 100
        // ms, then goes home; "unlock" opens the paywall.
        if (styleLocked) {
            AnalyticsTracker.logEvent("result_iap_lock_exit_click")
            UnlockDialog(
                context = this,
                onLoseIt = {
                    AnalyticsTracker.logEvent("result_iap_lock_pop_up_lose_it_click")
                    lifecycleScope.launch {
                        delay(100)
                        navigateHome()
                    }
                },
                onUnlock = {
                    viewModel.selectedStyle?.let { PreviewEvents.trackTryFreeLockClick(it) }
                    trackTriggerAndOpenPaywall(
                        "TRIGGER_AT_TRY_FREE_POPUP_RESULT",
                        "popup_sub_screen_result_pop_up_unlock"
                    )
                },
            ).show()
            return
        }

        // The confirmation appears only when a result exists but has not been saved. navigateHome
        // itself does not finish this activity.
        if (generatedImagePath != null && !photoSaved) {
            showExitDialog()
        } else {
            navigateHome()
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // Locked results hide the more-style entry, which matches the missing style list.
        binding.ctlMoreStyle.visibility = if (styleLocked) View.GONE else View.VISIBLE
        binding.logoView.setOnClickListener {
            AnalyticsTracker.logEvent("result_exit_click")
            onExitRequested()
        }
        refreshStyleList()
        setupButtonsAndTabs()
    }

    private fun refreshStyleList() {
        if (::styleAdapter.isInitialized) {
            styleAdapter.refresh()
        }
    }

    private fun setupButtonsAndTabs() {
        // An empty listener makes the saving overlay take taps, so views under it cannot be
        // clicked during a save.
        binding.clSaving.setOnClickListener { }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { binding.viewPager.currentItem = it.position }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Collects only while resumed and restarts on each resume. collectLatest drops stale lists,
     * and nothing is applied when the adapter was never built because the style is locked.
     */
    private fun observeUiState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.styles.collectLatest { state ->
                    if (::styleAdapter.isInitialized) styleAdapter.setStyles(state.listStyle)
                }
            }
        }
    }

    private fun readIntentExtras() {
        styleLocked = intent.extras?.getBoolean("style_locked", false) ?: false
        ratioSize = intent.extras?.getString("ratio_size") ?: "W, 1:1"
        errorCode = intent.extras?.getInt("key_error_code_generate", -1)
    }


    /**
     * Suspends because the category is fetched through the view model. With no selected style it
     * returns an empty bundle, and the event is still logged.
     */
    private suspend fun buildTrackingBundle(): Bundle {
        val style = viewModel.selectedStyle ?: return bundleOf()
        val category = viewModel.fetchCategory(style)
        return bundleOf(
            "style_name" to style.name,
            "category_name" to category?.name,
            "sub_template" to if (style.type == "free") "no" else "yes",
            "ratio_size" to AnalyticsTracker.ratioToString(PhotoManager.getInstance().ratio)
        )
    }

    /**
     * finishCurrent is false, so this screen stays under the share screen.
     */
    private fun showSharePhoto() {
        val navigator = ActivityNavigator.getInstance()
        navigator.openSaveSuccess(
            fromActivity = this,
            uri = savedUri,
            finishCurrent = false,
        )
    }

    /**
     * Used only by saveResultPhoto. It schedules the download notification and makes sure the
     * progress dialog is gone before the share screen opens.
     */
    private fun openSaveSuccessFlow() {
        scheduleDownloadNotification()
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        showSharePhoto()
    }

    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = LoadingDialog(this@UsGenerateResultActivity)
        }
        progressDialog?.show()
    }

    /**
     * A picked style gets the same treatment as a tap in the inline list: it is logged, the dialog
     * is dismissed, and regeneration starts.
     */
    fun showMoreStyleDialog() {
        AnalyticsTracker.logEvent("ai_result_view_more_style")
        AnalyticsTracker.logEvent("result_more_style_view")
        val chooseStyleDialog = ChooseStyleDialogFragment()
        chooseStyleDialog.setOnStyleSelected { style, _ ->
            FashionResultEvents.logResultStyleClick(style)
            val bundle = Bundle()
            bundle.putString("template_name", style.name)
            PhotoManager.getInstance().styleCategory?.let {
                bundle.putString("category_name", it.name)
            }
            AnalyticsTracker.logEventWithBundle("result_more_style_click", bundle)
            chooseStyleDialog.dismiss()
            applyStyle(style)
        }
        chooseStyleDialog.show(supportFragmentManager, "ChooseStyleDialogFragment")
    }

    /**
     * The editor screen is marked as RESULT and the style is stored in the view model before the
     * selection screen opens.
     */
    private fun applyStyle(style: StyleModel) {
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        viewModel.selectStyle(style)
        regenerateWithOtherStyle()

    }

    /**
     * Launched for a result, so any return from the selection screen reopens a fresh result screen
     * through regenerateLauncher.
     */
    private fun regenerateWithOtherStyle() {
        val intent = ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(this)
        intent.putExtras(bundleOf(
            "REGENERATE_WITH_OTHER_STYLE" to true,
            "from_screen" to "result"
        ))
        regenerateLauncher.launch(intent)
    }


    private fun openPhotoPicker() {
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        // Started without a result callback, so this screen stays open underneath.
        startActivity(ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(this))
    }

    private fun onUnlockRequested() {
        // After a purchase, a premium-type style regenerates right away. Otherwise a full-HD
        // download that waited on the paywall is saved and shared. With nothing pending, the style
        // list is refreshed.
        if (viewModel.selectedStyle?.type == "premium") {
            openGenerateScreen()
        } else {
            if (hdDownloadPending) {
                showProgressDialog()
                saveImageThen { showSharePhoto() }
            } else if (::styleAdapter.isInitialized) {
                styleAdapter.refresh()
            }
        }
    }

    /**
     * Logs with the async bundle, then opens the paywall. The watermark flag is only recorded
     * here.
     */
    fun onRemoveWatermarkClicked() {
        removeWatermarkRequested = true
        lifecycleScope.launch {
            AnalyticsTracker.logEventWithBundle(
                "result_watermark_remove_click",
                buildTrackingBundle()
            )
        }
        trackTriggerAndOpenPaywall(
            "TRIGGER_AT_WATERMARK",
            "popup_sub_screen_result_btn_remove_watermark"
        )
    }


    fun downloadStandardPhoto() {

        lifecycleScope.launch {
            AnalyticsTracker.logEventWithBundle(
                "photo_download_standard_click",
                buildTrackingBundle()
            )
        }

        AnalyticsTracker.logEvent("result_save_click")

        // The file is decoded only to confirm it is a readable image. If decoding fails, nothing
        // is saved and no progress is shown.
        generatedImagePath?.let { path ->
            if (BitmapUtils.decodeFile(path) != null) {
                saveResultPhoto()
            }
        }
    }


    /**
     * Unlike saveStandardPhoto, this logs ai_result_save and schedules the download notification
     * before opening the share screen.
     */
    private fun saveResultPhoto() {
        showProgressDialog()
        saveImageThen {
            val analyticsParams = Bundle()
            viewModel.selectedStyle?.let {
                analyticsParams.putString("style", it.name)
                analyticsParams.putString("original_style", it.name)
            }
            analyticsParams.putString("image_input", "Yes")
            AnalyticsTracker.logEventWithBundle("ai_result_save", analyticsParams)
            openSaveSuccessFlow()
        }
    }

    fun onUnlockResultClicked() {
        viewModel.selectedStyle?.let { PreviewEvents.trackTryFreeClick(it) }
        trackTriggerAndOpenPaywall(
            "TRIGGER_AT_TRY_FREE_RESULT",
            "popup_sub_screen_result_btn_unlock_result"
        )
    }

    /**
     * Shared by the full-HD paths. It saves and shares without the ai_result_save event; does
     * nothing when there is no result path.
     */
    private fun saveStandardPhoto() {
        if (generatedImagePath != null) {
            showProgressDialog()
            saveImageThen { showSharePhoto() }
        }
    }

    /**
     * Out of free generations, the user is offered an upgrade instead. Otherwise the selected
     * style is copied into PhotoManager before openGenerateScreen, which finishes this screen.
     */
    private fun handleRegenerate() {
        if (isOutOfFreeTimes()) {
            UpgradeDialog.create(
                onUpgradePlan = {
                    launchPaywall(
                        "TRIGGER_AT_GENERATE_PREGEN",
                        "screen_result_generate_btn_upgrade_plan"
                    )

                },
                onMayBeLater = {
                }
            ).show(supportFragmentManager, "OutOfTimesGenPopup")
        } else {
            AnalyticsTracker.logEvent("ai_result_re_gen")
            viewModel.selectedStyle?.let {
                FashionResultEvents.logResultSuccess(it, "result_success_regen_click")
            }
            PhotoManager.getInstance().styleModel = viewModel.selectedStyle
            openGenerateScreen()
        }
    }

    /**
     * The regenerate dialog's keep-premium choice goes through handleRegenerate, which applies the
     * free-generation limit.
     */
    fun showRegenerateDialog() {
        val dialog = RegenerateDialog(
            context = this,
            ratioSize = ratioSize,
            photoName = styleName,
            keepPremium = { handleRegenerate() },
        )
        dialog.show()
    }


    /**
     * The events are logged in order inside one coroutine. Premium users save at once. Free users
     * who still have full-HD allowance spend one and save. Everyone else is marked pending and
     * sent to the paywall. Example: allowance 2 with the max flag unset means the count goes up by
     * one, a notification is scheduled, and the photo is saved.
     */
    fun downloadFullHd(isFromMoreQualityOption: Boolean) {
        val style = viewModel.selectedStyle

        lifecycleScope.launch {
            if (isFromMoreQualityOption && style != null) {
                AnalyticsTracker.logEventWithBundle(
                    "photo_download_best_quality_click",
                    buildTrackingBundle()
                )
            }
            val isPremium = PremiumManager.getInstance().isPremium()
            if (isPremium) {
                AnalyticsTracker.logEventWithBundle(
                    "result_download_full_hd_click",
                    buildTrackingBundle()
                )
                saveStandardPhoto()
            } else {
                AnalyticsTracker.logEventWithBundle(
                    "result_download_full_hd_sub_click",
                    buildTrackingBundle()
                )
                val currentPref = AppPreferences.getInstance()
                if (!currentPref.isMaxDownloadMaxQualityTimes && currentPref.getDownloadBestQualityTimes() > 0) {
                    var count = currentPref.getDownloadBestQualityCount()
                    count += 1
                    currentPref.setDownloadBestQualityCount(count)
                    scheduleDownloadNotification()
                    saveStandardPhoto()
                } else {
                    hdDownloadPending = true
                    trackTriggerAndOpenPaywall(
                        "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO",
                        "popup_sub_screen_result_btn_download_hd"
                    )
                }
            }

        }
    }

    /**
     * The selected style is handed to PhotoManager so the picker can reuse it. This screen is not
     * finished.
     */
    fun onChangePhotoClicked() {
        AnalyticsTracker.logEvent("result_change_photo_click")
        PhotoManager.getInstance().styleModel = viewModel.selectedStyle
        openPhotoPicker()
    }

    companion object
}
