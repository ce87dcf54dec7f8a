/*
 * Shows a card dialog for one inspiration style with its text and thumbnail. The confirm button
 * passes the model to onTryPrompt and then closes the dialog, while the close icon only closes it.
 */
package app.style.preview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.elrino.artimindchatbox.utils.ImageLoader
import app.ui.binding.ButtonCardBinding
import app.util.LocaleHelper
import app.di.Styles as DialogStyles

class TryPromptDialog(
    private val context: Context,
    private val inspirationModel: InspirationStyleModel,
    private val onTryPrompt: (InspirationStyleModel) -> Unit
) : Dialog(context, DialogStyles.dialogTheme) {

    private lateinit var binding: ButtonCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the saved language before the layout is inflated and its text is set.
        LocaleHelper.applySavedLanguage(context)

        // A transparent window background leaves only the card layout visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The feature must be requested before setContentView, which comes later in this method.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ButtonCardBinding.inflate(layoutInflater)

        setContentView(binding.root)
        bindContent()
        bindClickListeners()
    }

    private fun bindContent() {
        with(binding) {
            labelView.text = inspirationModel.textPositive
            ImageLoader.loadUrl(photoView, inspirationModel.thumbnail)
        }
    }

    private fun bindClickListeners() {
        with(binding) {
            button.setOnClickListener(::onPositiveClick)
            imageView2.setOnClickListener(::onCancelClick)
        }
    }

    private fun onPositiveClick(view: View) {
        // The callback receives the same model that was shown, and the dialog closes after it
        // returns.
        onTryPrompt(inspirationModel)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
