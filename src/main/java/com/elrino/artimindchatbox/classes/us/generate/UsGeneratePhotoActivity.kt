package com.elrino.artimindchatbox.classes.us.generate

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.PreviewEvents
import app.analytics.StyleEvents
import app.crop3.ViewUtils
import aspectratio.AspectRatio
import app.billing.BillingListener
import com.elrino.artimindchatbox.utils.AdCache
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.FileUtils
import com.elrino.artimindchatbox.utils.ImageLoader
import crop2.CropViewState
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.RatioModel
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import crop.CroppedResult
import com.main.coreai.cropper.CropImageOptions
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.EditorBinding
import dialog.PaywallDialogHelper
import generate.GeneratePhotoViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.notification.NotificationScheduler
import app.analytics2.EditorScreen
import app.analytics2.ModelRegistry
import app.analytics2.PhotoManager
import app.billing.PremiumManager
import crop.CropRequest
import app.di.DrawableRes
import app.di.StringRes
import app.file.CropFileHelper
import app.file.FileOperationRequest
import app.style3.ChooseStyleDialogFragment
import app.util.BitmapUtils
import app.util.UploadHelper

/**
 * Activity chính để chỉnh sửa và cấu hình ảnh trước khi tạo ảnh AI
 * Hỗ trợ crop, chọn style, chọn ratio và tạo ảnh
 */
@AndroidEntryPoint
class UsGeneratePhotoActivity : HiltUsGeneratePhotoActivity<Any>() {
    // ==================== Properties ====================

    private var isProcessing = false

    /**
     * View binding cho layout activity
     */
    private lateinit var binding: EditorBinding

    /**
     * URI của ảnh gốc cần edit
     */
    private var sourceUri: Uri? = null

    /**
     * Cấu hình crop options
     */
    private lateinit var cropImageOptions: CropImageOptions

    /**
     * URI tạm thời lưu ảnh
     */
    private var tmpUri: Uri? = null

    /**
     * ViewModel quản lý state và logic của activity
     */
    private val viewModel: GeneratePhotoViewModel by viewModels()

    // ==================== Constants ====================

    /**
     * Request code cho crop image
     */
    private val requestCode = 102

    /**
     * ID của style được chọn từ DB
     */
    private var styleId: String? = null
    /**
     * Set only by the result callbacks; onRewardResult generates only when this is true and the
     * user has become premium.
     */
    private var pendingGenerate = false
    private var pendingRegenerate = false
    /**
     * Holds the sub-screen id of the last screen opened through openCropperForScreen.
     */
    private var pendingSourceScreen: String = ""

