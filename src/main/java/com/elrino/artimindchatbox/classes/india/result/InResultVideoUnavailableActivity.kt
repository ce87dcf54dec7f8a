/*
 * Shows a generated image whose path and dimension ratio come from intent extras, and lets the
 * user download it, remove the watermark overlay, start a new generation, or leave. A download
 * goes from onClickDownload, which logs analytics, to loadAdThen, which hands the path to the view
 * model's downloadStyle; on success it sets downloadDone, keeps the returned Uri and opens the
 * save-success screen. Back presses read aiPath and downloadDone to choose between a confirm-exit
 * dialog and the home screen. The watermark group is visible only to non-purchasers and is hidden
 * after removal or purchase.
 */
package com.elrino.artimindchatbox.classes.india.result

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.FashionResultEvents
import app.billing.PremiumManager as PurchaseManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences as AppConfig
import com.elrino.artimindchatbox.utils.AppUtils.loadImageWithCallbacks
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ItemPhotoBinding
import app.dialog.ExitSaveDialog
import app.dialog.ResultBottomSheet
import dialogs.WatermarkDialog
import app.crop3.gone
import kotlinx.coroutines.launch
import app.ui.dialog.LoadingDialog
import app.countdown.ActivityNavigator
import app.analytics2.PhotoManager
import com.elrino.artimindchatbox.R
import app.util.AppPreferences
import app.util.addTo
import app.util.clicks
import app.util.throttleClicks
import app.ui.result.GenerateResultViewModel

@AndroidEntryPoint
class InResultVideoUnavailableActivity : ResultVideoUnavailableHiltActivity<ItemPhotoBinding>() {
  private val viewModel: GenerateResultViewModel by viewModels()
  private var aiPath: String? = null
  /**
   * Dimension ratio in ConstraintSet form, kept as the default when the "ratio_size" extra is
   * missing.
   */
  private var ratioSize = "W, 1:1"
  private var loadingDialog: LoadingDialog? = null
  /**
   * Set by onRemoveWaterMark and read by loadAdThen, so later downloads skip the watermark for
   * non-purchasers.
   */
  private var isWatermarkRemoved = false
  private var isAds = false
  /**
   * Becomes true only after a successful download; handleBackPress uses it to skip the exit
   * prompt.
   */
  private var downloadDone = false
  private var savedUri : Uri? = null
  override fun getLayoutId() = R.layout.activity_in_result_video_unavailable

  override fun initData() {
    super.initData()
    // Fills aiPath and ratioSize, which image loading, layout ratio and downloads all read.
    readIntentExtras()
    logResultSuccess()
  }

  private suspend fun getTrackingInfo(): Bundle {
    // With no selected style every event is logged with an empty bundle; "ad_style" is "no" only
    // for type "free".
    val style = viewModel.selectedStyle ?: return bundleOf()
    return bundleOf(
      "style_name" to style.name,
      "category_name" to viewModel.fetchCategory(style)?.name,
      "ad_style" to if (style.type == "free") "no" else "yes",
      "ratio_size" to AnalyticsTracker.ratioToString(PhotoManager.getInstance().ratio)
    )
  }

