/*
 * Presents a watermark prompt as a plain Dialog whose three tap targets each run one of two
 * constructor callbacks and then dismiss. onCreate applies the saved language, sets up a
 * transparent, untitled window and inflates the layout before it wires the listeners, so binding
 * is ready whenever a listener fires.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window

import app.billing.PremiumManager
import app.di.IdsExtra
import app.ui.binding.StatusRowBinding
import app.util.LocaleHelper

import com.elrino.artimindchatbox.utils.AppPreferences

class WatermarkDialog(
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val onRemoveWatermark: () -> Unit
) : Dialog(context, IdsExtra.watermarkDialogTheme) {

    private lateinit var binding: StatusRowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(context)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = StatusRowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Clears every compound drawable on the subtitle when a purchase exists or the reward
        // watermark flag is off, so the icon stays only for a non-buyer with that flag on.
        if (PremiumManager.getInstance().isPurchased() || !AppPreferences.instance.isRewardWatermark()) {
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.titleText.setOnClickListener { onDismissClicked(it) }
        binding.actionLayout.setOnClickListener { onRemoveWatermarkClicked(it) }
        // The icon and the title both run onDismiss, so actionLayout is the only route to
        // onRemoveWatermark.
        binding.icon.setOnClickListener {  onCloseClicked(it)}
    }

    private fun onDismissClicked(view: View) {
        onDismiss.invoke()
        dismiss()
    }

    private fun onRemoveWatermarkClicked(view: View) {
        onRemoveWatermark.invoke()
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        onDismiss.invoke()
        dismiss()
    }
}
