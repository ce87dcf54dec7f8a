/*
 * Shows the result screen after a photo or video has been saved, and lets the user share it to
 * several apps, replay the video, or pick another style to generate again. onCreate reads the
 * intent extras first: the photo-or-video flag, the template name and the content URI. initContent
 * then sizes the preview from the ratio in PhotoManager, fills either the image or the video view
 * and may offer the rating dialog. The style list comes from the view model's uiState, once at
 * setup and again on every resume. Picking a style launches the generator selection, and its
 * result calls openHomeConditional and ends this screen.
 */
package com.elrino.artimindchatbox.classes.india.savesuccess

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.media.MediaPlayer.OnPreparedListener
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.crop3.ViewUtils
import app.countdown.ActivityNavigator
import app.di.DrawableRes
import app.dialog.ChooseStyleDialogFragment
import app.analytics.PreviewEvents
import app.analytics.SaveEvents
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.styles.StyleAdapter
import app.ui.binding.VideoGalleryBinding
import app.util.BitmapUtils
import app.util.AppPreferences as RatePreferences
import app.util.ReviewHelper
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModel
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import com.bumptech.glide.Glide
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.StyleModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import config.AnalyticsBuilder

@AndroidEntryPoint
class INSaveSuccessfullyActivity : SaveSuccessHiltActivity<VideoGalleryBinding>() {

    /**
     * Decoded from the image URI in setupImageResult and used by the photo share methods only when
     * getImageUri returns null.
     */
    private var bitmap: Bitmap? = null
    /**
     * Parsed from the same "intent_key_uri" extra as uri, and used for video playback and video
     * sharing.
     */
    private var videoUri: Uri? = null;
    /**
     * Last known playback position in milliseconds. pauseVideo, the completion listener and the
     * prepared listener share it, so playback resumes where it stopped.
     */
    private var videoPosition: Int = 0
    private lateinit var binding: VideoGalleryBinding
    /**
     * Captured in the prepared listener and released in onDestroy, so it stays null for photo
     * results.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var templateName: String? = null
    private val viewModel: SaveSuccessfullyViewModel by viewModels()
    /**
     * Parsed on first access. If parsing throws, the value is null and the photo share methods
     * fall back to bitmap.
     */
    private val uri: Uri? by lazy {
        try {
            Uri.parse(
                intent.getStringExtra("intent_key_uri")
            )
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Chooses between the image and video branches in setup, logging, pausing and sharing, and is
     * overwritten by readIntentExtras.
     */
    private var isPhotoResult = true

    private val styleAdapter: StyleAdapter by lazy {
        // Tapping a style logs the click with its list index and then applies that style.
        StyleAdapter(this) { styleModel, index ->
            PreviewEvents.trackCreateMoreClick(styleModel, index)
            applyStyle(styleModel)
        }
    }

    // Save counts at which the rating dialog is offered
    private var rateSaveCounts: List<Int> = listOf()

    /**
     * Supplies the remote list of save counts read in initContent.
     */
    private val preferences = AnalyticsBuilder.getInstance()
    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the result API requires. The rating dialog receives it, and its result goes to
     * onFeedbackResult.
     */
    private val feedbackLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onFeedbackResult(result)
    }
    /**
     * Launched by selectStyleAndReturn. Every result, whatever its code, is handled by
     * onHomeResult.
     */
    private val homeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onHomeResult(result)
    }

    companion object {
        private const val TAG = "INSaveSuccessfullyActivity"
    }

