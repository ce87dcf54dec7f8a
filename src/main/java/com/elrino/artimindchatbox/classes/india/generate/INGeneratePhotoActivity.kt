/*
 * Setup runs in onContentReady, which reads the crop bundle from the intent, asks the view model
 * for the named style, decodes the source image into the crop view and wires the ratio rows, back,
 * style card and generate button. Data leaves this screen only through the PhotoManager singleton:
 * selectRatio writes the ratio, and onGenerateClicked writes the cropped bitmap before the loading
 * screen opens. The view model holds the selected style, and updateStyleUi reads it after each
 * change to refresh the preview and the premium badge.
 */
package com.elrino.artimindchatbox.classes.india.generate

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.analytics2.PhotoManager
import app.billing.PremiumManager
import app.countdown.ActivityNavigator
import app.dialog.ChooseStyleDialogFragment
import app.ui.binding.HomeScreenBinding2
import aspectratio.AspectRatio
import com.elrino.artimindchatbox.R
import com.main.coreai.model.RatioEnum
import dagger.hilt.android.AndroidEntryPoint
import generate.GeneratePhotoViewModel

/**
 * India editor before generation: the picked photo in a crop view, a ratio row, the selected style
 * (tap to choose another) and the generate button, which hands the cropped bitmap to the loading
 * screen through PhotoManager. A premium style opens the paywall for a user who has not paid.
 */
@AndroidEntryPoint
class INGeneratePhotoActivity : GeneratePhotoHiltActivity<Any>() {

    private lateinit var binding: HomeScreenBinding2
    private val viewModel: GeneratePhotoViewModel by viewModels()

    /**
     * Registered in a property initializer so that it exists before the activity starts, as the
     * activity result API requires. When the paywall returns, the loading screen opens only if the
     * user is premium by then; otherwise the user stays on this screen.
     */
    private val paywallLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PremiumManager.getInstance().isPremiumUser()) openLoadingScreen()
        }

    override fun onContentReady() {
        super.onContentReady()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generate_photo_in)
        setFullScreen(true)

        val extras = intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")
        val sourceUri: Uri? = extras?.getParcelable("CROP_IMAGE_EXTRA_SOURCE")
        // The style arrives in a callback, so updateStyleUi runs again from inside it. The call at
        // the end of this method shows whatever style the view model already holds.
        extras?.getString("KEY_STYLE_ID")?.let { id ->
            viewModel.loadStyleModelFromDb(id) { style ->
                viewModel.selectStyle(style)
                updateStyleUi()
            }
        }
        // If the uri is null, the stream cannot be opened or the image cannot be decoded, the crop
        // view gets no bitmap. use closes the stream after decoding.
        sourceUri?.let { uri ->
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?.let { binding.cropView.setBitmap(it) }
        }

        val ratios = listOf(
            binding.rowFive to RatioEnum.RATIO_FREE,
            binding.rowOne to RatioEnum.RATIO_1_1,
            binding.rowThree to RatioEnum.RATIO_4_5,
            binding.rowFour to RatioEnum.RATIO_9_16,
            binding.rowTwo to RatioEnum.RATIO_2_3,
        )
        // A click compares every row with the clicked one, so only that row stays selected, and
        // then applies its ratio.
        ratios.forEach { (row, ratio) ->
            row.setOnClickListener {
                ratios.forEach { it.first.isSelected = it.first == row }
                selectRatio(ratio)
            }
        }
        // Starts with the RATIO_2_3 row clicked, which runs the same path as a tap, so the row
        // highlight, PhotoManager's ratio and the crop aspect all match from the start.
        ratios.first { it.second == RatioEnum.RATIO_2_3 }.first.performClick()

        binding.imageTwo.setOnClickListener { finish() }
        binding.cardContent.setOnClickListener { openChooseStyle() }
        binding.containerFive.setOnClickListener { onGenerateClicked() }
        updateStyleUi()
    }

    private fun selectRatio(ratio: RatioEnum) {
        PhotoManager.getInstance().ratio = ratio
        // Any ratio not listed, such as RATIO_FREE, falls to a free crop. The same aspect goes to
        // both the crop view and the view model.
        val aspect = when (ratio) {
            RatioEnum.RATIO_1_1 -> AspectRatio.ASPECT_INS_1_1
            RatioEnum.RATIO_4_5 -> AspectRatio.ASPECT_INS_4_5
            RatioEnum.RATIO_9_16 -> AspectRatio.ASPECT_9_16
            RatioEnum.RATIO_2_3 -> AspectRatio.ASPECT_PIN_POST
            else -> AspectRatio.ASPECT_FREE
        }
        binding.cropView.setAspectRatio(aspect)
        viewModel.setAspectRatio(aspect)
    }

    private fun updateStyleUi() {
        val style = viewModel.uiState.value.selectedStyle
        // Only the thumbnail stored under "key" is shown; a style without one leaves the previous
        // preview in place.
        style?.thumbnails?.get("key")?.let { binding.previewImage.setImageURI(it) }
        binding.imageFour.visibility = if (viewModel.isPremiumStyle()) View.VISIBLE else View.GONE
    }

    private fun openChooseStyle() {
        val dialog = ChooseStyleDialogFragment()
        dialog.setOnStyleSelectedListener { style, _ ->
            viewModel.selectStyle(style)
            updateStyleUi()
        }
        dialog.show(supportFragmentManager, "ChooseStyleDialogFragment")
    }

    private fun onGenerateClicked() {
        // Without a selected style, the generate tap does nothing.
        if (viewModel.uiState.value.selectedStyle == null) return
        // The bitmap is stored before the premium branch, so it is already in place when the
        // paywall result later opens the loading screen.
        PhotoManager.getInstance().bitmap = binding.cropView.getCroppedData().bitmap
        if (viewModel.isPremiumStyle()) {
            paywallLauncher.launch(
                ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, "TRIGGER_AT_GENERATE_PREGEN")
            )
        } else {
            openLoadingScreen()
        }
    }

    private fun openLoadingScreen() {
        val intent = ActivityNavigator.getInstance().createGenerateLoadingIntent(this)
        // The prompt extra is always empty from this screen.
        intent.putExtra("PROMPT", "")
        startActivity(intent)
    }
}
