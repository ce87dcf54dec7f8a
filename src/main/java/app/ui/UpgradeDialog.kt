/*
 * Dialog that shows an upgrade message built from a generation count and runs one of two caller
 * callbacks before it closes. newInstance puts the count into the fragment arguments and keeps the
 * callbacks in fields. onCreateDialog copies the count back into maxTimeGen, and onViewCreated
 * formats it into the title. When the system recreates the dialog with the no-arg constructor, the
 * callbacks stay null, so the ?.invoke calls skip them and a click only dismisses.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.databinding.CardItemBinding
import app.di.StringRes
import app.di.Styles

class UpgradeDialog : DialogFragment() {

    private lateinit var binding: CardItemBinding

    private var onUpgradeClick: (() -> Unit)? = null
    private var onMaybeLaterClick: (() -> Unit)? = null

    /**
     * Stays 0 until readArguments copies the value from arguments.
     */
    private var maxTimeGen: Int = 0

    companion object Factory {

        fun newInstance(
            maxTimeGen: Int,
            onUpgradePlan: (() -> Unit),
            onMayBeLater: (() -> Unit)
        ): UpgradeDialog {
            val upgradeDialog = UpgradeDialog()
            upgradeDialog.setArguments(bundleOf(
                "ARG_MAX_TIME_GEN" to maxTimeGen
            ))
            // The callbacks are kept only in fields, not in the arguments bundle.
            upgradeDialog.onUpgradeClick = onUpgradePlan
            upgradeDialog.onMaybeLaterClick = onMayBeLater
            return upgradeDialog
        }
    }

    override fun getTheme(): Int = Styles.dialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Removes the title area; the transparent background leaves only the inflated layout
        // visible.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)

        // Read here because onCreateDialog runs before onCreateView and onViewCreated, where
        // maxTimeGen is used.
        readArguments()

        return dialog
    }

    private fun readArguments() {
        arguments?.let { args ->
            maxTimeGen = args.getInt("ARG_MAX_TIME_GEN")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the dialog window hosts the returned root.
        binding = CardItemBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same count fills both format placeholders; for example, 5 puts 5 into each slot of
        // the message.
        binding.titleText.text = String.format(
            getString(StringRes.upgradeMessage),
            maxTimeGen,
            maxTimeGen
        )

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.actionButton.setOnClickListener { onUpgradeClicked() }
        // The subtitle text serves as the maybe-later control.
        binding.subtitleText.setOnClickListener { onMaybeLaterClicked() }
    }

    private fun onUpgradeClicked() {
        onUpgradeClick?.invoke()
        // In both click paths the callback runs before dismiss.
        dismiss()
    }

    private fun onMaybeLaterClicked() {
        onMaybeLaterClick?.invoke()
        dismiss()
    }
}
