/*
 * Shows a two-choice prompt on a transparent window with no title. Tapping the first text runs
 * onCancel and tapping the second runs onContinue, and either tap then closes the dialog.
 */
package app.dialog2

import app.di.Styles
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.databinding.TextQuadBinding

class ConfirmDialog(
    private val context: Context,
    private val onCancel: () -> Unit,
    private val onContinue: () -> Unit,
) : Dialog(
    context, Styles.ConfirmDialog
) {
    private var binding: TextQuadBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // The no-title feature has to be requested before setContentView below, or the window
        // rejects it.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = TextQuadBinding.inflate(layoutInflater)
        binding?.apply {
            setContentView(root)
            bindClickListeners()
        }
    }

    private fun bindClickListeners() {
        // A back press or outside tap cancels the dialog without calling either callback.
        binding?.firstText?.setOnClickListener {
            onCancel()
            dismiss()
        }
        binding?.secondText?.setOnClickListener {
            onContinue()
            dismiss()
        }
    }
}
