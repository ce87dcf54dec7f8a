/*
 * Displays one inspiration entry's positive prompt text and thumbnail in a transparent, title-less
 * dialog. Three click targets act on it: one passes the model to onTryPrompt and dismisses, one
 * only dismisses, and one copies the shown text to the clipboard and toasts a confirmation.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.elrino.artimindchatbox.utils.ImageLoader
import com.elrino.artimindchatbox.utils.ViewUtils
import app.util.LocaleHelper
import app.di.IdsExtra
import app.di.IdsMain
import app.media.ShareUtils
import app.ui.binding.SimpleDraweeImageBinding

class InspirationPromptDialog(
    private val context: Context,
    private val inspirationModel: InspirationStyleModel,
    private val onTryPrompt: (InspirationStyleModel) -> Unit
) : Dialog(context, IdsExtra.dialogTheme) {

    private lateinit var binding: SimpleDraweeImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features must be requested before setContentView adds content, or Android throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = SimpleDraweeImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindData()
        setupListeners()
    }

    private fun bindData() {
        binding.priceView.text = inspirationModel.textPositive
        ImageLoader.loadUrl(
            binding.avatarView, inspirationModel.thumbnail
        )
    }

    private fun setupListeners() {
        binding.timeView.setOnClickListener {
            // The callback runs before dismissal, while the dialog is still showing.
            onTryPrompt(inspirationModel)
            dismiss()
        }

        binding.imageView.setOnClickListener {
            dismiss()
        }
        binding.nameView.setOnClickListener {
            // Copies the text as displayed, which bindData set from textPositive.
            ViewUtils.copyToClipboard(context, binding.priceView.text.toString())
            ShareUtils.showToast(context, IdsMain.copiedToClipboard)
        }
    }
}
