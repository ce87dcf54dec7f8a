/*
 * Shows a screen for extending a photo. The ViewModel reads the intent extras, and its origin
 * bitmap is drawn into outPaintView. The user picks a ratio from a list and edits the prompt in a
 * dialog. Generating sends the four side scales and the prompt to ExpandViewModel.generatePhoto.
 * On success it opens ResultActivity with the new file path, ratio size, prompt and scales. The
 * selected ratio is kept in the ViewModel, while the prompt and scales are read from the views
 * whenever they are needed.
 */
package com.elrino.synevan.ui.expand

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elrino.artimindchatbox.R
import ratio.RatioAdapter
import app.dialog2.InputDialog
import app.dialog2.NonCancelableDialogFragment
import app.databinding.OutPaintBinding
import app.model.ExpandRatio
import app.model2.SyneVanScaleRatioSide
import app.synevan.result.ResultActivity
import app.ui.BaseActivity
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExpandActivity(
    @param:LayoutRes override val layoutResId: Int = R.layout.out_paint
) : BaseActivity<OutPaintBinding>() {
    private val viewModel: ExpandViewModel by viewModels { provideViewModelFactory() }

    private fun provideViewModelFactory(): ViewModelProvider.Factory {
        return ExpandViewModel.factory
    }

    override fun setupListener() {
        super.setupListener()

        // Back handling only finishes the activity. The image view's click goes through this same
        // dispatcher, so both routes end the same way.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })

        binding.imageView.setOnClickListener(::onBackClicked)

        // Null bitmaps from the LiveData are ignored by applyOriginBitmap, so the view keeps its
        // previous bitmap.
        observeOriginBitmap()

        binding.generateRatioLayout.promptText.setOnClickListener(::onPromptClicked)
        binding.generateRatioLayout.generateButton.setOnClickListener(::onGenerateClicked)
    }

    override fun initListeners() {
        super.initListeners()
        // Intent extras are loaded into the ViewModel before the ratio list is built and before
        // immersive mode is applied.
        viewModel.readIntentExtra(this)
        applyImmersiveMode(true)

        val recyclerview = binding.generateRatioLayout.ratioList
        val adapter = RatioAdapter()
        // Selecting the first ratio up front means selectedRatio is set before any click.
        // getRatios() must not be empty, because first() throws on an empty list.
        viewModel.selectRatio(viewModel.getRatios().first())
        adapter.submitRatios(viewModel.getRatios())
        adapter.setOnRatioClickListener(::onRatioSelected)
        recyclerview.setAdapter(adapter)
    }

    private fun onRatioSelected(ratio: ExpandRatio) {
        viewModel.selectRatio(ratio)
        // The ViewModel and the drawing view are both updated, so the generated result and the
        // on-screen frame use the same ratio.
        binding.outPaintView.setRatio(ratio.getDisplayName())
    }

    private fun observeOriginBitmap() {
        viewModel.bitmapLiveData.observe(this) { bitmap -> applyOriginBitmap(bitmap) }
    }

    private fun applyOriginBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        binding.outPaintView.setOriginBitmap(bitmap)
    }

    private fun navigateToResult(photoPath: String) {
        val intent = Intent(this, ResultActivity::class.java)
        // Width and height are null if no ratio is selected. The scales are read again from
        // outPaintView at this point.
        intent.putExtras(
            bundleOf(
                "ratioWidth" to viewModel.selectedRatio?.getSize()?.width,
                "ratioHeight" to viewModel.selectedRatio?.getSize()?.height,
                "ARG_PHOTO_PATH" to  photoPath,
                "ARG_ORIGIN_PATH" to viewModel.outPaintPath,
                "ARG_PHOTO_PROMPT" to binding.generateRatioLayout.promptText.text.toString(),
                "ARG_SCALE_VALUE" to SyneVanScaleRatioSide(
                    leftScale = binding.outPaintView.getLeftScale(),
                    rightScale = binding.outPaintView.getRightScale(),
                    topScale = binding.outPaintView.getTopScale(),
                    bottomScale = binding.outPaintView.getBottomScale()
                )
            )
        )
        startActivity(intent)
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onPromptClicked(view: View) {
        val dialog = InputDialog(this)
        dialog.setPromptContent(binding.generateRatioLayout.promptText.text.toString())
        // The dialog returns the edited text when it closes, and that text replaces the prompt
        // field.
        dialog.setOnDismissListener { promptContent -> applyPrompt(promptContent) }
        dialog.show()
    }

    private fun applyPrompt(promptContent: String) {
        binding.generateRatioLayout.promptText.setText(promptContent)
    }

    private fun onGenerateClicked(view: View) {
        // A non-cancelable dialog blocks further input while generation runs. Both the success
        // path and the failure path dismiss it.
        val dialogRegeneratingPhoto = NonCancelableDialogFragment()
        dialogRegeneratingPhoto.show(supportFragmentManager, "DialogGeneratingPhoto")

        // The scales and prompt are taken from the views at the moment of the click.
        viewModel.generatePhoto(
            context = this,
            ratioSide = SyneVanScaleRatioSide(
                leftScale = binding.outPaintView.getLeftScale(),
                rightScale = binding.outPaintView.getRightScale(),
                topScale = binding.outPaintView.getTopScale(),
                bottomScale = binding.outPaintView.getBottomScale()
            ),
            prompt = binding.generateRatioLayout.promptText.text.toString(),
            onSuccess = { file -> onPhotoGenerated(dialogRegeneratingPhoto, file) },
            onFail = { onGenerateFailed(dialogRegeneratingPhoto) }
        )
    }

    private fun onPhotoGenerated(dialogRegeneratingPhoto: NonCancelableDialogFragment, file: File) {
        // ResultActivity is started first and the progress dialog is dismissed afterwards.
        navigateToResult(file.absolutePath)
        dialogRegeneratingPhoto.dismiss()
    }

    private fun onGenerateFailed(dialogRegeneratingPhoto: NonCancelableDialogFragment) {
        binding.tvGenerateFailed.visibility = View.VISIBLE

        // Hide the failure message again after two seconds
        lifecycleScope.launch {
            delay(2000)
            binding.tvGenerateFailed.visibility = View.GONE
        }

        dialogRegeneratingPhoto.dismiss()
    }
}