    /**
     * binding is lateinit, so this must run before any method below reads it, or the read throws
     * UninitializedPropertyAccessException.
     */
    override fun onContentReady() {
        super.onContentReady()
        binding = VideoGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun setupViews() {
        setupShareClicks()
        setupMoreStyleButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen(true)
        super.onCreate(savedInstanceState)
        postponeEnterTransition()
        // Must come before initContent, which branches on isPhotoResult and plays videoUri.
        readIntentExtras()
        initContent()
        setupViews()
        logScreenView()
        observeStyleState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is null here unless a video was prepared, so the safe call skips photo
        // results.
        mediaPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // Only video results have playback to pause, and the position saved here is used again by
        // a later tap on the logo.
        if (!isPhotoResult) {
            pauseVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: currentVideoPosition $videoPosition ")
    }

    fun initContent() {
        setupResultLayout()

        // A comma list such as "1,3,6,9" becomes [1, 3, 6, 9]. Entries are trimmed, and an entry
        // that is still not an integer is skipped.
        rateSaveCounts = if (!preferences.getListSaveRatingImpression().isNullOrEmpty()) {
            preferences.getListSaveRatingImpression()!!.split(",").mapNotNull { it.trim().toIntOrNull() }
        } else {
            // Used when the remote value is null or empty.
            listOf(1, 3, 6, 9)
        }

        if (isPhotoResult) {
            setupImageResult()
        } else {
            setupVideoResult()
        }

        binding.thumbnail.setOnClickListener {
            ActivityNavigator.getInstance().openHomeConditional(this)
        }

        binding.recyclerView.adapter = styleAdapter
        // Fills the list at once. observeStyleState later replaces it on each emission while the
        // screen is resumed.
        styleAdapter.setStyles(viewModel.uiState.value.listStyle)

        // The dialog is offered only when the stored save count matches a listed count and
        // getRateInApp is false. With the default list, a count of 3 shows it and a count of 4
        // does not.
        if (rateSaveCounts.contains(RatePreferences(this).getRateSaveCount()) && !RatePreferences(this).getRateInApp()) {
            ReviewHelper.showRatingDialog(this, false, feedbackLauncher)
        }
        // The TikTok button (closeIcon) and the Twitter button (checkIcon) take turns: the remote
        // flag shows exactly one of them.
        if (AppPreferences.instance.isRemoteEnableShareTiktok()) {
            binding.closeIcon.visibility = View.VISIBLE
            binding.checkIcon.visibility = View.GONE
        } else {
            binding.closeIcon.visibility = View.GONE
            binding.checkIcon.visibility = View.VISIBLE
        }
    }

    private fun readIntentExtras() {
        // A missing key gives true, and missing extras keep the current value, so a plain intent
        // is treated as a photo result.
        isPhotoResult = intent?.extras?.getBoolean("IS_PHOTO_RESULT", true) ?: isPhotoResult
        templateName = intent?.extras?.getString("template_name")
        // videoUri is set only when the extra is present, otherwise it stays null.
        intent.extras?.getString("intent_key_uri")?.let {
            videoUri = Uri.parse(it)
        }
    }

    private fun logScreenView() {
        if (isPhotoResult) {
            SaveEvents.logStyleEvent("photo_save_successfully_view")
            // Launched in a coroutine because building the style bundle awaits a suspending
            // category lookup.
            lifecycleScope.launch {
                logEventNameScreenAfterSavePhoto()
            }
        } else {
            PreviewEvents.trackVideoSaveView(templateName)
        }
    }


    private suspend fun logEventNameScreenAfterSavePhoto() {
        val styleInfo = getGeneratedStyleInfoForTrackingEvent()
        // Outside the US region, ad_style is "no" only for a style of type "free". Any other type,
        // or no selected style at all, gives "yes".
        if (!AppPreferences.instance.isUsRegion) {
            styleInfo.putString(
                "ad_style",
                if (viewModel.selectedStyle?.type == "free") "no" else "yes"
            )
        }
        AnalyticsTracker.logEventWithBundle("save_photo_successfully_view", styleInfo)
    }


    private fun getImageUri() = uri

    private suspend fun getGeneratedStyleInfoForTrackingEvent(): Bundle {
        // With no selected style, the event is logged with an empty bundle.
        val styleModel = viewModel.selectedStyle ?: return bundleOf()
        val categoryModel =
            viewModel.fetchStyleDataByCategory(styleModel)
        return bundleOf(
            "style_name" to styleModel.name,
            "category_name" to categoryModel?.name,
            "ratio_size" to AnalyticsTracker.ratioToString(
                PhotoManager.getInstance().ratio
            )
        )
    }

    private fun onFeedbackResult(result: ActivityResult) {
        // A result without data returns here, so no email is sent and the screen stays open.
        val data: Intent = result.data ?: return
        // An OK result mails the chosen options, images, text and device info. Any other code
        // closes the screen.
        if (result.resultCode == RESULT_OK) {
            val listOption = data.getStringArrayListExtra("LIST_OPTION")
            val listImage = data.getStringArrayListExtra("LIST_IMAGE")
            val textFeedback = data.getStringExtra("TEXT_FEEDBACK")
            ReviewHelper.sendFeedbackEmail(
                listOption,
                listImage,
                textFeedback,
                "App v3.4.1(116), Model: " + Build.MODEL + ", OS: " + Build.VERSION.SDK_INT,
                this
            )
        } else {
            finish()
        }
    }


    private fun onHomeResult(result: ActivityResult) {
        // The result itself is ignored, and returning from the generator always ends this screen.
        ActivityNavigator.getInstance().openHomeConditional(this)
        finish()
    }

    private fun applyStyle(styleModel: StyleModel) {
        selectStyleAndReturn(styleModel)
    }

    /**
     * The PhotoManager screen is set first, then the view model selection, then the launch. The
     * launched screen's result arrives at onHomeResult.
     */
    private fun selectStyleAndReturn(styleModel: StyleModel) {
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        viewModel.selectStyle(styleModel)
        homeLauncher.launch(
            ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(this)
        )
    }

    private fun pauseVideo() {
        ViewUtils.show(binding.logo);
        // A position of 0 or less keeps the previous value, so an unstarted or reset view does not
        // lose the saved point.
        videoPosition =
            if (binding.videoView.getCurrentPosition() > 0) binding.videoView.getCurrentPosition() else videoPosition
        binding.videoView.pause()
        Log.d(TAG, "onPause: currentVideoPosition $videoPosition")
    }

    private fun setupResultLayout() {
        // post defers the sizing until the panel has been laid out, so its width is not still 0.
        binding.contentPanel.post {
            val screenWidth = binding.contentPanel.width
            // Height and width come from the panel width using integer division. With width 1080:
            // 1:1 gives 1080x1080, 9:16 gives 607x1080, 16:9 gives 1080x607, 4:5 gives 864x1080,
            // and any other ratio gives 720x1080.
            when (PhotoManager.getInstance().ratio) {
                RatioEnum.RATIO_1_1 -> {
                    binding.videoView.layoutParams.width = screenWidth
                    binding.videoView.layoutParams.height = screenWidth
                }

                RatioEnum.RATIO_9_16 -> {
                    binding.videoView.layoutParams.width = screenWidth * 9 / 16
                    binding.videoView.layoutParams.height = screenWidth
                }

                RatioEnum.RATIO_16_9 -> {
                    val width = screenWidth
                    var height = width * 9 / 16
                    binding.videoView.layoutParams.width = width
                    binding.videoView.layoutParams.height = height
                }

                RatioEnum.RATIO_4_5 -> {
                    binding.videoView.layoutParams.width = screenWidth * 4 / 5
                    binding.videoView.layoutParams.height = screenWidth
                }

                else -> {
                    val width = screenWidth * 2 / 3
                    binding.videoView.layoutParams.width = width
                    binding.videoView.layoutParams.height = screenWidth
                }
            }
        }
    }

    private fun logShareEvent(shareName: String) {
        // Nothing is logged when PhotoManager holds no style. The video variant also sends the
        // template name.
        val styleModel = PhotoManager.getInstance().styleModel
        if (styleModel != null) {
            if (isPhotoResult) {
                PreviewEvents.trackShareClick(styleModel, shareName)
            } else {
                PreviewEvents.trackVideoShareClick(
                    styleModel,
                    shareName,
                    templateName
                )
            }
        }
    }

    private fun shareToFacebook() {
        // Each photo share tries the URI first and the decoded bitmap second, and does nothing
        // when both are null.
        val uri = getImageUri()
        if (uri != null) {
            AppUtils.shareUriToFacebook(this, uri)
        } else {
            bitmap?.let { AppUtils.shareBitmapToFacebook(this, it) }
        }
    }

    private fun shareVideoToFacebook() {
        // Each video share does nothing when videoUri is null.
        videoUri?.let { AppUtils.shareUriToFacebookDefaultTag(this, it, false) }
    }

    private fun shareToInstagram() {
        val uri = getImageUri()
        if (uri != null) {
            AppUtils.shareUriToInstagram(this, uri, "image/*")
        } else {
            bitmap?.let { AppUtils.shareBitmapToInstagram(this, it) }
        }
    }

    private fun shareVideoToInstagram() {
        videoUri?.let { AppUtils.shareUriToInstagram(this, it, "video/*") }
    }

    private fun shareToTikTok() {
        val uri = getImageUri()
        if (uri != null) {
            AppUtils.shareUriToTikTok(this, uri, "image/*")
        } else {
            bitmap?.let { AppUtils.shareBitmapToTikTok(this, it) }
        }
    }

    private fun shareVideoToTikTok() {
        videoUri?.let { AppUtils.shareUriToTikTok(this, it, "video/*") }
    }

    private fun shareToTwitter() {
        val uri = getImageUri()
        if (uri != null) {
            AppUtils.shareUriToTwitter(this, uri, "image/*")
        } else {
            bitmap?.let { AppUtils.shareBitmapToTwitter(this, it) }
        }
    }

    private fun shareVideoToTwitter() {
        videoUri?.let { AppUtils.shareUriToTwitter(this, it, "video/*") }
    }

    private fun shareToOthers() {
        val uri = getImageUri()
        if (uri != null) {
            AppUtils.shareUriToPackage(
                this, uri, "", "image/*"
            )
        } else {
            bitmap?.let { AppUtils.shareBitmapToPackage(this, it, "") }
        }
    }

    private fun shareVideoToOthers() {
        videoUri?.let { AppUtils.shareUriToPackage(this, it, "", "video/*") }
    }

    private fun setupShareClicks() {
        // The back arrow goes through the dispatcher, so it reaches the callback registered below
        // and finishes the screen.
        binding.coverImage.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Each button logs its channel and then shares the photo or the video. The mapping is
        // badge to Facebook, arrow to Instagram, checkIcon to Twitter, closeIcon to TikTok and
        // playButton to other apps.
        binding.badge.setOnClickListener {
            logShareEvent("facebook")
            if (isPhotoResult) shareToFacebook() else shareVideoToFacebook()
        }
        binding.arrow.setOnClickListener {
            logShareEvent("instagram")
            if (isPhotoResult) shareToInstagram() else shareVideoToInstagram()
        }
        binding.checkIcon.setOnClickListener {
            logShareEvent("twitter")
            if (isPhotoResult) shareToTwitter() else shareVideoToTwitter()
        }
        binding.closeIcon.setOnClickListener {
            logShareEvent("tiktok")
            if (isPhotoResult) shareToTikTok() else shareVideoToTikTok()
        }
        binding.playButton.setOnClickListener {
            logShareEvent("others")
            if (isPhotoResult) shareToOthers() else shareVideoToOthers()
        }
        // This enabled callback takes every back press and finishes directly.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun observeStyleState() {
        lifecycleScope.launch {
            // Collection stops when the screen leaves RESUMED and starts again on each resume.
            // collectLatest drops the handling of an older state when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collectLatest { state ->
                    styleAdapter.setStyles(state.listStyle)
                }
            }
        }
    }

