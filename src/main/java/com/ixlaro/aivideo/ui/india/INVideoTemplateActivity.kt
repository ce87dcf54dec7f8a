/*
 * Shows an AI-generated image next to a list of video templates and lets the user save either the
 * image or a video built from the chosen template. Choosing a template updates the view model,
 * whose template-project LiveData feeds the AiVideoView preview. The download button picks the
 * image or the video path from the preview mode, which setPreviewMode encodes in the alphas of
 * qbVideoPreview and imgAi and isAiImageShown reads back. The flags isPendingDownload,
 * isDownloadDone and isWatermarkClosed are shared by the player callbacks, back handling and the
 * watermark logic. initListeners binds the views before any other setup touches the lateinit
 * fields.
 */
package com.ixlaro.aivideo.ui.india

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.ixlaro.aivideo.ui.us.VideoTemplateViewModel
import com.ixlaro.aivideo.ui.view.AiVideoView
import com.elrino.artimindchatbox.utils.AppPreferences
import app.di.StringRes as AppNameRes
import app.di.DrawableRes as IconRes
import app.di.LayoutIds
import app.di.ViewIds
import ui.template.TemplateAdapter
import databinding.InVideoTemplateBinding
import listener.VideoDownloadListener
import listener.VideoPlayerListener
import model.TemplateItem
import model.TemplateProject
import app.analytics.FashionResultEvents
import app.countdown.ActivityNavigator
import app.dialog.ExitSaveDialog
import app.di.DrawableRes
import app.di.IdsMain
import app.billing.PremiumManager
import app.style.preview.FullScreenDialogFragment
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialog
import dialogs.WatermarkDialog
import playback.AspectRatio
import ui.report.EmailReporter
import java.io.File

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, and an
 * instance created by the system always uses LayoutIds.activityInVideoTemplate.
 */
