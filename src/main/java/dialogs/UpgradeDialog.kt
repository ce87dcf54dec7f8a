/*
 * Shows a generation-limit dialog with an upgrade button and a maybe-later text, and runs a
 * caller-supplied callback for each tap before closing. Instances come from create, which stores
 * both callbacks and an optional tier on a fresh dialog. Once the view exists, the tier fills the
 * limit message. The callbacks live only in fields, so a dialog that the system recreates without
 * create has none, and taps then only dismiss it.
 */
package dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.elrino.artimindchatbox.utils.AppPreferences

import app.di.IdsExtra
import app.di.IdsMain
import app.ui.binding.ItemStatBinding

class UpgradeDialog : DialogFragment() {

    companion object {
        fun create(
            onUpgradePlan: () -> Unit,
            onMayBeLater: () -> Unit,
            tier: Int? = null
        ): UpgradeDialog {
            return UpgradeDialog().apply {
                this.onUpgradePlan = onUpgradePlan
                this.onMayBeLater = onMayBeLater
                if (tier != null) {
                    this.tier = tier
                }
            }
        }
    }

    private lateinit var binding: ItemStatBinding
    private var onUpgradePlan: (() -> Unit)? = null
    private var onMayBeLater: (() -> Unit)? = null
    /**
     * Read from AppPreferences when the dialog is constructed; create replaces it only when
     * its tier is non-null.
     */
    private var tier = AppPreferences.instance.getGenerateTimes()

    override fun getTheme(): Int = IdsExtra.upgradeDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before any content is set, and the fragment attaches its view to
        // the dialog only later.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemStatBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same tier is passed for both format arguments; for example, tier 5 puts 5 in both
        // placeholders of the message.
        binding.title.text = getString(IdsMain.generateLimitMessage).format(
            tier, tier
        )
        setupClickListeners()
    }


    private fun setupClickListeners() {

        binding.button.setOnClickListener { onUpgradeClicked(it) }
        binding.subtitle.setOnClickListener { onMayBeLaterClicked(it) }
    }


    private fun onUpgradeClicked(view: View) {
        onUpgradePlan?.invoke()
        dismiss()
    }

    private fun onMayBeLaterClicked(view: View) {
        onMayBeLater?.invoke()
        dismiss()
    }

}