    private fun setupImageResult() {
        ViewUtils.hide(binding.infoCard)
        ViewUtils.show(binding.avatar)
        // The bitmap is kept only as a fallback for sharing, and Glide loads the same URI for
        // display.
        bitmap = BitmapUtils.decodeUriStream(getImageUri(), this)
        Glide.with(this).load(getImageUri()).into(binding.avatar)
    }

    private fun setupVideoResult() {
        ViewUtils.hide(binding.avatar);
        ViewUtils.show(binding.infoCard);
        ViewUtils.show(binding.thumbnail)
        binding.coverImage.setImageResource(DrawableRes.icBackVideo)

        binding.videoView.setVideoURI(videoUri)
        binding.videoView.setOnClickListener {
            Log.d(
                TAG, "setupUiForVideo:OnClickListener: currentVideoPosition " +
                        "$videoPosition " + ""
            )
            // The tap toggles playback. A visible logo means the video is paused, so the tap seeks
            // to the saved position and plays. Otherwise the tap pauses.
            if (binding.logo.visibility == View.VISIBLE) {
                binding.videoView.seekTo(videoPosition)
                binding.videoView.start()
                ViewUtils.hide(binding.logo);
            } else {
                pauseVideo()
            }
        }
        binding.videoView.setOnPreparedListener(OnPreparedListener { mp ->
            Log.i(TAG, "On Video Prepared currentVideoPositionInMSec $videoPosition")
            // SEEK_CLOSEST seeks to the nearest frame rather than a keyframe, so playback resumes
            // at the saved position once the video is ready.
            mediaPlayer = mp
            mp?.seekTo(
                videoPosition.toLong(),
                MediaPlayer.SEEK_CLOSEST
            )
        })

        // Playback starts at once, and the pause logo is hidden to match.
        binding.videoView.start()
        ViewUtils.hide(binding.logo)

        binding.videoView.setOnCompletionListener { mp ->
            ViewUtils.show(binding.logo)
            Log.d(TAG, "On Video Complete")
            // After completion the saved position becomes 1 ms, so the next tap on the logo
            // replays from the beginning.
            videoPosition = 1
            mp.seekTo(videoPosition)
        }

        // The logo acts as the play button and hides itself when tapped.
        binding.logo.setOnClickListener {
            binding.videoView.seekTo(videoPosition)
            binding.videoView.start()
            ViewUtils.hide(it)
        }
    }

