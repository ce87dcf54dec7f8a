/*
 * Shows the saved image and offers share and back buttons for it. The view model is filled from
 * the launching intent in initViews; initListeners then reads its ratio and result URI to size and
 * fill the preview image. Each share handler first turns off the resume ad, then stops quietly if
 * no result URI was loaded. Otherwise it passes the URI and a fixed caption to a different
 * ShareUtils call.
 */
package com.elrino.synevan.ui.save

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import app.ads.AdManager
import app.crop.CropViewModel
import app.databinding.ToolPanelBinding
import app.media.ShareUtils
import ui.BaseActivity
import app.di.LayoutIds

class SyneVanSaveSuccessActivity : BaseActivity<ToolPanelBinding>() {
    private val viewModel: CropViewModel by viewModels()

    /**
     * Copies the layout's current constraints, then changes only the preview's dimension ratio, so
     * its other constraints are kept. For example, ratioWidth 3 and ratioHeight 4 give "3:4".
     */
    private fun updateRatioConstraint() {
        val set = ConstraintSet()
        set.clone(binding.rootLayout)
        set.setDimensionRatio(
            binding.avatarImage.id,
            "${viewModel.ratioWidth}:${viewModel.ratioHeight}",
        )
        set.applyTo(binding.rootLayout)
    }

    private fun onShareClick(view: View) {
        // The ad is turned off before the URI check, so it stays off even when there is nothing to
        // share.
        AdManager.getInstance().disableResumeAd()
        val uri = viewModel.resultUri ?: return
        ShareUtils.shareImageToFacebook(this, uri, "studio.example/photoapp #PhotoApp")
    }

    private fun onShareImageClick(view: View) {
        AdManager.getInstance().disableResumeAd()
        val uri = viewModel.resultUri ?: return
        ShareUtils.shareToInstagram(this, uri, "studio.example/photoapp #PhotoApp", "image/*")
    }

    private fun onShareViaClick(view: View) {
        AdManager.getInstance().disableResumeAd()
        val uri = viewModel.resultUri ?: return
        ShareUtils.shareToTwitter(this, uri, "studio.example/photoapp #PhotoApp", "image/*")
    }

    private fun onShareChooserClick(view: View) {
        AdManager.getInstance().disableResumeAd()
        val uri = viewModel.resultUri ?: return
        ShareUtils.shareToChooser(this, uri, "studio.example/photoapp #PhotoApp", "image/*")
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Gives BaseActivity the screen's layout resource.
     */
    override fun getLayoutResId() = LayoutIds.activitySyneVanSaveSuccess

    override fun initViews() {
        super.initViews()
        // This must run before initListeners reads ratioWidth, ratioHeight and resultUri, or the
        // preview uses whatever the view model held before.
        viewModel.loadFromIntent(intent)
    }

    override fun initData() {
        super.initData()
        // Each icon is bound to one share target, and the top image acts as back.
        binding.iconTwo.setOnClickListener(::onShareClick)
        binding.iconThree.setOnClickListener(::onShareImageClick)
        binding.iconSix.setOnClickListener(::onShareViaClick)
        binding.iconFour.setOnClickListener(::onShareChooserClick)
        binding.imageTop.setOnClickListener(::onBackClick)
    }

    override fun initListeners() {
        super.initListeners()

        updateRatioConstraint()

        // A null URI here leaves the preview empty.
        binding.avatarImage.setImageURI(viewModel.resultUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Full screen is set before super.onCreate, so it is already on when the base class
        // creates the screen.
        setFullScreen(true)
        super.onCreate(savedInstanceState)
    }
}
