package app.style.preview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.di.IdsExtra
import app.ui.binding.PriceRowBinding
import app.util.LocaleHelper

class UnlockDialog(
    context: Context,
    private val onLoseIt: () -> Unit,
    private val onUnlock: () -> Unit
) : Dialog(context, IdsExtra.ConfirmDialogStyle) {

    private val context : Context
    private var binding: PriceRowBinding? = null

    init {
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation, so any locale it sets applies to the layout's strings.
        LocaleHelper.applySavedLanguage(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Must precede setContentView, because requesting a window feature after content is set
        // throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = PriceRowBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        bindListeners()
    }

    private fun bindListeners() {
        // Clicking title runs onLoseIt and clicking description runs onUnlock; each dismisses only
        // after its callback returns.
        binding?.title?.setOnClickListener {
            onLoseItClicked(it)
        }

        binding?.description?.setOnClickListener {
            onUnlockClicked(it)
        }
    }

    private fun onLoseItClicked(v: View) {
        onLoseIt.invoke()
        dismiss()
    }

    private fun onUnlockClicked(v: View) {
        onUnlock.invoke()
        dismiss()
    }

}
