/*
 * Shows a preview of a video template built from a generated photo, lets the user switch templates
 * and photos, and exports the result as an MP4 into the public Movies folder. initListeners binds
 * the views, wires the listeners and adapters, and then subscribes to the view model. From then
 * on, the template list, the selected project and the history photos arrive through LiveData and
 * drive the adapters and the AiVideoView. Export is started either directly for premium users,
 * from the watch-ad button, or after a paywall that returns premium. The download listener then
 * dismisses the progress dialog, scans the file and opens the save-success screen. Three flags
 * carry state between callbacks: templateSelected, watchAdRequested and waitingForBannerResult.
 */
package com.ixlaro.aivideo.ui.us

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.billing.PremiumManager
import com.elrino.artimindchatbox.data.model.PhotoGeneratedModel
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ImageLoader
import com.google.android.material.button.MaterialButton
import com.ixlaro.aivideo.ui.view.AiVideoView
import app.di.DrawableRes
import app.di.IdsMain
import app.di.ResourceIds
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import databinding.ActivityUsVideoTemplateBinding
import app.style.preview.FullScreenDialogFragment
import app.fashion.ui.PhotoListAdapter
import listener.VideoDownloadListener
import listener.VideoPlayerListener
import model.TemplateItem
import model.TemplateProject
import ui.report.EmailReporter
import app.di.StringRes as AppNameRes
import app.di.LayoutIds
import app.di.ViewIds
import app.ui.adapter.SpeedScroller
import ui.template.TemplateAdapter
import java.io.File

/**
 * Video template preview screen.
 */
