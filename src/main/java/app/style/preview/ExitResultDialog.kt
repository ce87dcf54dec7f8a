/*
 * Shows a borderless, untitled exit dialog where tapping one of two text views runs the matching
 * constructor callback and then closes it. The binding is lateinit and assigned in onCreate, so
 * bindListeners must only run after inflation, which onCreate ensures.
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
import app.ui.binding.LinearTwoTextBinding
import app.util.LocaleHelper

class ExitResultDialog(
    context: Context,
    private val onExitResult: () -> Unit,
    private val onStay: () -> Unit
) : Dialog(context, IdsExtra.ExitDialogStyle) {

    private val context : Context
    private lateinit var binding: LinearTwoTextBinding

    init {
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This must come before setContentView, because the window rejects feature requests once
        // its content is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = LinearTwoTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindListeners()
    }

    private fun bindListeners() {
        binding.firstText.setOnClickListener {
            onExitResultClicked(it)
        }

        binding.secondText.setOnClickListener {
            onStayClicked(it)
        }
    }

    /**
     * The callback runs while the dialog is still showing, and dismiss() follows it.
     */
    private fun onExitResultClicked(v: View) {
        onExitResult.invoke()
        dismiss()
    }

    private fun onStayClicked(v: View) {
        onStay.invoke()
        dismiss()
    }

}
