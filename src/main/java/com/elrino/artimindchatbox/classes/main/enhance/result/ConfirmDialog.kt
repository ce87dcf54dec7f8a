/*
 * A two-choice dialog on ItemTextBinding: initView makes firstText the negative choice and
 * secondText the positive one, and each handler runs its stored callback, when one is set, before
 * dismissing the dialog.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.base.BaseDialogFragment
import app.ui.binding.ItemTextBinding

internal class ConfirmDialog : BaseDialogFragment<ItemTextBinding>() {
    private var onPositiveButtonClick: (() -> Unit)? = null
    private var onNegativeButtonClick: (() -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.firstText.setOnClickListener(this::handleNegativeClick)
        binding.secondText.setOnClickListener(this::handlePositiveClick)
    }

    private fun handleNegativeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onNegativeButtonClick?.invoke()
        dismiss()
    }

    private fun handlePositiveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onPositiveButtonClick?.invoke()
        dismiss()
    }

    /**
     * Returns this same dialog so the call chains before show; the callback lives only in this
     * field, not in the fragment arguments.
     */
    fun withNegativeButtonClick(onNegativeButtonClick: () -> Unit): ConfirmDialog =
        apply {
            this.onNegativeButtonClick = onNegativeButtonClick
        }

    override fun inflateBinding(inflater: LayoutInflater): ItemTextBinding = ItemTextBinding.inflate(inflater)
}
