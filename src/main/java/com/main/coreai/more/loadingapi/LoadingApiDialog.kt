/*
 * A loading dialog that plays an animation and has a close button. A flag shared by all instances
 * records whether one is currently showing.
 */
package com.main.coreai.more.loadingapi

import android.content.DialogInterface
import com.main.coreai.R
import com.main.coreai.base.BaseDialogFragment
import com.main.coreai.databinding.DialogLoadingApiBinding

class LoadingApiDialog: BaseDialogFragment<DialogLoadingApiBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_loading_api

    companion object {
        /**
         * Set to true in setupUI and cleared on both dismiss and destroy, so callers can check it
         * before showing another dialog.
         */
        var isShowing = false
    }

    var onCloseDialog: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        isShowing = false
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        isShowing = false
        super.onDestroy()
    }

    override fun setupUI() {
        super.setupUI()
        isShowing = true
        binding.giftView.setImageResource(R.drawable.new_loading_gif)
    }
    override fun setupListener() {
        super.setupListener()
        // The empty handler takes taps on the root view so they have no effect.
        binding.ctlRootView.setOnClickListener {  }
        binding.imgCloseLoading.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            onCloseDialog?.invoke()
            dismiss()
        }
    }
}