    private fun setupMoreStyleButton() {
        binding.icon.setOnClickListener {
            AnalyticsTracker.logEvent("ai_result_view_more_style")
            AnalyticsTracker.logEvent("result_more_style_view")
            // A new dialog is built on each tap. Its listener logs the choice, dismisses the
            // dialog and applies the style.
            val styleDialogFragment = ChooseStyleDialogFragment()
            styleDialogFragment.setOnStyleSelectedListener { styleModel, position ->
                val bundle = Bundle()
                bundle.putString("template_name", styleModel.name)
                // category_name is added only when PhotoManager holds a style category.
                if (PhotoManager.getInstance().styleCategory != null) {
                    val categories = PhotoManager.getInstance().styleCategory
                    bundle.putString("category_name", categories?.name)
                }
                AnalyticsTracker.logEventWithBundle("result_more_style_click", bundle)
                // The listener must pass a non-null position, because the !! throws otherwise.
                PreviewEvents.trackMoreStyleClick(styleModel, position!!)

                styleDialogFragment.dismiss()
                applyStyle(styleModel)
            }
            // A playing video is paused before the dialog covers it.
            if (!isPhotoResult) {
                pauseVideo()
            }
            styleDialogFragment.show(supportFragmentManager, "ChooseStyleDialogFragment")
        }
    }
}