class UsVideoTemplateActivity(
    private val layoutId: Int = LayoutIds.activityUsVideoTemplate
) : BaseActivity<ActivityUsVideoTemplateBinding>() {
    /**
     * Returns the constructor argument, which defaults to the template screen layout when the
     * activity is built with no arguments.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Assigned in bindViews; reading any of these before initListeners has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imgPause: ImageView
    private lateinit var btnDownload: MaterialButton
    private lateinit var btnWatchAdDownload: MaterialButton
    private lateinit var rvVideoTemplate: RecyclerView
    private lateinit var iclHistoryPhoto: ConstraintLayout
    private lateinit var rcvHistoryGenerated: RecyclerView // history photos
    private lateinit var includeBannerCd: ConstraintLayout // sale countdown banner
    private lateinit var txtFirstMinutes: TextView // countdown digit
    private lateinit var txtSecondMinutes: TextView // countdown digit
    private lateinit var txtFirstSecs: TextView // countdown digit
    private lateinit var txtSecondSecs: TextView // countdown digit
    /**
     * Nullable because it is assigned without a cast, so a layout without this view simply leaves
     * sharing unwired.
     */
    private var imgShare: ImageView? = null
    /**
     * Created in setupTemplateList; every caller goes through a safe call.
     */
    private var templateAdapter: TemplateAdapter? = null
    /**
     * Replaced by startExport before each export and read by the download listener's onSuccess to
     * tell the media scanner which file to index.
     */
    private var outputFile: File? = null
    private var hasSavedVideo = false
    /**
     * Non-null after the first start, which stops startBannerCountdown from creating another timer
     * on every onResume.
     */
    private var bannerCountdown: SaleCountdownTimer? = null
    /**
     * True only while a paywall opened from the banner is pending; onPaywallResult uses it to
     * decide whether to export or only refresh the UI.
     */
    private var waitingForBannerResult = false
    /**
     * Set by the watch-ad button and consumed once in resumePreview, where it keeps playback
     * stopped instead of restarting it.
     */
    private var watchAdRequested = false
    /**
     * While true, further history or template taps are not applied to the preview; only
     * resumePreview clears it again.
     */
    private var templateSelected = false

    private lateinit var imgClose: ImageView
    private lateinit var qbVideoPreview: AiVideoView

    private val viewModel: VideoTemplateViewModel by viewModels { VideoTemplateViewModel.viewModelInitializer }
    private val historyAdapter = PhotoListAdapter()
    private val downloadDialog = FullScreenDialogFragment()
    private var triggerPlacement: String = ""
    /**
     * Used as the delay before resumePreview runs after the player restarts, 200 ms.
     */
    private val closeDelayMillis = 200L
    /**
     * Lazy, so the reporter is only created on the first share tap.
     */
    private val shareHelper by lazy { EmailReporter(this, this) }
    private var templateName = ""

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. The
     * callback ignores the result code and re-checks premium state itself.
     */
    private val paywallLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPaywallResult()
        }

    // ==========================================================
    // region Lifecycle & Init
    // ==========================================================

    override fun initListeners() {
        // bindViews must run first because every later call touches the lateinit views.
        // observeViewModel runs last so the adapters and listeners exist before any LiveData value
        // is delivered.
        bindViews()
        setImmersiveMode(true)
        viewModel.init(this)
        viewModel.getListTemplate(this)
        setupListeners()
        updateDownloadButton()
        setupHistoryList()
        setupTemplateList()
        // Set up history and template lists and observers.
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    override fun onPause() {
        super.onPause()
        // Playback is not restarted in onResume; the user restarts it by tapping the preview or
        // the pause icon.
        qbVideoPreview.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        // Show banner countdown only when within the sale window.
        if (SaleCountdownTimer.isEnabled() && !SaleCountdownTimer.isSaleOver()) {
            updateBannerCountdown()
        } else {
            includeBannerCd.visibility = View.GONE
        }
    }

    fun refreshPreviewRatio() {
        qbVideoPreview.setRatio(viewModel.getRatio())
    }

    private fun updateBannerCountdown() {
        // Refresh the sale countdown banner visibility.
        if (SaleCountdownTimer.isEnabled() && !SaleCountdownTimer.isSaleOver()) {
            includeBannerCd.visibility = View.VISIBLE
            startBannerCountdown()
            // The banner background gradient is reapplied on every resume within the sale window,
            // while the timer itself starts only once.
            val colors = ImageLoader.getGradientColors()
            ImageLoader.setGradientBackground(includeBannerCd, colors)
        } else {
            includeBannerCd.visibility = View.GONE
        }
    }

    // ==========================================================
    // region Countdown config
    // ==========================================================

    private fun resetBanner() {
        // Hide the banner after the user returns from the paywall.
        includeBannerCd.visibility = View.GONE
        // By the time this runs the user is premium, so updateDownloadButton hides the watch-ad
        // button and shows the premium label. Export then starts without another tap.
        updateDownloadButton()
        startExport()
    }

    private fun startBannerCountdown() {
        // Start countdown only once for banner.
        if (bannerCountdown != null) return
        bannerCountdown = SaleCountdownTimer().apply {
            setListener(object : SaleCountdownTimer.CountdownListener {
                override fun onTick(minutesUntilFinish: String, secondsUntilFinish: String) {
                    // Update digit labels for countdown UI.
                    txtFirstMinutes.text = minutesUntilFinish.first().toString()
                    txtSecondMinutes.text = minutesUntilFinish.last().toString()
                    txtFirstSecs.text = secondsUntilFinish.first().toString()
                    txtSecondSecs.text = secondsUntilFinish.last().toString()
                }

                override fun onFinish() {
                    // Hide the banner when the timer reaches zero.
                    includeBannerCd.visibility = View.GONE
                }
            })
            // The timer is handed the activity lifecycle after its listener is set.
            observe(lifecycle)
        }
    }

    // ==========================================================
    // region History & template lists
    // ==========================================================

    private fun setupHistoryList() {
        // The scroller and layout manager are created once and captured by the item listener, so
        // every tap reuses the same scroller with a new target position.
        val smoothScroller = SpeedScroller(this)
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        historyAdapter.setOnItemListener { index, model ->
            onHistoryItemSelected(smoothScroller, layoutManager, index, model)
        }
        // Configure the history list for horizontal scrolling.
        rcvHistoryGenerated.apply {
            isNestedScrollingEnabled = false
            adapter = historyAdapter
            // A zero view cache sends off-screen rows straight to the recycled pool; with no item
            // animator and a fixed size, updatePhotos does not animate or resize the list.
            setItemViewCacheSize(0)
            itemAnimator = null
            setHasFixedSize(true)
            this.layoutManager = layoutManager
        }
    }

    private fun onHistoryItemSelected(
        smoothScroller: SpeedScroller,
        layoutManager: LinearLayoutManager,
        index: Int,
        item: PhotoGeneratedModel
    ) {
        // Scrolls the tapped photo into view whether or not the preview is updated.
        smoothScroller.targetPosition = index
        layoutManager.startSmoothScroll(smoothScroller)
        // Remember the selected history photo.
        viewModel.setSelectedPhoto(item)
        // The photo is always recorded in the view model, but only the first pick per preview
        // cycle is applied. For example, tapping photo 2 and then photo 5 before a restart renders
        // photo 2, while the view model ends up holding photo 5.
        if (!templateSelected) {
            // If the view model has no selection, the method returns with templateSelected still
            // false, so the next tap can try again.
            val selectedPhoto = viewModel.getSelectedPhoto() ?: return
            templateSelected = true
            // Apply the selected image to chosen template.
            viewModel.onHistoryPhotoSelected(this, selectedPhoto)
        }
    }

    private fun setupTemplateList() {
        templateAdapter = TemplateAdapter(this).apply {
            setRewardEnabled(false)
            // Template selection changed; update preview accordingly.
            listener = object : TemplateAdapter.OnItemClickListener {
                override fun onItemClick(project: TemplateProject, templateName: String) {
                    // The name is stored even when the tap is ignored below, so share reports use
                    // the last tapped template.
                    this@UsVideoTemplateActivity.templateName = templateName
                    // Before any history photo is picked, template taps only record the name and
                    // do not change the preview.
                    if (!templateSelected && viewModel.getSelectedPhoto() != null) {
                        templateSelected = true
                        viewModel.updateDataTemplate(this@UsVideoTemplateActivity, project)
                    }
                }
            }
        }
        // Configure the template list.
        rvVideoTemplate.apply {
            itemAnimator = null
            setHasFixedSize(true)
            adapter = templateAdapter
        }
    }

    private fun bindViews() {
        // Bind UI references from the root binding to member views.
        with(binding.root.findViewById<View>(ViewIds.imgClose)) {
            // The unchecked casts throw if an id is missing or names a view of another type, so
            // the layout must provide every one of these views.
            imgClose = this as ImageView
        }

        with(binding.root.findViewById<View>(ViewIds.qbVideoPreview)) {
            qbVideoPreview = this as AiVideoView
        }

        with(binding.root.findViewById<View>(ViewIds.imgPause)) {
            imgPause = this as ImageView
        }

        with(binding.root.findViewById<View>(ViewIds.btnDownload)) {
            btnDownload = this as MaterialButton
        }

        with(binding.root.findViewById<View>(ViewIds.btnWatchAdDownload)) {
            btnWatchAdDownload = this as MaterialButton
        }

        with(binding.root.findViewById<View>(ViewIds.rvVideoTemplate)) {
            rvVideoTemplate = this as  RecyclerView
        }

        with(binding.root.findViewById<View>(ViewIds.iclHistoryPhoto)) {
            iclHistoryPhoto = this as ConstraintLayout
        }
        // The history list and the countdown digits are looked up inside their included
        // containers, not from the root.
        with(iclHistoryPhoto) {
            rcvHistoryGenerated = findViewById(ResourceIds.rcvHistoryGenerated)
        }

        with(binding.root.findViewById<View>(ViewIds.includeBannerCd)) {
            includeBannerCd = this as ConstraintLayout
        }
        with(includeBannerCd) {
            txtFirstMinutes = findViewById(ResourceIds.txtFirstMinutes)
            txtSecondMinutes = findViewById(ResourceIds.txtSecondMinutes)
            txtFirstSecs = findViewById(ResourceIds.txtFirstSecs)
            txtSecondSecs = findViewById(ResourceIds.txtSecondSecs)
        }
        imgShare = binding.root.findViewById(ViewIds.imgShare)
    }


    private fun setupListeners() {
        qbVideoPreview.setOnClickListener { onPreviewClicked(it) }
        imgPause.setOnClickListener { onPauseClicked(it) }
        btnDownload.setOnClickListener { onDownloadClicked(it) }
        btnWatchAdDownload.setOnClickListener { onWatchAdClicked(it) }
        imgClose.setOnClickListener { onCloseClicked(it) }

        qbVideoPreview.iVideoPlayerListener = object : VideoPlayerListener {
            override fun onPlay() {
                imgPause.visibility = View.GONE
            }

            override fun onStop() {
                // Video stopped; show the pause control.
                imgPause.visibility = View.VISIBLE
            }

            // Posts to the main looper after closeDelayMillis. The isFinishing and isDestroyed
            // check keeps the delayed call from touching views after the screen has closed.
            override fun onRestart() {
                // Reset the preview state after a short delay.
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.postDelayed({
                    if (!this@UsVideoTemplateActivity.isFinishing && !this@UsVideoTemplateActivity.isDestroyed) {
                        resumePreview()
                    }
                }, closeDelayMillis)
            }

            override fun onComplete() {
                // Show replay indicator after playback ends.
                imgPause.visibility = View.VISIBLE
            }

            // Clears both the adapter highlight and templateSelected, so the next history or
            // template tap is applied again. watchAdRequested is reset whichever branch runs.
            private fun resumePreview() {
                templateAdapter?.clearSelection()
                templateSelected = false
                imgPause.visibility = View.GONE
                if (watchAdRequested) {
                    qbVideoPreview.stopPlayback()
                } else {
                    qbVideoPreview.startPlayback()
                }
                watchAdRequested = false
            }
        }
        qbVideoPreview.iVideoDownloaderListener = object : VideoDownloadListener {
            override fun onProgress(percent: Int) {
                // Progress is not shown here.
            }

            override fun onSuccess() {
                // Save the exported video and scan it into MediaStore.
                downloadDialog.dismissAllowingStateLoss()
                hasSavedVideo = true
                // A null MIME type array leaves the type to the scanner. The callback receives a
                // null uri when scanning fails, and in that case no screen is opened.
                MediaScannerConnection.scanFile(
                    this@UsVideoTemplateActivity,
                    arrayOf(outputFile.toString()),
                    null
                ) { _, uri ->
                    onMediaScanned(uri)
                }
                // Runs right after the scan is requested, without waiting for the scan callback.
                refreshPreviewRatio()
            }

            private fun onMediaScanned(uri: Uri?) {
                // Open the save success screen after media scan.
                uri?.let { openSavedVideo(it) }
            }

            override fun onError() {
                downloadDialog.dismissAllowingStateLoss()
            }

            override fun onCancel() {
                // Close the downloading dialog if export is cancelled.
                downloadDialog.dismissAllowingStateLoss()
            }
        }

        includeBannerCd.setOnClickListener { onBannerClicked(it) }
        imgShare?.setOnClickListener { onShareClicked(it) }
    }

    private fun onPreviewClicked(view: View) {
        // Toggle pause or play based on playback state.
        if (qbVideoPreview.isStopped()) {
            qbVideoPreview.startPlayback()
        } else {
            qbVideoPreview.stopPlayback()
        }
    }

    private fun onPauseClicked(view: View) {
        qbVideoPreview.startPlayback()
    }

    private fun onDownloadClicked(view: View) {
        // Premium users export directly; others see the paywall first.
        if (PremiumManager.getInstance().isPremium()) {
            startExport()
        } else {
            openDownloadPaywall()
        }
    }

    private fun onWatchAdClicked(view: View) {
        // Remember the ad request and start video export.
        watchAdRequested = true
        startExport()
    }

    private fun openDownloadPaywall() {
        // Clearing waitingForBannerResult makes a premium return from this paywall take the export
        // path in onPaywallResult.
        triggerPlacement = "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO"
        waitingForBannerResult = false
        val intent = ActivityNavigator.getInstance()
            .createPositionTriggerIntent(this, triggerPlacement)
        paywallLauncher.launch(intent)
    }

    private fun onCloseClicked(view: View) {
        // Close the activity and return to previous screen.
        finish()
    }

    private fun onBannerClicked(view: View) {
        // Open paywall for banner actions.
        openPaywallCountdown()
    }

    private fun openPaywallCountdown() {
        // Marks this paywall as banner-started, so a premium return only refreshes the UI and does
        // not export.
        waitingForBannerResult = true
        val intent = ActivityNavigator.getInstance()
            .createPositionTriggerIntent(this, "banner_countdown")
        paywallLauncher.launch(intent)
    }

    private fun onShareClicked(view: View) {
        // Sharing does nothing until the view model has an AI path. The subject is the report
        // prefix, " - ", and then the last template name, which is empty before any template
        // loads.
        val aiPath = viewModel.getAiPath()

        if (aiPath == null) {
            return
        }
        val receiver = "feedback@mail.example"
        val subject = getString(IdsMain.reportSubjectPrefix) + " - " + templateName
        shareHelper.sendReport(this, receiver, aiPath, subject)
    }

    // ==========================================================
    // region ViewModel observers
    // ==========================================================

    private fun observeViewModel() {
        // All three observers are bound to this activity's lifecycle, so they stop receiving
        // updates once it is destroyed.
        viewModel.getListTemplategroup().observe(this) { groups ->
            // Update template list and select the first item.
            onTemplatesLoaded(groups)
        }

        viewModel.getTemplateProject().observe(this) { templateProject ->
            // Update preview when selected template changes.
            onSelectedTemplateChanged(templateProject)
        }

        viewModel.getHistoryList().observe(this) { data ->
            // Update history list when generated photos change.
            onGeneratedPhotosChanged(data)
        }
    }

    private fun onTemplatesLoaded(templateGroups: ArrayList<TemplateItem>) {
        // An empty list leaves the adapter unchanged. If the first group has no project, the
        // method returns before the adapter is filled.
        if (templateGroups.isNotEmpty()) {
            viewModel.updateDataTemplate(this, templateGroups.getOrNull(0)?.project ?: return)
            templateAdapter?.replaceItems(templateGroups)
            // Row 0 is highlighted to match the project that was just sent to the view model.
            templateAdapter?.setSelectedPosition(0)
            templateGroups.getOrNull(0)?.let { templateName = it.name.toString() }
        }
    }

    private fun onSelectedTemplateChanged(templateProject: TemplateProject?) {
        templateProject?.let {
            // A null parentActivity marks the first project. It gets the full setup with the
            // default ratio, and every later project only replaces the template.
            if (qbVideoPreview.parentActivity == null) {
                qbVideoPreview.parentActivity = this
                qbVideoPreview.setupDefaultRatio(viewModel.getRatio())
                qbVideoPreview.setupVideoPreview(it)
            } else {
                qbVideoPreview.replaceTemplate(it)
            }
        }
    }

    private fun onGeneratedPhotosChanged(value: ArrayList<PhotoGeneratedModel>?) {
        value?.let { photos ->
            if (photos.isNotEmpty()) {
                // The same index drives both the highlighted photo and the scroll position, so the
                // selection stays visible after a refresh.
                historyAdapter.updatePhotos(photos, viewModel.getSelectedIndex())
                rcvHistoryGenerated.scrollToPosition(viewModel.getSelectedIndex())
            }
        }
    }

    // ==========================================================
    // region Export & open result
    // ==========================================================

    private fun openSavedVideo(uri: Uri) {
        // Open "save success" screen.
        val templates = viewModel.getListTemplategroup().value
        // Matches the group whose project equals the currently selected project. If none matches,
        // the save screen receives a null name.
        val selectedName = templates
            ?.find { it.project == viewModel.getTemplateProject().value }
            ?.name

        ActivityNavigator.getInstance()
            .openSaveSuccess(this, uri, true, false, selectedName)
    }

    /**
     * Used after a banner paywall purchase to reload whatever row the adapter has selected.
     */
    private fun applySelectedTemplate() {
        // Reload the currently selected template in the preview.
        templateAdapter?.selectedItem?.let {
            qbVideoPreview.loadTemplate(it)
        }
    }

    private fun updateDownloadButton() {
        // Update download button UI based on premium state and reward availability.
        btnWatchAdDownload.visibility = if (
            !PremiumManager.getInstance().isPremium()
            && AppPreferences.getInstance().isRewardDownloadVideoUs()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (PremiumManager.getInstance().isPremium()) {
            // Resource id 0 removes the button icon for premium users.
            btnDownload.setIconResource(0)
            btnDownload.text = getString(AppNameRes.downloadPremiumLabel)
        } else {
            btnDownload.setIconResource(DrawableRes.downloadButtonIcon)
            btnDownload.text = getString(IdsMain.downloadLabel)
        }
    }

    private fun startExport() {
        // Start exporting video to a public Movies directory.
        downloadDialog.show(supportFragmentManager, "UsDownloadingVideoDialog")

        // The target folder is Movies/<app name> in shared storage; it is created on first export
        // if missing.
        val outputDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
            getString(AppNameRes.appName)
        )

        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }

        // The timestamp keeps names unique. For an app name "Studio" at 1234567890123 ms the file
        // is Studio_1234567890123.mp4.
        outputFile = File(
            outputDir,
            "${getString(AppNameRes.appName)}_${System.currentTimeMillis()}.mp4"
        )

        // The non-null assertion is safe because outputFile was assigned on the line above.
        qbVideoPreview.exportVideo(outputFile!!.path, 720)
    }

    /**
     * If the user returns without premium, nothing changes and both flags keep their values. With
     * premium, a banner-started paywall refreshes the buttons and reloads the template, while a
     * download-started one goes through resetBanner and exports. In both premium cases the
     * adapter's reward items are refreshed.
     */
    private fun onPaywallResult() {
        // Handle paywall result and refresh UI or start export.
        if (PremiumManager.getInstance().isPremium()) {
            // This flag is set only by openPaywallCountdown, so it tells a banner-started paywall
            // from a download-started one.
            if (waitingForBannerResult) {
                waitingForBannerResult = false
                includeBannerCd.visibility = View.GONE
                updateDownloadButton()
                applySelectedTemplate()
            } else {
                resetBanner()
            }
            templateAdapter?.notifyRewardItems()
        }
    }

    companion object
}
