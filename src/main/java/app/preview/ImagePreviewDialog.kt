/*
 * Shows a generated image as a bottom-sheet preview with close, confirm and alternate buttons, the
 * last two forwarding to the host UsResultActivity before dismissing. The image path and aspect
 * ratio live in the fragment arguments. onCreateView inflates the binding and onStart stretches
 * the window to immersive full screen. onViewCreated posts the load until the primary button has
 * been laid out, because that button's width sets the preview size. Glide then decodes the bitmap
 * with rounded corners into an inner target that places it in the image view.
 */
package app.preview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import com.elrino.artimindchatbox.utils.WindowUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.billing.PremiumManager
import app.ui.binding.RoundedButtonsBinding
import app.di.IdsExtra

class ImagePreviewDialog() : BottomSheetDialogFragment() {

    // Kept in the arguments, so the framework's re-creation through the no-argument constructor
    // restores them.
    constructor(generatedPath: String, aspectRatio: String) : this() {
        arguments = bundleOf("generatedPath" to generatedPath, "aspectRatio" to aspectRatio)
    }

    /**
     * Read from the arguments on every access; a missing key yields an empty string.
     * requireArguments throws if the fragment was built without arguments.
     */
    private val generatedPath: String get() = requireArguments().getString("generatedPath").orEmpty()
    private val aspectRatio: String get() = requireArguments().getString("aspectRatio").orEmpty()

    /**
     * Assigned in onCreateView; every later callback relies on it already being set.
     */
    private lateinit var binding: RoundedButtonsBinding

    override fun getTheme(): Int {
        return IdsExtra.bottomSheetTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RoundedButtonsBinding.inflate(inflater)
        return binding.root

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { window ->
            WindowUtils.setLayoutNoLimits(window)
            WindowUtils.setImmersiveMode(window)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBitmap()
        setupClickListeners()
    }

    // Waits for layout so the button width is known before sizing the preview
    private fun loadBitmap() {
        // Before layout the button width is 0, which would size the preview to 0x0.
        binding.primaryButton.post {
            loadImage()
        }
    }

    private fun loadImage() {
        applyAspectRatio()
        // Converts a 12dp corner radius to pixels for the RoundedCorners transform.
        val roundedPx = AppUtils.dpToPx(requireActivity(), 12)
        // Binding the request to this fragment ties its lifecycle to the dialog's.
        Glide.with(this)
            .asBitmap()
            .load(generatedPath)
            .transform(RoundedCorners(roundedPx))
            .into(BitmapTarget())
    }

    private fun setupClickListeners() {
        binding.iconImage.setOnClickListener(::onCloseClicked)
        binding.primaryButton.setOnClickListener(::onConfirmClicked)
        binding.secondaryButton.apply {
            // The alternate action is offered only to users who have not purchased.
            visibility = if (!PremiumManager.getInstance().isPurchased()) View.VISIBLE else View.GONE
        }
        binding.secondaryButton.setOnClickListener(::onAlternateClicked)
    }

    inner class BitmapTarget : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            binding.roundedImage.setImageBitmap(resource)
        }

        /**
         * Does nothing, so the image view keeps its bitmap when the request is cleared.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        (activity as UsResultActivity?)?.runPremiumCheck()
        // A null activity skips the call, but any host other than UsResultActivity makes the cast
        // throw. The dialog closes after the host method returns.
        dismiss()
    }

    private fun onAlternateClicked(view: View) {
        (activity as UsResultActivity?)?.onDownloadStandardPhoto()
        dismiss()
    }

    private fun applyAspectRatio() {
        val w = binding.primaryButton.width
        val params = binding.roundedImage.layoutParams
        // The height is usually the button width w, and the width is scaled from it. With w = 900:
        // "9:16" gives 506x900, "4:5" gives 720x900, "W, 1:1" gives 900x900 and "H, 16:9" gives
        // 900x506. Any other value gives 600x900. Integer division truncates, so 900*9/16 becomes
        // 506.
        when (aspectRatio) {
            "9:16" -> {
                params.height = w
                params.width = w * 9 / 16
            }

            "4:5" -> {
                params.height = w
                params.width = w * 4 / 5
            }

            "W, 1:1" -> {
                params.height = w
                params.width = w
            }

            "H, 16:9" -> {
                params.height = w * 9 / 16
                params.width = w

            }

            else -> {
                params.height = w
                params.width = w * 2 / 3
            }
        }
        // Reassigning layoutParams makes the view apply the new size.
        binding.roundedImage.layoutParams = params
        binding.secondaryButton.isSelected = true
        binding.primaryButton.isSelected = true
        // When this preference is off, the secondary button's icon is removed.
        if (!AppPreferences.getInstance().isInterDialogSavePhotoStandard()) {
            binding.secondaryButton.setIconResource(0)
        }
    }


    companion object

}
