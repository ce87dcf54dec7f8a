/*
 * Shows a just-saved result, either a still image or a video as chosen by the IS_PHOTO_RESULT
 * extra, and lets the user share it, pick another style, go home, or open a subscription flow from
 * a countdown banner. onCreate reads the extras first, then initData renders the result and sets
 * up the banner and share icons, then click handlers, the screen-view event and view-model
 * observation follow, so the photo/video flag is fixed before anything branches on it. Style picks
 * from the adapter and from the dialog both end in applyStyle, which opens the generator selection
 * screen. Coming back from that screen sends the user home and closes this one.
 * currentVideoPosition is shared state that the pause, completion and play paths all read and
 * write.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully

import app.ui.adapter.StyleAdapter2
import app.analytics.PreviewEvents
import app.analytics.SaveEvents
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences as AppConfig
import com.elrino.artimindchatbox.utils.AppUtils
import com.elrino.artimindchatbox.utils.ImageLoader
import com.bumptech.glide.Glide
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.StyleModel
import config.RemoteConfig
import app.ui.binding.MainScreenBinding
import dagger.hilt.android.AndroidEntryPoint
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.crop3.hide
import app.crop3.show
import app.util.AppPreferences
import app.util.BitmapUtils
import app.util.ReviewHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import app.di.DrawableRes
import app.style3.ChooseStyleDialogFragment

@AndroidEntryPoint
class SaveSuccessfullyActivity :
    SaveSuccessfullyActivityBase<MainScreenBinding>() {

    /**
     * Captured in the VideoView's prepared callback, and released in onDestroy.
     */
    private var videoPlayer: MediaPlayer? = null
    /**
     * Decoded only on the photo path. Photo shares fall back to it when intentUri is null.
     */
    private var resultBitmap: Bitmap? = null
    private lateinit var binding: MainScreenBinding
    /**
     * Reads the same "intent_key_uri" extra as imageUri, but lazily. Any exception while parsing
     * leaves it null instead of failing the screen.
     */
    private val intentUri: Uri? by lazy {
        try {
            Uri.parse(intent.getStringExtra("intent_key_uri"))
        } catch (_: Exception) {
            null
        }
    }
    /**
     * Set eagerly in parseIntentExtras and stays null when the extra is absent. The video path
     * plays and shares from this field, the photo path from intentUri.
     */
    private var imageUri: Uri? = null
    /**
     * VideoView position in milliseconds. It starts at 0, is updated on each pause, and is set to
     * 1 after playback completes, so the next play starts at the beginning.
     */
    private var currentVideoPosition = 0
    private val TAG = "SaveSuccessfullyActivity"
    /**
     * Defaults to photo, and stays true when the intent has no extras.
     */
    private var isPhotoResult = true
    private var templateName: String? = ""
    private val viewModel: SaveSuccessfullyViewModel by viewModels()
    /**
     * Built on first use, in initData or observeState. A row click goes to onStyleClicked with the
     * row's position.
     */
    private val styleAdapterLazy by lazy {
        StyleAdapter2(this) { styleModel, position ->
           onStyleClicked(styleModel, position)
        }
    }
    private val remoteConfig = RemoteConfig.getInstance()
    /**
     * Save counts at which the rating prompt is offered. initData fills it.
     */
    private var rateSaveCounts = listOf<Int>()

    /**
     * Every other method uses the lateinit binding, so this inflation has to happen before they
     * run.
     */
    override fun onContentReady() {
        super.onContentReady()
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen(true)
        super.onCreate(savedInstanceState)
        // parseIntentExtras must come first because initData, setupViews and trackScreenView all
        // branch on isPhotoResult and templateName.
        parseIntentExtras()
        initData()
        setupViews()
        trackScreenView()
        observeState()
    }

    /**
     * The launchers are registered as property initializers, that is, before the activity starts,
     * as the Activity Result API requires. Each result is handed to a named handler.
     */
    private val bannerLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        onPurchaseResult(it)
    }

    private val feedbackLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        onFeedbackResult(it)
    }

    /**
     * Whatever the generator selection screen returns, the handler goes home and finishes.
     */
    private val homeLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        onPreviewResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer?.release()
    }

    /**
     * Pausing here saves the position so the play overlay can resume from it later.
     */
    override fun onPause() {
        super.onPause()
        if (!isPhotoResult) {
            pauseVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: currentVideoPosition $currentVideoPosition ")
    }

    private fun parseIntentExtras() {
        // The elvis fallback keeps the current default (true) when the intent has no extras
        // bundle.
        isPhotoResult = intent.extras?.getBoolean("IS_PHOTO_RESULT", true) ?: isPhotoResult
        templateName = intent.extras?.getString("template_name")
        intent.extras?.getString("intent_key_uri")?.let {
            imageUri = Uri.parse(it)
        }
    }

    fun setupViews() {
        setupClickListeners()
        setupMoreStyleButton()
    }

    private fun setupClickListeners() {
        // This back icon goes through the dispatcher, so the callback registered below also logs
        // its back event.
        binding.imagePrimary.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Each share icon logs its platform name first, then calls the image or video variant
        // depending on isPhotoResult.
        binding.iconOne.setOnClickListener {
            trackShareClick("facebook")
            if (isPhotoResult) {
                shareImageToFacebook()
            } else {
                shareVideoToFacebook()
            }
        }
        binding.iconTwo.setOnClickListener {
            trackShareClick("instagram")
            if (isPhotoResult) {
                shareImageToInstagram()
            } else {
                shareVideoToInstagram()
            }
        }
        binding.iconFour.setOnClickListener {
            trackShareClick("twitter")
            if (isPhotoResult) {
                shareImageToTwitter()
            } else {
                shareVideoToTwitter()
            }
        }
        binding.iconFive.setOnClickListener {
            trackShareClick("tiktok")
            if (isPhotoResult) {
                shareImageToTikTok()
            } else {
                shareVideoToTikTok()
            }
        }
        binding.iconThree.setOnClickListener {
            trackShareClick("others")
            if (isPhotoResult) {
                shareImageToOthers()
            } else {
                shareVideoToOthers()
            }
        }

        // Replaces default back handling: it logs the photo or video back event, then finishes.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                trackBackEvent()
                finish()
            }
        })
        // Opens home without finishing this activity. This differs from onPreviewResult, which
        // does both.
        binding.imageSecondary.setOnClickListener {
            ActivityNavigator.getInstance().openHome(this)
        }
    }

    private fun setupMoreStyleButton() {
        // All three events are logged on every tap, before the dialog opens.
        binding.imageTertiary.setOnClickListener {
            AnalyticsTracker.logEvent("save_photo_more_style")
            AnalyticsTracker.logEvent("ai_result_view_more_style")
            AnalyticsTracker.logEvent("result_more_style_view")

            val chooseStyleDialog = ChooseStyleDialogFragment()
            chooseStyleDialog.setOnStyleSelected { style: StyleModel, position: Int ->
                val bundle = Bundle().apply {
                    putString("template_name", style.name)
                    PhotoManager.getInstance().styleCategory?.let {
                        putString("category_name", it.name)
                    }
                }
                AnalyticsTracker.logEventWithBundle(
                    "result_more_style_click",
                    bundle
                )
                PreviewEvents.trackMoreStyleClick(style, position!!)
                chooseStyleDialog.dismiss()
                applyStyle(style)
            }
            // Video playback is paused while the dialog is open. Dismissing the dialog logs an
            // event but does not resume playback.
            if (!isPhotoResult) {
                pauseVideo()
            }
            chooseStyleDialog.setOnDismissListener {
                AnalyticsTracker.logEvent("save_photo_more_style_view")
            }

            chooseStyleDialog.show(supportFragmentManager, "ChooseStyleDialogFragment")
        }
    }

    private fun applyStyle(model: StyleModel) {
        // The screen is marked as RESULT before the style goes to the view model and the next
        // screen opens.
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        viewModel.selectStyle(model)
        openHomeScreen()
    }

    private fun openHomeScreen() {
        val intent = ActivityNavigator
            .getInstance()
            .createAiGeneratorSelectionIntent(this)
            .putExtras(bundleOf("from_screen" to "save"))
        homeLauncher.launch(intent)
    }


    private fun onPreviewResult() {
        ActivityNavigator.getInstance().openHome(this)
        finish()
    }

    /**
     * The ActivityResult is ignored and the purchase state is read directly. Once purchased, the
     * banner is hidden and the style list refreshes.
     */
    private fun onPurchaseResult(result: ActivityResult) {
        if (PremiumManager.getInstance().isPurchased()) {
            binding.includedBar.rootLayout.isVisible = false
            styleAdapterLazy.refresh()
        }
    }

    /**
     * A missing data intent does nothing. RESULT_OK with data sends a feedback email built from
     * the returned options, images and text, plus device model and SDK level. Any other result
     * code with data closes the screen.
     */
    private fun onFeedbackResult(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            if (result.resultCode == RESULT_OK) {
                val listOption = data.getStringArrayListExtra("LIST_OPTION")
                val listImage = data.getStringArrayListExtra("LIST_IMAGE")
                val textFeedback = data.getStringExtra("TEXT_FEEDBACK")
                val version = "App v3.4.1(116), Model: ${Build.MODEL}, OS: ${Build.VERSION.SDK_INT}"
                ReviewHelper.sendFeedbackEmail(
                    listOption, listImage, textFeedback, version, this
                )
            } else {
                finish()
            }
        }
    }

    // Analytics methods
    private fun trackBackEvent() {
        if (isPhotoResult) {
            SaveEvents.logSavePhotoBackClick()
        } else {
            SaveEvents.logSavePhotoBackClickAlt()
        }
    }

    private fun trackScreenView() {
        if (isPhotoResult) {
            SaveEvents.logStyleEvent("photo_save_successfully_view")
        } else {
            PreviewEvents.trackVideoSaveView(templateName)
        }
    }

    private fun trackShareClick(platform: String) {
        // Without a current style no share event is logged, but the caller still performs the
        // share.
        val styleModel = PhotoManager.getInstance().styleModel ?: return
        if (isPhotoResult) {
            PreviewEvents.trackShareClick(styleModel, platform)
        } else {
            PreviewEvents.trackVideoShareClick(styleModel, platform, templateName)
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            // Collects only while resumed and restarts on each resume. collectLatest drops a style
            // list that a newer state replaces.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collectLatest { uiState ->
                    styleAdapterLazy.setStyles(uiState.listStyle)
                }
            }
        }
    }

    private fun pauseVideo() {
        // The play overlay doubles as the paused indicator that onVideoResultClick checks.
        binding.imageQuaternary.show()
        // A position of 0 or less keeps the previously saved value.
        currentVideoPosition =
            if (binding.videoView.currentPosition > 0) binding.videoView.currentPosition else currentVideoPosition
        binding.videoView.pause()
        Log.d(TAG, "onPause: currentVideoPosition $currentVideoPosition")
    }

    private fun onStyleClicked(model: StyleModel, position: Int) {
        PreviewEvents.trackCreateMoreClick(model, position)
        applyStyle(model)
    }

    private fun postResizeVideo() {
        // Resizing happens only when the new result flow is enabled. post defers it until layout,
        // so the overlay width is measured.
        if (!AppConfig.getInstance().isResultFlowNew) return
        binding.overlayLayout.post {
            resizeVideoToRatio()
        }
    }

    /**
     * All sizes derive from the overlay width W. With W = 1080: 1:1 gives 1080x1080, 16:9 gives
     * 1080x607 (integer division), 4:5 gives 864x1080, 9:16 gives 607x1080, and any other ratio
     * gives 720x1080.
     */
    private fun resizeVideoToRatio() {
        val parentSize = binding.overlayLayout.width
        when (PhotoManager.getInstance().ratio) {
            RatioEnum.RATIO_1_1 -> {
                // 1:1
                binding.videoView.layoutParams.width = parentSize
                binding.videoView.layoutParams.height = parentSize

            }

            RatioEnum.RATIO_16_9 -> {
                // 16:9
                binding.videoView.layoutParams.width = parentSize
                binding.videoView.layoutParams.height = (parentSize * 9) / 16
            }

            RatioEnum.RATIO_4_5 -> {
                // 4:5
                binding.videoView.layoutParams.width = (parentSize * 4) / 5
                binding.videoView.layoutParams.height = parentSize
            }

            RatioEnum.RATIO_9_16 -> {
                // 9:16
                binding.videoView.layoutParams.width = (parentSize * 9) / 16
                binding.videoView.layoutParams.height = parentSize
            }

            else -> {
                // 2:3
                binding.videoView.layoutParams.width = (parentSize * 2) / 3
                binding.videoView.layoutParams.height = parentSize
            }
        }
    }


    /**
     * The bitmap is decoded only for fallback sharing. Glide displays straight from intentUri.
     */
    private fun setupImageResult() {
        binding.cardView.hide()
        binding.avatarImage.show()

        resultBitmap = BitmapUtils.decodeUriStream(intentUri, this)
        Glide.with(this).load(intentUri).into(binding.avatarImage)
    }

    /**
     * Swaps the image view for the video card, shows the home button and switches the back icon.
     */
    private fun setupVideoResult() {
        binding.avatarImage.hide()
        binding.cardView.show()
        binding.imageSecondary.show()
        binding.imagePrimary.setImageResource(DrawableRes.videoBackIcon)

        binding.videoView.setVideoURI(imageUri)
        binding.videoView.setOnClickListener {
            onVideoResultClick()
        }
        // Once prepared, playback jumps to the saved position using the closest-frame seek mode.
        binding.videoView.setOnPreparedListener { player ->
            Log.i(TAG, "On Video Prepared currentVideoPositionInMSec $currentVideoPosition")
            videoPlayer = player
            player?.seekTo(currentVideoPosition.toLong(), MediaPlayer.SEEK_CLOSEST)
        }
        binding.videoView.start()

        binding.imageQuaternary.hide()
        // On completion the play overlay reappears and the position resets to 1 ms, so tapping
        // play replays from the start.
        binding.videoView.setOnCompletionListener { player ->
            binding.imageQuaternary.show()
            Log.d(TAG, "On Video Complete")

            currentVideoPosition = 1
            player.seekTo(1)
        }

        // The play overlay resumes from the saved position and then hides itself.
        binding.imageQuaternary.setOnClickListener { view: View ->
            binding.videoView.seekTo(currentVideoPosition)
            binding.videoView.start()
            view.hide()
        }
    }

    /**
     * Tapping the video toggles playback: a visible overlay means it is paused, so it resumes;
     * otherwise it pauses.
     */
    private fun onVideoResultClick() {
        Log.d(TAG, "setupUiForVideo:OnClickListener: currentVideoPosition $currentVideoPosition ")
        if (binding.imageQuaternary.visibility == View.VISIBLE) {
            binding.videoView.seekTo(currentVideoPosition)
            binding.videoView.start()
            binding.imageQuaternary.hide()
        } else {
            pauseVideo()
        }
    }

    fun initData() {
        // Runs for photo results too, but it only resizes videoView.
        postResizeVideo()
        val styleCategory = PhotoManager.getInstance().styleCategory
        val styleModel = PhotoManager.getInstance().styleModel
        // The event is logged only when both a category and a named style are present.
        if (styleCategory != null && styleModel != null && styleModel.name != null) {
            SaveEvents.logFashionSaveSuccessView(
                styleCategory.name,
                styleModel.type == "premium",
                false
            )
        }
        // Remote value is a comma list, e.g. "1,3,6,9" becomes [1, 3, 6, 9]. A null or empty value
        // uses the same defaults. Entries are trimmed, and an entry that is still not an integer
        // is skipped.
        val rateSaveCountsValue = remoteConfig.getRatingSaveCounts()
        // The fallback list is applied only for null or empty values. A value whose entries all
        // fail to parse gives an empty list, and no count will match it.
        this.rateSaveCounts = if (!rateSaveCountsValue.isNullOrEmpty()) {
            rateSaveCountsValue.split(",").mapNotNull { it.trim().toIntOrNull() }
        } else {
            listOf(1, 3, 6, 9)
        }
        if (isPhotoResult) {
            setupImageResult()
        } else {
            setupVideoResult()
        }
        binding.recyclerView.adapter = styleAdapterLazy

        // Prompts when the stored save count is in the list and the user has not already rated.
        // With [1, 3, 6, 9], a count of 3 prompts and 4 does not. The feedback result goes to
        // onFeedbackResult.
        if (this.rateSaveCounts.contains(AppPreferences(this).getRateSaveCount()) && !AppPreferences(this).getRateInApp()) {
            ReviewHelper.showRatingDialog(this, false, feedbackLauncher)
        }
        if ((SaleCountdownTimer.isEnabled())) {
            // The banner exists only while the sale countdown is enabled; otherwise it is hidden.
            val countdownTimer = SaleCountdownTimer()
            countdownTimer.setListener(object : SaleCountdownTimer.CountdownListener {
                override fun onTick(minutesUntilFinish: String, secondsUntilFinish: String) {
                    // Each two-character value is split across two text views by its first and
                    // last characters. For example, minutes "07" show "0" and "7".
                    binding.includedBar.nameText.text = minutesUntilFinish.first().toString()
                    binding.includedBar.timeText.text = minutesUntilFinish.last().toString()
                    binding.includedBar.statusText.text = secondsUntilFinish.first().toString()
                    binding.includedBar.detailText.text = secondsUntilFinish.last().toString()
                }

                override fun onFinish() {
                    binding.includedBar.rootLayout.isVisible = false
                }
            })
            // Ties the countdown to this activity's lifecycle.
            countdownTimer.observe(lifecycle)
            val gradientColors = ImageLoader.getGradientColors()
            ImageLoader.setGradientBackground(binding.includedBar.rootLayout, gradientColors)

            // Tapping the banner opens the subscription flow, tagged as coming from the countdown
            // banner. onPurchaseResult handles the return.
            binding.includedBar.rootLayout.setOnClickListener {
                val intent =
                    ActivityNavigator.getInstance()
                        .createSubscriptionFlowIntent(this, "banner_countdown")
                bannerLauncher.launch(intent)
            }
        } else {
            binding.includedBar.rootLayout.isVisible = false
        }
        // TikTok and Twitter share icons are mutually exclusive, chosen by the remote TikTok flag.
        if (AppConfig.getInstance().isRemoteEnableShareTiktok()) {
            binding.iconFive.isVisible = true
            binding.iconFour.isVisible = false
        } else {
            binding.iconFive.isVisible = false
            binding.iconFour.isVisible = true
        }
    }


    // Share methods for photos
    private fun shareImageToFacebook() {
        // Photo shares prefer the Uri and fall back to the decoded bitmap. When both are null, the
        // `?: return` makes the tap do nothing.
        if (intentUri != null) {
            AppUtils.shareUriToFacebook(this, intentUri!!)
        } else {
            // The bitmap share with the hashtag the Uri share's default-tag variant uses.
            AppUtils.shareBitmapToFacebook(this, resultBitmap ?: return, "gallery.example/app #Artimind")
        }
    }

    private fun shareImageToInstagram() {
        // Same Uri-first, bitmap-fallback order as the Facebook share, with an image MIME type.
        if (intentUri != null) {
            AppUtils.shareUriToInstagram(
                this,
                intentUri!!,
                "image/*"
            )
        } else {
            AppUtils.shareBitmapToInstagram(this, resultBitmap ?: return)
        }
    }

    /**
     * Same Uri-first, bitmap-fallback order, with an image MIME type.
     */
    private fun shareImageToTwitter() {
        if (intentUri != null) {
            AppUtils.shareUriToTwitter(this, intentUri!!, "image/*")
        } else {
            AppUtils.shareBitmapToTwitter(this, resultBitmap ?: return)
        }
    }

    /**
     * Same Uri-first, bitmap-fallback order, with an image MIME type.
     */
    private fun shareImageToTikTok() {
        if (intentUri != null) {
            AppUtils.shareUriToTikTok(this, intentUri!!, "image/*")
        } else {
            AppUtils.shareBitmapToTikTok(this, resultBitmap ?: return)
        }
    }


    /**
     * An empty package string is passed for the generic share, and the same holds on the video
     * path.
     */
    private fun shareImageToOthers() {
        if (intentUri != null) {
            AppUtils.shareUriToPackage(this, intentUri!!, "", "image/*")
        } else {
            AppUtils.shareBitmapToPackage(this, resultBitmap ?: return, "")
        }

    }

    /**
     * Video shares use only imageUri. When it is null, the tap does nothing.
     */
    private fun shareVideoToFacebook() {
        if (imageUri != null) {
            AppUtils.shareUriToFacebookDefaultTag(this, imageUri!!, false)
        }
    }

    /**
     * Shares the video Uri with a video MIME type. It does nothing when imageUri is null.
     */
    private fun shareVideoToInstagram() {
        if (imageUri != null) {
            AppUtils.shareUriToInstagram(this, imageUri!!, "video/*")
        }
    }

    /**
     * Shares the video Uri with a video MIME type. It does nothing when imageUri is null.
     */
    private fun shareVideoToTwitter() {
        if (imageUri != null) {
            AppUtils.shareUriToTwitter(this, imageUri!!, "video/*")
        }
    }

    /**
     * Shares the video Uri with a video MIME type. It does nothing when imageUri is null.
     */
    private fun shareVideoToTikTok() {
        if (imageUri != null) {
            AppUtils.shareUriToTikTok(this, imageUri!!, "video/*")
        }
    }

    /**
     * Shares the video Uri with a video MIME type. It does nothing when imageUri is null.
     */
    private fun shareVideoToOthers() {
        if (imageUri != null) {
            AppUtils.shareUriToPackage(this, imageUri!!, "", "video/*")
        }
    }
}
