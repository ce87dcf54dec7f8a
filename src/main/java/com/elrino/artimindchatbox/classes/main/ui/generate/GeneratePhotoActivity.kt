/*
 * Lets the user crop a picked photo to a chosen aspect ratio and style, then hands the cropped
 * file to the loading screen. Tapping generate goes through one gate: a VIP style, a rewarded ad,
 * or the subscription screen. Each gate ends in cropImage, whose async crop returns through
 * onCropImageComplete to setResult, which starts GenerateLoadingActivity. The cropInProcess flag
 * is set by cropImage and cleared by setResult, and every click handler and back press checks it.
 * The photo and style live in the view model's uiState, while the crop ratio is mirrored into
 * PhotoManager.shared.ratioSize.
 */
package com.elrino.artimindchatbox.classes.main.ui.generate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.PurchaseListener
import com.elrino.artimindchatbox.classes.main.subscription.PopupSubDialog
import com.elrino.artimindchatbox.classes.main.subscription.SubscriptionActivity
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.choosestyle.ChooseStyleDialogFragment
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.generate.RemoveAdsBottomSheetDialog
import com.elrino.artimindchatbox.classes.main.ui.loading.GenerateLoadingActivity
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionActivity
import com.elrino.artimindchatbox.databinding.ActivityGeneratePhotoBinding
import com.elrino.artimindchatbox.utils.AdsUtils
import com.elrino.artimindchatbox.utils.BasePrefers
import com.elrino.artimindchatbox.utils.FirebaseTrackingEventUtils
import com.bumptech.glide.Glide
import com.main.coreai.base.BaseActivity
import com.main.coreai.cropper.AICropImageView
import com.main.coreai.cropper.CropImageOptions
import com.main.coreai.manager.OpenUISelectionFrom
import com.main.coreai.manager.PhotoManager
import com.main.coreai.manager.RatioSize
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.RatioModel

/**
 * Registers itself as both crop view listeners in viewHandle, so image loads and crop results come
 * back through onSetImageUriComplete and onCropImageComplete.
 */
