/*
 * Shows a photo passed in by path, detects the objects in it, lets the user pick objects to erase,
 * and then previews and saves the result. The image path goes from the intent extras into the view
 * model. Each preview bitmap it posts starts detection, and the detectStatus and removeStatus
 * observers then drive the dialogs, the object list and the custom remove-object view. Object
 * selection is mirrored both ways between the list adapter and that view. Saving runs through a
 * preview sheet and, for non-premium users, a paywall launched for a result, and ends on the
 * save-success screen.
 */
package com.elrino.artimindchatbox.classes.main.remove_obj.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import ads.AdGate
import app.analytics.RemoveObjectEvents
import base.BaseActivity
import app.billing.PremiumManager
import com.elrino.artimindchatbox.classes.india.selectphoto.INAIGeneratorSelectionActivity
import com.elrino.artimindchatbox.classes.main.remove_obj.ui.savesuccess.RemoveObjectSaveSuccessfullyActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ViewAnimations
import com.elrino.artimindchatbox.utils.WindowUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.binding.RemoveObjectBinding
import app.dialog.ExitSaveDialog
import app.dialog3.ConfirmDialog
import kotlinx.coroutines.launch
import app.ui.dialog.LoadingDialog
import app.countdown.ActivityNavigator
import objdetect.ObjDetectedAdapter
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import preview.PreviewSheet
import ui.report.EmailReporter
import com.elrino.artimindchatbox.R

/**
 * The layout id defaults to the remove-object layout and is handed to the base class through
 * getLayoutId.
 */
