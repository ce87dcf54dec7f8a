/*
 * Presents a two-choice prompt. The first text view runs onCancel and the second runs onContinue,
 * and either one dismisses the dialog after its callback returns. A non-null message replaces the
 * third text view's text, while null leaves the layout's own text in place.
 */
package app.dialog3

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.databinding.TextQuadBinding
import app.di.Styles

class ConfirmDialog(
    private val context: Context,
    private val message: String?,
    private val onCancel: () -> Unit,
    private val onContinue: () -> Unit
) : Dialog(context, Styles.CONFIRM) {

    private var binding: TextQuadBinding? = null

    private fun setupClickListeners() {
        binding?.firstText?.setOnClickListener { handleCancel(it) }
        binding?.secondText?.setOnClickListener { handleContinue(it) }
    }

    private fun handleCancel(view: View) {
        onCancel()
        dismiss()
    }

    private fun handleContinue(view: View) {
        onContinue()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The transparent window background lets the inflated layout define the visible shape, and
        // the no-title request must come before setContentView, otherwise the framework throws.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = TextQuadBinding.inflate(layoutInflater)

        message?.let { binding?.thirdText?.text = it }
        setContentView(binding!!.root)

        setupClickListeners()
    }
}
