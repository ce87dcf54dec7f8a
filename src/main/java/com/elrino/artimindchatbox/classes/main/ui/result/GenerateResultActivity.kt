/*
 * Shows the outcome of an AI photo generation in one of three states, success, failure or locked
 * behind a subscription, chosen in setupUI from an intent flag and the result bytes held by the
 * shared PhotoManager. onCreate reads isStyleLocked in getDataIntent before setupUI, handleView
 * and setupStyle, because all three branch on it. setupUI also fills imageByteArray and
 * listSaveRatingImpression, which the save flow reads later. Style picks from the carousel or the
 * bottom sheet go through actionChooseStyle to the view model and then open GeneratePhotoActivity.
 * A purchase, caught by subLauncher or noticed again in onResume, hides the ad elements, and
 * subLauncher can also open GenerateLoadingActivity.
 */
package com.elrino.artimindchatbox.classes.main.ui.result

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextPaint
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.billing.AppPurchase
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.main.subscription.PopupSubDialog
import com.elrino.artimindchatbox.classes.main.subscription.SubscriptionActivity
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.choosestyle.ChooseStyleDialogFragment
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.save.SaveBottomSheetDialog
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.save.SaveSuccessDialog
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.unlock.UnlockBottomSheetDialog
import com.elrino.artimindchatbox.classes.main.ui.generate.GeneratePhotoActivity
import com.elrino.artimindchatbox.classes.main.ui.loading.GenerateLoadingActivity
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionActivity
import com.elrino.artimindchatbox.databinding.ActivityAiResultNewBinding
import com.elrino.artimindchatbox.utils.AdsUtils
import com.elrino.artimindchatbox.utils.BasePrefers
import com.elrino.artimindchatbox.utils.FirebaseTrackingEventUtils
import com.elrino.artimindchatbox.utils.shareToFacebook
import com.elrino.artimindchatbox.utils.shareToInstagram
import com.elrino.artimindchatbox.utils.shareToSocial
import com.elrino.artimindchatbox.utils.shareToTwitter
import com.bumptech.glide.Glide
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.adapter.MoreStyleAdapter
import com.main.coreai.base.BaseActivity
import com.main.coreai.manager.OpenUISelectionFrom
import com.main.coreai.manager.PhotoManager
import com.main.coreai.manager.RatioSize
import com.main.coreai.network.action.response.StyleModel
import com.main.coreai.utils.SharePreferenceUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GenerateResultActivity : BaseActivity<Any>() {
    private lateinit var binding: ActivityAiResultNewBinding
    private val TAG = "GenerateResultActivity"
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared
    /**
     * Save counts at which the rating popup appears after a save; assigned in setupUI before any
     * save can happen.
     */
    private lateinit var listSaveRatingImpression: List<Int>
    /**
     * Generated image bytes from PhotoManager; null sends setupUI to the error state and makes the
     * save button do nothing.
     */
    private var imageByteArray: ByteArray? = null
    private lateinit var styleAdapter: MoreStyleAdapter
    /**
     * Read from the "style_locked" extra and defaults to false; true switches handleView,
     * setupStyle and setupUI to their locked branches.
     */
    private var isStyleLocked = false
    private val viewModel: GenerateResultViewModel by viewModels()

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. If the
     * user is purchased when the subscription screen returns, handleAfterPurchased runs whatever
     * the result code is. Otherwise only a canceled result shows PopupSubDialog, whose first
     * callback also leads to handleAfterPurchased; any other non-purchase result does nothing.
     */
    var subLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (AppPurchase.getInstance().isPurchased) {
                handleAfterPurchased()
            } else if (result.resultCode == RESULT_CANCELED) {
                PopupSubDialog(
                    this@GenerateResultActivity,
                    { handleAfterPurchased() },
                    { }
                ).showIfNeed()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiResultNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getDataIntent()
        setupUI()
        handleView()
        setupStyle()
        setupMoreStyle()
        // Native ad goes into frAds, with the shimmer container passed in as its placeholder.
        AdsUtils.requestAdsNativeResult(
            this@GenerateResultActivity,
            binding.frAds,
            binding.flShimmer.shimmerContainerNative
        )
        // Both style keys carry the same generated style name and image_input is always "Yes"; if
        // the view model has no style, only image_input is sent.
        val bundle = Bundle()
        viewModel.getStyleGenerated()?.let {
            bundle.putString("style", it.name)
            bundle.putString("original_style", it.name)
        }
        bundle.putString("image_input", "Yes")
        FirebaseTrackingEventUtils.logEventWithParameterBundle("ai_generate_result", bundle)
    }

    override fun onResume() {
        super.onResume()
        // Rechecks purchase state on each return to the screen, so a purchase made on another
        // screen also hides the ad elements here.
        handleViewIfPurchase()
    }

    override fun onBackPressed() {
        // Back never returns to the previous activity; it always clears the task and opens home.
        navigateToMain()
    }

    /**
     * Opens GenerateLoadingActivity with an empty prompt, the PURCHASED flag and the picked
     * photo's URI as data; that data is null when PhotoManager has no picked photo.
     */
    fun handleAfterPurchased() {
        val intent = Intent(this, GenerateLoadingActivity::class.java)
        intent.putExtra("PROMPT", "")
        intent.putExtra("PURCHASED", true)
        intent.data = PhotoManager.Companion.shared.getPhotoPicked()?.getImageUri()
        startActivity(intent)
    }

    /**
     * Runs only while iconAd is still shown, so repeated resumes after a purchase do the work
     * once. The isInitialized check is needed because setupStyle never creates the adapter when
     * the style is locked. notifyDataSetChanged makes the list rebind its items under the
     * purchased state.
     */
    private fun handleViewIfPurchase() {
        if (AppPurchase.getInstance().isPurchased) {
            if (binding.iconAd.isVisible) {
                if (::styleAdapter.isInitialized)
                    styleAdapter.notifyDataSetChanged()
                binding.iconAd.isVisible = false
                binding.frAds.isVisible = false
            }
        }
    }

    private fun getDataIntent() {
        isStyleLocked = intent.getBooleanExtra("style_locked", false)
    }

    private fun setupMoreStyle() {
        binding.imgMoreStyle.setOnClickListener {
            FirebaseTrackingEventUtils.logEventOnlyEventName("ai_result_view_more_style")
            FirebaseTrackingEventUtils.logEventOnlyEventName("result_more_style_view")
            val fragment = ChooseStyleDialogFragment()
            fragment.setOnSelectStyle { style ->
                val bundle = Bundle()
                bundle.putString("template_name", style.name)
                // The category name is added only when PhotoManager has a style category, so the
                // event may carry just the template name.
                if (PhotoManager.shared.styleCategory != null) {
                    bundle.putString("category_name", PhotoManager.shared.styleCategory?.name)
                }
                FirebaseTrackingEventUtils.logEventWithParameterBundle("result_more_style_click", bundle)
                // The sheet is dismissed before navigation so it is not left showing over this
                // activity when the user comes back.
                fragment.dismiss()
                actionChooseStyle(style)
            }
            fragment.show(
                supportFragmentManager,
                "ChooseStyleDialogFragment"
            )
        }
    }

    fun actionChooseStyle(styleModel: StyleModel) {
        // The view model stores the style in PhotoManager; navigation follows at once.
        viewModel.setStyleGenerate(styleModel)
        // Style selected, ready for generation
        navigateToGenerate()
    }
    private fun setupStyle() {
        // A locked result gets no carousel and no adapter; handleView hides ctlMoreStyle for the
        // same flag.
        if (isStyleLocked) return
        styleAdapter = MoreStyleAdapter(this@GenerateResultActivity) { style ->
            val bundle = Bundle()
            bundle.putString("template_name", style.name)
            if (PhotoManager.shared.styleCategory != null) {
                bundle.putString("category_name", PhotoManager.shared.styleCategory?.name)
            }
            // Only a type of exactly "free" maps to "no"; any other type, including null, is
            // logged as "yes".
            bundle.putString("sub_template", if (style.type == "free") "no" else "yes")
            FirebaseTrackingEventUtils.logEventWithParameterBundle("result_create_more", bundle)
            FirebaseTrackingEventUtils.logEventOnlyEventName("ai_result_style_click")
            actionChooseStyle(style)
        }
        binding.rcvStyle.layoutManager =
            LinearLayoutManager(this).apply { orientation = RecyclerView.HORIZONTAL }
        binding.rcvStyle.adapter = styleAdapter
        // The list is read once from the current UI state; later changes to uiState are not
        // observed here.
        styleAdapter.setData(viewModel.uiState.value.listStyle)
    }

    private fun handleView() {
        // When locked, the more-style area is hidden and Save and Change Photo are disabled and
        // greyed. The result image is swapped for the user's original photo.
        binding.ctlMoreStyle.isVisible = !isStyleLocked
        binding.btnSave.isEnabled = !isStyleLocked
        binding.btnChangePhoto.isEnabled = !isStyleLocked
        if (isStyleLocked) {
            binding.btnChangePhoto.setTextColor(
                ContextCompat.getColor(
                    this@GenerateResultActivity,
                    com.main.coreai.R.color.color_disable
                )
            )
            binding.btnSave.setTextColor(
                ContextCompat.getColor(
                    this@GenerateResultActivity,
                    com.main.coreai.R.color.color_B0B0B0
                )
            )
            binding.imgResult.isVisible = false
            binding.imgOriginal.isVisible = true
            PhotoManager.Companion.shared.getPhotoPicked()?.let {
                Glide.with(this@GenerateResultActivity).load(it.picturePath)
                    .into(binding.imgOriginal)
            }
        } else {
            // The gradient text paint is applied only in the unlocked state; the locked branch
            // sets a flat disabled colour instead.
            changeColorGradient()
            binding.btnSave.setTextColor(
                ContextCompat.getColor(
                    this@GenerateResultActivity,
                    com.elrino.artimindchatbox.R.color.white
                )
            )
            binding.imgResult.isVisible = true
            binding.imgOriginal.isVisible = false
        }
        binding.btnReCreate.setOnClickListener {
            FirebaseTrackingEventUtils.logEventOnlyEventName("ai_result_re_gen")
            logEventResultStatus("result_success_regen_click")
            // Regeneration waits for the reward-ad helper's callback. The callback first stores
            // the generated style in PhotoManager so the generate screen starts from the same
            // style.
            AdsUtils.forceShowRewardReCreate(this) {
                PhotoManager.shared.saveStyleSelected(viewModel.getStyleGenerated())
                navigateToGenerate()
            }
        }
        binding.btnSave.setOnClickListener {
            FirebaseTrackingEventUtils.logEventOnlyEventName("result_save_click")
            // The bitmap is decoded afresh from the stored bytes on every tap; with no bytes the
            // tap only logs the event.
            imageByteArray?.let {
                val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                showSaveDialog(bitmap)
            }
        }
        binding.imgBack.setOnClickListener {
            FirebaseTrackingEventUtils.logEventOnlyEventName("result_exit_click")
            if (isStyleLocked) {
                FirebaseTrackingEventUtils.logEventOnlyEventName("result_iap_lock_exit_click")
                // In the locked state back does not leave directly. The unlock sheet offers either
                // an interstitial followed by home, or the subscription screen through
                // subLauncher.
                UnlockBottomSheetDialog(this, onLostIt = {
                    FirebaseTrackingEventUtils.logEventOnlyEventName("result_iap_lock_pop_up_lose_it_click")
                    lifecycleScope.launch {
                        delay(100)
                        AdsUtils.forceShowInterLostIt(this@GenerateResultActivity) {
                            navigateToMain()
                        }
                    }
                }, onUnlock = {
                    FirebaseTrackingEventUtils.logEventOnlyEventName("result_iap_lock_pop_up_unlock_click")
                    subLauncher.launch(
                        Intent(
                            this@GenerateResultActivity,
                            SubscriptionActivity::class.java
                        )
                    )
                }).show()
            } else {
                navigateToMain()
            }
        }
        // Press-and-hold compare: ACTION_DOWN shows the original photo and ACTION_UP shows the
        // result again. Returning true consumes the DOWN event, which is what lets the UP event
        // reach this listener.
        binding.imgCompare.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                FirebaseTrackingEventUtils.logEventOnlyEventName("result_success_compare_click")
                updateViewCompare(true)
            } else if (event.action == MotionEvent.ACTION_UP) {
                updateViewCompare(false)
            }
            return@setOnTouchListener true
        }
        binding.btnChangePhoto.setOnClickListener {
            FirebaseTrackingEventUtils.logEventOnlyEventName("result_change_photo_click")
            // The current style is saved before leaving, so the photo selection flow can continue
            // with the same style.
            PhotoManager.Companion.shared.saveStyleSelected(viewModel.getStyleGenerated())
            actionChangePhoto()
        }
        binding.btnBackToHome.setOnClickListener {
            FirebaseTrackingEventUtils.logEventOnlyEventName("result_fail_back_to_home_click")
            navigateToMain()
        }
        binding.viewUnlockResult.btnUnLock.setOnClickListener {
            FirebaseTrackingEventUtils.logEventOnlyEventName("result_iap_lock_unlock_click")
            val intent = Intent(this@GenerateResultActivity, SubscriptionActivity::class.java)
            subLauncher.launch(intent)
        }
    }

    private fun showSaveDialog(bitmap: Bitmap) {
        // Save logs the same style parameters as onCreate under ai_result_save and then writes to
        // the gallery. Each share option passes the same decoded bitmap to its helper; the generic
        // share passes an empty string as its extra argument.
        val saveDialog = SaveBottomSheetDialog(this,
            onSave = {
                val bundle = Bundle()
                viewModel.getStyleGenerated()?.let {
                    bundle.putString("style", it.name)
                    bundle.putString("original_style", it.name)
                }
                bundle.putString("image_input", "Yes")
                FirebaseTrackingEventUtils.logEventWithParameterBundle("ai_result_save", bundle)
                savePhoto(bitmap)
            },
            onShareFacebook = { shareToFacebook(this, bitmap) },
            onShareInstagram = { shareToInstagram(this, bitmap) },
            onShareTwitter = { shareToTwitter(this, bitmap) },
            onShareOther = { shareToSocial(this, bitmap, "") })
        saveDialog.show()
    }

    fun navigateToGenerate() {
        startActivity(
            Intent(
                this@GenerateResultActivity,
                GeneratePhotoActivity::class.java
            )
        )
    }

    /**
     * The gradient runs diagonally from (0,0) to (text width, text size), measured from the
     * change_photo string. With null positions the five colours are spaced evenly, and CLAMP
     * repeats the edge colours beyond that box.
     */
    private fun changeColorGradient() {
        val paint: TextPaint = binding.btnChangePhoto.paint
        val width =
            paint.measureText(getString(com.main.coreai.R.string.change_photo))
        val textSize = binding.btnChangePhoto.textSize
        val textShader: Shader = LinearGradient(
            0f, 0f, width, textSize, intArrayOf(
                Color.parseColor("#7C48EF"),
                Color.parseColor("#8C49F0"),
                Color.parseColor("#9849F0"),
                Color.parseColor("#A04AF1"),
                Color.parseColor("#B04BF1"),
            ), null, Shader.TileMode.CLAMP
        )
        binding.btnChangePhoto.paint.shader = textShader
    }

    private fun actionChangePhoto() {
        // Marks the selection screen as opened from the result screen before starting it.
        PhotoManager.shared.startSelectionFromScreen = OpenUISelectionFrom.RESULT
        startActivity(Intent(this@GenerateResultActivity, AIGeneratorSelectionActivity::class.java))
    }

    /**
     * After the view model reports a successful save, a success dialog appears, and dismissing it
     * increments the persisted save counter. The rating popup shows only when the new count is in
     * listSaveRatingImpression. With the default list, the first save gives count 1 and shows the
     * popup, the second gives 2 and shows nothing, and the third gives 3 and shows it again.
     */
    private fun savePhoto(bitmap: Bitmap) {
        viewModel.saveImageToGallery(bitmap, this, "Artimind") {
            val saveSuccessDialog = SaveSuccessDialog(this)
            saveSuccessDialog.setOnDismissListener {
                SharePreferenceUtils(this).rateSave++
                if (listSaveRatingImpression.contains(SharePreferenceUtils(this).rateSave)) {
                    showPopupRatting { }
                }
            }
            saveSuccessDialog.show()
        }
    }

    private fun setupUI() {
        // The configured value is a comma-separated list of integers, e.g. "2,5" becomes [2, 5].
        // Each part must parse with toInt, so spaces or non-numbers throw. A null or empty value
        // falls back to 1, 3, 6, 9.
        val ratingImpression = aiGeneratorConfiguration.saveRatingImpressions
        if (ratingImpression.isNullOrEmpty()) {
            listSaveRatingImpression = mutableListOf(1, 3, 6, 9)
        } else {
            listSaveRatingImpression = ratingImpression.split(",").map { it.toInt() }
        }
        imageByteArray = PhotoManager.Companion.shared.getResultByteGenerated()
        // Lock is checked first, so a locked result shows the lock UI even when image bytes exist;
        // only an unlocked null result is treated as a failure.
        if (isStyleLocked) {
            setupLockResultUI()
        } else if (imageByteArray == null) {
            setupErrorResultUI()
        } else {
            setupSuccessResultUI()
        }
    }

    private fun logEventResultStatus(eventName: String) {
        viewModel.getStyleGenerated()?.let {
            val bundle = Bundle()
            bundle.putString("template_name", it.name)
            if (PhotoManager.shared.styleCategory != null) {
                bundle.putString("category_name", PhotoManager.shared.styleCategory?.name)
            }
            bundle.putString("sub_template", if (it.type == "free") "no" else "yes")
            // Only the four listed ratios get a name; any other RatioSize value is logged as
            // "free".
            val ratioSize = when (PhotoManager.shared.ratioSize) {
                RatioSize.RATIO_11 -> "1_1"
                RatioSize.RATIO_916 -> "9_16"
                RatioSize.RATIO_169 -> "16_9"
                RatioSize.RATIO_45 -> "4_5"
                else -> "free"
            }
            bundle.putString("ratio_size", ratioSize)
            FirebaseTrackingEventUtils.logEventWithParameterBundle(eventName, bundle)
        }
    }

    private fun setupSuccessResultUI() {
        logEventResultStatus("result_success_view")
        AdsUtils.requestAdsRewardReCreate(this)
        Glide
            .with(this@GenerateResultActivity)
            .load(imageByteArray)
            .into(binding.imgResult)
        // The !! requires PhotoManager to still hold a picked photo whenever a successful result
        // is shown.
        Glide.with(this@GenerateResultActivity)
            .load(PhotoManager.Companion.shared.getPhotoPicked()!!.picturePath)
            .into(binding.imgOriginal)
        binding.viewUnlockResult.root.isVisible = false
        binding.btnReCreate.isVisible = true
        // The ad icon on Re-create shows only for users who have not purchased and only when the
        // reward-create preference is on. handleViewIfPurchase later keys off this visibility.
        binding.iconAd.isVisible = !AppPurchase.getInstance()
            .isPurchased && BasePrefers.prefsInstance.isShowRewardCreate()
        binding.imgCompare.isVisible = true
        binding.btnSave.isVisible = true
        binding.btnBackToHome.isVisible = false
        binding.btnReCreate.isVisible = true
    }

    private fun setupErrorResultUI() {
        logEventResultStatus("result_fail_view")
        // Failure swaps Save and Re-create for Back to Home and keeps Change Photo available.
        binding.viewGenError.root.isVisible = true
        binding.btnSave.isVisible = false
        binding.btnBackToHome.isVisible = true
        binding.btnChangePhoto.isVisible = true
        binding.btnReCreate.isVisible = false
    }

    /**
     * The lock UI preloads the lost-it interstitial that the back button's unlock sheet shows on
     * "lose it"; comparing and re-creating are hidden.
     */
    private fun setupLockResultUI() {
        FirebaseTrackingEventUtils.logEventOnlyEventName("result_iap_lock_view")
        binding.viewUnlockResult.root.isVisible = true
        binding.btnReCreate.isVisible = false
        binding.imgCompare.isVisible = false
        binding.btnBackToHome.isVisible = false
        binding.btnSave.isVisible = true
        AdsUtils.requestLoadInterLostIt(this)
    }

    /**
     * true shows the original photo and false the generated result; the two images are never
     * visible at once.
     */
    private fun updateViewCompare(isCompass: Boolean) {
        binding.imgOriginal.isVisible = isCompass
        binding.imgResult.isVisible = !isCompass
    }

    fun navigateToMain() {
        // The clear and new task flags together remove every activity in the current task, leaving
        // home as the only screen.
        val intent = Intent(this, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }
}