  override fun initViews() {
    super.initViews()
    with(binding) {
      overlayView.setOnClickListener { showDialogWatermark { onRemoveWaterMark() } }
      iconView.setOnClickListener { showDialogWatermark { onRemoveWaterMark() } }
      closeView.setOnClickListener { showSaveDialog() }
      // Download taps are throttled, and the subscription goes into disposables.
      actionButton.clicks().throttleClicks().subscribe { onClickDownload() }.addTo(disposables)
      badgeView.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
    onBackPressedDispatcher.addCallback(
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
         handleBackPress()
        }
      })
  }

  override fun initListeners() {
    super.initListeners()
    setLightStatusBars(true)
    binding.group.visibility = if (!isPurchased()) View.VISIBLE else View.GONE
    applyConstraints()
    loadResultImage()
    setupDownloadButton()
  }

  override fun onResume() {
    super.onResume()
    updateWatermarkVisibility()
  }

  /**
   * The extra "result_photo_download_click" event needs isNeedCount and a selected style; both
   * shown callers leave isNeedCount false. With a null aiPath only the analytics run.
   */
  private fun onClickDownload(isNeedCount: Boolean = false) {
    val style = viewModel.selectedStyle
    if (isNeedCount && style != null) {
      lifecycleScope.launch {
        AnalyticsTracker.logEventWithBundle("result_photo_download_click",
          bundle = getTrackingInfo())
      }
    }
    lifecycleScope.launch {
      AnalyticsTracker.logEventWithBundle("result_download_full_hd_click",
        bundle = getTrackingInfo())
    }
    aiPath?.let {
      showLoadingDialog()
      loadAdThen { openSaveSuccessScreen() }
    }

  }

  private fun loadAdThen(callback: () -> Unit) {
    val path = aiPath ?: return
    // Example: a non-purchaser who tapped remove gets false here, so no watermark; a purchaser
    // always gets false.
    val showWatermark = !isPurchased() && !isWatermarkRemoved
    val closeAdsLoadIfLoaded = !isPurchased()

    viewModel.downloadStyle(
      this@InResultVideoUnavailableActivity,
      path,
      1024,
      showWatermark,
      { isSuccess: Boolean, uri: Uri? ->
        if (isSuccess) downloadDone = true
        // The Uri is stored and the save count raised even when the download fails; only success
        // opens the next screen.
        savedUri = uri
        AppPreferences(this).apply { setRateSaveCount(getRateSaveCount() + 1) }
        // The loading dialog is closed on both outcomes so a failure does not leave it showing.
        loadingDialog?.dismiss()
        if (isSuccess) callback.invoke()
      },
      R.drawable.img_watermark,
      closeAdsLoadIfLoaded
    )
    isAds = false
  }

  private fun handleBackPress() {
    // A path that was never downloaded triggers a keep-or-discard prompt; otherwise the app goes
    // straight home.
    if (aiPath != null && !downloadDone) {
        showDialogDeleteResult()
    } else {
        openMain()
    }
  }

  private fun openSaveSuccessScreen() {
    ActivityNavigator.getInstance().openSaveSuccess(this, savedUri, false)
  }

  private fun readIntentExtras() {
    aiPath = intent.getStringExtra("AI_PATH_EXTRA")
    ratioSize = intent.getStringExtra("ratio_size") ?: "W, 1:1"
  }


  private fun updateWatermarkVisibility() {
    if (isPurchased()) {
      // Only hides the group; nothing here shows it again, so removal earlier in the session stays
      // in effect.
      binding.group.gone()
    }
  }

  private fun isPurchased() = PurchaseManager.getInstance().isPurchased()

  private fun logResultSuccess() {
    val style = viewModel.selectedStyle
    if (style != null) FashionResultEvents.logResultSuccess(style, "result_success_view")
  }


  private fun openMain() {
    ActivityNavigator.getInstance().openHomeFresh(this)
  }

  private fun openNewPrompt() {
    val intent = ActivityNavigator.getInstance().createGenerateLoadingIntent(this)
    // Starts a fresh generation with an empty prompt and the purchase state, then closes this
    // screen.
    intent.putExtra("PROMPT", "")
    intent.putExtra("PURCHASED", isPurchased())
    startActivity(intent)
    finish()
  }

  private fun onRemoveWaterMark() {
    isWatermarkRemoved = true
    lifecycleScope.launch {
      AnalyticsTracker.logEventWithBundle("result_watermark_remove_click",
        bundle = getTrackingInfo())
    }
    binding.group.visibility = View.GONE
  }

  private fun loadResultImage() {
    aiPath?.let { loadImageWithCallbacks(binding.photoView, url = it) }
  }

  private fun applyConstraints() {
    // Clones the layout's current constraints, sets the photo's ratio such as "W, 1:1", and
    // applies them back.
    with(ConstraintSet()) {
        clone(binding.contentLayout)
        setDimensionRatio(binding.photoView.id, ratioSize)
        applyTo(binding.contentLayout)
    }
  }

  private fun setupDownloadButton() {
    val isRewardDownload = AppConfig.getInstance().isRewardDownloadPhoto()
    // The reward icon appears only for non-purchasers when the config enables reward downloads;
    // the label is set in every case.
    if (!isPurchased() && isRewardDownload) {
        binding.actionButton.setIconResource(R.drawable.ic_reward)
    }
    binding.actionButton.text = getString(R.string.download)
  }

  private fun showDialogDeleteResult() {
    ExitSaveDialog(this, onExitResult = {
      openMain()
    }, onSave = {
      AnalyticsTracker.logEvent("result_save_click")
      if (aiPath != null) {
        // Saving from the exit prompt runs the normal download flow without the extra counted
        // event.
        onClickDownload(false)
      }
    }).show()
  }
  private fun showLoadingDialog() {
    // A single LoadingDialog is created lazily and reused across downloads.
    if (loadingDialog == null) {
      loadingDialog = LoadingDialog(this)
    }
    loadingDialog?.show()
  }

  private fun showSaveDialog() {
    ResultBottomSheet(
      this,
      viewModel.selectedStyle?.name ?: "",
      ratioSize
    ) {
          // Stores the current style on the shared PhotoManager before the new generation starts.
          PhotoManager.getInstance().styleModel = viewModel.selectedStyle
          openNewPrompt()
      }.show()
  }

  private fun showDialogWatermark(callback: () -> Unit) {
    // The first action does nothing; the second runs the given callback.
    WatermarkDialog(this@InResultVideoUnavailableActivity,
      {},
      {
        callback.invoke()
      }).show()
  }


}
