/*
 * Asks the user to confirm or decline, with optional texts and a close button, on a transparent
 * window with no title. onCreate binds the texts, then the ad, then the click listeners. Each
 * action button runs its callback and then dismisses. The close button and outside taps dismiss
 * without calling any callback.
 */
package app.dialog2

import app.di.Styles
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.databinding.NativeAdDialogBinding

class NativeAdDialog(
    context: Context,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit,
    private val title: String? = null,
    private val message: String? = null,
    private val positiveText: String? = null,
    private val negativeText: String? = null,
    private val cancelable: Boolean = true,
    private val showAd: Boolean = true,
    private val adNativeId: String = "",
) : Dialog(context, Styles.NativeAdDialog) {
    private lateinit var binding: NativeAdDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = NativeAdDialogBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        bindTexts()
        setupAd()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.positiveButton.setOnClickListener {
            onPositiveButtonClick()
            dismiss()
        }
        binding.negativeButton.setOnClickListener {
            onNegativeButtonClick()
            dismiss()
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    private fun bindTexts() {
        // A null text leaves the layout's own text in place. The positive text goes to a separate
        // label, while the negative text is set on the button itself.
        title?.let { binding.titleText.setText(it) }
        message?.let { binding.messageText.setText(it) }
        positiveText?.let { binding.positiveLabel.setText(it) }
        negativeText?.let { binding.negativeButton.setText(it) }
    }

    private fun setupAd() {
    }
}
