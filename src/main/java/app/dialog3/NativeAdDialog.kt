/*
 * Builds a transparent, title-less dialog with positive, negative and close controls. Positive and
 * negative run their callbacks and then dismiss, while close only dismisses. Each text parameter
 * left null keeps the layout's text. The reward image is first shown or hidden from showImage, and
 * bindContent may then show it again when PremiumManager allows reward ads.
 */
package app.dialog3

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import app.billing.PremiumManager
import app.crop3.show
import app.databinding.NativeAdDialogBinding
import app.di.Styles

class NativeAdDialog(
    private val context: Context,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit,
    //params
    private val title: String? = null,
    private val message: String? = null,
    private val positiveText: String? = null,
    private val negativeText: String? = null,
    private val showImage: Boolean = true,
    private val showCloseButton: Boolean = true,
    private val adNativeId: String = "",
    private val lifecycleOwner: LifecycleOwner? = null,
    private val autoDismiss: Boolean = false,
) : Dialog(context, Styles.NATIVE_AD) {

    /**
     * Assigned in onCreate; the binding helpers only work after that.
     */
    private lateinit var binding: NativeAdDialogBinding

    private fun bindClickListeners() {
        binding.positiveButton.setOnClickListener {
            handlePositiveClick(it)
        }

        binding.negativeButton.setOnClickListener {
            handleNegativeClick(it)
        }

        binding.closeButton.setOnClickListener {
            handleCloseClick(it)
        }
    }

    private fun handlePositiveClick(view: View) {
        onPositiveButtonClick()
        dismiss()
    }

    private fun handleNegativeClick(view: View) {
        onNegativeButtonClick()
        dismiss()
    }

    /**
     * Closing skips both callbacks, and so does a touch outside the dialog, which onCreate
     * enables.
     */
    private fun handleCloseClick(view: View) {
        dismiss()
    }

    private fun bindContent() {
        title?.let { binding.titleText.text = it }
        message?.let { binding.messageText.text = it }
        positiveText?.let { binding.positiveButtonText.text = it }
        negativeText?.let { binding.negativeButton.text = it }

        // This check runs after the showImage visibility is set, so a true result shows the image
        // even when showImage is false.
        if (PremiumManager.instance.canShowRewardAd()) {
            binding.imgAdReward.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = NativeAdDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With showImage true the image is visible regardless of the reward check; with false it
        // stays hidden only if canShowRewardAd returns false.
        binding.imgAdReward.visibility = if (showImage.not()) View.GONE else View.VISIBLE
        bindContent()
        bindClickListeners()
    }
}