class INVideoTemplateActivity(
    private val layoutId: Int = LayoutIds.activityInVideoTemplate
) : BaseActivity<InVideoTemplateBinding>() {

    private lateinit var rvVideoTemplate: RecyclerView
    private lateinit var imgAi: ImageView
    private lateinit var imgThumbImage: ImageView
    private lateinit var clImageAi: ConstraintLayout
    private lateinit var vImageSelected: View
    private lateinit var txtImageName: TextView
    private lateinit var grWatermark: Group
    private lateinit var imgWatermark: ImageView
    private lateinit var btnCloseWaterMark: AppCompatImageView

    // image share
    private var imgShare: ImageView? = null
    private var adapter: TemplateAdapter? = null

    /**
     * Holds the Movies/app-name directory first and then the exported .mp4 inside it. The media
     * scan in onSuccess reads it after the export finishes.
     */
    private var outputFile: File? = null
    /**
     * One dialog instance serves every export. It is shown in startDownloadVideo and closed on
     * export error, on cancel, or once the media scan returns.
     */
    private var downloadingDialog = FullScreenDialogFragment()
    private var progressDialog: LoadingDialog? = null
    /**
     * Set just before a video export starts. The player's next onReady then stops playback instead
     * of starting it, and clears the flag.
     */
    private var isPendingDownload = false
    /**
     * Set when a video export succeeds. From then on, back navigation goes straight home without
     * the exit dialog.
     */
    private var isDownloadDone = false
    /**
     * Set only through the remove-watermark dialog and never reset while the activity lives. It
     * turns off the watermark on image saves and keeps the watermark group hidden in image mode.
     */
    private var isWatermarkClosed = false

    private lateinit var cvVideoPreview: CardView
    private lateinit var imgClose: ImageView
    private lateinit var qbVideoPreview: AiVideoView
    private lateinit var imgPause: ImageView
    private lateinit var btnDownload: MaterialButton

    private val viewModel: VideoTemplateViewModel by viewModels { VideoTemplateViewModel.viewModelInitializer }
    /**
     * Delay applied in onReady before the preview's selection and playback are touched.
     */
    private val delayMillis = 200L
    /**
     * Created only on the first share tap.
     */
    private val createEmailHelper by lazy { EmailReporter(this, this) }

    override fun getLayoutId(): Int {
        return layoutId
    }

    companion object {

    }

    /**
     * Download Image
     */
    private fun downloadImageToUri(imagePath: String, onSuccess: (Uri) -> Unit) {
        // Adds a watermark only for non-premium users who have not closed it. A premium user, or a
        // user who removed it, gets false.
        val isPremium: Boolean = PremiumManager.getInstance().isPremium()
        val needWatermark: Boolean = !isPremium && !isWatermarkClosed
        // A non-null result URI goes to onSuccess. A null one only dismisses the progress dialog,
        // so the caller's callback never runs.
        viewModel.downloadPhoto(
            this,
            imagePath,
            1024,
            needWatermark,
            { _, resultUri ->
                resultUri?.let { onSuccess(it) } ?: progressDialog?.dismiss()
            },
            DrawableRes.watermarkLogo,
            !isPremium
        )
    }

    private fun showExitDialog() {
        // Exit goes home and finishes this screen. Save always runs the image-save path, whichever
        // preview is showing.
        ExitSaveDialog(
            this,
            onExitResult = {
                ActivityNavigator.getInstance().openHome(this, finishCurrent = true)
            },
            onSave = {
                prepareAndDownload()
            }
        ).show()
    }


    /**
     * Functions
     */

    private fun updateDownloadIcon() {
        // The reward icon is set only for non-premium users with the reward preference on.
        // Otherwise the layout's icon stays.
        if (!PremiumManager.getInstance().isPremium()) {
            if (AppPreferences.getInstance().isRewardDownloadVideo()) {
                btnDownload.setIconResource(IconRes.icDownloadReward)
            }
        }
    }

    /**
     * Cập nhật UI cho case preview video
     */
    private fun setPreviewMode(isShowVideo: Boolean) {
        if (isShowVideo) {
            // Image mode stops the video and hides it by alpha 0, so it keeps its layout space.
            // The alpha pair set here is what isAiImageShown tests.
            qbVideoPreview.stopPlayback()
            qbVideoPreview.alpha = 0f
            imgPause.visibility = View.GONE
            vImageSelected.visibility = View.VISIBLE
            imgAi.alpha = 1f
            btnDownload.text = getString(IdsMain.saveImage)
            val isPremium: Boolean = PremiumManager.getInstance().isPremium()
            // The watermark group is visible only for a non-premium user who has not closed it.
            grWatermark.visibility = if (isPremium || isWatermarkClosed) View.GONE else View.VISIBLE
        } else {
            // Video mode always hides the watermark group and restores the video at alpha 1 with
            // the image at alpha 0.
            grWatermark.visibility = View.GONE
            qbVideoPreview.alpha = 1f
            vImageSelected.visibility = View.GONE
            imgAi.alpha = 0f
            btnDownload.text = getString(IdsMain.saveVideo)
        }
    }

    private fun showLoadingDialog() {
        // Creates the LoadingDialog on first use and reuses that same instance afterwards.
        if (progressDialog == null) {
            progressDialog = LoadingDialog(this)
        }
        progressDialog?.show()
    }

    private fun setupImagePreview() {
        // The share icon appears only when the view model has a non-empty AI image path.
        imgShare?.visibility =
            if (!viewModel.getAiPath().isNullOrEmpty()) View.VISIBLE else View.GONE
        // Loads the AI image once as a bitmap into both the large preview and the thumbnail.
        // onLoadCleared does nothing, so the views keep the last bitmap.
        Glide.with(/* context = */ this)
            .asBitmap()
            .load(/* model = */ viewModel.getAiPath())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    imgAi.setImageBitmap(resource)
                    imgThumbImage.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

        // The screen always opens in image mode, with the AI image label on the thumbnail.
        txtImageName.text = getString(IdsMain.aiImage)
        setPreviewMode(true)
    }

    private fun showWatermarkRemoveDialog(onNext: () -> Unit) {
        // Dismissing the dialog does nothing, so the watermark stays. Removing it runs onNext
        // first and then sets isWatermarkClosed.
        WatermarkDialog(
            this,
            onDismiss = { },
            onRemoveWatermark = {
                onNext()
                markWatermarkClosed()
            }).show()
    }

    private fun prepareAndDownload() {
        // Without an AI image path this returns at once and shows no dialog.
        val imagePath: String = viewModel.getAiPath() ?: return

        showLoadingDialog()
        // On success, marking the view model as downloading makes later back presses go home
        // directly.
        downloadImageToUri(imagePath) { resultUri ->
            viewModel.setDownloading(true)
            progressDialog?.dismiss()
            openSaveSuccessFromUri(resultUri)
        }
    }

    private fun openSaveSuccessFromUri(uri: Uri) {
        ActivityNavigator.getInstance().openSaveSuccess(this, uri, false)
    }

    private fun startDownloadVideo() {
        // The fragment tag is only a label for the fragment manager.
        downloadingDialog.show(supportFragmentManager, "UsDownloadingVideoDialog")

        // Saves under the public Movies folder in a subfolder named after the app, created if
        // missing.
        outputFile = File(
            android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES),
            getString(AppNameRes.appName)
        )
        if (outputFile?.exists() != true) {
            outputFile?.mkdirs()
        }
        // Each export gets a unique name: app name, underscore, current milliseconds, ".mp4".
        outputFile = File(
            outputFile,
            getString(AppNameRes.appName) +
                    "_${System.currentTimeMillis()}.mp4"
        )
        // Returns right after starting the export. Its outcome arrives through
        // iVideoDownloaderListener.
        qbVideoPreview.exportVideo(outputFile!!.path, 720)
    }

    private fun setupRecyclerView() {
        val isPremium: Boolean = PremiumManager.getInstance().isPremium()
        // Premium users have the watermark group hidden before any preview mode is applied.
        if (isPremium) {
            grWatermark.visibility = View.GONE
        }
        adapter = TemplateAdapter(this).apply {
            listener = object : TemplateAdapter.OnItemClickListener {
                override fun onItemClick(
                    templateProject: TemplateProject,
                    templateName: String
                ) {
                    // The new project reaches the preview through the getTemplateProject observer,
                    // and the screen switches to video mode.
                    viewModel.updateDataTemplate(this@INVideoTemplateActivity, templateProject)
                    setPreviewMode(false)
                }
            }
            // The selection flag is ignored; the list is made visible on any selection change.
            onSelectionChanged = { hasSelection ->
                rvVideoTemplate.visibility = View.VISIBLE
            }
        }
        rvVideoTemplate.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setHasFixedSize(true)
            adapter = this@INVideoTemplateActivity.adapter
        }
    }

    /**
     * Kiểm tra xem có đang hiển thị ai article hay ko
     */
    private fun isAiImageShown(): Boolean {
        // True only for the exact alpha pair setPreviewMode writes for image mode.
        return qbVideoPreview.alpha == 0f && imgAi.alpha == 1f
    }

    private fun logTemplateOpened() {
        // Missing extras fall back to an empty string or false before logging the analytics event.
        FashionResultEvents.logResultSuccessView(
            /* categoryName = */ this.intent?.extras?.getString("template_name") ?: "",
            /* fromScreen = */ this.intent?.extras?.getString("style_name") ?: "",
            /* isPremium = */ this.intent?.extras?.getBoolean("is_premium") ?: false
        )
    }

    private fun bindViews() {
        // Must run before anything reads the lateinit view fields, which is why initListeners
        // calls it first.
        cvVideoPreview = binding.root.findViewById( /* resId = */ ViewIds.cvVideoPreview)
        imgClose = binding.root.findViewById( /* resId = */ ViewIds.imgClose)
        qbVideoPreview = binding.root.findViewById( /* resId = */ ViewIds.qbVideoPreview)
        imgPause = binding.root.findViewById( /* resId = */ ViewIds.imgPause)
        btnDownload = binding.root.findViewById( /* resId = */ ViewIds.btnDownload)
        rvVideoTemplate = binding.root.findViewById( /* resId = */ ViewIds.rvVideoTemplate)
        imgAi = binding.root.findViewById( /* resId = */ ViewIds.imgAi)
        clImageAi = binding.root.findViewById( /* resId = */ ViewIds.clImageAi)
        vImageSelected = binding.root.findViewById( /* resId = */ ViewIds.vImageSelected)
        txtImageName = binding.root.findViewById( /* resId = */ ViewIds.txtImageName)
        imgThumbImage = binding.root.findViewById( /* resId = */ ViewIds.imgThumbImage)
        grWatermark = binding.root.findViewById( /* resId = */ ViewIds.grWatermark)
        imgWatermark = binding.root.findViewById( /* resId = */ ViewIds.imgWatermark)
        btnCloseWaterMark = binding.root.findViewById( /* resId = */ ViewIds.btnCloseWaterMark)
        imgShare = binding.root.findViewById( /* resId = */ ViewIds.imgShare)
    }

    private fun setupListeners() {
        clImageAi.setOnClickListener { onImageAiClick() }
        qbVideoPreview.setOnClickListener { onPreviewTogglePlay() }
        imgPause.setOnClickListener { onPauseClick() }

        btnCloseWaterMark.setOnClickListener { onCloseWatermarkClick() }
        imgWatermark.setOnClickListener { onWatermarkClick() }
        btnDownload.setOnClickListener { onDownloadButtonClick() }
        imgClose.setOnClickListener { onBackButtonClick() }
        onBackPressedDispatcher.addCallback {
            // After a save has started, or a video export has finished, back goes home. Otherwise
            // the exit dialog offers to save the image.
            if (viewModel.isDownloading() || isDownloadDone) {
                ActivityNavigator.getInstance()
                    .openHome(this@INVideoTemplateActivity, finishCurrent = true)
            } else {
                showExitDialog()
            }
        }

        qbVideoPreview.iVideoPlayerListener = object : VideoPlayerListener {
            override fun onReady() {
                // Runs on the main thread after delayMillis. It clears the template selection,
                // then either stops playback for a pending export or starts playing, and always
                // clears the pending flag.
                Handler(Looper.getMainLooper()).postDelayed({
                    adapter?.clearSelection()
                    if (isPendingDownload) {
                        qbVideoPreview.stopPlayback()
                    } else {
                        qbVideoPreview.startPlayback()
                    }
                    isPendingDownload = false
                }, delayMillis)
            }


            override fun onPlay() {
                imgPause.visibility = View.GONE
            }

            // The pause icon reappears only in video mode. In image mode the stopped video stays
            // without it.
            override fun onComplete() {
                if (!isAiImageShown()) {
                    imgPause.visibility = View.VISIBLE
                }
            }

            override fun onStop() {
                if (!isAiImageShown()) {
                    imgPause.visibility = View.VISIBLE
                }
            }
        }
        qbVideoPreview.iVideoDownloaderListener = object : VideoDownloadListener {
            // Error and cancel just close the downloading dialog; progress updates are ignored.
            override fun onError() {
                downloadingDialog.dismissAllowingStateLoss()
            }

            override fun onProgress(progress: Int) {

            }

            override fun onCancel() {
                downloadingDialog.dismissAllowingStateLoss()
            }

            override fun onSuccess() {
                isDownloadDone = true
                // Navigation waits for the media scan. A null scan URI closes the downloading
                // dialog and opens no screen.
                MediaScannerConnection.scanFile(
                    this@INVideoTemplateActivity,
                    arrayOf(outputFile.toString()),
                    null
                ) { _, uri ->
                    if (uri == null) downloadingDialog.dismissAllowingStateLoss()
                    if (uri != null) {
                        // Uses the name of the first template group whose project equals the
                        // current one, or null if none matches.
                        val styleName: String? =
                            viewModel.getListTemplategroup().value?.firstOrNull { model ->
                                model.project ==
                                        viewModel.getTemplateProject().value
                            }?.name
                        downloadingDialog.dismissAllowingStateLoss()
                        ActivityNavigator.getInstance()
                            .openSaveSuccess(this@INVideoTemplateActivity, uri, false, false, styleName)
                    }
                }
                // Runs right after the scan is requested, without waiting for its result.
                refreshVideoRatio()
            }
        }
        // share image
        imgShare?.setOnClickListener {
            onShareClick()
        }
    }

    /**
     * CLICK AREA
     */

    private fun onPauseClick() {
        // Tapping the pause icon resumes playback; onPlay then hides the icon.
        qbVideoPreview.startPlayback()
    }

    private fun onCloseWatermarkClick() {
        // The close button and the watermark image open the same dialog and hide the group the
        // same way.
        showWatermarkRemoveDialog {
            grWatermark.visibility = View.GONE
        }
    }

    private fun onWatermarkClick() {
        showWatermarkRemoveDialog {
            grWatermark.visibility = View.GONE
        }
    }

    private fun onDownloadButtonClick() {
        downloadClick()
    }

    private fun downloadClick() {
        // The preview mode at tap time decides between the image and video save paths.
        if (isAiImageShown()) {
            downloadImage()
        } else {
            downloadVideo()
        }
    }

    private fun downloadImage() {
        prepareAndDownload()
    }

    private fun downloadVideo() {
        // The flag must be set before the export begins so the next onReady stops playback instead
        // of replaying.
        isPendingDownload = true
        startDownloadVideo()
    }

    private fun onBackButtonClick() {
        // Goes through the dispatcher so the close icon behaves like the system back callback
        // registered in setupListeners.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onShareClick() {
        // Without an AI path nothing is sent. The subject ends with the style extra, or "AI Art"
        // when the extra is missing.
        val filePath: String = viewModel.getAiPath() ?: return
        val styleName: String? = intent.getStringExtra("STYLE_NAME_EXTRA")
        createEmailHelper.sendReport(
            /* context = */ this,
            /* toEmail = */ "report@studio.example",
            /* imageUrl = */ filePath,
            /* subject = */ getString(IdsMain.emailSubject) + " - " + (styleName ?: "AI Art")
        )
    }

    private fun onImageAiClick() {
        // Clears the template selection, then switches to image mode.
        adapter?.setSelectedPosition(null)
        setPreviewMode(true)
    }

    private fun onPreviewTogglePlay() {
        // Taps are ignored in image mode. In video mode they toggle between playing and stopped.
        if (isAiImageShown()) return
        val paused: Boolean = qbVideoPreview.isStopped()
        if (paused) qbVideoPreview.startPlayback()
        else qbVideoPreview.stopPlayback()
    }

    /**
     * observer template groups
     */
    private fun observeViewModel() {
        viewModel.getListTemplategroup().observe(
            this
        ) { templates: ArrayList<TemplateItem> ->
            if (templates.isNotEmpty()) {
                adapter?.replaceItems(templates)
                imgPause.visibility = View.GONE
            }
        }

        viewModel.getTemplateProject().observe(this) { selected ->
            if (qbVideoPreview.parentActivity == null) {
                qbVideoPreview.parentActivity = this
                qbVideoPreview.setupDefaultRatio(
                    /* type = */ viewModel.getRatio()
                )
                qbVideoPreview.setupVideoPreview(selected)
            } else qbVideoPreview.replaceTemplate(
                /* model = */ selected
            )
        }
    }

    private fun resumePreview() {
        // Resumes only when a template is selected, so returning to the image mode stays still.
        if (adapter?.selectedItem != null) {
            qbVideoPreview.startPlayback()
        }
    }

    private fun markWatermarkClosed() {
        isWatermarkClosed = true
    }

    override fun initListeners() {
        // Order matters: views are bound before setup, and the adapter exists before the observers
        // can feed it items.
        setImmersiveMode(true)
        bindViews()
        viewModel.initFromActivity(this)
        viewModel.getListTemplate(this)
        setupListeners()
        setupVideoPreviewSize()
        setupImageAiLayout()
        setupRecyclerView()
        observeViewModel()
        updateDownloadIcon()
        setupImagePreview()
        logTemplateOpened()
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the activity leaves the foreground. onRestart resumes it only if
        // a template is selected.
        qbVideoPreview.stopPlayback()
    }

    override fun onRestart() {
        super.onRestart()
        resumePreview()
    }

    private fun setupImageAiLayout() {
        // Uses the full display width, not the view's width. For example, 1080 px gives a width of
        // 194 (1080 × 0.18) and a height of 302 (194.4 × 1.554).
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        clImageAi.post {
            val scaledWidth = screenWidth * 0.18f
            clImageAi.layoutParams.width = scaledWidth.toInt()
            val height = (scaledWidth * 1.554f).toInt()
            clImageAi.layoutParams.height = height
        }
    }

    private fun setupVideoPreviewSize() {
        // Posted so the card has been measured first. For a width of 1000, 16:9 gives 1000 × 562
        // (integer division). 4:5 gives 800 × 1000, 9:16 gives 562 × 1000, and any other ratio
        // gives 666 × 1000.
        cvVideoPreview.post {
            val width: Int = cvVideoPreview.width
            val lp: ViewGroup.LayoutParams = cvVideoPreview.layoutParams
            when (viewModel.getRatio()) {
                AspectRatio.RATIO_1_1 -> {
                    lp.width = width
                    lp.height = width
                }

                AspectRatio.RATIO_16_9 -> {
                    lp.width = width
                    lp.height = width * 9 / 16
                }

                AspectRatio.RATIO_4_5 -> {
                    lp.width = width * 4 / 5
                    lp.height = width
                }

                AspectRatio.RATIO_9_16 -> {
                    lp.width = width * 9 / 16
                    lp.height = width
                }

                else -> {
                    lp.width = width * 2 / 3
                    lp.height = width
                }
            }
        }
    }

    /**
     * Refresh ratio
     */
    fun refreshVideoRatio() {
        // Called after each successful export to reapply the view model's ratio to the preview.
        qbVideoPreview.setRatio(viewModel.getRatio())
    }
}