class RemoveObjectActivity(
    private val layoutId: Int = R.layout.activity_remove_object
) : BaseActivity<RemoveObjectBinding>() {
    /**
     * Created on first use by showLoadingDialog and then reused, with only its text changed for
     * detecting, removing and saving.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Stays null until setupAdapter runs in initListeners, so every use goes through a safe call
     * and events before then have no effect on the list.
     */
    private var objAdapter: ObjDetectedAdapter? = null
    /**
     * Built on the first back press that needs it and then kept, so the region check that picks
     * the dialog type runs only once.
     */
    private var confirmDialog: Dialog? = null
    /**
     * Built on first open and reused, so its reward flag reflects the premium, preference, ad and
     * region state at that moment only.
     */
    private var previewSheet: PreviewSheet? = null
    private val viewModel: RemoveObjectViewModel by viewModels { RemoveObjectViewModel.Factory }
    /**
     * Created lazily, on the first removal that starts loading or on the first report tap,
     * whichever comes first.
     */
    private val reporter: EmailReporter by lazy {
        EmailReporter(
            context = this@RemoveObjectActivity,
            lifecycleOwner = this@RemoveObjectActivity
        )
    }

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun initData() {
        super.initData()
        // Hands the launch intent, whose extras createIntent fills under
        // REMOVE_OBJ_PATH_IMAGE_KEY, to the view model.
        this.viewModel!!.getExtra(this, getIntent())
    }

    override fun initViews() {
        super.initViews()
        this.observeViewModel()

        // A tap on an object in the view is mirrored into the adapter. The bottom divider shows
        // only when the adapter explicitly reports no selection; with a null adapter the
        // comparison is false, so the divider is hidden.
        this.binding.removeObjectView.onObjectDetectedClick = { itemId: String, isSelected: Boolean ->
            objAdapter?.setItemSelected(id = itemId, selected = isSelected)
            binding.dividerBottom.visibility =
                if (objAdapter?.hasSelectedItems() == false) View.VISIBLE else View.GONE
        }

        // After a successful removal, previewBitmap and outputFile hold the last result. A second
        // removal therefore works on the already edited image instead of the original.
        this.binding.actionButton.setOnClickListener {
            val selectedList = objAdapter?.getSelectedItems()
            val originBitmap = viewModel.previewBitmap ?: viewModel.previewLiveData.value
            val inputPath = viewModel.outputFile?.absolutePath ?: viewModel.imagePath
            viewModel.requestRemoveObject(
                imagePath = inputPath,
                ratio = originBitmap,
                context = this@RemoveObjectActivity,
                objectSelected = selectedList
            )
        }
        this.binding.beforeImage.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        this.binding.titleText.setOnClickListener {
            showPreviewSheet()
        }
        // Holding the view shows the original image, releasing it shows the result
        this.binding.dividerTop.setOnTouchListener { v: View, motionEvent: MotionEvent ->
            v.performClick()
            // Masking with 255 drops the pointer index bits, leaving the plain action: 0 is down
            // and 1 is up. Move, cancel and other actions leave the current display unchanged.
            when (motionEvent.action and 255) {
                0 -> this.binding.removeObjectView.setShowOrigin(true)
                1 -> this.binding.removeObjectView.setShowOrigin(false)
            }
            // Consuming the event keeps the view receiving the rest of the gesture, including the
            // up action that restores the result.
            true
        }
        // The empty listener makes the divider clickable, so taps on it are consumed instead of
        // passing to views behind it.
        this.binding.dividerBottom.setOnClickListener { }
        // afterImage is visible only after a successful removal. The report it sends carries the
        // original image path, and nothing is sent when that path is null.
        this.binding.afterImage.setOnClickListener {
            val imagePath = viewModel.imagePath
            if (imagePath != null) {
                reporter.sendReport(
                    context = this,
                    recipient = "feedback@mail.example",
                    filePath = imagePath,
                    subject = getString(R.string.app_name) + " - " + "Remove object",
                )
            }
        }
        // The exit dialog appears only when a removal result file exists and no save is running.
        // In every other case back closes the screen at once.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val isSaved = viewModel.outputFile != null
                val isSaveInProgress = viewModel.saveInProgress
                if (!isSaveInProgress && isSaved) {
                    showExitDialog()
                } else {
                    finish()
                }
            }
        })
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        // Nothing is selected at startup, so the bottom divider starts out visible.
        binding.dividerBottom.visibility = View.VISIBLE
        setupAdapter()
    }

    override fun onDestroy() {
        // Temporary files are removed before the base class tears down, unless the activity is
        // only being recreated for a configuration change.
        if (!isChangingConfigurations) viewModel.clearTempFiles(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window flags are reapplied each time the screen returns to
        // view, for example after the paywall or preview screens.
        setupWindow()
    }

    private fun showPreviewSheet() {
        if (previewSheet == null) {
            // The flag is true only for a non-premium user outside the US region whose
            // reward-download preference is on while AdGate reports an ad available.
            previewSheet = PreviewSheet(
                !PremiumManager.getInstance().isPremium && AppPreferences.getInstance().isRewardDownloadRemoveIn() && AdGate.isAvailable(
                    this
                ) && isNonUsRegion(),
                object : PreviewSheet.Listener {
                    // Premium users save directly. Other users get the paywall, whose result
                    // callback saves only if they became premium. The sheet is dismissed in both
                    // cases.
                    override fun onSave() {
                        RemoveObjectEvents.logDownloadQualityClick()
                        if (PremiumManager.getInstance().isPremium) {
                            saveResult()
                        } else {
                            openDownloadPaywall()
                        }
                        previewSheet?.dismiss()
                    }

                    // Discarding still saves, passing isSkip as true, which saveResult forwards as
                    // the watermark flag.
                    override fun onDiscard() {
                        runAction {
                            saveResult(isSkip = true)
                            previewSheet?.dismiss()
                        }
                    }
                }
            )
        }

        // The preview bitmap is refreshed on every open, because the sheet instance is reused
        // across removals.
        previewSheet?.setPreviewBitmap(binding.removeObjectView.getPreviewBitmap())
        previewSheet?.let {
            // The isAdded check stops a second tap from showing the same fragment again while it
            // is already attached.
            if (!it.isAdded) {
                it.show(supportFragmentManager, "bottom_sheet_tag")
            }
        }
    }

    /**
     * Only runs the given block; it adds no behaviour of its own.
     */
    private fun runAction(original: () -> Unit) {
        original()
    }

    private fun setupWindow() {
        window?.apply {
            WindowUtils.setImmersiveMode(this)
            WindowUtils.setLayoutNoLimits(this)
        }
    }

    private fun setupAdapter() {
        val requestManager = Glide.with(this@RemoveObjectActivity)
        objAdapter = ObjDetectedAdapter(
            requestManager = requestManager,
            selectedCallback = { data, isChecked ->
                binding.removeObjectView.setObjectSelected(
                    objectId = data.id,
                    selected = isChecked
                )
                binding.dividerBottom.visibility =
                    if (objAdapter?.hasSelectedItems() == false) View.VISIBLE else View.GONE
            }
        )
        // Change animations are turned off, so selection updates redraw rows immediately.
        binding.optionList.itemAnimator = null
        binding.optionList.adapter = objAdapter
    }

    private fun isNonUsRegion(): Boolean {
        return !AppPreferences.getInstance().isUsRegion
    }

    private fun observeViewModel() {
        // Null emissions are skipped. Each non-null bitmap is loaded as the origin and restarts
        // detection on the original image path.
        this.viewModel.previewLiveData.observe(this) { bitmap: Bitmap? ->
            binding.removeObjectView.setBitmapOrigin(bmOrigin = bitmap ?: return@observe)
            viewModel.requestDetectObject(imagePath = viewModel.imagePath)
        }
        this.viewModel.detectStatus.observe(this) { status: String? ->
            when (status) {
                "DETECT_OBJECT_SUCCESS" -> {
                    loadingDialog?.dismiss()
                    // Detection can succeed and still find nothing usable. If either list is
                    // empty, the no-object footer replaces the remove button.
                    if (viewModel.selectedObjects.isEmpty() || viewModel.detectedObjects.isEmpty()) {
                        this.setNoObjectVisibility(true)
                        this.setRemoveButtonVisible(false)
                    } else {
                        this.setRemoveButtonVisible(true)
                        this.binding.titleText.visibility = View.VISIBLE
                        this.binding.removeObjectView.setListObjDetected(viewModel.detectedObjects)
                        this.objAdapter?.setItems(listObject = viewModel.selectedObjects)
                    }
                }

                "DETECT_OBJECT_LOADING" -> {
                    // A new detection clears any earlier failure header and no-object footer and
                    // shows the remove button again.
                    showLoadingDialog(getText(R.string.detecting_object).toString())
                    this.setDetectFailVisibility(false, false)
                    this.setRemoveButtonVisible(true)
                    this.setNoObjectVisibility(isVisible = false)
                }

                "DETECT_OBJECT_FAIL" -> {
                    this.setDetectFailVisibility(true, false)
                    this.setRemoveButtonVisible(false)
                    loadingDialog?.dismiss()
                }

                "DETECT_OBJECT_FAIL_BY_INTERNET" -> {
                    this.setDetectFailVisibility(true, true)
                    this.setRemoveButtonVisible(false)
                    loadingDialog?.dismiss()
                }
            }
        }
        // afterImage visibility is recalculated for every status, so it hides while a new removal
        // loads or after one fails.
        this.viewModel.removeStatus.observe(this) { status: String? ->
            binding.afterImage.visibility =
                if (status == "REMOVE_OBJECT_SUCCESS") View.VISIBLE else View.GONE
            when (status) {
                "REMOVE_OBJECT_SUCCESS" -> {
                    RemoveObjectEvents.logGenerateSuccess()
                    loadRemovedImage()
                    binding.dividerTop.visibility = View.VISIBLE
                    // The objects just erased are deselected in the view model. The view is then
                    // redrawn from the updated detected list, and the adapter's selection is
                    // disabled.
                    val selectedObjects = objAdapter?.getSelectedItems().orEmpty()
                    viewModel.deselectObjects(selectedObjects)
                    this.binding.removeObjectView
                        .setListObjDetected(viewModel.detectedObjects)
                    this.objAdapter?.disableSelected()
                    loadingDialog?.dismiss()
                    binding.dividerBottom.visibility = View.VISIBLE
                    binding.afterImage.visibility = View.VISIBLE
                }

                "REMOVE_OBJECT_LOADING" -> {
                    // Report state is reset per removal, so a report refers to the newest attempt.
                    reporter.resetState()
                    RemoveObjectEvents.logLoadingView()
                    showLoadingDialog(getText(R.string.removing_object).toString())
                }

                "REMOVE_OBJECT_FAIL" -> {
                    loadingDialog?.dismiss()
                    ViewAnimations.fadeInOutText(
                        this.binding.hintText,
                        this,
                        this.getText(R.string.remove_object_failed).toString()
                    )
                }

                "REMOVE_OBJECT_FAIL_BY_INTERNET" -> {
                    loadingDialog?.dismiss()
                    ViewAnimations.fadeInOutText(
                        this.binding.hintText,
                        this,
                        this.getText(R.string.no_internet_connection).toString()
                    )
                }
            }
        }
    }

    private fun openDownloadPaywall() {
        // The US region gets the convert flow and every other region gets the subscription flow.
        // Both use the same trigger string.
        val intent = if (AppPreferences.getInstance().isUsRegion) {
            ActivityNavigator.getInstance().createConvertFlowIntent(
                fromActivity = this@RemoveObjectActivity,
                trigger = "TRIGGER_AT_DOWNLOAD_REMOVE_OBJECT",
            )
        } else {
            ActivityNavigator.getInstance().createSubscriptionFlowIntent(
                fromActivity = this@RemoveObjectActivity,
                trigger = "TRIGGER_AT_DOWNLOAD_REMOVE_OBJECT",
            )
        }
        launcher.launch(intent)
    }

    /**
     * Registered in a property initializer, which runs during construction, before the activity is
     * started, as result registration requires. The result code is ignored; only the premium state
     * after returning decides whether to save.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (PremiumManager.getInstance().isPremium) {
            saveResult()
        }
    }

    /**
     * The remove button and the bottom divider are always shown or hidden together.
     */
    private fun setRemoveButtonVisible(isVisible: Boolean) {
        this.binding.actionButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        this.binding.dividerBottom.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The header covers the failure case. Its retry button reruns detection on the original path,
     * and its empty root listener swallows taps on it.
     */
    private fun setDetectFailVisibility(visible: Boolean, isInternetError: Boolean) {
        binding.headerBinding.root.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return
        binding.titleText.visibility = View.GONE
        binding.headerBinding.title.setText(
            if (isInternetError) getString(R.string.detect_object_fail_internet) else getString(R.string.detect_object_failed)
        )
        binding.headerBinding.root.setOnClickListener { }
        binding.headerBinding.actionButton.setOnClickListener {
            viewModel.requestDetectObject(imagePath = viewModel.imagePath)
        }
        // The thumbnail is loaded inside lifecycleScope, so the work is cancelled if the activity
        // is destroyed. Nothing loads when imagePath is null.
        lifecycleScope.launch {
            viewModel.imagePath?.let { path ->
                binding.headerBinding.icon.setImageBitmap(
                    viewModel.loadBitmap(this@RemoveObjectActivity, path)
                )
            }
        }
    }

    /**
     * The footer and the title text are always shown in opposite states.
     */
    private fun setNoObjectVisibility(isVisible: Boolean) {
        this.binding.footerBinding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        this.binding.titleText.visibility = if (!isVisible) View.VISIBLE else View.GONE
        if (!isVisible) return
        this.binding.footerBinding.root.setOnClickListener { }
        this.binding.footerBinding.primaryButton.setOnClickListener {
            val intent = Intent(
                this@RemoveObjectActivity,
                INAIGeneratorSelectionActivity::class.java
            )
            // The editor screen is recorded before the photo selection screen opens, and this
            // screen then closes.
            PhotoManager.getInstance().screen = EditorScreen.REMOVE_OBJ
            startActivity(intent)
            finish()
        }
        this.binding.footerBinding.icon.setImageBitmap(this.viewModel.previewLiveData.value)
    }

    /**
     * In the US region the dialog only confirms exiting. Elsewhere ExitSaveDialog also offers to
     * save before leaving.
     */
    private fun showExitDialog() {
        if (confirmDialog == null) {
            val dialog = if (AppPreferences.getInstance().isUsRegion) {
                ConfirmDialog(
                    context = this@RemoveObjectActivity,
                    message = getString(R.string.are_you_sure_to_exit),
                    onCancel = { },
                    onContinue = { finish() },
                )
            } else {
                ExitSaveDialog(
                    context = this@RemoveObjectActivity,
                    onExitResult = { finish() },
                    onSave = { saveResult() },
                )
            }
            this.confirmDialog = dialog
        }
        confirmDialog?.show()
    }

    private fun showLoadingDialog(text: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, text)
        } else {
            // Reuses the existing dialog and swaps its text, so a phase change never stacks two
            // loading dialogs.
            loadingDialog!!.setContent(text)
        }
        loadingDialog?.show()
    }

    /**
     * isSkip is forwarded as the watermark flag, and isPremium is passed as false from every
     * caller. The callback opens the success screen with the saved URI as a string.
     */
    private fun saveResult(isSkip: Boolean = false) {
        showLoadingDialog(getString(R.string.saving_image))
        viewModel.savePhoto(
            context = this,
            watermarkIcon = R.drawable.ic_watermark,
            isHaveWatermark = isSkip,
            callback = { uri ->
                RemoveObjectSaveSuccessfullyActivity.start(this, args = uri.toString())
                loadingDialog?.dismiss()
            },
            isPremium = false
        )
    }

    private fun loadRemovedImage() {
        // Without a preview bitmap, both sides fall back to 100. Otherwise the result is decoded
        // at the preview's size, so it lines up with the origin in the view.
        val imageHeight: Int = this.viewModel.previewLiveData.value?.height ?: 100
        val imageWidth: Int = this.viewModel.previewLiveData.value?.width ?: 100
        Glide.with(this@RemoveObjectActivity)
            .asBitmap()
            .override(imageWidth, imageHeight)
            .load(this.viewModel.outputFile)
            .into(object : CustomTarget<Bitmap>() {
                public override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    this@RemoveObjectActivity.binding.removeObjectView.setBitmapRemoved(resource)
                    // Stored as previewBitmap, so the next removal request in the action button
                    // uses this result as its source.
                    this@RemoveObjectActivity.viewModel.previewBitmap = resource
                }

                public override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    companion object {
        /**
         * When isFinish is true, the calling activity closes right after launching this screen.
         */
        fun start(from: Activity, pathImage: String, isFinish: Boolean) {
            from.startActivity(
                createIntent(
                    activity = from,
                    pathImage = pathImage
                )
            )
            if (isFinish) from.finish()
        }

        private fun createIntent(activity: Activity, pathImage: String): Intent {
            val intent = Intent(activity, RemoveObjectActivity::class.java)
            // The image path is stored under REMOVE_OBJ_PATH_IMAGE_KEY, the only extra this intent
            // carries.
            intent.putExtras(
                bundleOf(
                    Pair(
                        "REMOVE_OBJ_PATH_IMAGE_KEY",
                        pathImage
                    )
                )
            )
            return intent
        }
    }
}
