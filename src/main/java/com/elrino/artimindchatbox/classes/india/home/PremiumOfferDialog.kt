/*
 * Shows an action dialog and bumps a persisted counter each time it is created. Three constructor
 * flags then change its texts, button icon and animation. The close icon only dismisses. The
 * action button passes a computed flag to onNext and then dismisses.
 */
package com.elrino.artimindchatbox.classes.india.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.billing.PremiumManager
import app.ui.binding.DialogActionBinding
import com.elrino.artimindchatbox.utils.AppPreferences
import com.google.android.material.button.MaterialButton
import app.di.DrawableRes
import app.di.IdsMain
import app.crop3.ViewUtils

class PremiumOfferDialog(
    context: Context,
    private val showAltLabels: Boolean,
    private val showIcon: Boolean,
    private val showAnimation: Boolean,
    private val onNext: (Boolean) -> Unit
) : Dialog(context) {

    /**
     * Assigned in onCreate and null before then, which is why every view access in bindViews uses
     * safe calls.
     */
    private var binding: DialogActionBinding? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val inflated = DialogActionBinding.inflate(getLayoutInflater())
        binding = inflated
        setContentView(inflated.root)
        val localWindow = getWindow()
        if (localWindow != null) {
            // Clears the default window background so only the inflated layout's own drawing is
            // visible.
            localWindow.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Count each time this dialog is shown
        val preferencesHolder = AppPreferences.PreferencesHolder
        // Read-then-write increment: a stored count of 4 becomes 5.
        val currentCount = preferencesHolder.instance.getSecretGenCount()
        preferencesHolder.instance.setSecretGenCount(currentCount + 1)
        bindViews()
    }

    private fun bindViews() {
        binding?.iconView?.setOnClickListener { view ->
            dismissOnClick(this, view)
        }
        binding?.actionButton?.setOnClickListener { view ->
            confirmAndDismiss(this, view)
        }
        // The flag blocks run in this order. With both showAltLabels and showAnimation set, the
        // animation texts overwrite the alternate title and message.
        if (this.showAltLabels) {
            binding?.messageText?.setText(IdsMain.altMessageText)
            binding?.titleText?.setText(
                IdsMain.altTitleText
            )
        }
        if (this.showIcon) {
            binding?.actionButton?.setIconResource(DrawableRes.actionButtonIcon)
            binding?.actionButton?.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START)
        }
        if (this.showAnimation) {
            binding?.successAnimation?.let { ViewUtils.show(it) }
            // Replaces the normal content group with the success animation.
            binding?.contentGroup?.let { ViewUtils.hide(it) }
            binding?.footerText?.setText(IdsMain.animationFooterText)
            binding?.messageText?.setText(IdsMain.animationMessageText)
            binding?.titleText?.setText(
                IdsMain.animationTitleText
            )
            binding?.actionButton?.setText(IdsMain.animationActionText)
        }
    }

    companion object {
        private fun confirmAndDismiss(dialog: PremiumOfferDialog, view: View) {
            // True only for a non-premium user with alternate labels off. A premium user, or
            // showAltLabels true, gives false.
            val showAnimations =
                !PremiumManager.getInstance().isPremium() && !dialog.showAltLabels
            // The callback runs before dismiss, while the dialog is still showing.
            dialog.onNext.invoke(showAnimations)
            dialog.dismiss()
        }

        private fun dismissOnClick(dialog: PremiumOfferDialog, view: View) {
            dialog.dismiss()
        }
    }
}
