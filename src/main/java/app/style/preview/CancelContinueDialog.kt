/*
 * Shows a borderless, untitled confirm dialog where tapping one of two text views runs the
 * matching constructor callback and then closes the dialog. Inflation and listener binding happen
 * in onCreate, so nothing is wired until show() creates the dialog.
 */
package app.style.preview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.di.IdsExtra
import app.ui.binding.FourTextBinding
import app.util.LocaleHelper

class CancelContinueDialog(
    context: Context,
    private val onCancel: () -> Unit,
    private val onContinue: () -> Unit
) : Dialog(context, IdsExtra.ConfirmDialogStyle) {

    private val context : Context
    private var binding: FourTextBinding? = null

    init {
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Feature requests must come before setContentView, because the window rejects them once
        // content is added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = FourTextBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        bindListeners()
    }

    private fun bindListeners() {
        // titleText runs onCancel and subtitleText runs onContinue, and each callback runs before
        // dismiss().
        binding?.titleText?.setOnClickListener {
            onCancelClicked(it)
        }
        binding?.subtitleText?.setOnClickListener {
            onContinueClicked(it)
        }

    }

    private fun onCancelClicked(v: View) {
        onCancel.invoke()
        dismiss()
    }

    private fun onContinueClicked(v: View) {
        onContinue.invoke()
        dismiss()
    }

}