    /**
     * Launcher nhận kết quả chọn ảnh mới
     */
    private val changePhotoLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onCropResult(result)
        }

    /**
     * Launcher mở màn hình theo screen_id; khi quay lại sẽ tạo ảnh nếu người dùng đã là premium
     */
    private val cropLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onRewardResult(result)
        }

    // ==================== UI Interaction Helpers ====================

    /**
     * Highlight ratio view được chọn và un-highlight các view khác
     * @param selectedView View được chọn cần highlight
     */
    private fun highlightRatioView(selectedView: View) {
        // Clear all four ratio buttons first so that exactly one stays highlighted after the
        // selected view is set.
        binding.leftPanel.setBackgroundResource(DrawableRes.bg_ratio_unselected)
        binding.rightPanel.setBackgroundResource(DrawableRes.bg_ratio_unselected)
        binding.actionPanel.setBackgroundResource(DrawableRes.bg_ratio_unselected)
        binding.toolPanel.setBackgroundResource(DrawableRes.bg_ratio_unselected)

        selectedView.setBackgroundResource(DrawableRes.bg_chat_box_search_home_selected)
    }

    private fun highlightCurrentRatio() {
        // RATIO_FREE and RATIO_16_9 have no button, so they leave the highlight unchanged.
        when (PhotoManager.getInstance().ratio) {
            RatioEnum.RATIO_2_3 -> highlightRatioView(binding.toolPanel)
            RatioEnum.RATIO_4_5 -> highlightRatioView(binding.rightPanel)
            RatioEnum.RATIO_1_1 -> highlightRatioView(binding.leftPanel)
            RatioEnum.RATIO_9_16 -> highlightRatioView(binding.actionPanel)
            else -> Unit
        }
    }

    /**
     * Danh sách các ratio options có thể lựa chọn
     */
    private val ratioModels = ArrayList<RatioModel>()

    // ==================== Lifecycle Methods ====================

    /**
     * Load ảnh gốc và rotate theo metadata của ảnh
     */
    private fun loadPhotoBitmap() {
        try {
            // With no picked photo this returns without touching the crop view. Any decode or
            // rotate failure is only printed, and the previous bitmap stays.
            val pendingData = viewModel.uiState.value.pickedPhoto ?: return
            val uri = pendingData.getImageUri()
            sourceUri = uri
            var bitmap = BitmapUtils.decodeUriStream(uri, this)
            // A null picture path becomes an empty string. Rotation is applied only for a non-zero
            // EXIF angle, for example 90f turns a landscape decode upright.
            val degree = BitmapUtils.getExifRotation(pendingData.picturePath ?: "")
            if (degree != 0f) {
                bitmap = with(BitmapUtils) { bitmap.rotateBitmap(degree) }
            }
            binding.cropView.setBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ==================== Style Management ====================

    /**
     * Cập nhật UI của thumbnail và premium badge theo style đang chọn
     */
    private fun updateStyleUi() {
        // Only the thumbnail stored under "key" is loaded. With no style or no such entry,
        // imgStyle keeps whatever it showed before.
        viewModel.uiState.value.selectedStyle?.thumbnails?.get("key")?.let { thumbnailPath ->
            ImageLoader.loadUrl(binding.photoView, thumbnailPath)
        }
        // 0 = VISIBLE, 8 = GONE
        binding.imageOne.visibility = if (viewModel.isPremiumStyle()) View.VISIBLE else View.GONE
        binding.imageFive.visibility = View.GONE
    }

    // ==================== Crop Configuration ====================

    /**
     * Thiết lập aspect ratio và apply cho crop view
     * @param model Ratio model chứa thông tin aspect ratio
     */
    private fun applyCropRatio(model: RatioModel) {
        // RATIO_FREE hits the else branch and returns early, so neither the crop view nor the
        // ViewModel ratio changes.
        val aspect = when(model.ratio) {
            RatioEnum.RATIO_2_3 -> AspectRatio.ASPECT_PIN_POST
            RatioEnum.RATIO_4_5 -> AspectRatio.ASPECT_INS_4_5
            RatioEnum.RATIO_1_1 -> AspectRatio.ASPECT_INS_1_1
            RatioEnum.RATIO_9_16 -> AspectRatio.ASPECT_9_16
            RatioEnum.RATIO_16_9 -> AspectRatio.ASPECT_16_9
            else -> return
        }
        binding.cropView.setAspectRatio(aspect)
        viewModel.setAspectRatio(aspect)
    }

    // ==================== Extra Handling ====================

    /**
     * Đọc và xử lý các extra từ intent
     * @param savedInstanceState Bundle chứa dữ liệu saved instance
     */
    private fun readIntentExtras(savedInstanceState: Bundle?) {
        // A missing extra or missing extras bundle counts as false.
        regenerateWithOtherStyle = intent.extras?.getBoolean("REGENERATE_WITH_OTHER_STYLE") ?: false
        val bundle = intent.getBundleExtra(CROP_IMAGE_EXTRA_BUNDLE)
        sourceUri = bundle?.getParcelable(CROP_IMAGE_EXTRA_SOURCE)
        // Without a bundle or stored options, default CropImageOptions are used.
        cropImageOptions = bundle?.getParcelable(CROP_IMAGE_EXTRA_OPTIONS) ?: CropImageOptions()
        if (sourceUri == null) {
            // Không dùng uri từ let style thì lấy từ photo media
            loadPhotoBitmap()
        }
        sourceUri?.let { setupCropView(it) }
        // The temporary URI is restored only when the activity is recreated. A fresh start goes
        // through the source URI checks instead.
        savedInstanceState?.let {
            val tmpUriString = it.getString(BUNDLE_KEY_TMP_URI)
            tmpUri = if (tmpUriString != null) Uri.parse(tmpUriString) else null
        } ?: run {
            if (sourceUri == null || sourceUri == Uri.EMPTY) {
                if (!cropImageOptions.skipCropUi) {
                    if (cropImageOptions.showAdFirst && cropImageOptions.finishWhenNoAd) {
                        return
                    }

                    if (!cropImageOptions.showAdFirst && !cropImageOptions.finishWhenNoAd) {
                        finish()
                        return
                    }
                }
            } else {
                setupCropView(sourceUri!!)
            }
        }
    }

    /**
     * Lưu bitmap đã crop và trả về đường dẫn file
     * @param context Context của ứng dụng
     * @param bitmap Bitmap đã crop
     * @param baseName Tên cơ sở cho file
     * @return Đường dẫn file đã lưu hoặc null nếu có lỗi
     */
    private fun saveCroppedBitmap(context: Context, bitmap: Bitmap, baseName: String): String? {
        // The cache is keyed by base name alone. A second crop of the same photo at the same ratio
        // and crop area returns the earlier file's path and does not write the new bitmap.
        return if (FileUtils.isCroppedImageCached(context, baseName)) {
            "${FileUtils.getCroppedImageDir(context)}/$baseName.jpg"
        } else {
            val savedFile = FileUtils.saveCroppedImage(context, bitmap, baseName)
            savedFile?.absolutePath
        }
    }

    /**
     * Trích xuất tên file cơ sở từ đường dẫn đầy đủ
     * @param path Đường dẫn file
     * @return Tên file không có extension
     */
    private fun getFileBaseName(path: String): String {
        if (path.isEmpty()) return ""
        // Keeps the last path segment without its final extension, for example "/x/y/IMG_1.jpg"
        // gives "IMG_1". A name without a dot is kept whole.
        return path.substringAfterLast("/").substringBeforeLast(".")
    }

    // ==================== Analytics Logging ====================

    /**
     * Ghi log sự kiện generate click (ai_generate_click)
     * @param adsRequire Có yêu cầu ads hay không
     */
    private fun logGenerateClick(adsRequire: Boolean) {
        val params =
            Bundle().apply {
                // Callers pass false on the premium-style path, so this records "No" there.
                putString("ads_view_require", if (adsRequire) "Yes" else "No")
                putString(
                    "prompt",
                    ""
                )
                val style = viewModel.uiState.value.selectedStyle
                if (style != null) {
                    putString(
                        "style",
                        style.name
                    )
                    putString(
                        "original_style",
                        style.name
                    )
                }
                putString("image_input", "Yes")
            }
        AnalyticsTracker.logEventWithBundle("ai_generate_click", params)
    }

    /**
     * Ghi log: style được chọn để click generate
     * @param style StyleModel đang được chọn
     */
    private fun recordStyleUsage(style: StyleModel?) {
        if (style == null) return
        // Prefers the position stored in UI state and falls back to ModelRegistry. When both are
        // null, nothing is logged.
        val stateIndex = viewModel.uiState.value.selectedStylePosition
        val index = stateIndex ?: ModelRegistry.selectedIndex
        if (index != null) {
            StyleEvents.logGenerateClick(style, index, PhotoManager.getInstance().ratio)
        }
    }

    // ==================== Navigation ====================

    /**
     * Mở màn hình chọn ảnh mới
     */
    private fun openChangePhoto() {
        AnalyticsTracker.logEvent("pregen_change_photo_click")
        // Set before launch so the selection screen sees the AI generator as the current screen.
        PhotoManager.getInstance().screen = EditorScreen.AI_GENERATOR
        changePhotoLauncher.launch(
            ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(this)
                .apply { putExtras(bundleOf("from_screen" to "pregen")) }
        )
    }

    /**
     * Mở màn hình kết quả tạo ảnh với thông tin prompt và retry counts
     */
    private fun openResultScreen() {
        // Crop runs first so that PhotoManager already holds the bitmap and image path when the
        // loading screen starts. It also updates the generate counter.
        applyCrop()
        val intent = ActivityNavigator.getInstance().createGenerateLoadingIntent(this)
        intent.putExtra("PROMPT", "")
        intent.putExtra("CURRENT_TIME_GEN_FAIL", viewModel.totalFailed)
        intent.putExtra(
            "CURRENT_REGEN_TIMES_STYLE_ERROR",
            viewModel.lastProgress
        )
        startActivity(intent)
        // Makes the next onResume resync the style once the user returns from the loading screen.
        pendingRegenerate = true
    }

    // ==================== Remote Data & UI ====================

    /**
     * Theo dõi trạng thái task từ ViewModel và cập nhật UI
     */
    private fun observeLoadingDataFromRemote() {
        viewModel.taskStatusFlow
            .onEach { status ->
                when (status) {
                    // While processing, generate and style picking are disabled and only the
                    // animation is shown.
                    TaskStatus.PROCESSING -> {
                        binding.footerLayout.isEnabled = false
                        binding.footerLayout.setBackgroundResource(DrawableRes.bg_generate_photo_btn_disabled)
                        binding.photoView.isEnabled = false
                        binding.imageThree.visibility = View.GONE
                        binding.lottieView.visibility = View.VISIBLE
                    }
                    TaskStatus.COMPLETED -> {
                        binding.footerLayout.setBackgroundResource(DrawableRes.bg_generate_photo_btn)
                        binding.footerLayout.isEnabled = true
                        binding.photoView.isEnabled = true
                        binding.imageThree.visibility = View.GONE
                        binding.lottieView.visibility = View.GONE
                        // Once the task completes, the style named by the launch bundle is loaded
                        // and selected. Without a style id, the current selection stays.
                        styleId?.let { id ->
                            viewModel.loadStyleModelFromDb(id) { style ->
                                viewModel.selectStyle(style)
                                updateStyleUi()
                            }
                        }
                    }
                    // On error, generate stays disabled and imageThree is shown. Its click calls
                    // observeTaskStatus again.
                    TaskStatus.ERROR -> {
                        binding.footerLayout.setBackgroundResource(DrawableRes.bg_generate_photo_btn_disabled)
                        binding.footerLayout.isEnabled = false
                        binding.photoView.isEnabled = false
                        binding.imageThree.visibility = View.VISIBLE
                        binding.lottieView.visibility = View.GONE

                    }

                    else -> Unit
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onContentReady() {
        super.onContentReady()

        binding = EditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This id also decides, in the back handler, whether home is opened before finishing.
        styleId = intent.extras?.getBundle(CROP_IMAGE_EXTRA_BUNDLE)?.getString(KEY_STYLE_ID)
        setFullScreen(true)
        observeLoadingDataFromRemote()
        updateStyleUi()

        setupViews()
        // pregen_view
        AnalyticsTracker.logEvent("pregen_view")
        // ai_generate_view
        AnalyticsTracker.logEvent("ai_generate_view")

        // A completed purchase goes straight to the result screen without a second generate tap.
        PremiumManager.getInstance().addBillingListener(object : BillingListener {
            override fun onBillingConnected() {
            }

            override fun onPurchaseCompleted(productId: String, purchaseToken: String) {
                openResultScreen()
            }

            override fun onPurchaseFailed(error: String) {
            }
        })

    }

    /**
     * Luu ý onresume  sẽ được gọi vi vậy hãy đảm bảo  set binding
     * */
    override fun onResume() {
        super.onResume()
        // Premium users never see the reward, VIP or countdown views, even if updateStyleUi set
        // imgVip visible.
        if (PremiumManager.getInstance().isPremiumUser()) {
            binding.imageFive.visibility =  View.GONE
            binding.imageOne.visibility  = View.GONE
            binding.countdownInclude.root.visibility = View.GONE
        }
        // Runs once per return from the result screen, because the flag is cleared here.
        if (pendingRegenerate) {
            viewModel.syncStyleModel()
            updateStyleUi()
            pendingRegenerate = false
        }
        if (shouldShowRewardAd()) {
            ViewUtils.playRewardAnimation(binding.imageFive)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras(savedInstanceState)

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    PreviewEvents.trackBackClick()
                    // The back click is tracked even while processing, but navigation is blocked
                    // then.
                    if (isProcessing) return
                    // Opened with a style id, back goes to home before this screen finishes.
                    if (styleId != null) {
                        ActivityNavigator.getInstance().openHome(this@UsGeneratePhotoActivity)
                    }
                    finish()
                }
            }
        )
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.syncAspectRatio()
        loadPhotoBitmap()
    }

    /**
     * Kiểm tra có nên hiển thị quảng cáo thưởng hay không
     * @return true nếu nên hiển thị, false nếu không
     */
    private fun shouldShowRewardAd(): Boolean {
        // True only for non-premium US-region users who have a positive generate limit and have
        // reached it.
        if (PremiumManager.getInstance().isPremiumUser()) return false
        val data = AppPreferences.getInstance()
        return data.isUsRegion &&
            data.getGenerateTimes() > 0 &&
            data.isMaxGenerateTimes
    }

    // ==================== Event Handlers ====================

    /**
     * Xử lý khi click nút generate
     */
    private fun onGenerateClick() {
        if (isProcessing) return
        // Without a network, nothing is logged and no generate flow starts.
        if (!UploadHelper.isNetworkAvailable(this)) {
            Toast.makeText(
                this,
                StringRes.no_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Style usage is recorded before branching, so every path below logs it.
        recordStyleUsage(viewModel.uiState.value.selectedStyle)
        // A premium style skips both the premium check and the paywall.
        if (viewModel.isPremiumStyle())
        {
            logGenerateClick(false)
            openResultScreen()
            return
        }
        if (PremiumManager.getInstance().isPremiumUser()) {
            openResultScreen()
        } else {
            val data = AppPreferences.getInstance()
            val isUs = data.getShowAlleDorGenRewardUs()
            // Non-premium users get either the rewarded option or the purchase option. The
            // purchase path returns through cropLauncher.
            PaywallDialogHelper.showPaywallOrAd(
                isRewardedUs = isUs,
                onRewardedClick = { viewAdsAndGenerate() },
                onBuyClick = { generateFromPopup() },
                fragmentManager = supportFragmentManager
            )
        }
    }

    /**
     * Mở màn hình từ nút generate trong popup
     */
    private fun generateFromPopup() {
        openCropperForScreen(
            screenId = "screen_generate_photo_btn_generate",
            subScreenId = "popup_sub_screen_photo_btn_generate"
        )
    }

    /**
     * Xử lý khi click vào thumbnail của template
     */
    private fun onTemplateClick() {
        if (isProcessing) return
        // pregen_template_click
        AnalyticsTracker.logEvent("pregen_template_click")
        // style_click
        StyleEvents.logStyleClick(viewModel.uiState.value.selectedStyle)
        val dialog = ChooseStyleDialogFragment()
        dialog.setOnStyleSelected { style, position ->
            // template_chosen
            StyleEvents.logTemplateChosen(style)
            // The style is selected and saved before the dialog closes, so updateStyleUi reads the
            // new choice.
            viewModel.selectStyle(style)
            viewModel.setSelectedIndex(position)
            viewModel.saveStyle(style)
            dialog.dismiss()
            updateStyleUi()
        }
        dialog.show(
            supportFragmentManager,
            "ChooseStyleDialogFragment"
        )
    }

    /**
     * Setup các view events cho activity
     */
    private fun setupViews() {
        // List positions matter: 0 free, 1 is 1:1, 2 is 4:5, 3 is 9:16, 4 is 2:3. The click
        // handlers and the crop fallback index into it.
        ratioModels.add(RatioModel(false, RatioEnum.RATIO_FREE, false))
        ratioModels.add(RatioModel(true, RatioEnum.RATIO_1_1, false))
        ratioModels.add(RatioModel(true, RatioEnum.RATIO_4_5, false))
        ratioModels.add(RatioModel(true, RatioEnum.RATIO_9_16, false))
        ratioModels.add(RatioModel(true, RatioEnum.RATIO_2_3, false))
        binding.titleText.setOnClickListener {
            if (!isProcessing) openChangePhoto()
        }

        if (SaleCountdownTimer.isEnabled()) {
            val timer = SaleCountdownTimer()

            timer.setListener(object : SaleCountdownTimer.CountdownListener {
                override fun onTick(minutes: String, seconds: String) {
                    // The first and last characters become the tens and units digits, for example
                    // "07" shows 0 and 7.
                    binding.countdownInclude.nameText.text = minutes.first().toString()
                    binding.countdownInclude.timeText.text = minutes.last().toString()
                    binding.countdownInclude.statusText.text = seconds.first().toString()
                    binding.countdownInclude.detailText.text = seconds.last().toString()
                }

                override fun onFinish() {
                    binding.countdownInclude.rootLayout.visibility = View.GONE
                }
            })
            // The timer is bound to this activity's lifecycle.
            timer.observe(lifecycle)
            ImageLoader.setGradientBackground(
                binding.countdownInclude.rootLayout,
                ImageLoader.gradientColors
            )
            binding.countdownInclude.rootLayout.setOnClickListener {
                cropLauncher.launch(
                    ActivityNavigator.getInstance().createPositionTriggerIntent(this, "banner_countdown")
                )
            }
        } else {
            binding.countdownInclude.rootLayout.visibility = View.GONE
        }

        // Every setup starts from 2:3 in both the buttons and PhotoManager. The crop view gets
        // that ratio only when not regenerating with another style.
        highlightRatioView(binding.toolPanel)
        PhotoManager.getInstance().ratio = RatioEnum.RATIO_2_3
        if (regenerateWithOtherStyle.not()) {
            ratioModels.firstOrNull { it.ratio == RatioEnum.RATIO_2_3 }?.let { applyCropRatio(it) }
        }else {
            highlightCurrentRatio()
        }
        binding.leftPanel.setOnClickListener {
            highlightRatioView(it)
            // Index 1 is RATIO_1_1 per the order added above.
            applyCropRatio(ratioModels[1])
            PhotoManager.getInstance().ratio = RatioEnum.RATIO_1_1
        }
        binding.rightPanel.setOnClickListener {
            highlightRatioView(it)
            applyCropRatio(ratioModels[2])
            PhotoManager.getInstance().ratio = RatioEnum.RATIO_4_5
        }
        binding.actionPanel.setOnClickListener {
            highlightRatioView(it)
            applyCropRatio(ratioModels[3])
            PhotoManager.getInstance().ratio = RatioEnum.RATIO_9_16
        }
        binding.toolPanel.setOnClickListener {
            highlightRatioView(it)
            // 2:3 is looked up by value rather than index.
            ratioModels.firstOrNull { it.ratio == RatioEnum.RATIO_2_3 }?.let { applyCropRatio(it) }
            PhotoManager.getInstance().ratio = RatioEnum.RATIO_2_3
        }
        binding.footerLayout.setOnClickListener { onGenerateClick() }
        binding.imageThree.setOnClickListener {viewModel.observeTaskStatus()  }
        binding.photoView.setOnClickListener { onTemplateClick() }
        binding.imageTwo.setOnClickListener {onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Mở màn hình theo screen_id và lưu lại sub_screen_id.
     */
    private fun openCropperForScreen(
        screenId: String,
        subScreenId: String
    ) {
        // Stored before launch so it is already set when the launched screen returns.
        pendingSourceScreen = subScreenId
        cropLauncher.launch(
            ActivityNavigator.getInstance().createPositionTriggerIntent(this, screenId)
        )
    }

    /**
     * Xử lý kết quả chọn ảnh mới: nạp lại ảnh và aspect ratio
     */
    private fun onCropResult(result: ActivityResult) {
        // Only result code 999 reloads the photo and ratio. Any other result leaves the editor
        // unchanged.
        if (result.resultCode == 999) {
            viewModel.syncAspectRatio()
            loadPhotoBitmap()
            binding.cropView.setAspectRatio(viewModel.uiState.value.aspectRatio)
        }
    }

    private fun onRewardResult(result: ActivityResult?) {
        // The flag is cleared on every return, so one launch can trigger at most one generation.
        if (PremiumManager.getInstance().isPremiumUser() && pendingGenerate) {
            openResultScreen()
        }
        pendingGenerate = false
    }

    private fun setupCropView(imageUri: Uri) {
        val destinationUri =
            Uri.fromFile(
                CropFileHelper.createFile(
                    FileOperationRequest.createDefault(),
                    application.applicationContext
                )
            )
        viewModel.setCropRequest(
            CropRequest.DestinationCropRequest(
                imageUri,
                destinationUri,
                requestCode,
                arrayListOf(AspectRatio.ASPECT_FREE)
            ),
            application
        )
        binding.cropView.setOnInitialized {
            // The crop rect is pushed once on initialization and again on every change, so the
            // ViewModel always holds the latest rect.
            viewModel.updateCropRect(binding.cropView.getCropSizeOriginal())
        }
        binding.cropView.setObserveCropRectOnOriginalBitmapChanged {
            onCropRectChanged(it)
        }
        viewModel.cropState.observe(this, ::renderViewState)
        viewModel.croppedResult.observe(
            this
        ) { croppedResult ->
            onCropBitmapLoaded(croppedResult)
        }
    }

    private fun onCropBitmapLoaded(croppedResult: CroppedResult) {
        binding.cropView.setBitmap(croppedResult.bitmap)
        // Falls back to index 1 (1:1) when the PhotoManager ratio has no entry in the list.
        val activeModel = ratioModels.find { it.ratio == PhotoManager.getInstance().ratio } ?: ratioModels[1]
        applyCropRatio(activeModel)
    }

    private fun onCropRectChanged(cropRect: RectF) {
        viewModel.updateCropRect(binding.cropView.getCropSizeOriginal())
    }

    private fun renderViewState(cropViewState: CropViewState) {
        binding.executePendingBindings()
    }

    private fun viewAdsAndGenerate(): Job {
        return lifecycleScope.launch {
            // Preloading runs only when the US reward flag is on. The result screen opens either
            // way.
            if (AppPreferences.getInstance().getShowAlleDorGenRewardUs()) {
                val data = AdCache.getInstance()
                data.preloadAd(this@UsGeneratePhotoActivity, "ca-app-pub-0000000000000000/0000000000")
            }
            openResultScreen()
        }
    }

    /**
     * Apply crop settings and save cropped bitmap to ViewModel
     */
    private fun applyCrop() {
        val premium = viewModel.isPremiumStyle()
        if (!premium) {
            val data = AppPreferences.getInstance()
            // The counter is one ahead of the stored count. It is not stored when a reward ad is
            // due, yet it is still compared to the limit. For example, with a limit of 3 and
            // stored count 2, the counter is 3, and 3 >= 3 schedules the restore notification.
            val counter = data.getGenerateCount() + 1
            if (shouldShowRewardAd()) {
                // Khi hiển thị quảng cáo thưởng thì không tăng bộ đếm
            } else {
                data.setGenerateCount(counter)
            }
            // Schedule notification khi hết limit
            if (!PremiumManager.getInstance().isPremiumUser() &&
                data.getGenerateTimes() > 0 &&
                counter >= data.getGenerateTimes()
            ) {
                // Hủy bỏ các thông báo cũ trước khi đặt thông báo mới
                val mgr =
                    NotificationScheduler.getInstance(this)
                Log.i(
                    TAG,
                    "cropImage: cancelNotificationRestoreGenTimes"
                )
                mgr.cancelRestoreNotification()
                mgr.scheduleNotificationAlarm(
                    "NOTIFICATION_RESTORE_GENERATE_TIMES"
                )
            }
        }

        // The cropped bitmap is published to PhotoManager even when saving below is skipped.
        val croppedBitmap = binding.cropView.getCroppedData().bitmap
        // Lưu tạm vào PhotoManager để các màn hình sinh ảnh tiếp theo đọc dùng
        PhotoManager.getInstance().bitmap = croppedBitmap
        saveCroppedPhoto(croppedBitmap)
    }

    private fun saveCroppedPhoto(croppedBitmap: Bitmap?) {
        // With a null bitmap or no picked photo, nothing is saved and PhotoManager.imagePath keeps
        // its previous value.
        if (croppedBitmap == null) return
        val pendingData = viewModel.uiState.value.pickedPhoto ?: return
        val cropManager = PhotoManager.getInstance()
        // The ratio and crop area are part of the file name, so each ratio and crop area of one
        // photo gets its own cached file, such as "IMG_1_cropped_" plus the ratio string and a
        // crop area hash.
        val ratioString = cropManager.ratio.toString()
        val inputPath = pendingData.picturePath
        val baseName = getFileBaseName(inputPath ?: "")
        val imagePath =
            saveCroppedBitmap(
                this,
                croppedBitmap,
                "${baseName}_cropped_${ratioString}_${binding.cropView.getCropSizeOriginal().hashCode()}"
            )
        cropManager.imagePath = imagePath
    }

    companion object {
        /**
         * Intent extra key cho crop image bundle
         */
        const val CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE"

        /**
         * Intent extra key cho source URI
         */
        const val CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"

        /**
         * Intent extra key cho crop options
         */
        const val CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS"

        /**
         * Key của style ID trong crop image bundle
         */
        const val KEY_STYLE_ID = "KEY_STYLE_ID"

        /**
         * Key lưu URI tạm trong saved instance state
         */
        const val BUNDLE_KEY_TMP_URI = "bundle_key_tmp_uri"
        private const val TAG = "GeneratePhotoActivity"
    }

    private var regenerateWithOtherStyle: Boolean = false
}
