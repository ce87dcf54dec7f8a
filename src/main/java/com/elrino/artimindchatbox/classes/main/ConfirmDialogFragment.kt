/*
 * Shows a confirmation dialog that is not full-screen and wraps its content height, and reports
 * the user's choice through Listener. showAlternate picks which title and subtitle it shows.
 * Confirm and cancel clicks notify the listener and then dismiss; the close icon only dismisses;
 * each dismissal also calls Listener.onDismiss.
 */
package com.elrino.artimindchatbox.classes.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.di.IdsMain
import app.ui.base.BaseDialogFragment
import app.ui.binding.ButtonPanelBinding2

class ConfirmDialogFragment(
    private val listener: Listener,
    private val showAlternate: Boolean
) : BaseDialogFragment<ButtonPanelBinding2>() {
    /**
     * When a button closes the dialog, onConfirm or onCancel fires first, then onDismiss once the
     * dismissal completes.
     */
    interface Listener {
        fun onConfirm()
        fun onCancel()
        fun onDismiss()
    }

    override val isFullScreen: Boolean
        get() = false

    override val isWrapContentHeight: Boolean
        get() = true

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (showAlternate) {
            binding.subtitleText.setText(IdsMain.dialogSubtitleAlternate)
            binding.titleText.setText(IdsMain.dialogTitleAlternate)
        } else {
            // Only the non-alternate variant clears every compound drawable on the primary button;
            // the alternate variant keeps them.
            binding.primaryButton.setCompoundDrawables(null, null, null, null)
            binding.subtitleText.setText(IdsMain.dialogSubtitle)
            binding.titleText.setText(IdsMain.dialogTitle)
        }
        // The secondary button confirms and the primary button cancels.
        binding.secondaryButton.setOnClickListener { onConfirmClick(it) }
        binding.primaryButton.setOnClickListener { onCancelClick(it) }
        binding.iconImage.setOnClickListener { onCloseClick(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater): ButtonPanelBinding2 {
        return ButtonPanelBinding2.inflate(layoutInflater)
    }

    private fun onConfirmClick(view: View) {
        listener.onConfirm()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        listener.onCancel()
        dismiss()
    }

    /**
     * Closing with the icon skips onConfirm and onCancel, so the listener hears only onDismiss.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }
}
