/*
 * Shows the screen after a SyneVan result is saved. initData loads the result from the launching
 * intent into CropResultViewModel, and the view sizes the preview to the result's ratio and shows
 * its Uri. Each share icon logs a share event, then passes the result Uri and a fixed caption to a
 * share helper; a remote flag picks which of two icons is visible. The AI tools entry launches the
 * generator selection screen. When that screen returns, with any result, this activity opens home
 * with a tab flag and finishes, just as the home button does.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.save

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics.OutpaintEvents
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import app.crop2.CropResultViewModel
import app.ui.binding.MainContentBaseBinding
import app.countdown.ActivityNavigator
import com.elrino.artimindchatbox.R
import app.media.ShareUtils
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import base.BaseActivity

class SyneVanSaveSuccessActivity : BaseActivity<MainContentBaseBinding>() {

    private val viewModel: CropResultViewModel by viewModels()
    /**
     * The launcher is a field, so it is registered while the activity is being constructed. The
     * result is ignored, and the tab flag is true only outside the US region.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result -> launchMainAndFinish(bundleOf("is_select_tab_ai_tools" to !AppPreferences.instance.isUsRegion))}

    /**
     * finish() runs after opening home, so this screen is not left on the back stack.
     */
    private fun launchMainAndFinish(bundle: Bundle = bundleOf()) {
        ActivityNavigator.getInstance().openHome(this, bundle)
        finish()
    }

    override fun getLayoutId(): Int = R.layout.out_painting_save_success

    override fun initData() {
        super.initData()
        // getResultUri and the ratio getters used later read what this call loads from the intent.
        viewModel.readResultIntent(intent)
        OutpaintEvents.trackSaveSuccessView()
    }

    override fun initListeners() {
        super.initListeners()
        // Views are wired to handlers by call, not by name: for example closeIcon runs
        // onShareFacebook, which calls shareToTwitter, and thumbnail acts as back.
        binding.shareIcon.setOnClickListener { onShareChooser(it) }
        binding.likeIcon.setOnClickListener { onShareImage(it) }
        binding.closeIcon.setOnClickListener { onShareFacebook(it) }
        binding.moreIcon.setOnClickListener { onShareInstagram(it) }
        binding.menuIcon.setOnClickListener { onShareMessenger(it) }
        binding.thumbnail.setOnClickListener { onBackClicked(it) }
        binding.leftFrame.setOnClickListener { onAiToolsClicked(it) }
        binding.starIcon.setOnClickListener { onHomeClicked(it) }

    }

    override fun initViews() {
        super.initViews()
        setImmersiveMode(true)
        applyImageRatio()
        binding.avatarImage.setImageURI(viewModel.getResultUri())
        // The remote flag decides which of moreIcon and closeIcon is shown, and exactly one of
        // them is visible.
        if (AppPreferences.instance.isRemoteEnableShareTiktok()) {
            binding.moreIcon.isVisible = true
            binding.closeIcon.isGone = true
        } else {
            binding.moreIcon.isGone = true
            binding.closeIcon.isVisible = true
        }
        binding.rightFrame.isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Immersive mode is set here before super.onCreate and again in initViews.
        setImmersiveMode(true)
        super.onCreate(savedInstanceState)
    }

    private fun applyImageRatio() {
        // The clone copies the current constraints, so only the image's ratio changes; ratio
        // values 3 and 4 give "3:4".
        val set = ConstraintSet()
        set.clone(binding.rootLayout)
        set.setDimensionRatio(
            binding.avatarImage.id,
            "${viewModel.getRatioWidth()}:${viewModel.getRatioHeight()}",
        )
        set.applyTo(binding.rootLayout)
    }

    private fun onHomeClicked(view: View) {
        launchMainAndFinish()
    }

    private fun onShareChooser(view: View) {
        OutpaintEvents.trackSaveSuccessShare()
        // If the result Uri is null, the share event is still logged but nothing is shared.
        val uri = viewModel.getResultUri() ?: return
        ShareUtils.shareImageToFacebook(this, uri, "photoapp.example/share #PhotoApp")
    }

    private fun onShareImage(view: View) {
        OutpaintEvents.trackSaveSuccessShare()
        val uri = viewModel.getResultUri() ?: return
        ShareUtils.shareToInstagram(this, uri, "photoapp.example/share #PhotoApp", "image/*")
    }

    private fun onShareFacebook(view: View) {
        OutpaintEvents.trackSaveSuccessShare()
        val uri = viewModel.getResultUri() ?: return
        ShareUtils.shareToTwitter(this, uri, "photoapp.example/share #PhotoApp", "image/*")
    }

    private fun onShareInstagram(view: View) {
        OutpaintEvents.trackSaveSuccessShare()
        val uri = viewModel.getResultUri() ?: return
        AppUtils.shareUriWithTextToTikTok(this, uri, "photoapp.example/share #PhotoApp", "image/*")
    }

    private fun onShareMessenger(view: View) {
        OutpaintEvents.trackSaveSuccessShare()
        val uri = viewModel.getResultUri() ?: return
        ShareUtils.shareToMessenger(this, uri, "photoapp.example/share #PhotoApp", "image/*")
    }

    private fun onBackClicked(view: View) {
        // Going through the dispatcher lets any registered back callbacks run before the default
        // back behaviour.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onAiToolsClicked(view: View) {
        // The screen is set on the shared PhotoManager before the selection intent is launched.
        PhotoManager.getInstance().screen = EditorScreen.AI_PICK_STYLE
        launcher.launch(
            ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(this).apply {
                // This extra marks the launch as coming from the photo expand flow.
                putExtras(bundleOf("from_photo_expand_tool" to true))
            },
        )
    }
}
