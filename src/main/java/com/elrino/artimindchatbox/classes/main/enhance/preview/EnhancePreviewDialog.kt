/*
 * Shows the enhance-limit popup, records a view event, and hands the user's choice back to the
 * caller. Callers attach the two callbacks with the chaining setters before showing the dialog.
 * Either tap runs its callback, if one was set, and then dismisses the dialog. If no callback was
 * set, the tap only dismisses.
 */
package com.elrino.artimindchatbox.classes.main.enhance.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.analytics.EnhanceEvents
import app.di.IdsMain
import app.ui.base.BaseDialogFragment
import app.ui.binding.ItemSummaryBinding
import com.elrino.artimindchatbox.utils.AppPreferences

class EnhancePreviewDialog : BaseDialogFragment<ItemSummaryBinding>() {
    private var onUpgradePlan: (() -> Unit)? = null
    private var onMaybeLater: (() -> Unit)? = null

    /**
     * The callback runs before dismiss, so it executes while the dialog is still attached.
     */
    private fun onUpgradeClicked(view: View) {
        onUpgradePlan?.invoke()
        this.dismiss()
    }

    private fun onMaybeLaterClicked(view: View) {
        onMaybeLater?.invoke()
        this.dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        EnhanceEvents.trackLimitPopupView()
        // The same stored enhance count fills both format placeholders in the subtitle.
        binding.subtitle.text =
            getString(IdsMain.enhance_limit_subtitle).format(
                AppPreferences.getInstance().getEnhanceTimesUs(),
                AppPreferences.getInstance().getEnhanceTimesUs()
            )
        // The view named value acts as the upgrade button and title acts as the maybe-later
        // button.
        binding.value.setOnClickListener { onUpgradeClicked(it) }
        binding.title.setOnClickListener { onMaybeLaterClicked(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater): ItemSummaryBinding {
        return ItemSummaryBinding.inflate(inflater)
    }

    /**
     * Both setters return this so they can be chained before show.
     */
    fun setOnMaybeLater(onMaybeLater: () -> Unit): EnhancePreviewDialog {
        this.onMaybeLater = onMaybeLater
        return this
    }

    fun setOnUpgradePlan(onUpgradePlan: () -> Unit): EnhancePreviewDialog {
        this.onUpgradePlan = onUpgradePlan
        return this
    }
}
