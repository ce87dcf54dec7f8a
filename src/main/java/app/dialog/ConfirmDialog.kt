/*
 * Shows a two-choice confirmation dialog. onCreate fills a bound layout with the title, the
 * message and both button captions, then wires three views to handlers. The positive and negative
 * handlers each run the matching caller callback and then dismiss. The close view and a touch
 * outside the dialog dismiss it without calling either callback. No callback can fire until
 * onCreate has bound the listeners.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.view.isVisible
import app.di.IdsExtra
import app.ui.binding.HeaderRowBinding
import app.util.LocaleHelper

class ConfirmDialog(
    private val context: Context,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit,
    private val title: String,
    private val message: String,
    private val positiveButtonTitle: String,
    private val negativeButtonTitle: String
) : Dialog(context, IdsExtra.dialogTheme) {

    private lateinit var binding: HeaderRowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(context)

        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window feature must be requested before setContentView below, because Android
        // rejects feature requests once content has been added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = HeaderRowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.icon.isVisible = false
        binding.label.text = title
        binding.title.text = message
        // The positive caption goes into price and the negative caption into subtitle; subtitle is
        // also the negative tap target.
        binding.price.text = positiveButtonTitle
        binding.subtitle.text = negativeButtonTitle

        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The callback runs before dismiss, so the caller acts while the dialog is still showing.
        binding.container.setOnClickListener { onPositiveClick(it) }
        binding.subtitle.setOnClickListener { onNegativeClick(it) }
        binding.badge.setOnClickListener { onCloseClick(it) }
    }

    private fun onPositiveClick(view: View) {
        onPositiveButtonClick()
        dismiss()
    }

    private fun onNegativeClick(view: View) {
        onNegativeButtonClick()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