class GeneratePhotoActivity : BaseActivity<Any>(),
    AICropImageView.OnSetImageUriCompleteListener,
    AICropImageView.OnCropImageCompleteListener {
    private lateinit var binding: ActivityGeneratePhotoBinding
    /**
     * Source shown in the crop view, taken from the intent bundle or else from the view model's
     * picked photo.
     */
    private var cropImageUri: Uri? = null
    /**
     * Assigned in getDataIntent, defaulting to CropImageOptions() when the bundle has none; any
     * access before that call throws.
     */
    private lateinit var cropImageOptions: CropImageOptions
    /**
     * True from cropImage until setResult; while set, change photo, generate, style and back all
     * ignore taps, so a second crop cannot start and the screen cannot close mid-crop.
     */
    private var cropInProcess = false
    /**
     * Set after the loading screen is launched and cleared in onResume, so the style is re-read
     * exactly once on return.
     */
    private var isStartGenerate = false
    /**
     * Only assigned from saved instance state under bundle_key_tmp_uri.
     */
    private var latestTmpUri: Uri? = null
    /**
     * Created lazily by showRemoveAdsBottomSheet and reused; subLauncher dismisses it once a
     * purchase is seen.
     */
    internal var removeAdsBottomSheetDialog: RemoveAdsBottomSheetDialog? = null
    private val viewModel by viewModels<GeneratePhotoViewModel>()
    /**
     * Filled in viewHandle; listenerRadio reads it by index 0 to 4, so insertion order must match
     * the radio buttons.
     */
    private val listRatio = arrayListOf<RatioModel>()

    private val changePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only result code 999 from the selection screen reloads the photo; any other result
            // keeps the current image.
            if (it.resultCode == 999) {
                viewModel.fetchDataPickPhoto()
                bindImageSelected()
            }
        }

    private val subLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Purchase state is checked whatever the result code, so buying inside the
            // subscription screen goes straight to cropping.
            if (AppPurchase.getInstance().isPurchased) {
                removeAdsBottomSheetDialog?.dismiss()
                cropImage()
            } else {
                // When the user backs out without buying, a popup offers the subscription again;
                // buying there also crops.
                if (it.resultCode == Activity.RESULT_CANCELED) {
                    val dialogSub = PopupSubDialog(this, onPurchaseSuccessfully = {
                        cropImage()
                    }, onClose = {})
                    dialogSub.showIfNeed()
                }
            }
        }

    /**
     * Reuse with a new intent re-reads the picked photo and reloads the crop view.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.fetchDataPickPhoto()
        bindImageSelected()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityGeneratePhotoBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // Resets the shared ratio on each creation to match the free radio button checked in
        // viewHandle.
        PhotoManager.shared.ratioSize = RatioSize.FREE
        setContentView(binding.root)
        getDataIntent(savedInstanceState)
        bindStyleSelected()
        viewHandle()
        FirebaseTrackingEventUtils.logEventOnlyEventName("pregen_view")
        FirebaseTrackingEventUtils.logEventOnlyEventName("ai_generate_view")
        AdsUtils.requestAdsRewardGenerate(this)
        // Any completed product purchase starts a crop directly; error and cancel callbacks do
        // nothing.
        AppPurchase.getInstance().setPurchaseListener(object : PurchaseListener {
            override fun onProductPurchased(orderId: String?, originalJson: String?) {
                cropImage()
            }

            override fun displayErrorMessage(message: String?) {

            }

            override fun onUserCancelBilling() {

            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Purchased users lose the reward, description and VIP badges; otherwise visibility stays
        // as bindStyleSelected set it.
        if (AppPurchase.getInstance().isPurchased) {
            binding.imgReward.visibility = View.GONE
            binding.txtDescription.visibility = View.GONE
            binding.imgVip.visibility = View.GONE
        }
        // Only after returning from a generation is the style refetched and rebound; clearing the
        // flag makes ordinary resumes skip this.
        if (isStartGenerate) {
            viewModel.fetchDataStyle()
            bindStyleSelected()
            this.isStartGenerate = false
        }
    }

    private fun bindImageSelected() {
        // A null picked photo passes a null URI to the crop view.
        cropImageUri = viewModel.uiState.value.pickedPhoto?.getImageUri()
        binding.cropImageView.setImageUriAsync(cropImageUri)
    }

    private fun viewHandle() {
        listRatio.add(RatioModel(false, RatioEnum.RATIO_FREE, false))
        listRatio.add(RatioModel(true, RatioEnum.RATIO_1_1, false))
        listRatio.add(RatioModel(true, RatioEnum.RATIO_4_5, false))
        listRatio.add(RatioModel(true, RatioEnum.RATIO_9_16, false))
        listRatio.add(RatioModel(true, RatioEnum.RATIO_16_9, false))
        binding.btnChangePhoto.setOnClickListener {
            if (cropInProcess) return@setOnClickListener
            makeUIAIGeneratorSelection()
        }
        // Checked before the listeners are attached, so no callback fires; the crop view keeps its
        // initial ratio and PhotoManager stays FREE from onCreate.
        binding.rbCropFree.isChecked = true

        binding.rbCropFree.setOnCheckedChangeListener(listenerRadio)
        binding.rbCrop11.setOnCheckedChangeListener(listenerRadio)
        binding.rbCrop45.setOnCheckedChangeListener(listenerRadio)
        binding.rbCrop916.setOnCheckedChangeListener(listenerRadio)
        binding.rbCrop169.setOnCheckedChangeListener(listenerRadio)
        binding.ctlGenerateAction.setOnClickListener {
            if (cropInProcess) return@setOnClickListener
            // Analytics only; sub_template is "no" only when the style type is "free", and
            // category_name is added only when a category is set.
            viewModel.uiState.value.selectedStyle?.let {
                val bundle = Bundle()
                bundle.putString("template_name", it.name)
                if (PhotoManager.shared.styleCategory != null) {
                    bundle.putString(
                        "category_name",
                        PhotoManager.shared.styleCategory?.name
                    )
                }
                bundle.putString(
                    "sub_template",
                    if (it.type == "free") "no" else "yes"
                )
                FirebaseTrackingEventUtils.logEventWithParameterBundle(
                    "pregen_generate_click",
                    bundle = bundle
                )
            }
            // A VIP style crops at once; with the reward pref on, a rewarded ad must be watched,
            // and dismissing it unrewarded opens the remove-ads sheet; otherwise the subscription
            // screen opens.
            if (viewModel.isSelectedVipStyle()) {
                logEventAiGenerateClick(isRequestAds = false)
                cropImage()
            } else {
                if (BasePrefers.prefsInstance.isShowRewardGenerate()) {
                    logEventAiGenerateClick(isRequestAds = true)
                    // After the reward, cropping starts and another rewarded ad is requested via
                    // requestAdsRewardWatchAds.
                    AdsUtils.forceShowRewardGenerate(this, onRewarded = {
                        cropImage()
                        AdsUtils.requestAdsRewardWatchAds(this)
                    }, onDismiss = {
                        showRemoveAdsBottomSheet()
                    })
                } else {
                    val intent = Intent(this, SubscriptionActivity::class.java)
                    subLauncher.launch(intent)
                }
            }
        }

        binding.cropImageView.setOnSetImageUriCompleteListener(this)
        binding.cropImageView.setOnCropImageCompleteListener(this)
        binding.imgStyle.setOnClickListener {
            if (cropInProcess) return@setOnClickListener
            FirebaseTrackingEventUtils.logEventOnlyEventName("pregen_template_click")
            val bottomSheetDialogFragment = ChooseStyleDialogFragment()
            // A chosen style updates the view model, closes the sheet and refreshes the thumbnail
            // and badges.
            bottomSheetDialogFragment.setOnSelectStyle {
                viewModel.updateSelectedStyle(it)
                bottomSheetDialogFragment.dismiss()
                bindStyleSelected()
            }
            bottomSheetDialogFragment.show(supportFragmentManager, "ChooseStyleDialogFragment")
        }

        binding.imgClose.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * prompt is always empty and image_input always "Yes"; style and original_style both carry the
     * selected style's name and are omitted when none is selected.
     */
    private fun logEventAiGenerateClick(isRequestAds: Boolean) {
        val bundle = Bundle()
        bundle.putString("ads_view_require", if (isRequestAds) "Yes" else "No")
        bundle.putString("prompt", "")
        viewModel.uiState.value.selectedStyle?.let {
            bundle.putString("style", it.name)
            bundle.putString("original_style", it.name)
        }
        bundle.putString("image_input", "Yes")
        FirebaseTrackingEventUtils.logEventWithParameterBundle(
            "ai_generate_click",
            bundle = bundle
        )
    }

    internal fun showRemoveAdsBottomSheet() {
        // Built once; the first callback shows a rewarded ad and crops on reward, the second opens
        // the subscription screen and dismisses the sheet.
        if (removeAdsBottomSheetDialog == null) {
            removeAdsBottomSheetDialog = RemoveAdsBottomSheetDialog(
                this@GeneratePhotoActivity, {
                    logEventAiGenerateClick(isRequestAds = true)
                    AdsUtils.forceShowRewardWatchAds(this, onRewarded = {
                        removeAdsBottomSheetDialog?.dismiss()
                        cropImage()
                    })
                },
                {
                    val intent = Intent(this, SubscriptionActivity::class.java)
                    subLauncher.launch(intent)
                    removeAdsBottomSheetDialog?.dismiss()
                }
            )
        }
        removeAdsBottomSheetDialog?.show()
    }

    /**
     * The flag is raised before the async call; with noOutputImage set, setResult(null, null) only
     * clears the flag and nothing is launched. Otherwise the options' format, quality, requested
     * size and custom URI drive the crop.
     */
    private fun cropImage() {
        cropInProcess = true
        if (cropImageOptions.noOutputImage) {
            setResult(null, null)
        } else {
            binding.cropImageView.croppedImageAsync(
                cropImageOptions.outputCompressFormat,
                cropImageOptions.outputCompressQuality,
                cropImageOptions.outputRequestWidth,
                cropImageOptions.outputRequestHeight,
                cropImageOptions.outputRequestSizeOptions,
                cropImageOptions.customOutputUri,
            )
        }
    }

    /**
     * Shared end point for success and failure: the flag is always cleared, but navigation happens
     * only for a null error and non-null URI, so failures just re-enable the buttons.
     */
    private fun setResult(uri: Uri?, error: Exception?) {
        cropInProcess = false

        if (error == null && uri != null) {
            val pickedPhoto = viewModel.uiState.value.pickedPhoto
            // Writes the cropped file path onto the picked photo and stores it back in the view
            // model before launching; a null picked photo stays null.
            pickedPhoto?.picturePath = uri.path
            viewModel.setPickedPhoto(pickedPhoto)
            val intent = Intent(this, GenerateLoadingActivity::class.java)
            // The prompt extra is empty and the cropped image travels as the intent data URI.
            intent.putExtra(
                "PROMPT",
                ""
            )
            intent.data = uri
            startActivity(intent)
            isStartGenerate = true
        }
    }

    /**
     * Unchecked events are ignored, so a sibling losing its check does nothing; each branch sets
     * the crop view ratio and the shared ratioSize together.
     */
    private val listenerRadio =
        CompoundButton.OnCheckedChangeListener { button, isChecked ->
            if (isChecked) {

                when (button.id) {
                    binding.rbCropFree.id -> {
                        changeRatio(listRatio[0])
                        PhotoManager.shared.ratioSize = RatioSize.FREE
                    }

                    binding.rbCrop11.id -> {
                        changeRatio(listRatio[1])
                        PhotoManager.shared.ratioSize = RatioSize.RATIO_11
                    }

                    binding.rbCrop45.id -> {
                        changeRatio(listRatio[2])
                        PhotoManager.shared.ratioSize = RatioSize.RATIO_45
                    }

                    binding.rbCrop916.id -> {
                        changeRatio(listRatio[3])
                        PhotoManager.shared.ratioSize = RatioSize.RATIO_916
                    }

                    binding.rbCrop169.id -> {
                        changeRatio(listRatio[4])
                        PhotoManager.shared.ratioSize = RatioSize.RATIO_169
                    }
                }
            }
        }


    private fun changeRatio(ratio: RatioModel) {
        // Free releases the fixed ratio; any other ratio passes its first two ratioValue entries
        // to setAspectRatio.
        if (ratio.ratio == RatioEnum.RATIO_FREE) {
            binding.cropImageView.setFixedAspectRatio(false)
        } else {
            binding.cropImageView.setAspectRatio(
                ratio.ratioValue[0],
                ratio.ratioValue[1]
            )
        }
    }

    private fun makeUIAIGeneratorSelection() {
        FirebaseTrackingEventUtils.logEventOnlyEventName("pregen_change_photo_click")
        // Records the AI generator as the opening screen before launching; the result returns
        // through changePhotoLauncher.
        PhotoManager.shared.startSelectionFromScreen = OpenUISelectionFrom.AI_GENERATOR
        val intent = Intent(this, AIGeneratorSelectionActivity::class.java)
        changePhotoLauncher.launch(intent)
    }

    internal fun bindStyleSelected() {
        // The thumbnail loads only when a style is selected; the badges below are computed either
        // way.
        viewModel.uiState.value.selectedStyle?.let {
            Glide.with(this).load(it.thumbnailImage).into(binding.imgStyle)
        }
        binding.imgVip.visibility = if (viewModel.isSelectedVipStyle()) View.VISIBLE else View.GONE
        // The reward icon and description show only for a non-purchased user with the reward pref
        // on and a non-VIP style; a purchased user sees neither.
        if (!AppPurchase.getInstance().isPurchased && BasePrefers.prefsInstance
                .isShowRewardGenerate()
        ) {
            binding.imgReward.visibility =
                if (!viewModel.isSelectedVipStyle()) View.VISIBLE else View.GONE
            binding.txtDescription.visibility =
                if (viewModel.isSelectedVipStyle()) View.GONE else View.VISIBLE
        } else {
            binding.imgReward.visibility = View.GONE
            binding.txtDescription.visibility = View.GONE
        }
    }

    private fun getDataIntent(savedInstanceState: Bundle?) {
        // A missing bundle gives a null source and default options.
        val bundle = this.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")

        cropImageUri = bundle?.getParcelable("CROP_IMAGE_EXTRA_SOURCE")
        this.cropImageOptions = bundle?.getParcelable("CROP_IMAGE_EXTRA_OPTIONS")
            ?: CropImageOptions()
        this.binding.cropImageView.setImageUriAsync(this.cropImageUri)
        // With no source in the intent, falls back to the view model's picked photo, so the checks
        // below see that URI.
        if (this.cropImageUri == null) {
            bindImageSelected()
        }
        // On first creation with no source, every branch returns; the screen finishes only when no
        // chooser, gallery or camera is allowed.
        if (savedInstanceState == null) {
            if (this.cropImageUri == null || this.cropImageUri == Uri.EMPTY) {
                if (this.cropImageOptions.showIntentChooser || this.cropImageOptions.imageSourceIncludeGallery && this.cropImageOptions.imageSourceIncludeCamera) {
                    return
                } else if (this.cropImageOptions.imageSourceIncludeGallery) {
                    return
                } else if (!this.cropImageOptions.imageSourceIncludeCamera) {
                    this.finish()
                }
                return
            }

            this.binding.cropImageView.setImageUriAsync(this.cropImageUri)
        } else {
            // On recreation, only the temporary URI is restored from saved state.
            this.latestTmpUri = savedInstanceState.getString("bundle_key_tmp_uri")
                ?.toUri()
        }
    }

    /**
     * On a successful load, the initial crop rectangle and rotation are applied, and skipEditing
     * starts the crop at once; a load error goes to setResult, which only clears the flag.
     */
    override fun onSetImageUriComplete(
        view: AICropImageView, uri: Uri, error: Exception?
    ) {
        if (error == null) {
            if (cropImageOptions.initialCropWindowRectangle != null) {
                binding.cropImageView.setCropRect(cropImageOptions.initialCropWindowRectangle)
            }

            // Only positive rotations are applied; zero or negative values leave the image as
            // loaded.
            if (cropImageOptions.initialRotation > 0) {
                binding.cropImageView.setRotatedDegrees(cropImageOptions.initialRotation)
            }

            if (cropImageOptions.skipEditing) {
                this.cropImage()
            }
        } else {
            setResult(null, error)
        }
    }

    /**
     * Finishes the crop chain by forwarding the output URI and error to setResult.
     */
    override fun onCropImageComplete(
        view: AICropImageView, result: AICropImageView.CropResult
    ) {
        setResult(result.uriContent, result.error)
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // imgClose also routes here, so both the close button and system back are ignored while a
        // crop runs.
        if (cropInProcess) return
        finish()
    }
}
